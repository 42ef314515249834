/*
 * Builds two packet-layout description trees for one protocol, an IN tree and an OUT tree, and
 * writes each one to its own XML file. Private builders each return a freshly allocated enum table
 * (JDPacketEnumType) or packet (JDBririVik) every time they are called, so the trees share no
 * objects. Each generate method collects the enum tables its packets refer to by name, adds a
 * length header, and adds an id-keyed selector with one sub-packet per data type. It then wraps
 * the enum list and tree in a JDPacketSysDesc and saves it. Enum names, selector ids and enum
 * values are matched only as literals and must be kept in step by hand.
 */
package gartetor;

import java.util.ArrayList;
import java.util.List;

import bririvik.JDBririVik;
import bririvik.JDPacketEnumType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItemEnum;
import bririvik.JDPacketItemIterator;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDPacketSysDesc;
import bririvik.JDTextProp;

/**
 * Holds only static builders and an entry point, with no fields and no state between calls, so the
 * generators can run in any order and any number of times.
 */
public class JDRbvjPacketGen2 {

    /**
     * Builds the enum named "ScreenType", which maps 16-bit screen codes to readable labels;
     * header and TD11 items refer to it by that exact string. It is distinct from the
     * "TypObrazovky" enum built by getScreenTypesEnum, despite the similar method name. Values are
     * appended in source order, which is not numeric order.
     */
    private static JDPacketEnumType getScreenTypeEnum() {
        JDPacketEnumType enObr = new JDPacketEnumType("ScreenType");
        // The ST_ codes are written in decimal: 32769 is 0x8001 and 32777 is 0x8009. This places
        // them in the same 0x80xx range as ST_255 at 0x80FF, while ST_7 and ST_8 sit at 0x60FA and
        // 0x60F1.
        enObr.getValues().add(new JDPacketEnumValType("ST_1 (Inicializace Systému)", 32769));
        enObr.getValues().add(new JDPacketEnumValType("ST_2 (Úvodní test)", 32770));
        enObr.getValues().add(new JDPacketEnumValType("ST_3 (Úvodní test)", 32771));
        enObr.getValues().add(new JDPacketEnumValType("ST_4 (Úvodní test)", 32772));
        enObr.getValues().add(new JDPacketEnumValType("ST_5 (Úvodní test)", 32773));
        enObr.getValues().add(new JDPacketEnumValType("ST_6 (Úvodní test)", 32774));
        enObr.getValues().add(new JDPacketEnumValType("ST_9 (Úvodní test Konec)", 32777));
        enObr.getValues().add(new JDPacketEnumValType("ST_7 (Úvodní test)", 0x60FA));
        enObr.getValues().add(new JDPacketEnumValType("ST_8 (Úvodní test)", 0x60F1));
        enObr.getValues().add(new JDPacketEnumValType("ST_255 (Úvodní test: Došlo k poruše)", 0x80FF));
        // Ruzne typy hlavickovych obrazovek
        enObr.getValues().add(new JDPacketEnumValType("SCR_3 (Údaje pro prihlášení)", 0x6003));
        // For every SCR_ entry except SCR_4001, the low byte of the code equals the number in the
        // label. For example, 0x0015 is 21 for SCR_21, 0x2016 has low byte 0x16 (22) for SCR_22,
        // and 0xA0C8 has low byte 0xC8 (200) for SCR_200. Only the high byte differs between
        // entries.
        enObr.getValues().add(new JDPacketEnumValType("SCR_4 (Čekání na odpověď centrály)", 0x0004));
        enObr.getValues().add(new JDPacketEnumValType("SCR_5 (Potvrzení polohy vlaku)", 0x0005));
        enObr.getValues().add(new JDPacketEnumValType("SCR_6 (Odmítnutí)", 0x0006));
        enObr.getValues().add(new JDPacketEnumValType("SCR_7 (Ukončen proces přihlasování)", 0x0007));
        enObr.getValues().add(new JDPacketEnumValType("SCR_8 (Bez dovolení k pohybu)", 0x0008));
        enObr.getValues().add(new JDPacketEnumValType("SCR_9 (Není odpověď centrály na odhlášení)", 0x0009));
        enObr.getValues().add(new JDPacketEnumValType("SCR_10 (Není odpověď centrály na potvrzení přihlášení)", 0x000A));
        enObr.getValues().add(new JDPacketEnumValType("SCR_11 (Selhalo datové spojení)", 0x000B));
        enObr.getValues().add(new JDPacketEnumValType("SCR_12 (Obrazovka po odeslání odmítnutí dat strojvedoucím)", 0x000C));
        enObr.getValues().add(new JDPacketEnumValType("SCR_13 (Porucha dohledu klíčů)", 0x000D));
        enObr.getValues().add(new JDPacketEnumValType("SCR_14 (Nesoulad přijatých dat)", 0x000E));
        enObr.getValues().add(new JDPacketEnumValType("SCR_15 (Nepřítomnost klíče v zámku)", 0x000F));
        enObr.getValues().add(new JDPacketEnumValType("SCR_21 (Jízda vlaku s omezeními)", 0x0015));
        enObr.getValues().add(new JDPacketEnumValType("SCR_22 (Jízda vlaku s omezeními)", 0x2016));
        // SCR_4001 breaks the low-byte pattern: its whole code 0x4001 matches the label, and its
        // low byte is 1.
        enObr.getValues().add(new JDPacketEnumValType("SCR_4001 (Jeďte k přejezdu)", 0x4001));
        enObr.getValues().add(new JDPacketEnumValType("SCR_23 (Nové povolení:Jízda vlaku s omezeními)", 0x0017));
        enObr.getValues().add(new JDPacketEnumValType("SCR_24 (Převzato povolení:Jízda vlaku s omezeními)", 0x0018));
        enObr.getValues().add(new JDPacketEnumValType("SCR_25 (Převzato povolení:Jízda vlaku s omezeními)", 0x2019));
        enObr.getValues().add(new JDPacketEnumValType("SCR_26 (Nové povolení:Jízda vlaku)", 0x001A));
        enObr.getValues().add(new JDPacketEnumValType("SCR_27 (Převzato povolení:Jízda vlaku)", 0x001B));
        enObr.getValues().add(new JDPacketEnumValType("SCR_31 (Nové povolení:Posun)", 0x001F));
        enObr.getValues().add(new JDPacketEnumValType("SCR_32 (Převzato povolení:Posun)", 0x0020));
        enObr.getValues().add(new JDPacketEnumValType("SCR_41 (Údaje pro odhlášku)", 0x6029));
        enObr.getValues().add(new JDPacketEnumValType("SCR_42 (Nesprávně zadané číslo dopravny)", 0x002A));
        enObr.getValues().add(new JDPacketEnumValType("SCR_44 (Odoslat odhlášku? Vlak vjel celý!)", 0x002C));
        enObr.getValues().add(new JDPacketEnumValType("SCR_45 (Odoslat odhlášku? Konec povol. jízdy)", 0x002D));
        enObr.getValues().add(new JDPacketEnumValType("SCR_47 (Není odpověď centrály)", 0x002F));
        enObr.getValues().add(new JDPacketEnumValType("SCR_51 (Spuštěno nouzové brzdění)", 0x0033));
        enObr.getValues().add(new JDPacketEnumValType("SCR_51 (Spuštěno nouzové brzdění)", 0x0033));
        enObr.getValues().add(new JDPacketEnumValType("SCR_54 (Po ukončení posunu nahlaste volnost dispečerovi)", 0x0036));
        enObr.getValues().add(new JDPacketEnumValType("SCR_55 (Způsob ukončení posunu?)", 0x0037));
        enObr.getValues().add(new JDPacketEnumValType("SCR_56 (Počet kolejí v dopravně?)", 0x0038));
        enObr.getValues().add(new JDPacketEnumValType("SCR_57 (Stojím na doprav. nebo manip. koleji?)", 0x0039));
        enObr.getValues().add(new JDPacketEnumValType("SCR_58 (Stojím na doprav. koleji?)", 0x603A));
        enObr.getValues().add(new JDPacketEnumValType("SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)", 0x603B));
        enObr.getValues().add(new JDPacketEnumValType("SCR_60 (Kontrola údajů po ukončení posunnu)", 0x003C));
        enObr.getValues().add(new JDPacketEnumValType("SCR_61 (Potvrzení dat po ukončení posunu)", 0x003D));
        enObr.getValues().add(new JDPacketEnumValType("SCR_62 (Není odpověď centrály na ukončení posunu)", 0x003E));
        enObr.getValues().add(new JDPacketEnumValType("SCR_65 (Zkrácení povolení: Doručeno nové povolení)", 0x0041));
        enObr.getValues().add(new JDPacketEnumValType("SCR_66 (Potvrdit zkrácené povolení?)", 0x0042));
        enObr.getValues().add(new JDPacketEnumValType("SCR_67 (Rušení povolení)", 0x0043));
        enObr.getValues().add(new JDPacketEnumValType("SCR_68 (Rušení povolení:Potvrdit zrušení)", 0x0044));
        enObr.getValues().add(new JDPacketEnumValType("SCR_71 (Potvrzení volby přechodu do módu JS)", 0x0047));
        enObr.getValues().add(new JDPacketEnumValType("SCR_72 (Jízda v módu JS)", 0x0048));
        enObr.getValues().add(new JDPacketEnumValType("SCR_75 (Potvrzení odchodu z módu JS)", 0x004B));
        enObr.getValues().add(new JDPacketEnumValType("SCR_81 (Potvrzení volby ukončení pohybu vlaku)", 0x0051));
        enObr.getValues().add(new JDPacketEnumValType("SCR_84 (Příjem povelu stop. Nouzové brždění.)", 0x0054));
        enObr.getValues().add(new JDPacketEnumValType("SCR_85 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x0055));
        enObr.getValues().add(new JDPacketEnumValType("SCR_86 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x0056));
        enObr.getValues().add(new JDPacketEnumValType("SCR_91 (Odhlásit vlak z řízené oblasti?)", 0x005B));
        enObr.getValues().add(new JDPacketEnumValType("SCR_94 (Úspěšné odhlásení z řízené oblasti.)", 0x005E));
        enObr.getValues().add(new JDPacketEnumValType("SCR_96 (Vypnutí zařízení nebo opětovné přihlášení.)", 0x0060));
        enObr.getValues().add(new JDPacketEnumValType("SCR_97 (Vypněte zařízení.)", 0x0061));
        enObr.getValues().add(new JDPacketEnumValType("SCR_98 (Přepněte přepínač RBV do polohy zapnuto.)", 0x0062));
        enObr.getValues().add(new JDPacketEnumValType("SCR_103 (Zvolte funkci až po zastavení hnacího vozidla.)", 0x0067));
        enObr.getValues().add(new JDPacketEnumValType("SCR_104 (Nové povolení:Vjezd s obsluhou výhybek.)", 0x0068));
        enObr.getValues().add(new JDPacketEnumValType("SCR_105 (Údaje pro odhlášku VV.)", 0x6069));
        enObr.getValues().add(new JDPacketEnumValType("SCR_106 (Kontrola údajů pro odhlášku VV.)", 0x006A));
        enObr.getValues().add(new JDPacketEnumValType("SCR_107 (Převzato povolení:Vjezd s obsluhou výhybek.)", 0x006B));
        enObr.getValues().add(new JDPacketEnumValType("SCR_108 (Odeslat odhlášku?)", 0x006C));
        enObr.getValues().add(new JDPacketEnumValType("SCR_120 (Potvrzuji ukončení posunu)", 0x0078));
        enObr.getValues().add(new JDPacketEnumValType("SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079));
        enObr.getValues().add(new JDPacketEnumValType("SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)", 0x607B));
        enObr.getValues().add(new JDPacketEnumValType("SCR_125 (Potvrzení údajů pro ukončení posunu)", 0x007D));
        enObr.getValues().add(new JDPacketEnumValType("SCR_126 (Potvrzení odeslání údajů pro ukončení posunu)", 0x007E));
        enObr.getValues().add(new JDPacketEnumValType("SCR_127 (Údaje pro ukončení posunu)", 0x007F));
        enObr.getValues().add(new JDPacketEnumValType("SCR_128 (Potvrzuji ukončení posunu)", 0x0080));
        enObr.getValues().add(new JDPacketEnumValType("SCR_129 (Údaje pro ukončení posunu)", 0x0081));
        enObr.getValues().add(new JDPacketEnumValType("SCR_130 (Potvrzení odeslání údajů pro ukončení posunu)", 0x0082));
        enObr.getValues().add(new JDPacketEnumValType("SCR_134 (Nesprávně zadané číslo koleje)", 0x0086));
        enObr.getValues().add(new JDPacketEnumValType("SCR_140 (Převzato povolení:Odjezd s obsluhou výhybek)", 0x008C));
        enObr.getValues().add(new JDPacketEnumValType("SCR_141 (Potvrzuji přestavení výhybek do základní polohy)", 0x008D));
        enObr.getValues().add(new JDPacketEnumValType("SCR_200 (Porucha systému spuštěno nouzové brzdění)", 0xA0C8));
        enObr.getValues().add(new JDPacketEnumValType("SCR_201 (Vnitřní chyba)", 0xA0C9));
        enObr.getValues().add(new JDPacketEnumValType("SCR_202 (Vnitřní chyba. Kód chyby.)", 0xA0CA));
        enObr.getValues().add(new JDPacketEnumValType("SCR_203 (Vnitřní chyba. Kód chyby.)", 0xA0CB));
        enObr.getValues().add(new JDPacketEnumValType("SCR_204 (Chyba radiobloku. Kód chyby.)", 0xA0CC));
        enObr.getValues().add(new JDPacketEnumValType("SCR_205 (Nesoulad přijatých dat. Kód chyby.)", 0xA0CD));
        enObr.getValues().add(new JDPacketEnumValType("SCR_206 (Zastavení činnosti. Kód chyby.)", 0xA0CE));
        return enObr;
    }

    /**
     * Lists the outgoing data types by id. The ids 0x01, 0x02, 0x03, 0x05 and 0x06 must equal the
     * ids given to the selector entries in generateOutPckt. Adding a type means adding it both
     * here and there.
     */
    private static JDPacketEnumType getOutPcktsEnum() {
        JDPacketEnumType enType = new JDPacketEnumType("OutPckts");
        enType.getValues().add(new JDPacketEnumValType("TD1", 0x01));
        enType.getValues().add(new JDPacketEnumValType("TD2", 0x02));
        enType.getValues().add(new JDPacketEnumValType("TD3", 0x03));
        enType.getValues().add(new JDPacketEnumValType("TD5", 0x05));
        enType.getValues().add(new JDPacketEnumValType("TD6", 0x06));
        return enType;
    }

    /**
     * Lists the incoming data types. 0x0B and 0xC8 must match the selector ids used for TD11 and
     * Service in generateInPckt.
     */
    private static JDPacketEnumType getInPcktsEnum() {
        JDPacketEnumType enType = new JDPacketEnumType("InPckts");
        enType.getValues().add(new JDPacketEnumValType("TD11", 0x0B));
        enType.getValues().add(new JDPacketEnumValType("Service", 0xC8));
        return enType;
    }

    /**
     * Codes for the key reported in a TD11 packet. Entries are appended in source order, so
     * "Žádná" (0x19) follows "Zruš" (0x20) rather than sorting below it.
     */
    private static JDPacketEnumType getInTD11KeyEnum() {
        JDPacketEnumType enType = new JDPacketEnumType("TD11Key");
        enType.getValues().add(new JDPacketEnumValType("F1", 0x11));
        enType.getValues().add(new JDPacketEnumValType("F2", 0x12));
        enType.getValues().add(new JDPacketEnumValType("F3", 0x13));
        enType.getValues().add(new JDPacketEnumValType("F4", 0x14));
        enType.getValues().add(new JDPacketEnumValType("Zruš", 0x20));
        enType.getValues().add(new JDPacketEnumValType("Žádná", 0x19));
        return enType;
    }

    /**
     * Enum used by the single item of the Service packet; it is looked up under the name
     * "Service_C8".
     */
    private static JDPacketEnumType getServicePacketC8Enum() {
        JDPacketEnumType enType = new JDPacketEnumType("Service_C8");
        enType.getValues().add(new JDPacketEnumValType("Timeout", 0x01));
        enType.getValues().add(new JDPacketEnumValType("Chyba CRC", 0x02));
        return enType;
    }

    /**
     * Driving-mode codes 0 to 6, referenced as "ModJizdy" by the one-unit mode item in the screen
     * header.
     */
    private static JDPacketEnumType getModJizdyTypesEnum() {
        JDPacketEnumType enumModJizdy = new JDPacketEnumType("ModJizdy");
        enumModJizdy.getValues().add(new JDPacketEnumValType("Nic", 0));
        enumModJizdy.getValues().add(new JDPacketEnumValType("JS", 1));
        enumModJizdy.getValues().add(new JDPacketEnumValType("BP", 2));
        enumModJizdy.getValues().add(new JDPacketEnumValType("PO", 3));
        enumModJizdy.getValues().add(new JDPacketEnumValType("VV", 4));
        enumModJizdy.getValues().add(new JDPacketEnumValType("OV", 5));
        enumModJizdy.getValues().add(new JDPacketEnumValType("PJ", 6));
        return enumModJizdy;
    }

    /**
     * Label codes 0 to 29 for the four function-key items in the screen header. All four items
     * share this one table, named "FKeyLabel".
     */
    private static JDPacketEnumType getFunKeyLabelEnum() {
        JDPacketEnumType enumFKeyLabel = new JDPacketEnumType("FKeyLabel");
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Nic", 0));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Odeslat", 1));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Zpět", 2));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Nahoru", 3));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Dále", 4));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("JS", 5));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("O vlaku", 6));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Provést", 7));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Zrušit", 8));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Vypnout", 9));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Prihl.", 10));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Ukončit", 11));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Omezení", 12));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Datově", 13));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Hlasově", 14));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Doprav.", 15));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Manip.", 16));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Volná", 17));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Obsaz.", 18));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("VV", 19));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Oprava", 20));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Odhl.", 21));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Přijmi", 22));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Odmítni", 23));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("UPS", 24));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Jedna", 25));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Dvě", 26));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Bílá", 27));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Černá", 28));
        enumFKeyLabel.getValues().add(new JDPacketEnumValType("Opakovat", 29));
        return enumFKeyLabel;
    }

    /**
     * Enum "TypObrazovky" with values 0, 1 and 2, each carrying its own JDTextProp colour. These
     * values are the ids that getPd1Pckts selects on.
     */
    private static JDPacketEnumType getScreenTypesEnum() {
        JDPacketEnumType enType = new JDPacketEnumType("TypObrazovky");
        enType.getValues().add(new JDPacketEnumValType("Obrazovka1", 0, new JDTextProp("red")));
        enType.getValues().add(new JDPacketEnumValType("Obrazovka2", 1, new JDTextProp("green")));
        enType.getValues().add(new JDPacketEnumValType("Obrazovka3", 2, new JDTextProp("blue")));
        // Sets a flag on the JDPacketEnumType that this table alone enables; none of the other
        // enums built here call setValOrNumber.
        enType.setValOrNumber(true);
        return enType;
    }

    /**
     * Builds a selector whose key comes from the screen header packet and is read through the
     * "TypObrazovky" enum. It has one sub-packet for each of ids 0, 1 and 2, which are the three
     * values defined in getScreenTypesEnum.
     */
    private static JDPacketItemSelectorById getPd1Pckts() {
        JDPacketItemSelectorById pkt = new JDPacketItemSelectorById(getScreenHeaderPckt(),
                "TypObrazovky", null, 2);
        pkt.setTxtPropName(new JDTextProp(true));
        // Each entry calls getScreen_Obrazovka1_Pckt again, so all three ids get the same layout
        // but as separate object trees.
        pkt.getSubList().add(new JDPacketItemSubPacketById(getScreen_Obrazovka1_Pckt(), 0, null, 2));
        pkt.getSubList().add(new JDPacketItemSubPacketById(getScreen_Obrazovka1_Pckt(), 1, null, 2));
        pkt.getSubList().add(new JDPacketItemSubPacketById(getScreen_Obrazovka1_Pckt(), 2, null, 2));
        return pkt;
    }

    /**
     * Screen header shared by TD1 and TD3. It holds a "ScreenType" item (width argument 2)
     * followed by a mode item and four function-key label items, in that order. Each call returns
     * a new instance.
     */
    private static JDBririVik getScreenHeaderPckt() {
        JDBririVik pckt = new JDBririVik("Hlavička Obrazovky");
        // The "ScreenType" string must match the name passed to the JDPacketEnumType in
        // getScreenTypeEnum, or the item has no value table under that name.
        pckt.getItemList().add(new JDPacketItemEnum("ScreenType", "Obrazovka", 2, false));
        pckt.getItemList().add(new JDPacketItemEnum("ModJizdy", "Mód Jízdy", 1));
        pckt.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F1", 1, new JDTextProp("BLUE")));
        pckt.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F2", 1, new JDTextProp("BLUE")));
        pckt.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F3", 1, new JDTextProp("BLUE")));
        pckt.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F4", 1, new JDTextProp("BLUE")));
        return pckt;
    }

    /**
     * Header placed first in both the IN and OUT trees. It holds a single number item called
     * "length". Because it is added before the selector, it comes ahead of "TypDat" in each tree's
     * item list.
     */
    private static JDBririVik getMainHeaderPckt() {
        JDBririVik pckt = new JDBririVik("Head");
        pckt.getItemList().add(new JDPacketItemNumber(true, "length", 1, new JDTextProp("BLUE")));
        return pckt;
    }

    /**
     * Creates the named "Obrazovka1" packet with a single "Parameter" number and wraps it in a
     * JDPacketItemIterator. The iterator is then put inside an unnamed JDBririVik. The caller
     * receives this unnamed wrapper, not the "Obrazovka1" packet itself.
     */
    private static JDBririVik getScreen_Obrazovka1_Pckt() {
        JDBririVik pckt = new JDBririVik("Obrazovka1");
        pckt.getItemList().add(new JDPacketItemNumber(true, "Parameter", 1, new JDTextProp("GREEN")));
        // The iterator receives the packet built above, so "Parameter" is reachable only through
        // the iterator.
        JDPacketItemIterator iter = new JDPacketItemIterator(pckt, null, 1);
        JDBririVik sub = new JDBririVik(null);
        sub.getItemList().add(iter);
        return sub;
    }

    /**
     * Assembles the IN description: a list of enum tables, then the root "IN" packet holding the
     * length header and a "TypDat" selector keyed by "InPckts". The result is saved as one XML
     * file. Every enum name that the IN items refer to ("InPckts", "ScreenType", "TD11Key",
     * "Service_C8") is present in enumList.
     */
    public static void generateInPckt() {
        JDBririVik pdsc = new JDBririVik("IN");
        {
            // Only TD11Key and Service_C8 are specific to IN. The ModJizdy, FKeyLabel and
            // TypObrazovky tables are added even though no IN packet item refers to them.
            List<JDPacketEnumType> enumList = new ArrayList<>();
            enumList.add(getScreenTypesEnum());
            enumList.add(getModJizdyTypesEnum());
            enumList.add(getFunKeyLabelEnum());
            enumList.add(getInPcktsEnum());
            enumList.add(getServicePacketC8Enum());
            enumList.add(getInTD11KeyEnum());
            enumList.add(getScreenTypeEnum());
            pdsc.getItemList().add(getMainHeaderPckt());
            // The selector chooses a sub-packet by comparing the "TypDat" value with the ids of
            // its entries. Those ids are the InPckts values, 0x0B and 0xC8.
            JDPacketItemSelectorById sel = new JDPacketItemSelectorById("InPckts", "TypDat", 1);
            sel.setTxtPropName(new JDTextProp(true));
            // The id 0x0B and the name "TD11" repeat the InPckts entry for TD11. Changing one
            // without the other breaks the match between enum and selector.
            sel.getSubList().add(new JDPacketItemSubPacketById(get_TD11(), 0x0B, "TD11", 1));
            sel.getSubList().add(new JDPacketItemSubPacketById(get_Service(), 0xC8, "Service", 1));

            pdsc.getItemList().add(sel);
            // The enum list and root packet go into the description object together, so the names
            // used by items can be paired with the tables in the list.
            JDPacketSysDesc sys = new JDPacketSysDesc(enumList, pdsc);
            // Saved under a bare file name with no directory part. Running IN and then OUT writes
            // two separate files.
            JDPacketSysDesc.saveObjectTree(sys, "pckt_rbvj_in.xml");
        }
    }

    /**
     * Mirrors generateInPckt for the outgoing direction. It uses the "OutPckts" enum and five
     * sub-packets, and saves them to a separate file. Every enum name referenced by the OUT items
     * ("OutPckts", "ScreenType", "ModJizdy", "FKeyLabel") appears in its enumList.
     */
    public static void generateOutPckt() {
        JDBririVik pdsc = new JDBririVik("OUT");
        {
            // TD11Key and Service_C8 are left out here, because no OUT packet item refers to them.
            List<JDPacketEnumType> enumList = new ArrayList<>();
            enumList.add(getScreenTypesEnum());
            enumList.add(getModJizdyTypesEnum());
            enumList.add(getFunKeyLabelEnum());
            enumList.add(getOutPcktsEnum());
            enumList.add(getScreenTypeEnum());
            pdsc.getItemList().add(getMainHeaderPckt());
            // This selector has the same "TypDat" name as on the IN side, but it is keyed by the
            // separate "OutPckts" table.
            JDPacketItemSelectorById sel = new JDPacketItemSelectorById("OutPckts", "TypDat", 1);
            sel.setTxtPropName(new JDTextProp(true));
            // Ids 0x01 to 0x06 skip 0x04, matching the gap in getOutPcktsEnum. TD1 and TD3 both
            // receive their own new screen-header packet.
            sel.getSubList().add(new JDPacketItemSubPacketById(get_TD1(), 0x01, "TD1", 1));
            sel.getSubList().add(new JDPacketItemSubPacketById(get_TD2(), 0x02, "TD2", 1));
            sel.getSubList().add(new JDPacketItemSubPacketById(get_TD3(), 0x03, "TD3", 1));

            sel.getSubList().add(new JDPacketItemSubPacketById(get_TD5(), 0x05, "TD5", 1));
            sel.getSubList().add(new JDPacketItemSubPacketById(get_TD6(), 0x06, "TD6", 1));

            pdsc.getItemList().add(sel);
            JDPacketSysDesc sys = new JDPacketSysDesc(enumList, pdsc);
            // Written to a different file from the IN description, so the two runs in main never
            // overwrite each other.
            JDPacketSysDesc.saveObjectTree(sys, "pckt_rbvj_out.xml");
        }
    }

    /**
     * Runs both generators in sequence. Since each builds its own objects, swapping the order
     * would produce the same two files.
     */
    public static void main(String[] params) {
        generateInPckt();
        generateOutPckt();
    }

    /**
     * Incoming key-report packet: a "ScreenType" item with the same arguments as the one in the
     * screen header, followed by a key code read through the "TD11Key" enum.
     */
    private static JDBririVik get_TD11() {
        JDBririVik pkt = new JDBririVik("TD11");
        pkt.getItemList().add(new JDPacketItemEnum("ScreenType", "Obrazovka", 2, false));
        pkt.getItemList().add(new JDPacketItemEnum("TD11Key", "F. klávesa", 1, new JDTextProp("GREEN")));
        return pkt;
    }

    /**
     * TD1 has exactly the screen-header layout. The returned packet keeps the header's name,
     * "Hlavička Obrazovky", rather than a TD1-specific one.
     */
    private static JDBririVik get_TD1() {
        JDBririVik pkt = getScreenHeaderPckt();
        return pkt;
    }

    /**
     * A single one-unit number item, whereas TD5 passes 2 for its item.
     */
    private static JDBririVik get_TD2() {
        JDBririVik pkt = new JDBririVik("TD2");
        //Cislo prenasaneho seznamu  #1
        pkt.getItemList().add(new JDPacketItemNumber(true, "Cislo prenasaneho seznamu", 1, new JDTextProp("BLUE")));
        return pkt;
    }

    private static JDBririVik get_TD3() {
        JDBririVik pkt = getScreenHeaderPckt();
        return pkt;
    }

    /**
     * The only outgoing packet here whose number item is given the width argument 2, matching the
     * "#2" in the original comment.
     */
    private static JDBririVik get_TD5() {
        JDBririVik pkt = new JDBririVik("TD5");
        //Cislo servisniho kodu   #2
        pkt.getItemList().add(new JDPacketItemNumber(true, "Cislo servisniho kodu", 2, new JDTextProp("BLACK")));
        return pkt;
    }

    /**
     * One number item named "Data". Its layout matches TD2 apart from the item's name and its
     * JDTextProp colour.
     */
    private static JDBririVik get_TD6() {
        JDBririVik pkt = new JDBririVik("TD6");
        //Data   #1
        pkt.getItemList().add(new JDPacketItemNumber(true, "Data", 1, new JDTextProp("BLACK")));
        return pkt;
    }

    /**
     * Incoming service packet. It holds one item whose value is read through the "Service_C8"
     * table, whose entries are "Timeout" (0x01) and "Chyba CRC" (0x02).
     */
    private static JDBririVik get_Service() {
        JDBririVik pkt = new JDBririVik("Service");
        pkt.getItemList().add(new JDPacketItemEnum("Service_C8", "Service", 1, new JDTextProp("BLACK")));
        return pkt;
    }

}
