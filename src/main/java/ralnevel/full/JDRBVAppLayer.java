/*
 * Builds, on each call, a new in-memory description of a message packet: an enum type of message
 * ids with display labels, and a packet descriptor whose item list is filled in order.
 * getRBVAPP_Pckt adds a leading number item and then a selector. The selector holds the common
 * header from getCommon and a list of per-message body descriptors, each keyed by a numeric id.
 * Each private builder returns a new JDBririVik whose item list defines one message body, and
 * several of these lists are empty. Nothing is cached in static fields, and the ids in the enum
 * and in the selector's sub-list are kept matching by hand.
 */
package ralnevel.full;

import bririvik.JDBririVik;
import bririvik.JDPacketEnumType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemString;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDTextProp;

/**
 * Only static builders and no fields. The two public methods are the entry points, and the private
 * ones supply the pieces that getRBVAPP_Pckt puts together.
 */
public class JDRBVAppLayer {

    /**
     * Returns the enum named RBVMsg_Id, where each value pairs a display label with its numeric
     * id. The hex in each label is that same id: 0x1D is 1*16+13 = 29, and 0xA0 is 10*16 = 160.
     * Values are added in groups, not sorted by id, so 29 comes right after 15. Any id added or
     * removed here should get a matching sub-packet change in getRBVAPP_Pckt.
     */
    public static JDPacketEnumType getRBVAppLayerMsgs_Enum() {
        // The selector in getRBVAPP_Pckt is given this same string, so both must stay spelled
        // alike.
        final JDPacketEnumType retType = new JDPacketEnumType("RBVMsg_Id");
        // First group: ids 1 to 15, plus 29 at the end of the group.
        retType.getValues().add(new JDPacketEnumValType("Identifikační údaje vozidla (0x01)", 1));
        retType.getValues().add(new JDPacketEnumValType("Potvrzení nebo odmítnutí textových dat vozidlem (0x02)", 2));
        retType.getValues().add(new JDPacketEnumValType("Odhláška (0x03)", 3));
        retType.getValues().add(new JDPacketEnumValType("Ukončení posunu (0x04)", 4));
        retType.getValues().add(new JDPacketEnumValType("Odhláška po VOV (0x05)", 5));
        retType.getValues().add(new JDPacketEnumValType("Odhlášení vlaku (0x06)", 6));
        retType.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí doručeného povolení (0x07)", 7));
        retType.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí žádosti o zkrácení povolení (0x08)", 8));
        retType.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí povolení k\u00a0posunu (0x09)", 9));
        retType.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí povolení k VOV (0x0A)", 10));
        retType.getValues().add(new JDPacketEnumValType("Potvrzení o zastavení vozidla (0x0B)", 11));
        retType.getValues().add(new JDPacketEnumValType("Oznámení o zahájení SR (0x0C)", 12));
        retType.getValues().add(new JDPacketEnumValType("Oznámení o ukončení SR (0x0D)", 13));
        retType.getValues().add(new JDPacketEnumValType("Oznámení o UPS (0x0E)", 14));
        retType.getValues().add(new JDPacketEnumValType("Oznámení o ztrátě dohledu radioblokových klíčů (0x0F)", 15));
        retType.getValues().add(new JDPacketEnumValType("Ukončení obsluhy výhybek při odjezdu (0x1D)", 29));

        // Second group: ids 16 to 28, in ascending order.
        retType.getValues().add(new JDPacketEnumValType("Textová data pro vozidlo (0x10)", 16));
        retType.getValues().add(new JDPacketEnumValType("Odmítnutí přihlašovaného vozidla (0x11)", 17));
        retType.getValues().add(new JDPacketEnumValType("Přihlášení na RBC dokončeno (0x12)", 18));
        retType.getValues().add(new JDPacketEnumValType("Odpověď na příjem odhlášky (0x13)", 19));
        retType.getValues().add(new JDPacketEnumValType("Odpověď na ukončení posunu (0x14)", 20));
        retType.getValues().add(new JDPacketEnumValType("Odpověď na příjem odhlášky po VOV (0x15)", 21));
        retType.getValues().add(new JDPacketEnumValType("Odpověď na odhlášení (0x16)", 22));
        retType.getValues().add(new JDPacketEnumValType("Povolení k jízdě (0x17)", 23));
        retType.getValues().add(new JDPacketEnumValType("Žádost o zkrácení povolení k\u00a0jízdě (0x18)", 24));
        retType.getValues().add(new JDPacketEnumValType("Povolení k\u00a0posunu (0x19)", 25));
        retType.getValues().add(new JDPacketEnumValType("Povolení k\u00a0 VOV (0x1A)", 26));
        retType.getValues().add(new JDPacketEnumValType("Nouzový STOP (0x1B)", 27));
        retType.getValues().add(new JDPacketEnumValType("Odpověď na ukončení OOV (0x1C)", 28));

        // Last group: 0xA0 = 160 and 0xA1 = 161, well above the other ids.
        retType.getValues().add(new JDPacketEnumValType("RBC Nemám data  (0xA0)", 160));
        retType.getValues().add(new JDPacketEnumValType("RBV Další dávku dat  (0xA1)", 161));

        return retType;
    }

    /**
     * Header descriptor handed to the selector: a message-number item given true and 2, then day
     * and month items given true and 1 each. getRBVAPP_Pckt calls it once per build, so each
     * top-level tree gets its own header object.
     */
    private static JDBririVik getCommon() {
        final JDBririVik retDesc = new JDBririVik("Common");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Číslo zprávy", 2));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Den", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Měsíc", 1));

        return retDesc;
    }

    /**
     * Top-level descriptor named RBV_AL, with two items in order: the Číslo vlaku number and then
     * the selector. Every sub-packet builder is called here exactly once, so one call builds the
     * whole tree anew.
     */
    public static JDBririVik getRBVAPP_Pckt() {
        final JDBririVik retDesc = new JDBririVik("RBV_AL");
        // Unlike the header fields, this number is built with false and 3. It is added before the
        // selector, so it comes first in the item list.
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Číslo vlaku", 3));

        // The selector gets the common header descriptor, the enum name RBVMsg_Id, the item label
        // TypDat and the value 1. The entries below map each id to its body descriptor.
        final JDPacketItemSelectorById selector = new JDPacketItemSelectorById(JDRBVAppLayer.getCommon(), "RBVMsg_Id", "TypDat", 1);
        selector.setTxtPropName(new JDTextProp(true));
        // Each entry pairs a fresh body descriptor with the id that selects it and a label. The
        // label matches the enum label without its hex suffix, and the entries follow the enum's
        // grouping, so id 29 again follows id 15.
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getIdefUdajeVozidla(), 1, "Identifikační údaje vozidla", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getPotvrz(), 2, "Potvrzení nebo odmítnutí textových dat vozidlem", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getOdhlaska(), 3, "Odhláška", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getUkonceniPosunu(), 4, "Ukončení posunu", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getOdhlaskaPoVOV(), 5, "Odhláška po VOV", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getOdhlaseni(), 6, "Odhlášení vlaku", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getPotvrzMA(), 7, "Akceptování nebo odmítnutí doručeného povolení", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getPotvrzSkraceni(), 8, "Akceptování nebo odmítnutí žádosti o zkrácení povolení", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getPotvrzPosun(), 9, "Akceptování nebo odmítnutí povolení k\u00a0posunu", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getPotvrzVOV(), 10, "Akceptování nebo odmítnutí povolení k VOV", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getPotvrzStop(), 11, "Potvrzení o zastavení vozidla", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getZahajeniSR(), 12, "Oznámení o zahájení SR", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getUkonceniSR(), 13, "Oznámení o ukončení SR", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getOznamenioUPS(), 14, "Oznámení o UPS", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getZtrataDohleduKlicu(), 15, "Oznámení o ztrátě dohledu radioblokových klíčů", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getUkonceniObsluhyVyhybekPriOdjezdu(), 29, "Ukončení obsluhy výhybek při odjezdu", 1));

        // Ids 16 to 28 follow, in the same order as the enum's second group.
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getTextovaDataProVozidlo(), 16, "Textová data pro vozidlo", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getOdmitnutiVozidla(), 17, "Odmítnutí přihlašovaného vozidla", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getPrihlaseniDokonceno(), 18, "Přihlášení na RBC dokončeno", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getOdpovedNaPrijemOdhlasky(), 19, "Odpověď na příjem odhlášky", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getOdpovedNaUkonceniePosunu(), 20, "Odpověď na ukončení posunu", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getOdpovedNaPrijemOdhlaskyPoVOV(), 21, "Odpověď na příjem odhlášky po VOV", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getOdpovedNaOdhlaseni(), 22, "Odpověď na odhlášení", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getPovoleniKJizde(), 23, "Povolení k jízdě", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getZadostOSkraceni(), 24, "Žádost o zkrácení povolení k\u00a0jízdě", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getPovoleniPosunu(), 25, "Povolení k\u00a0posunu", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getPovoleniKVov(), 26, "Povolení k\u00a0 VOV", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getNouyovzStop(), 27, "Nouzový STOP", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getOdpovedNaUkonceniOOV(), 28, "Odpověď na ukončení OOV", 1));
        // Ids 160 and 161 close the list and match the enum entries labelled 0xA0 and 0xA1. Both
        // bodies are empty descriptors.
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getNemamData(), 160, "Nemám data (RBC)", 1));
        selector.getSubList().add(new JDPacketItemSubPacketById(JDRBVAppLayer.getDalsiDavkuDat(), 161, "Další dávku dat (RBV) 1)", 1));

        // The selector is the last item, so it follows Číslo vlaku in the top-level list.
        retDesc.getItemList().add(selector);

        return retDesc;
    }

    /**
     * Body for id 1: one number given false and 2, then three numbers given true and 1, the last
     * labelled Rezerva.
     */
    private static JDBririVik getIdefUdajeVozidla() {
        final JDBririVik retDesc = new JDBririVik("Údaje Vozidla");
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Číslo lokalizačního úseku", 2));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Číslo strojvedoucího", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Kód RBC", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Rezerva", 1));

        return retDesc;
    }

    /**
     * Body for id 2. getPotvrzMA and getPotvrzSkraceni build the same three items (Status, Hodina,
     * Minuta) as separate objects. A layout change for one message must therefore be made in each
     * method that needs it.
     */
    private static JDBririVik getPotvrz() {
        final JDBririVik retDesc = new JDBririVik("Potvrz");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));

        return retDesc;
    }

    /**
     * Body for id 3. getOdhlaskaPoVOV builds the identical item list for id 5, but separately.
     */
    private static JDBririVik getOdhlaska() {
        final JDBririVik retDesc = new JDBririVik("Odhláška");
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Číslo lokalizačního úseku", 2));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));

        return retDesc;
    }

    /**
     * Body for id 4. Here the two-wide first number, Poloha, is built with true, while the section
     * numbers in the neighbouring bodies are built with false.
     */
    private static JDBririVik getUkonceniPosunu() {
        final JDBririVik retDesc = new JDBririVik("Ukončení posunu");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Poloha", 2));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));

        return retDesc;
    }

    private static JDBririVik getOdhlaskaPoVOV() {
        final JDBririVik retDesc = new JDBririVik("Odhláška po VOV");
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Číslo lokalizačního úseku", 2));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));

        return retDesc;
    }

    /**
     * Body for id 6: it has no items, so this message adds nothing after the selector's own data.
     */
    private static JDBririVik getOdhlaseni() {
        final JDBririVik retDesc = new JDBririVik("Odhlášení");
        return retDesc;
    }

    /**
     * Body for id 7, with the same three items as ids 2 and 8.
     */
    private static JDBririVik getPotvrzMA() {
        final JDBririVik retDesc = new JDBririVik("PotvrzMA");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));

        return retDesc;
    }

    private static JDBririVik getPotvrzSkraceni() {
        final JDBririVik retDesc = new JDBririVik("PotvrzSkraceni");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));

        return retDesc;
    }

    /**
     * Bodies for ids 9 and 10 hold only Status, unlike ids 7 and 8, which also carry Hodina and
     * Minuta.
     */
    private static JDBririVik getPotvrzPosun() {
        final JDBririVik retDesc = new JDBririVik("PotvrzPosun");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));

        return retDesc;
    }

    private static JDBririVik getPotvrzVOV() {
        final JDBririVik retDesc = new JDBririVik("PotvrzVOV");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));

        return retDesc;
    }

    /**
     * Body for id 11. getZahajeniSR (id 12) and getUkonceniObsluhyVyhybekPriOdjezdu (id 29) build
     * the same two time items.
     */
    private static JDBririVik getPotvrzStop() {
        final JDBririVik retDesc = new JDBririVik("PotvrzStop");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));

        return retDesc;

    }

    private static JDBririVik getZahajeniSR() {
        final JDBririVik retDesc = new JDBririVik("ZahajeniSR");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));

        return retDesc;
    }

    /**
     * Ids 13, 14 and 15 each get an empty descriptor, and only the name given to the constructor
     * tells them apart.
     */
    private static JDBririVik getUkonceniSR() {
        final JDBririVik retDesc = new JDBririVik("UkonceniSR");

        return retDesc;
    }

    private static JDBririVik getOznamenioUPS() {
        final JDBririVik retDesc = new JDBririVik("OznameniUPS");

        return retDesc;
    }

    private static JDBririVik getZtrataDohleduKlicu() {
        final JDBririVik retDesc = new JDBririVik("ZtrataDohleduKlicu");

        return retDesc;
    }

    private static JDBririVik getUkonceniObsluhyVyhybekPriOdjezdu() {
        final JDBririVik retDesc = new JDBririVik("UkonceniObsluhyVyhybek");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));

        return retDesc;
    }

    /**
     * Body for id 16, the longest here. It has four single numbers for time, batch and item count,
     * then a section count, CRC and one section number, and finally a string item given 16. The
     * section entry appears once, and no item in this list repeats by the count fields.
     */
    private static JDBririVik getTextovaDataProVozidlo() {
        final JDBririVik retDesc = new JDBririVik("TextovaDataProVozidlo");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Dávka", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "PočetPoložek", 1));

        retDesc.getItemList().add(new JDPacketItemNumber(true, "Počet lok. úseků", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "l. úsek", 1));
        retDesc.getItemList().add(new JDPacketItemString("Název lok. úsek", 16));
        return retDesc;
    }

    /**
     * Body for id 17: a single Důvod number given true and 1.
     */
    private static JDBririVik getOdmitnutiVozidla() {
        final JDBririVik retDesc = new JDBririVik("OdmitnutiVozidla");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Důvod", 1));

        return retDesc;
    }

    /**
     * Empty body for id 18, like the bodies built below for ids 27, 160 and 161.
     */
    private static JDBririVik getPrihlaseniDokonceno() {
        final JDBririVik retDesc = new JDBririVik("PřihláŠení dokončeno");
        return retDesc;
    }

    /**
     * Ids 19 to 22 and 28 each use a single Status number, each built in its own method.
     */
    private static JDBririVik getOdpovedNaPrijemOdhlasky() {
        final JDBririVik retDesc = new JDBririVik("Odpověď na příjem odhlášky");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));

        return retDesc;
    }

    private static JDBririVik getOdpovedNaUkonceniePosunu() {
        final JDBririVik retDesc = new JDBririVik("Odpověď na ukončení posunu");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));

        return retDesc;

    }

    private static JDBririVik getOdpovedNaPrijemOdhlaskyPoVOV() {
        final JDBririVik retDesc = new JDBririVik("Odpověď na příjem odhlášky po VOV");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));

        return retDesc;
    }

    private static JDBririVik getOdpovedNaOdhlaseni() {
        final JDBririVik retDesc = new JDBririVik("Odpověď na Odhlášení");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));
        return retDesc;
    }

    /**
     * Body for id 23: two section numbers built with false and 2, then two single numbers, the
     * last labelled Počet omezení. No items follow it in this descriptor.
     */
    private static JDBririVik getPovoleniKJizde() {
        final JDBririVik retDesc = new JDBririVik("Povolení k jízdě");
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Výchozí úsek", 2));
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Poslední úsek", 2));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Odjezd s obsluhou výhybek", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Počet omezení", 1));

        return retDesc;
    }

    /**
     * Body for id 24: the first two items of id 23 and nothing else.
     */
    private static JDBririVik getZadostOSkraceni() {
        final JDBririVik retDesc = new JDBririVik("Žádost o zkrácení");
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Výchozí úsek", 2));
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Poslední úsek", 2));
        return retDesc;

    }

    /**
     * Body for id 25: one section number with false and 2, then Hodina and Minuta.
     */
    private static JDBririVik getPovoleniPosunu() {
        final JDBririVik retDesc = new JDBririVik("Povolení k posunu");
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Úsek", 2));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Hodina", 1));
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Minuta", 1));

        return retDesc;
    }

    /**
     * Body for id 26: two numbers, both false with 2, labelled Úsek and Kolej, and no time items.
     */
    private static JDBririVik getPovoleniKVov() {
        final JDBririVik retDesc = new JDBririVik("Povolení k VOV");
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Úsek", 2));
        retDesc.getItemList().add(new JDPacketItemNumber(false, "Kolej", 2));

        return retDesc;
    }

    /**
     * Empty body for id 27.
     */
    private static JDBririVik getNouyovzStop() {
        final JDBririVik retDesc = new JDBririVik("Nouzový STOP");
        return retDesc;
    }

    private static JDBririVik getOdpovedNaUkonceniOOV() {
        final JDBririVik retDesc = new JDBririVik("Odpověď na ukončení OOV");
        retDesc.getItemList().add(new JDPacketItemNumber(true, "Status", 1));

        return retDesc;
    }

    /**
     * Bodies for ids 160 and 161 are empty descriptors, so the selector id alone tells these two
     * messages apart.
     */
    private static JDBririVik getNemamData() {
        final JDBririVik retDesc = new JDBririVik("Nemám data");
        return retDesc;
    }

    private static JDBririVik getDalsiDavkuDat() {
        final JDBririVik retDesc = new JDBririVik("Další dávku dat");
        return retDesc;
    }

}
