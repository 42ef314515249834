/*
 * Builds an in-memory description of the RBVJ_GSM packet format from nested descriptor objects and
 * passes it, with four enum types, to JDPacketSysDesc.saveObjectTree to be written as XML. Control
 * runs from main to generateInPckt, which calls the private builders; each builder creates a new
 * object and returns it, and add_GPS_Rec appends items to the packet it is given. The class has no
 * fields, so no state is shared between calls. Enums and selectors are linked only by matching
 * strings and numbers, so a name or value changed in one builder has to be changed everywhere it
 * is used.
 */
package ralnevel.plain;

import java.util.ArrayList;
import java.util.List;

import bririvik.JDBririVik;
import bririvik.JDPacketEnumType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItemEnum;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDPacketSysDesc;
import bririvik.JDTextProp;

/**
 * Pomocná třída pro generování XML popisu protokolu RBVJ_GSM.
 */
public class JDJnarGen {

    /**
     * Enum identifikátoru komunikačního kanálu.
     */
    private static JDPacketEnumType getChID_Enum() {
        // Builds a new enum on each call. Its name "CH_Id" is the same string that
        // getMainHeaderPckt passes as the first argument of the header item, so renaming one means
        // renaming the other. Values run from 1 to 4, with no entry for 0.
        JDPacketEnumType e = new JDPacketEnumType("CH_Id");
        e.getValues().add(new JDPacketEnumValType("GPRS_IN", 1));
        e.getValues().add(new JDPacketEnumValType("GPRS_OUT", 2));
        e.getValues().add(new JDPacketEnumValType("CSD_IN", 3));
        e.getValues().add(new JDPacketEnumValType("CSD_OUT", 4));
        return e;
    }

    /**
     * Enum typ rámce RBNET.
     */
    private static JDPacketEnumType getRType_Enum() {
        // The name "RType" is the first argument of the selector in get_RBNET_PcktDesc. That
        // selector's sub-packet ids follow this same order and use these same numbers, so a value
        // added here needs a matching sub-packet there.
        JDPacketEnumType e = new JDPacketEnumType("RType");
        e.getValues().add(new JDPacketEnumValType("BI_I00", 0));
        // Values are kept in the order they are added, not sorted: 63 is added before 7 and 56.
        e.getValues().add(new JDPacketEnumValType("BI_I08", 63));
        e.getValues().add(new JDPacketEnumValType("BI_I09", 7));
        e.getValues().add(new JDPacketEnumValType("BI_I10", 56));
        e.getValues().add(new JDPacketEnumValType("BI_I_UNKNOWN", 22));
        e.getValues().add(new JDPacketEnumValType("BR_I01", 153));
        e.getValues().add(new JDPacketEnumValType("BR_I02", 154));
        e.getValues().add(new JDPacketEnumValType("BR_I03", 155));
        e.getValues().add(new JDPacketEnumValType("BR_I04", 156));
        e.getValues().add(new JDPacketEnumValType("BR_I05", 157));
        e.getValues().add(new JDPacketEnumValType("BR_I06", 158));
        return e;
    }

    /**
     * Popis pro hlavičku packetu RBVJ_GSM
     */
    private static JDBririVik getMainHeaderPckt() {
        // The enum item's first argument, "CH_Id", is the name given to the enum in getChID_Enum,
        // which generateInPckt also registers. The item's name is chId, its last number argument
        // is 2, and it has a text property built from "BLUE".
        JDBririVik p = new JDBririVik("Head");
        JDPacketItemEnum e = new JDPacketItemEnum("CH_Id", "chId", 2, new JDTextProp("BLUE"));
        p.getItemList().add(e);
        return p;
    }

    /**
     * Gen popisu packetu GPS_Time
     */
    private static JDBririVik getGPSTimeDatePckt() {
        // Six number items with last argument 1 each, added from year down to second.
        // generateInPckt passes the whole packet into the InPckts selector's constructor, not into
        // a sub-list.
        JDBririVik p = new JDBririVik("GPS_Time");
        p.getItemList().add(new JDPacketItemNumber(true, "Year", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Month", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Day", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Hour", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Min", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Sec", 1));
        return p;
    }

    /**
     * Enum typ dat hlavní části packetu.
     */
    private static JDPacketEnumType getInPcktsEnum() {
        // Each value's name is copied character for character as the label of the branch with the
        // same id in generateInPckt. Editing a name or number here therefore means editing that
        // branch too. There are 18 values, one per branch, and they are not in numeric order: 0x03
        // follows 0x22.
        JDPacketEnumType e = new JDPacketEnumType("InPckts");
        e.getValues().add(new JDPacketEnumValType("0x01 - data přijata bez chyby, GPRS záznam ", 0x01));
        e.getValues().add(new JDPacketEnumValType("0x02 - data odeslána bez chyby, GPRS záznam ", 0x02));
        e.getValues().add(new JDPacketEnumValType("0x0C - chyba odesláni dat, GPRS záznam", 0x0C));
        e.getValues().add(new JDPacketEnumValType("0x21 - data přijata bez chyby, CSD záznam", 0x21));
        e.getValues().add(new JDPacketEnumValType("0x22 - data odeslána bez chyby, CSD záznam", 0x22));
        e.getValues().add(new JDPacketEnumValType("0x03 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 0x03));
        e.getValues().add(new JDPacketEnumValType("0x04 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 0x04));
        e.getValues().add(new JDPacketEnumValType("0x0A - timeout odesílaní dat, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 0x0A));
        e.getValues().add(new JDPacketEnumValType("0x23 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 0x23));
        e.getValues().add(new JDPacketEnumValType("0x24 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 0x24));
        e.getValues().add(new JDPacketEnumValType("0x2A - timeout odesílaní dat, k\u00a0datům přidány GPS souřadnice, CSD záznam", 0x2A));
        e.getValues().add(new JDPacketEnumValType("0x2B - chyba navázání CSD spojení, k\u00a0datům přidány GPS souřadnice", 0x2B));
        e.getValues().add(new JDPacketEnumValType("0x07 - data přijata z\u00a0nesprávné IP, GRPS záznam", 0x07));
        e.getValues().add(new JDPacketEnumValType("0x0E - data přijata z\u00a0nesprávného UDP portu, GPRS záznam", 0x0E));
        e.getValues().add(new JDPacketEnumValType("0x0F - pokus o odeslání dat z\u00a0neotevřeného UDP portu, GPRS záznam", 0x0F));
        e.getValues().add(new JDPacketEnumValType("0x27 - chyba přijmu dat, CSD záznam", 0x27));
        e.getValues().add(new JDPacketEnumValType("0x2D - přijata data z\u00a0nesprávné IP/UDP portu, CSD záznam", 0x2D));
        e.getValues().add(new JDPacketEnumValType("0x2E - požadavek na spojení z\u00a0neznámého čísla/služby, CSD záznam", 0x2E));
        return e;
    }

    /**
     * Testovací popis packetu.
     */
    private static JDBririVik get_Service() {
        JDBririVik p = new JDBririVik("Tst");
        p.getItemList().add(new JDPacketItemNumber(true, "tst", 1));
        return p;
    }

    /**
     * Popis GSM okolí pro CSD spojení
     */
    private static JDBririVik get_CSD_Rec(boolean bGpsRec, boolean bFinalPckt) {
        // The GSM part is eleven number items whose last arguments add up to 2+2+1+1+7 = 13.
        // Worked example: get_CSD_Rec(true, false), used for id 0x23, gives 11 + 6 GPS items +
        // Size + the transport frame = 19 items in this list.
        JDBririVik p = new JDBririVik("CSD");
        p.getItemList().add(new JDPacketItemNumber(true, "LAC - Location Area Code", 2));
        p.getItemList().add(new JDPacketItemNumber(true, "CID - Cell ID", 2));
        p.getItemList().add(new JDPacketItemNumber(true, "BSIC Base Station Identity", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "RSSI", 1));
        // TEL_0 to TEL_6 are seven separate items, each with last argument 1, not one combined
        // item.
        p.getItemList().add(new JDPacketItemNumber(true, "TEL_0", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "TEL_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "TEL_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "TEL_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "TEL_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "TEL_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "TEL_6", 1));
        // The GPS items go after the GSM items and before Size. Passing (true, true), as branches
        // 0x2A and 0x2B do, keeps the coordinates but ends the record there.
        if (bGpsRec == true)
            add_GPS_Rec(p);
        // When bFinalPckt is false the record goes on with Size and the CSD transport frame, which
        // itself ends with the RBNET packet. In generateInPckt this happens only for ids 0x21,
        // 0x22, 0x23 and 0x24.
        if (bFinalPckt == false) {
            p.getItemList().add(new JDPacketItemNumber(true, "Size", 1));
            p.getItemList().add(get_CSD_RBNET_TransportHeader());
        }
        return p;
    }

    /**
     * Popis GSM okolí pro GPRS
     */
    private static JDBririVik get_GPRS_Rec(boolean bGpsRec, boolean bFinalPckt) {
        // Uses the same flag rules as get_CSD_Rec, but the GSM part has ten items: four cell
        // items, GPRS, IP_0 to IP_3 and Port. Their last arguments also add up to 13
        // (2+2+1+1+1+4+2). Worked example: get_GPRS_Rec(true, false), used for id 0x03, gives 10 +
        // 6 + 2 = 18 items.
        JDBririVik p = new JDBririVik("GPRS");
        p.getItemList().add(new JDPacketItemNumber(true, "LAC - Location Area Code", 2));
        p.getItemList().add(new JDPacketItemNumber(true, "CID - Cell ID", 2));
        p.getItemList().add(new JDPacketItemNumber(true, "BSIC Base Station Identity", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "RSSI", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "GPRS", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_0", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Port", 2));
        if (bGpsRec == true)
            add_GPS_Rec(p);
        // A non-final GPRS record ends with the Size field and the RBNET packet directly, with no
        // CSD transport frame between them.
        if (bFinalPckt == false) {
            p.getItemList().add(new JDPacketItemNumber(true, "Size", 1));
            p.getItemList().add(get_RBNET_PcktDesc());
        }
        return p;
    }

    /**
     * Packet služby RBNET (data obsažená v packetech z RBVJ_GSM modulu)
     */
    private static JDBririVik get_RBNET_PcktDesc() {
        // A single RBNET_ID item comes before the selector. The selector names the RType enum and
        // switches on the field R_TYPE, whose last argument is 1. Some ids below are written in
        // hex, and they equal the RType values: 0x38 is 56, 0x16 is 22, and 0x99 to 0x9E are 153
        // to 158.
        JDBririVik p = new JDBririVik("RBNET");
        p.getItemList().add(new JDPacketItemNumber(true, "RBNET_ID", 1));
        JDPacketItemSelectorById sl = new JDPacketItemSelectorById("RType", "R_TYPE", 1);
        // Uses the same text-property construction, JDTextProp(true), as the InPckts selector in
        // generateInPckt.
        sl.setTxtPropName(new JDTextProp(true));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I00(), 0, "BI_I00", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I08(), 63,  "BI_I08", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I09(), 7,  "BI_I09", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I10(), 0x38, "BI_I10", 1));
        // Id 0x16 maps to a descriptor created inline, with no items added to it. When R_TYPE is
        // 22, the chosen sub-packet therefore describes no fields.
        sl.getSubList().add(new JDPacketItemSubPacketById(new JDBririVik("UNKNOWN"),  0x16, "UNKNOWN_BI", 1));
        // The six BR sub-packets use the consecutive ids 0x99 to 0x9E, in the same order as their
        // builders and their RType entries.
        sl.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I01(), 0x99, "BR_I01", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I02(), 0x9A, "BR_I02", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I03(), 0x9B, "BR_I03", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I04(), 0x9C, "BR_I04", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I05(), 0x9D, "BR_I05", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I06(), 0x9E, "BR_I06", 1));
        p.getItemList().add(sl);
        return p;
    }

    /**
     * Packet RBNET služby, BI_I00
     */
    private static JDBririVik get_RBNET_Pckt_BI_I00() {
        // Eight PA items, eight NA items, then DR_1, DR_2 and CRC: 19 items, each with last
        // argument 1. The same sixteen PA/NA items open all four BI packets and also BR_I01 and
        // BR_I02.
        JDBririVik p = new JDBririVik("BI_I00");
        p.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "DR_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "DR_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
        return p;
    }

    /**
     * Packet RBNET služby, BI_I08
     */
    private static JDBririVik get_RBNET_Pckt_BI_I08() {
        // Same as BI_I00 but without DR_1 and DR_2, giving 17 items that end in CRC.
        JDBririVik p = new JDBririVik("BI_I08");
        p.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
        return p;   
    }
    
    /**
     * Packet RBNET služby, BI_I09
     */
    private static JDBririVik get_RBNET_Pckt_BI_I09() {
        // Places eight BI_DATA_AV items between the NA run and CRC, giving 16 + 8 + 1 = 25 items.
        JDBririVik p = new JDBririVik("BI_I09");
        p.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
        return p;
    }
    
    /**
     * Packet RBNET služby, BI_I10
     */
    private static JDBririVik get_RBNET_Pckt_BI_I10() {
        // Instead of a fixed data run, a BI_DATA_AV_length item with last argument 2 is followed
        // by the packet returned by JDRBVAppLayer.getRBVAPP_Pckt, and then CRC.
        JDBririVik p = new JDBririVik("BI_I10");
        p.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_length", 2));
        // BR_I05 and BR_I06 also place this application-layer packet after their own length item.
        // One call to get_RBNET_PcktDesc therefore calls JDRBVAppLayer.getRBVAPP_Pckt three times.
        p.getItemList().add(JDRBVAppLayer.getRBVAPP_Pckt());
        p.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
        return p;
    }
        
    /**
     * Packet RBNET služby, BR_I01
     */
    private static JDBririVik get_RBNET_Pckt_BR_I01() {
        // After the sixteen PA/NA items come NS_1, NS_2 and Ra_1 to Ra_4, then two groups of four
        // CRC items, A and B. That makes 30 items in all.
        JDBririVik p = new JDBririVik("BR_I01");
        p.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NS_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NS_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Ra_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Ra_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Ra_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Ra_4", 1));
        
        // CRC groups A and B appear in BR_I01, BR_I03 and BR_I05. BR_I02, BR_I04 and BR_I06 use
        // groups D and E in the same positions.
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A4", 1));
        
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B4", 1));
        return p;   
    }
    
    /**
     * Packet RBNET služby, BR_I02
     */
    private static JDBririVik get_RBNET_Pckt_BR_I02() {
        // Same 30-item shape as BR_I01, with PS_ and Rb_ items in place of NS_ and Ra_, and CRC
        // groups D and E in place of A and B.
        JDBririVik p = new JDBririVik("BR_I02");
        p.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
       
        p.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
        
        p.getItemList().add(new JDPacketItemNumber(true, "PS_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PS_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Rb_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Rb_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Rb_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "Rb_4", 1));
        
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D4", 1));
        
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E4", 1));
        return p;   
    }
    
    /**
     * Packet RBNET služby, BR_I03
     */
    private static JDBririVik get_RBNET_Pckt_BR_I03() {
        // Has no PA/NA items. It holds two NSQ, four KN and eight NSW items, then CRC groups A and
        // B, giving 22 items. The NSW items are numbered from 0, while the other groups start at
        // 1.
        JDBririVik p = new JDBririVik("BR_I03");
        p.getItemList().add(new JDPacketItemNumber(true, "NSQ_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NSQ_2", 1));
        
        p.getItemList().add(new JDPacketItemNumber(true, "KN_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "KN_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "KN_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "KN_4", 1));
        
        p.getItemList().add(new JDPacketItemNumber(true, "NSW_0", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NSW_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NSW_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NSW_3", 1));        
        p.getItemList().add(new JDPacketItemNumber(true, "NSW_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NSW_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NSW_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NSW_7", 1));
        
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A4", 1));
 
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B4", 1));       
        return p;   
    }
    
    /**
     * Packet RBNET služby, BR_I04
     */
    private static JDBririVik get_RBNET_Pckt_BR_I04() {
        // The P-named counterpart of BR_I03: PSQ, KP and PSW items (PSW again numbered from 0),
        // then CRC groups D and E, giving 22 items.
        JDBririVik p = new JDBririVik("BR_I04");
        p.getItemList().add(new JDPacketItemNumber(true, "PSQ_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PSQ_2", 1));
        
        p.getItemList().add(new JDPacketItemNumber(true, "KP_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "KP_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "KP_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "KP_4", 1));
        
        p.getItemList().add(new JDPacketItemNumber(true, "PSW_0", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PSW_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PSW_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PSW_3", 1));        
        p.getItemList().add(new JDPacketItemNumber(true, "PSW_4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PSW_5", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PSW_6", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PSW_7", 1));
       
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D4", 1));
        
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E4", 1));
        return p;   
    }
    
    /**
     * Packet RBNET služby, BR_I05
     */
    private static JDBririVik get_RBNET_Pckt_BR_I05() {
        // Begins like BR_I03 with NSQ_1 and NSQ_2. In place of the KN and NSW runs it carries a
        // BR_DATA_length item with last argument 2 and the application-layer packet, then CRC
        // groups A and B.
        JDBririVik p = new JDBririVik("BR_I05");
        p.getItemList().add(new JDPacketItemNumber(true, "NSQ_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "NSQ_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BR_DATA_length", 2));
        p.getItemList().add(JDRBVAppLayer.getRBVAPP_Pckt());        
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_A4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_B4", 1));
        return p;   
    }
     
    /**
     * Packet RBNET služby, BR_I06
     */
    private static JDBririVik get_RBNET_Pckt_BR_I06() {
        // The P-named counterpart of BR_I05: PSQ items, the same length item and application-layer
        // packet, then CRC groups D and E.
        JDBririVik p = new JDBririVik("BR_I06");
        p.getItemList().add(new JDPacketItemNumber(true, "PSQ_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "PSQ_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "BR_DATA_length", 2));
        p.getItemList().add(JDRBVAppLayer.getRBVAPP_Pckt());        
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_D4", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "CRC_E4", 1));
        return p;   
    }


    /**
     * Popis transportního rámce služby RBNET pro CSD
     */
    private static JDBririVik get_CSD_RBNET_TransportHeader() {
        // Holds FLAG, a length item, an R address and port, and an S address and port. These
        // twelve numbers have last arguments that add up to 1+2+4+2+4+2 = 15. Only get_CSD_Rec
        // adds this frame; GPRS records put the RBNET packet directly after Size.
        JDBririVik p = new JDBririVik("CSD_Transport");
        p.getItemList().add(new JDPacketItemNumber(true, "FLAG", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "length", 2));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_R_0", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_R_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_R_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_R_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "port R", 2));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_S_0", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_S_1", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_S_2", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "IP_S_3", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "port S", 2));
        // The RBNET tree is added inside this frame, so in CSD records it is one level deeper than
        // in GPRS records.
        p.getItemList().add(get_RBNET_PcktDesc());
        return p;
    }
    
    /**
     * Pomocný popis GPS souřadnic k packetům RBVJ
     */
    private static void add_GPS_Rec(JDBririVik p) {
        // Appends six items directly to the caller's packet instead of building a sub-packet. The
        // GPS items therefore sit at the same level as LAC, and they push Size back by six
        // positions. Latitude and longitude each get two items with last argument 2 and a flag
        // item with last argument 1.
        p.getItemList().add(new JDPacketItemNumber(true, "GPS_LATITUDE_1", 2));
        p.getItemList().add(new JDPacketItemNumber(true, "GPS_LATITUDE_2", 2));
        p.getItemList().add(new JDPacketItemNumber(true, "GPS_LATITUDE flag", 1));
        p.getItemList().add(new JDPacketItemNumber(true, "GPS_LONGITUDE_1", 2));
        p.getItemList().add(new JDPacketItemNumber(true, "GPS_LONGITUDE_2", 2));
        p.getItemList().add(new JDPacketItemNumber(true, "GPS_LONGITUDE flag", 1));
    }

    
    /**
     * Generuje debug XML pro přijímané informace ze služby RBVJ GSM modulu.
     */
    public static void generateInPckt() {
        // The root packet and the enum list are built separately. They are joined only when
        // JDPacketSysDesc is constructed, just before saving.
        JDBririVik p = new JDBririVik("RBVJ_GSM");
        // Enums are added in this order: channel, InPckts, RType, then the application-layer
        // messages from JDRBVAppLayer. This is the list order passed to JDPacketSysDesc.
        List<JDPacketEnumType> enumList = new ArrayList<>();
        enumList.add(getChID_Enum());
        enumList.add(getInPcktsEnum());
        enumList.add(getRType_Enum());
        enumList.add(JDRBVAppLayer.getRBVAppLayerMsgs_Enum());

        // The header is added before the selector, so Head is the first item in the root's list.
        p.getItemList().add(getMainHeaderPckt());
        // The selector names the InPckts enum and the field TypDat, with last argument 1. Its
        // branch ids below are the InPckts values, and their labels are copies of those values'
        // names.
        JDPacketItemSelectorById sl = new JDPacketItemSelectorById(getGPSTimeDatePckt(), "InPckts", "TypDat", 1);
        sl.setTxtPropName(new JDTextProp(true));
        // Each branch calls its builder again, so no two branches share a descriptor built in this
        // class. The first flag adds the GPS block. The second flag drops the Size field and what
        // follows it.
        sl.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, false), 0x01, "0x01 - data přijata bez chyby, GPRS záznam ", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, false), 0x02, "0x02 - data odeslána bez chyby, GPRS záznam ", 1));
        // Id 0x0C passes true for bFinalPckt, so its GPRS record stops after the ten GSM items,
        // with no Size and no RBNET packet.
        sl.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, true), 0x0C, "0x0C - chyba odesláni dat, GPRS záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(false, false), 0x21, "0x21 - data přijata bez chyby, CSD záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(false, false), 0x22, "0x22 - data odeslána bez chyby, CSD záznam", 1));
        // The GPS flag is set only for 0x03, 0x04, 0x0A, 0x23, 0x24, 0x2A and 0x2B. In each of
        // these records the six coordinate items follow the GSM part.
        sl.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(true, false), 0x03, "0x03 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(true, false), 0x04, "0x04 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(true, true), 0x0A, "0x0A - timeout odesílaní dat, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(true,  false),  0x23, "0x23 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(true,  false),  0x24, "0x24 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(true,  true),  0x2A, "0x2A - timeout odesílaní dat, k\u00a0datům přidány GPS souřadnice, CSD záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(true, true), 0x2B, "0x2B - chyba navázání CSD spojení, k\u00a0datům přidány GPS souřadnice", 1));
        // The last six branches, 0x07 to 0x2E, all pass (false, true). Each carries only its GSM
        // items.
        sl.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, true),  0x07, "0x07 - data přijata z\u00a0nesprávné IP, GRPS záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, true), 0x0E, "0x0E - data přijata z\u00a0nesprávného UDP portu, GPRS záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, true), 0x0F, "0x0F - pokus o odeslání dat z\u00a0neotevřeného UDP portu, GPRS záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(false, true), 0x27, "0x27 - chyba přijmu dat, CSD záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(false, true), 0x2D, "0x2D - přijata data z\u00a0nesprávné IP/UDP portu, CSD záznam", 1));
        sl.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(false, true), 0x2E, "0x2E - požadavek na spojení z\u00a0neznámého čísla/služby, CSD záznam", 1));

        // The selector, with all 18 branches, is the second and last item added to the root.
        p.getItemList().add(sl);
  
        JDPacketSysDesc sysDesc = new JDPacketSysDesc(enumList, p);
        // The relative output path is passed to saveObjectTree unchanged. Nothing here catches an
        // exception, so any exception thrown by saving passes up through main.
        JDPacketSysDesc.saveObjectTree(sysDesc, "../archivedec/rbvj_gsm/pckt_rbvj_gsm.xml");
    }
    
    
    /**
     * Generátor
     */
    public static void main(String[] args) {
        // Ignores args and runs one generation pass.
        generateInPckt();
    }
    
    
}
