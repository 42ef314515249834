/*
 * Builds, with static factory methods, a description of the RBV application-layer packet out of
 * the bririvik packet-item classes, plus the enum type that names its message ids. getRBVAPP_Pckt
 * assembles the top level: three train-number items, then one selector keyed on the "RBVMsg_Id"
 * enum, whose common part comes from getCommon and whose branches are the per-message descriptors
 * built by the private getters. getRBVAppLayerMsgs_Enum lists the same ids and labels, in the same
 * order, as the selector branches, so the two methods must be edited together. No state is shared,
 * and every call builds new objects, so callers may alter a result without affecting later calls.
 */
package ralnevel.plain;

import bririvik.JDBririVik;
import bririvik.JDPacketEnumType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemString;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDTextProp;

/**
 * Holds only static builders and no fields, so it is used without creating instances.
 */
public class JDRBVAppLayer {  
       
    /**
     * Returns a new enum type whose values pair a Czech label with a message id. The selector in
     * getRBVAPP_Pckt refers to this enum only by the string "RBVMsg_Id", so renaming it on one
     * side silently breaks the link. Every value here has a selector branch with the same id and
     * an identical label.
     */
    public static JDPacketEnumType getRBVAppLayerMsgs_Enum() {
        JDPacketEnumType ett = new JDPacketEnumType("RBVMsg_Id"); // enumerátor s nastavením ID pro identifikaci RBV

        // Ids 1 and 2 are written in decimal and the rest in hex. Together the entries form 31
        // values: the contiguous ids 0x01 through 0x1D (29 values), then 0xA0 and 0xA1 (160 and
        // 161).
        ett.getValues().add(new JDPacketEnumValType("Identifikační údaje vozidla", 1));
        ett.getValues().add(new JDPacketEnumValType("Potvrzení nebo odmítnutí textových dat vozidlem", 2));

        ett.getValues().add(new JDPacketEnumValType("Odhláška", 0x03));
        ett.getValues().add(new JDPacketEnumValType("Ukončení posunu", 0x04));
        ett.getValues().add(new JDPacketEnumValType("Odhláška po VOV", 0x05));
        ett.getValues().add(new JDPacketEnumValType("Odhlášení vlaku", 0x06));

        ett.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí doručeného povolení", 0x07));

        ett.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí žádosti o zkrácení povolení", 0x08));
        ett.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí povolení k\u00a0posunu", 0x09));
        ett.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí povolení k VOV", 0x0A));
        ett.getValues().add(new JDPacketEnumValType("Potvrzení o zastavení vozidla", 0x0B));
        ett.getValues().add(new JDPacketEnumValType("Oznámení o zahájení SR", 0x0C));
        ett.getValues().add(new JDPacketEnumValType("Oznámení o ukončení SR", 0x0D));
        ett.getValues().add(new JDPacketEnumValType("Oznámení o UPS", 0x0E));
        ett.getValues().add(new JDPacketEnumValType("Oznámení o ztrátě dohledu radioblokových klíčů", 0x0F));
        // 0x1D sits here, after 0x0F and out of numeric order. The selector's branch list puts it
        // in the same place, so keep both lists parallel when adding an id.
        ett.getValues().add(new JDPacketEnumValType("Ukončení obsluhy výhybek při odjezdu", 0x1D));

        ett.getValues().add(new JDPacketEnumValType("Textová data pro vozidlo", 0x10));
        ett.getValues().add(new JDPacketEnumValType("Odmítnutí přihlašovaného vozidla", 0x11));
        ett.getValues().add(new JDPacketEnumValType("Přihlášení na RBC dokončeno", 0x12));
        ett.getValues().add(new JDPacketEnumValType("Odpověď na příjem odhlášky", 0x13));
        ett.getValues().add(new JDPacketEnumValType("Odpověď na ukončení posunu", 0x14));
        ett.getValues().add(new JDPacketEnumValType("Odpověď na příjem odhlášky po VOV", 0x15));
        ett.getValues().add(new JDPacketEnumValType("Odpověď na odhlášení", 0x16));
        ett.getValues().add(new JDPacketEnumValType("Povolení k jízdě", 0x17));
        ett.getValues().add(new JDPacketEnumValType("Žádost o zkrácení povolení k\u00a0jízdě", 0x18));
        ett.getValues().add(new JDPacketEnumValType("Povolení k\u00a0posunu", 0x19));
        ett.getValues().add(new JDPacketEnumValType("Povolení k\u00a0 VOV", 0x1A));

        ett.getValues().add(new JDPacketEnumValType("Nouzový STOP", 0x1B));
        ett.getValues().add(new JDPacketEnumValType("Odpověď na ukončení OOV", 0x1C));

        ett.getValues().add(new JDPacketEnumValType("Nemám data (RBC)", 0xA0));
        ett.getValues().add(new JDPacketEnumValType("Další dávku dat (RBV) 1)", 0xA1));
        
        // A new enum object is built per call; nothing is cached.
        return ett;
    }
    
    /**
     * Builds the header items common to every message type: "Číslo zprávy" with size argument 2,
     * then day and month with 1 each. It is passed into the selector instead of being added to an
     * item list, so the selector item owns it. getRBVAPP_Pckt calls it once per build, giving each
     * tree its own copy.
     */
    private static JDBririVik getCommon() {
        JDBririVik pcktDesc = new JDBririVik("Common");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Číslo zprávy", 2));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Den", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Měsíc", 1));
        return pcktDesc;
    }
    
    /**
     * Public entry point returning the top-level descriptor "RBV_AL". Items are appended in order:
     * three train-number parts, then the single selector that carries the common header and all 31
     * message branches. Each call rebuilds the entire tree, including every sub-packet descriptor.
     */
    public static JDBririVik getRBVAPP_Pckt() {     
        JDBririVik pcktDesc = new JDBririVik("RBV_AL");
        // The train number is described as three separate numbers, parts 0 to 2, each with size
        // argument 1, rather than as one wider number.
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Číslo vlaku 0", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Číslo vlaku 1", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Číslo vlaku 2", 1));
        
        // Takes the common header, the enum name (which must equal the name created in
        // getRBVAppLayerMsgs_Enum), the id field name "TypDat" and size argument 1. Only the
        // enum's name is passed, not the enum object, so the match is by string alone.
        JDPacketItemSelectorById selRBVMsg = new JDPacketItemSelectorById(getCommon(),"RBVMsg_Id","TypDat",1);
        selRBVMsg.setTxtPropName(new JDTextProp(true));

        // Each branch pairs a freshly built descriptor with the id and label of the matching enum
        // value, plus a trailing 1 that every branch uses. For example, a "TypDat" value of 0x03
        // pairs with the branch from getOdhlaska, whose items are "Číslo lokalizačního úseku" (2),
        // "Hodina" (1) and "Minuta" (1).
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getIdefUdajeVozidla(), 1, "Identifikační údaje vozidla", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getPotvrz(), 2, "Potvrzení nebo odmítnutí textových dat vozidlem", 1));

        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getOdhlaska(), 0x03, "Odhláška", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getUkonceniPosunu(), 0x04, "Ukončení posunu", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getOdhlaskaPoVOV(), 0x05, "Odhláška po VOV", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getOdhlaseni(), 0x06, "Odhlášení vlaku", 1));

        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getPotvrzMA(), 0x07, "Akceptování nebo odmítnutí doručeného povolení", 1));

        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getPotvrzSkraceni(), 0x08, "Akceptování nebo odmítnutí žádosti o zkrácení povolení", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getPotvrzPosun(), 0x09, "Akceptování nebo odmítnutí povolení k\u00a0posunu", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getPotvrzVOV(), 0x0A, "Akceptování nebo odmítnutí povolení k VOV", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getPotvrzStop(), 0x0B, "Potvrzení o zastavení vozidla", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getZahajeniSR(), 0x0C, "Oznámení o zahájení SR", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getUkonceniSR(), 0x0D, "Oznámení o ukončení SR", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getOznamenioUPS(), 0x0E, "Oznámení o UPS", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getZtrataDohleduKlicu(), 0x0F, "Oznámení o ztrátě dohledu radioblokových klíčů", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getUkonceniObsluhyVyhybekPriOdjezdu(), 0x1D, "Ukončení obsluhy výhybek při odjezdu", 1));

        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getTextovaDataProVozidlo(), 0x10, "Textová data pro vozidlo", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getOdmitnutiVozidla(), 0x11, "Odmítnutí přihlašovaného vozidla", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getPrihlaseniDokonceno(), 0x12, "Přihlášení na RBC dokončeno", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getOdpovedNaPrijemOdhlasky(), 0x13, "Odpověď na příjem odhlášky", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getOdpovedNaUkonceniePosunu(), 0x14, "Odpověď na ukončení posunu", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getOdpovedNaPrijemOdhlaskyPoVOV(), 0x15, "Odpověď na příjem odhlášky po VOV", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getOdpovedNaOdhlaseni(), 0x16, "Odpověď na odhlášení", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getPovoleniKJizde(), 0x17, "Povolení k jízdě", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getZadostOSkraceni(), 0x18, "Žádost o zkrácení povolení k\u00a0jízdě", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getPovoleniPosunu(), 0x19, "Povolení k\u00a0posunu", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getPovoleniKVov(), 0x1A, "Povolení k\u00a0 VOV", 1));
        
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getNouyovzStop(), 0x1B, "Nouzový STOP", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getOdpovedNaUkonceniOOV(), 0x1C, "Odpověď na ukončení OOV", 1));
        
        // The 0xA0 and 0xA1 branches use descriptors with no items, so they contribute no fields
        // of their own.
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getNemamData(), 0xA0, "Nemám data (RBC)", 1));
        selRBVMsg.getSubList().add(new JDPacketItemSubPacketById(getDalsiDavkuDat(), 0xA1, "Další dávku dat (RBV) 1)", 1));
        
        // The selector is the last item, so all message-specific fields come after the three
        // train-number items.
        pcktDesc.getItemList().add(selRBVMsg);
        return pcktDesc;       
    }

    /**
     * Layout for id 1. It has four number items whose size arguments total 5 (2+1+1+1), with
     * "Rezerva" last.
     */
    private static JDBririVik getIdefUdajeVozidla() {
        JDBririVik pcktDesc = new JDBririVik("Údaje Vozidla");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Číslo lokalizačního úseku", 2));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Číslo strojvedoucího", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Kód RBC", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Rezerva", 1));
        return pcktDesc;
    }

    /**
     * Layout for id 2: "Status", "Hodina", "Minuta". getPotvrzMA (0x07) and getPotvrzSkraceni
     * (0x08) build the same three items under other descriptor names. Each layout is written out
     * separately, so a change to one does not carry over to the others.
     */
    private static JDBririVik getPotvrz() {
        JDBririVik pcktDesc = new JDBririVik("Potvrz");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        return pcktDesc;
    }

    /**
     * Layout for 0x03. getOdhlaskaPoVOV (0x05) builds the identical three items. getUkonceniPosunu
     * (0x04) has the same sizes but starts with "Poloha" instead of the section number.
     */
    private static JDBririVik getOdhlaska() {
        JDBririVik pcktDesc = new JDBririVik("Odhláška");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Číslo lokalizačního úseku", 2));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        return pcktDesc;
    }

    private static JDBririVik getUkonceniPosunu() {
        JDBririVik pcktDesc = new JDBririVik("Ukončení posunu");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Poloha", 2));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        return pcktDesc;
    }

    private static JDBririVik getOdhlaskaPoVOV() {
        JDBririVik pcktDesc = new JDBririVik("Odhláška po VOV");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Číslo lokalizačního úseku", 2));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        return pcktDesc;
    }

    /**
     * Returns a descriptor with an empty item list, so message 0x06 has no fields beyond what the
     * selector supplies. getUkonceniSR, getOznamenioUPS, getZtrataDohleduKlicu,
     * getPrihlaseniDokonceno, getNouyovzStop, getNemamData and getDalsiDavkuDat are empty in the
     * same way, making eight empty layouts in all.
     */
    private static JDBririVik getOdhlaseni() {
        JDBririVik pcktDesc = new JDBririVik("Odhlášení");
        return pcktDesc;
    }
    
    private static JDBririVik getPotvrzMA() {
        JDBririVik pcktDesc = new JDBririVik("PotvrzMA");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        return pcktDesc;
    }

    private static JDBririVik getPotvrzSkraceni() {
        JDBririVik pcktDesc = new JDBririVik("PotvrzSkraceni");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        return pcktDesc;
    }

    /**
     * The acceptance replies for 0x09 here and 0x0A in getPotvrzVOV carry only "Status". In
     * contrast, getPotvrzMA and getPotvrzSkraceni also add "Hodina" and "Minuta".
     */
    private static JDBririVik getPotvrzPosun() {
        JDBririVik pcktDesc = new JDBririVik("PotvrzPosun");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        return pcktDesc;
    }

    private static JDBririVik getPotvrzVOV() {
        JDBririVik pcktDesc = new JDBririVik("PotvrzVOV");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        return pcktDesc;
    }

    /**
     * Time-only layout ("Hodina", "Minuta"), shared in shape by getZahajeniSR (0x0C) and
     * getUkonceniObsluhyVyhybekPriOdjezdu (0x1D).
     */
    private static JDBririVik getPotvrzStop() {
        JDBririVik pcktDesc = new JDBririVik("PotvrzStop");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        return pcktDesc;
    }
    
    private static JDBririVik getZahajeniSR() {
        JDBririVik pcktDesc = new JDBririVik("ZahajeniSR");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        return pcktDesc;
    }

    private static JDBririVik getUkonceniSR() {
        JDBririVik pcktDesc = new JDBririVik("UkonceniSR");
        return pcktDesc;
    }

    private static JDBririVik getOznamenioUPS() {
        JDBririVik pcktDesc = new JDBririVik("OznameniUPS");
        return pcktDesc;
    }

    private static JDBririVik getZtrataDohleduKlicu() {
        JDBririVik pcktDesc = new JDBririVik("ZtrataDohleduKlicu");
        return pcktDesc;
    }

    private static JDBririVik getUkonceniObsluhyVyhybekPriOdjezdu() {
        JDBririVik pcktDesc = new JDBririVik("UkonceniObsluhyVyhybek");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        return pcktDesc;
    }

    /**
     * Layout for id 0x10. Six number items with size argument 1 ("Hodina", "Minuta", "Dávka",
     * "PočetPoložek", "Počet lok. úseků", "CRC") are followed by one "Lok. úsek" number and one
     * name string. The count items are plain numbers, and this descriptor describes a single "Lok.
     * úsek" and name pair.
     */
    private static JDBririVik getTextovaDataProVozidlo() {
        JDBririVik pcktDesc = new JDBririVik("TextovaDataProVozidlo");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Dávka", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "PočetPoložek", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Počet lok. úseků", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Lok. úsek", 1));
        // The only string item in the whole packet, with length argument 16; every other field is
        // a JDPacketItemNumber.
        pcktDesc.getItemList().add(new JDPacketItemString("Název lok. úsek", 16));
        return pcktDesc;
    }

    /**
     * Layout for 0x11, holding a single "Důvod" item with size argument 1.
     */
    private static JDBririVik getOdmitnutiVozidla() {
        JDBririVik pcktDesc = new JDBririVik("OdmitnutiVozidla");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Důvod", 1));
        return pcktDesc;
    }

    private static JDBririVik getPrihlaseniDokonceno() {
        JDBririVik pcktDesc = new JDBririVik("PřihláŠení dokončeno");
        return pcktDesc;
    }

    /**
     * The reply layouts for 0x13, 0x14, 0x15, 0x16 and 0x1C each hold just one "Status" item with
     * size argument 1. They are built by separate methods, each with its own descriptor name.
     */
    private static JDBririVik getOdpovedNaPrijemOdhlasky() {
        JDBririVik pcktDesc = new JDBririVik("Odpověď na příjem odhlášky");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        return pcktDesc;
    }

    private static JDBririVik getOdpovedNaUkonceniePosunu() {
        JDBririVik pcktDesc = new JDBririVik("Odpověď na ukončení posunu");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        return pcktDesc;
    }

    private static JDBririVik getOdpovedNaPrijemOdhlaskyPoVOV() {
        JDBririVik pcktDesc = new JDBririVik("Odpověď na příjem odhlášky po VOV");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        return pcktDesc;
    }

    private static JDBririVik getOdpovedNaOdhlaseni() {
        JDBririVik pcktDesc = new JDBririVik("Odpověď na Odhlášení");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        return pcktDesc;
    }

    /**
     * Layout for 0x17, with size arguments summing to 6 (2+2+1+1): "Výchozí úsek", "Poslední
     * úsek", the switch-operation flag and "Počet omezení". getZadostOSkraceni (0x18) repeats only
     * the first two items, summing to 4.
     */
    private static JDBririVik getPovoleniKJizde() {
        JDBririVik pcktDesc = new JDBririVik("Povolení k jízdě");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Výchozí úsek", 2));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Poslední úsek", 2));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Odjezd s obsluhou výhybek", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Počet omezení", 1));
        return pcktDesc;
    }

    private static JDBririVik getZadostOSkraceni() {
        JDBririVik pcktDesc = new JDBririVik("Žádost o zkrácení");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Výchozí úsek", 2));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Poslední úsek", 2));
        return pcktDesc;
    }

    /**
     * Layout for 0x19: "Úsek" (2) plus "Hodina" and "Minuta" (1 each), summing to 4.
     * getPovoleniKVov (0x1A) also sums to 4, but pairs "Úsek" with a 2-wide "Kolej" and has no
     * time fields.
     */
    private static JDBririVik getPovoleniPosunu() {
        JDBririVik pcktDesc = new JDBririVik("Povolení k posunu");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Úsek", 2));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        return pcktDesc;
    }

    private static JDBririVik getPovoleniKVov() {
        JDBririVik pcktDesc = new JDBririVik("Povolení k VOV");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Úsek", 2));
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Kolej", 2));
        return pcktDesc;
    }

    private static JDBririVik getNouyovzStop() {
        JDBririVik pcktDesc = new JDBririVik("Nouzový STOP");
        return pcktDesc;
    }

    private static JDBririVik getOdpovedNaUkonceniOOV() {
        JDBririVik pcktDesc = new JDBririVik("Odpověď na ukončení OOV");
        pcktDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        return pcktDesc;
    }

    private static JDBririVik getNemamData() {
        JDBririVik pcktDesc = new JDBririVik("Nemám data");
        return pcktDesc;
    }

    /**
     * Empty like getNemamData. The 0xA0 and 0xA1 branches differ only in their id, label and
     * descriptor name.
     */
    private static JDBririVik getDalsiDavkuDat() {
        JDBririVik pcktDesc = new JDBririVik("Další dávku dat");
        return pcktDesc;
    }

}
