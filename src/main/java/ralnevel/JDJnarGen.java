/*
 * Builds, in memory, a description of the JNAR archive record format and writes it through
 * JDPacketSysDesc.saveObjectTree to an .xml path. Private static builders each return a new enum
 * table or packet node. generateInPckt registers ten enum tables, adds a channel header item, and
 * then adds a selector that picks one of eighteen record layouts by its InPckts code. GPRS and CSD
 * layouts are shaped by two flags, and the layouts that do not fail end in a MSG_TYPE selector
 * that nests an RType selector over the BI_ and BR_ sub-packets. Items reach enum tables only
 * through equal name strings, and sub-packet ids and labels repeat the values of the table that
 * selects them.
 */
package ralnevel;

import java.util.ArrayList;
import java.util.List;

import bririvik.JDPacketBitValType;
import bririvik.JDBririVik;
import bririvik.JDPacketEnumType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItemEnum;
import bririvik.JDPacketItemGPSPosition;
import bririvik.JDPacketItemGPSTimeDate;
import bririvik.JDPacketItemIPAddr;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDPacketSysDesc;
import bririvik.JDTextProp;

/**
 * Generator pro archiv IN packet
 * 
 */
public class JDJnarGen {
    
    /**
     * Dekodovani duvodu posledniho ukonceni, pro I0
     * 
     * @return 
     */
    private static JDPacketEnumType get_I0_DiscReason_Enum() {
        // The name I0_DR is what the DR item of the BI_I00 sub-packet refers to; that equal string
        // is the only link between them, so both strings must change together.
        JDPacketEnumType enum_InPacket_DiskReason = new JDPacketEnumType("I0_DR");
        enum_InPacket_DiskReason.setTxtProp(new JDTextProp("fuchsia", true));
        enum_InPacket_DiskReason.setValOrNumber(true);
        // Both entered values, 128 and 1024, carry the same label and the same red text property
        // with three extra true flags.
        enum_InPacket_DiskReason.getValues().add(new JDPacketEnumValType("OK", 128, new JDTextProp("red", true, true, true)));
        enum_InPacket_DiskReason.getValues().add(new JDPacketEnumValType("OK", 1024, new JDTextProp("red", true, true, true)));
        
        return enum_InPacket_DiskReason;
    }
    
    /**
     * Builds the PZ table read by the Příznaky item of the position message. Instead of plain
     * values it fills the bit list, with setGetAndMaskBits switched on and two entries, Směr and
     * ILU, each given a pair of alternative texts.
     */
    private static JDPacketEnumType getPolohZprava_priznaky_Enum() {
        JDPacketEnumType enum_z = new JDPacketEnumType("PZ");
        enum_z.setValOrNumber(true);
        enum_z.setGetAndMaskBits(true);
        enum_z.getBitList().add(new JDPacketBitValType("Směr", "lichý", "sudý", 0));
        enum_z.getBitList().add(new JDPacketBitValType("ILU", "vjezd", "výjezd", 1));
        
        return enum_z;

    }
    
    /**
     * Builds the CH_Id table read by the header item from addMainHeaderPckt, with four channel
     * values numbered 1 to 4.
     */
    private static JDPacketEnumType getChID_Enum() {
        JDPacketEnumType enum_InPacket_ChID = new JDPacketEnumType("CH_Id");
        enum_InPacket_ChID.getValues().add(new JDPacketEnumValType("G_IN", 1));
        enum_InPacket_ChID.getValues().add(new JDPacketEnumValType("G_OUT", 2));
        enum_InPacket_ChID.getValues().add(new JDPacketEnumValType("C_IN", 3));
        enum_InPacket_ChID.getValues().add(new JDPacketEnumValType("C_OUT", 4));
        
        return enum_InPacket_ChID;
    }
    /**
     * Generuje enum pro typ MSG. Zahrnuje i RBNET
     * 
     * @return 
     */
    private static JDPacketEnumType getMSG_TYPE_Enum() {
        // The values here are the ids of the MSG selector in add_RBNET_PcktDesc: 193 and 194 pick
        // the two message sub-packets and 128 picks the RBNET wrapper, so a new message type has
        // to be entered in both places to keep them aligned.
        JDPacketEnumType enum_msg_type = new JDPacketEnumType("MSG_TYPE");
        enum_msg_type.getValues().add(new JDPacketEnumValType("RBNET", 128));
        // 193 is 0xC1 and 194 is 0xC2, as the labels state; the same label texts are written for
        // the matching sub-packets in add_RBNET_PcktDesc.
        enum_msg_type.getValues().add(new JDPacketEnumValType("Polohová Zpráva (0xC1)", 193, new JDTextProp("orange", true)));
        enum_msg_type.getValues().add(new JDPacketEnumValType("Opuštění povolené oblasti (0xC2)", 194, new JDTextProp("red", true)));
        return enum_msg_type;
    }
    
    /**
     * Builds the RType table. Its values 0, 63, 7, 56, 22 and 153 to 158 are the ids the TYPE
     * selector in add_RBNET_PcktDesc uses to pick a BI_ or BR_ sub-packet; the values are not
     * ascending, and the list keeps the order in which they are added.
     */
    private static JDPacketEnumType getRType_Enum() {
        JDPacketEnumType enum_RBCT_Type = new JDPacketEnumType("RType");
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BI_I00", 0));
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BI_I08", 63));
        // Value 7 is the only RType value given a red text property.
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BI_I09 ESTOP", 7, new JDTextProp("red", true)));
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BI_I10", 56));
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BI_I_UNKNOWN", 22));
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BR_I01", 153));
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BR_I02", 154));
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BR_I03", 155));
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BR_I04", 156));
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BR_I05", 157));
        enum_RBCT_Type.getValues().add(new JDPacketEnumValType("BR_I06", 158));
        return enum_RBCT_Type;
    }
    
    /**
     * Prida hlavicku packetu
     * 
     * @param main_in
     */
    private static void addMainHeaderPckt(JDBririVik main_in) {
        // The header item reads through the CH_Id table and is shown as CH. generateInPckt calls
        // this before adding the record selector, so this item comes first in the root item list.
        main_in.getItemList().add(new JDPacketItemEnum("CH_Id", "CH", 2));
    }
    
    /**
     * Get GPS time/date rec
     * 
     * @return 
     */
    private static JDBririVik getGPSTimeDatePckt() {
        // A new node holding one GPS time/date item. generateInPckt passes it to the record
        // selector's constructor instead of appending it to the root.
        JDBririVik sel_GPSTimeDate = new JDBririVik("GPS_Time");
        sel_GPSTimeDate.getItemList().add(new JDPacketItemGPSTimeDate());
        return sel_GPSTimeDate;
    }
    
// *    0x01 - data přijata bez chyby, GPRS záznam <br>
// *    0x02 - data odeslána bez chyby, GPRS záznam <br>
// *    0x0C - chyba odeslání dat, GPRS záznam<br>
// *    0x21 - data přijata bez chyby, CSD záznam<br>
// *    0x22 - data odeslána bez chyby, CSD záznam<br>
// *    0x03 - data přijata bez chyby, k datům přidány GPS souřadnice, GPRS záznam<br>
// *    0x04 - data odeslána bez chyby, k datům přidány GPS souřadnice, GPRS záznam<br>
// *    0x0A - timeout odesílání dat, k datům přidány GPS souřadnice, GPRS záznam<br>
// *    0x23 - data přijata bez chyby, k datům přidány GPS souřadnice, CSD záznam<br>
// *    0x24 - data odeslána bez chyby, k datům přidány GPS souřadnice, CSD záznam<br>
// *    0x2A - timeout odesílání dat, k datům přidány GPS souřadnice, CSD záznam<br>
// *    0x2B - chyba navázání CSD spojení, k datům přidány GPS souřadnice<br>
// *    0x07 - data přijata z nesprávné IP, GRPS záznam<br>
// *    0x0E - data přijata z nesprávného UDP portu, GPRS záznam<br>
// *    0x0F - pokus o odeslání dat z neotevřeného UDP portu, GPRS záznam<br>
// *    0x27 - chyba přijmu dat, CSD záznam<br>
// *    0x2D - přijata data z nesprávné IP/UDP portu, CSD záznam<br>
// *    0x2E - požadavek na spojení z neznámého čísla/služby, CSD záznam<br>
    
    /**
     * Get InPckts enum
     * 
     * @return 
     */
    private static JDPacketEnumType getInPcktsEnum() {
        // Eighteen values, one per record code. Each value and its label reappear with the same id
        // and text in the sub-packet list of the selector in generateInPckt, which reaches this
        // table by the name InPckts. Labels start with the hex code, so 0x21 is entered as 33 and
        // 0x2E as 46.
        JDPacketEnumType enum_InPacket_Pckts = new JDPacketEnumType("InPckts");
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x01 - data přijata bez chyby, GPRS záznam ", 1));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x02 - data odeslána bez chyby, GPRS záznam ", 2));
        // The replace call turns odeslání into odesláni, so the stored label reads 0x0C - chyba
        // odesláni dat, GPRS záznam, which is the text used for id 12 in generateInPckt.
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x0C - chyba odeslání dat, GPRS záznam".replace("odeslání", "odesláni"), 12));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x21 - data přijata bez chyby, CSD záznam", 33));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x22 - data odeslána bez chyby, CSD záznam", 34));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x03 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 3));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x04 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 4));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x0A - timeout odesílání dat, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 10));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x23 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 35));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x24 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 36));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x2A - timeout odesílání dat, k\u00a0datům přidány GPS souřadnice, CSD záznam", 42));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x2B - chyba navázání CSD spojení, k\u00a0datům přidány GPS souřadnice", 43));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x07 - data přijata z\u00a0nesprávné IP, GRPS záznam", 7));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x0E - data přijata z\u00a0nesprávného UDP portu, GPRS záznam", 14));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x0F - pokus o odeslání dat z\u00a0neotevřeného UDP portu, GPRS záznam", 15));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x27 - chyba přijmu dat, CSD záznam", 39));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x2D - přijata data z\u00a0nesprávné IP/UDP portu, CSD záznam", 45));
        enum_InPacket_Pckts.getValues().add(new JDPacketEnumValType("0x2E - požadavek na spojení z\u00a0neznámého čísla/služby, CSD záznam", 46));
        
        return enum_InPacket_Pckts;
    }
    
      /**
       * Generuje prijmovy detail CSD
       * @param withGps
       * @param empty4fail
       * @return 
       */
    private static JDBririVik get_CSD_Rec(boolean withGps, boolean empty4fail) {
        // Each call returns a new node. Unlike the GPRS record, this one gets a JDTextProp(true),
        // and all of its number items use the (true, true) flag pair.
        JDBririVik record_CSD = new JDBririVik("CSD", new JDTextProp(true));
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "LAC - Location Area Code", 2));
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "CID - Cell ID", 2));
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "BSIC Base Station Identity", 1));
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "RSSI", 1));
        // TEL_0 to TEL_6 are seven separate items, each with trailing argument 1.
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "TEL_0", 1));
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "TEL_1", 1));
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "TEL_2", 1));
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "TEL_3", 1));
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "TEL_4", 1));
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "TEL_5", 1));
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "TEL_6", 1));

        // GPS_Pos goes after the fixed fields and before any payload. With withGps true and
        // empty4fail false the order is cell fields, TEL_0 to TEL_6, GPS_Pos, Size, then the
        // transport header.
        if(withGps) {
            add_GPS_Rec(record_CSD);
        }
        
        // When empty4fail is true the record ends here. For example, code 0x2A (42) calls this
        // with both flags true and gets the cell fields, the TEL items and GPS_Pos, and nothing
        // after them.
        if(!empty4fail) {
            record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "Size", 1));
            // The transport header appends FLAG, length, two address/port pairs and then the MSG
            // selector, so in a CSD record the payload description sits behind that header.
            add_CSD_RBNET_TransportHeader(record_CSD);
        }
        
        return record_CSD;
    }
    
    /**
     * Exportuje prijmovy detail GPRS
     * @param withGps
     * @param empty4fail
     * @return 
     */
    private static JDBririVik get_GPRS_Rec(boolean withGps, boolean empty4fail) {
        // A new node is built on each call, so the many records built in generateInPckt do not
        // share the nodes and items this class creates.
        JDBririVik record_GPRS = new JDBririVik("GPRS");
        // LAC, CID and Port use the (true, false) flag pair, while the other number items here use
        // (true, true); keep each field's pair when moving fields around.
        record_GPRS.getItemList().add(new JDPacketItemNumber(true, false, "LAC - Location Area Code", 2));
        record_GPRS.getItemList().add(new JDPacketItemNumber(true, false, "CID - Cell ID", 2));
        record_GPRS.getItemList().add(new JDPacketItemNumber(true, true, "BSIC Base Station Identity", 1));
        record_GPRS.getItemList().add(new JDPacketItemNumber(true, true, "RSSI", 1));
        record_GPRS.getItemList().add(new JDPacketItemNumber(true, true, "GPRS", 1));
        // IP and Port are red, the same colour as the IP_R and port R pair in the CSD transport
        // header.
        record_GPRS.getItemList().add(new JDPacketItemIPAddr("IP", new JDTextProp("red")));
        record_GPRS.getItemList().add(new JDPacketItemNumber(true, false, "Port", 2, new JDTextProp("red")));

        if(withGps) {
            add_GPS_Rec(record_GPRS);
        }
        
        // Unlike in CSD records, the MSG selector follows Size directly, with no transport header.
        // Code 0x03 (3), for example, gives the cell fields, IP, Port, GPS_Pos, Size and the
        // selector.
        if(!empty4fail) {
            record_GPRS.getItemList().add(new JDPacketItemNumber(true, true, "Size", 1));
            // The return value is record_GPRS itself, so it is not needed here.
            add_RBNET_PcktDesc(record_GPRS);
        }
        
        return record_GPRS;
    }
    
    /**
     * Appends a two-level selector to desc and returns desc itself. The outer MSG selector reads
     * the MSG_TYPE table. Ids 193 and 194 pick the two message layouts, and id 128 picks an RBNET
     * node whose only item is the inner TYPE selector over the RType table. Each call builds all
     * of this class's sub-packets anew, so every record gets its own nodes.
     */
    private static JDBririVik add_RBNET_PcktDesc(JDBririVik desc) {
        // MSG_TYPE is the name set in getMSG_TYPE_Enum; MSG is the name under which the selector
        // is shown.
        JDPacketItemSelectorById selMsgType = new JDPacketItemSelectorById("MSG_TYPE", "MSG", 1);
        selMsgType.setTxtPropName(new JDTextProp(true));
        
        JDPacketItemSubPacketById polohovaZpravaSub = new JDPacketItemSubPacketById(get_PolohovaZprava(),
                193, "Polohová Zpráva (0xC1)", 1);
        selMsgType.getSubList().add(polohovaZpravaSub);
        selMsgType.getSubList().add(new JDPacketItemSubPacketById(get_OpusteniPovoleneOblasti(),
                194, "Opuštění povolené oblasti (0xC2)", 1));

        JDPacketItemSelectorById sel = new JDPacketItemSelectorById("RType", "TYPE", 1);
        sel.setTxtPropName(new JDTextProp(true));
        // rType holds 0, the RType value for BI_I00; the other ids below are written as literals.
        int rType = 0;

        // Each id matches a value in the RType table: 63 for BI_I08, 7 for BI_I09, 56 for BI_I10,
        // and 153 to 158 for BR_I01 to BR_I06.
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I00(), rType, "BI_I00", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I08(), 63, "BI_I08", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I09(), 7, "BI_I09", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I10(), 56, "BI_I10", 1));
        // Id 22 gets an empty node named UNKNOWN, so no items are listed for that type value.
        sel.getSubList().add(new JDPacketItemSubPacketById(new JDBririVik("UNKNOWN"), 22,"UNKNOWN_BI", 1));
        
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I01(), 153, "BR_I01", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I02(), 154, "BR_I02", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I03(), 155, "BR_I03", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I04(), 156, "BR_I04", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I05(), 157, "BR_I05", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I06(), 158, "BR_I06", 1));
  
        // The RBNET node wraps the TYPE selector so that it can itself serve as a sub-packet of
        // the MSG selector.
        JDBririVik desc2 = new JDBririVik("RBNET");
        desc2.getItemList().add(sel);
        // It is registered under 128, the RBNET value of MSG_TYPE, and added after the 0xC1 and
        // 0xC2 entries, so it is the last of the three in the MSG sub list.
        selMsgType.getSubList().add(new JDPacketItemSubPacketById(desc2, 128, "RBNET", 1));
        // The selector becomes the last item of desc. In GPRS records it follows Size; in CSD
        // records it follows port S of the transport header.
        desc.getItemList().add(selMsgType);
        return desc;
    }
    
    /**
     * BI_I00 layout: the sixteen items PA_1 to PA_8 and NA_1 to NA_8, which every BI_ builder here
     * starts with, then a DR item read through I0_DR, then CRC.
     */
    private static JDBririVik get_RBNET_Pckt_BI_I00() {
        JDBririVik rbnet_pckt_bi_i0 = new JDBririVik("BI_I00");
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "PA_1", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "PA_2", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "PA_3", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "PA_4", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "PA_5", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "PA_6", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "PA_7", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "PA_8", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "NA_1", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "NA_2", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "NA_3", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "NA_4", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "NA_5", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "NA_6", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "NA_7", 1));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "NA_8", 1));
        // I0_DR must equal the name given in get_I0_DiscReason_Enum, because that string is the
        // only link to the table of values.
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemEnum("I0_DR", "DR", 2));
        rbnet_pckt_bi_i0.getItemList().add(new JDPacketItemNumber(true, true, "CRC", 1));
        
        return rbnet_pckt_bi_i0;
    }
    
    /**
     * BI_I08 layout: the common PA_1 to NA_8 block followed directly by CRC, with nothing in
     * between.
     */
    private static JDBririVik get_RBNET_Pckt_BI_I08() {
        JDBririVik rbnet_pckt_bi_i08 = new JDBririVik("BI_I08");
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "PA_1", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "PA_2", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "PA_3", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "PA_4", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "PA_5", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "PA_6", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "PA_7", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "PA_8", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "NA_1", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "NA_2", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "NA_3", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "NA_4", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "NA_5", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "NA_6", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "NA_7", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "NA_8", 1));
        rbnet_pckt_bi_i08.getItemList().add(new JDPacketItemNumber(true, true, "CRC", 1));
        
        return rbnet_pckt_bi_i08;
    }

    /**
     * BI_I09 layout, chosen by RType 7, the value shown in red. After the common block it lists
     * train number, Typ, message number, day and month, then CRC.
     */
    private static JDBririVik get_RBNET_Pckt_BI_I09() {
        JDBririVik rbnet_pckt_bi_i09 = new JDBririVik("BI_I09 - ESTOP");
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "PA_1", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "PA_2", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "PA_3", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "PA_4", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "PA_5", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "PA_6", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "PA_7", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "PA_8", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "NA_1", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "NA_2", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "NA_3", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "NA_4", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "NA_5", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "NA_6", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "NA_7", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "NA_8", 1));
        // The train number uses the overload that starts with false and ends with true, the same
        // form as Číslo Vlaku in both message layouts.
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(false, "Číslo Vlaku", 3, true));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "Typ", 1));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, false, "Číslo zprávy", 2));
        // Den and Měsíc use the two-boolean overload with a trailing true, like the date and time
        // fields of the message layouts.
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "Den", 1, true));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "Měsíc", 1, true));
        rbnet_pckt_bi_i09.getItemList().add(new JDPacketItemNumber(true, true, "CRC", 1));
        
        return rbnet_pckt_bi_i09;
    }
    
    /**
     * BI_I10 layout: common block, a BI_DATA_AV_length field, an item supplied by
     * JDRBVAppLayer.getRBVAPP_Pckt, then CRC.
     */
    private static JDBririVik get_RBNET_Pckt_BI_I10() {
        JDBririVik rbnet_pckt_bi_i10 = new JDBririVik("BI_I10");
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "PA_1", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "PA_2", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "PA_3", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "PA_4", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "PA_5", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "PA_6", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "PA_7", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "PA_8", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "NA_1", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "NA_2", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "NA_3", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "NA_4", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "NA_5", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "NA_6", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "NA_7", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "NA_8", 1));
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "BI_DATA_AV_length", 2));
        // The item placed between the length field and CRC comes from JDRBVAppLayer, whose four
        // enum tables generateInPckt also registers.
        rbnet_pckt_bi_i10.getItemList().add(JDRBVAppLayer.getRBVAPP_Pckt());
        rbnet_pckt_bi_i10.getItemList().add(new JDPacketItemNumber(true, true, "CRC", 1));
        
        return rbnet_pckt_bi_i10;
    }
    
    /**
     * BR_I01 and BR_I02 share the PA/NA block and differ only in their tail: NS, Ra, CRC_A and
     * CRC_B here, and PS, Rb, CRC_D and CRC_E in BR_I02, with trailing argument 4 on Ra, Rb and
     * all four CRC items.
     */
    private static JDBririVik get_RBNET_Pckt_BR_I01() {
        JDBririVik pckt = new JDBririVik("BR_I01");
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_1", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_2", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_3", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_4", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_5", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_6", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_7", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_8", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_1", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_2", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_3", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_4", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_5", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_6", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_7", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_8", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NS", 2));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Ra", 4));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_A", 4));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_B", 4));
        
        return pckt;
    }
    
    /**
     * BR_I02 mirrors BR_I01, with PS, Rb, CRC_D and CRC_E as its tail.
     */
    private static JDBririVik get_RBNET_Pckt_BR_I02() {
        JDBririVik pckt = new JDBririVik("BR_I02");
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_1", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_2", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_3", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_4", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_5", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_6", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_7", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PA_8", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_1", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_2", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_3", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_4", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_5", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_6", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_7", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NA_8", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PS", 2));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Rb", 4));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_D", 4));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_E", 4));
        
        return pckt;
    }
    
    /**
     * BR_I03 has no PA/NA block. It starts with NSQ, KN and the eight items NSW_0 to NSW_7, and
     * ends with the CRC_A and CRC_B pair that BR_I01 and BR_I05 also use.
     */
    private static JDBririVik get_RBNET_Pckt_BR_I03() {
        JDBririVik pckt = new JDBririVik("BR_I03");
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NSQ", 2));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "KN", 4));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NSW_0", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NSW_1", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NSW_2", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NSW_3", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NSW_4", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NSW_5", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NSW_6", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NSW_7", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_A", 4));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_B", 4));
        
        return pckt;
    }
    
    /**
     * BR_I04 mirrors BR_I03 with PSQ, KP and PSW_0 to PSW_7, and ends with the CRC_D and CRC_E
     * pair shared with BR_I02 and BR_I06.
     */
    private static JDBririVik get_RBNET_Pckt_BR_I04() {
        JDBririVik pckt = new JDBririVik("BR_I04");
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PSQ", 2));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "KP", 4));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PSW_0", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PSW_1", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PSW_2", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PSW_3", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PSW_4", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PSW_5", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PSW_6", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PSW_7", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_D", 4));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_E", 4));
        
        return pckt;
    }
    
    /**
     * BR_I05 layout: NSQ, a BR_DATA_length field, the item from JDRBVAppLayer.getRBVAPP_Pckt_In,
     * then CRC_A and CRC_B.
     */
    private static JDBririVik get_RBNET_Pckt_BR_I05() {
        JDBririVik pckt = new JDBririVik("BR_I05");
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "NSQ", 2));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "BR_DATA_length", 2));
        pckt.getItemList().add(JDRBVAppLayer.getRBVAPP_Pckt_In());
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_A", 4));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_B", 4));
        
        return pckt;
    }
    
    /**
     * BR_I06 has the same shape as BR_I05, but it starts with PSQ, takes its middle item from
     * getRBVAPP_Pckt_Out and ends with CRC_D and CRC_E.
     */
    private static JDBririVik get_RBNET_Pckt_BR_I06() {
        JDBririVik pckt = new JDBririVik("BR_I06");
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "PSQ", 2));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "BR_DATA_length", 2));
        pckt.getItemList().add(JDRBVAppLayer.getRBVAPP_Pckt_Out());
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_D", 4));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "CRC_E", 4));
        
        return pckt;
    }
    
    
    /**
     * Appends the CSD transport header and then the MSG selector through add_RBNET_PcktDesc. Its
     * only caller is get_CSD_Rec, and only when empty4fail is false. The items follow in the order
     * FLAG, length, IP_R, port R, IP_S, port S, then the selector.
     */
    private static void add_CSD_RBNET_TransportHeader(JDBririVik record_CSD) {
        record_CSD.getItemList().add(new JDPacketItemNumber(true, true, "FLAG", 1));
        
        JDPacketItemNumber length = new JDPacketItemNumber(true, true, "length", 2);
        record_CSD.getItemList().add(length);
        
        // The R address/port pair is coloured red and the S pair green.
        JDPacketItemIPAddr jdPacketItemIPAddr = new JDPacketItemIPAddr("IP_R", new JDTextProp("red"));
        record_CSD.getItemList().add(jdPacketItemIPAddr);
        
        
        JDPacketItemNumber jdPacketItemNumber = new JDPacketItemNumber(true, false, "port R", 2, new JDTextProp("red"));
        record_CSD.getItemList().add(jdPacketItemNumber);
        
        JDPacketItemIPAddr jdPacketItemIPAddr2 = new JDPacketItemIPAddr("IP_S", new JDTextProp("green"));
        record_CSD.getItemList().add(jdPacketItemIPAddr2);
        
        JDPacketItemNumber jdPacketItemNumber2 = new JDPacketItemNumber(true, false, "port S", 2, new JDTextProp("green"));
        record_CSD.getItemList().add(jdPacketItemNumber2);
        
        
        // The RBNET description goes after the header and becomes the last item of the CSD record.
        add_RBNET_PcktDesc(record_CSD);
    }
    
    /**
     * GPS record
     * @param record_CSD
     */
    private static void add_GPS_Rec(JDBririVik record_CSD) {
        // Called from both get_CSD_Rec and get_GPRS_Rec; it appends one GPS position item named
        // GPS_Pos with red text.
        record_CSD.getItemList().add(new JDPacketItemGPSPosition("GPS_Pos", new JDTextProp("red")));
    }
    
    /**
     * Get packet polohova zprava
     * 
     * @return 
     */
    private static JDBririVik get_PolohovaZprava() {
        // Layout of MSG 0xC1: the date and time fields Year to Sec, RBC, ILU, train number, the
        // Příznaky flags read through the PZ table, then CRC.
        JDBririVik pckt = new JDBririVik("Polohová Zpráva");
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Year", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Month", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Day", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Hour", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Min", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Sec", 1, true));
        // RBC, ILU, train number and CRC use shorter overloads than the two-boolean form of the
        // date and time fields above.
        pckt.getItemList().add(new JDPacketItemNumber(true, "RBC", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(false, "ILU", 2, true));
        pckt.getItemList().add(new JDPacketItemNumber(false, "Číslo Vlaku", 3, true));
        // PZ must equal the name set in getPolohZprava_priznaky_Enum, the table that holds the
        // Směr and ILU bit entries.
        pckt.getItemList().add(new JDPacketItemEnum("PZ", "Příznaky", 1));
        pckt.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
        
        return pckt;
    }
    
    /**
     * Layout of MSG 0xC2: the same fields as the 0xC1 layout, but with LU in place of ILU and
     * without the Příznaky item.
     */
    private static JDBririVik get_OpusteniPovoleneOblasti() {
        JDBririVik pckt = new JDBririVik("Opuštění povolené oblasti");
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Year", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Month", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Day", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Hour", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Min", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, true, "Sec", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, "RBC", 1, true));
        pckt.getItemList().add(new JDPacketItemNumber(false, "LU", 2, true));
        pckt.getItemList().add(new JDPacketItemNumber(false, "Číslo Vlaku", 3, true));
        pckt.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
        
        return pckt;
    }
    
    /**
     * Generuje packet pro polozky InPacketu
     */
    public static void generateInPckt() {
        // The root node ends up with exactly two items: the channel header and the record
        // selector.
        JDBririVik inPckt = new JDBririVik("JNAR");
        
        // Ten enum tables are registered, six built in this class and four taken from
        // JDRBVAppLayer. Every table named by an item or selector in this class (CH_Id, InPckts,
        // RType, MSG_TYPE, I0_DR and PZ) is among them.
        List<JDPacketEnumType> enumList = new ArrayList<>();
        enumList.add(getChID_Enum());
        enumList.add(getInPcktsEnum());
        enumList.add(getRType_Enum());
        enumList.add(getMSG_TYPE_Enum());
        enumList.add(get_I0_DiscReason_Enum());
        enumList.add(JDRBVAppLayer.getRBVAppLayerMsgs_Enum());
        enumList.add(getPolohZprava_priznaky_Enum());
        enumList.add(JDRBVAppLayer.getRBVAppLayer_Status_Enum());
        enumList.add(JDRBVAppLayer.getRBVAppLayer_OdmitnutiVozidla_Enum());
        enumList.add(JDRBVAppLayer.getRBVAppLayer_OOVStatus_Enum());
        
        // The header is added before the selector, so the channel item comes first in the root
        // list.
        addMainHeaderPckt(inPckt);
        // A record selector over the InPckts table, shown as Typ. The GPS time node goes into its
        // constructor, separate from the per-code sub-packets added below.
        JDPacketItemSelectorById sel = new JDPacketItemSelectorById(getGPSTimeDatePckt(), "InPckts", "Typ", 1);
        sel.setNotimportant(true);
        sel.setTxtPropName(new JDTextProp(true));
        // Each entry pairs a code with a record built fresh by get_GPRS_Rec or get_CSD_Rec. The
        // first flag adds GPS_Pos, and the second ends the record before Size. Code 1, for
        // example, gets a GPRS record without GPS whose payload is the full MSG selector tree.
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_GPRS_Rec(false, false), 1, "0x01 - data přijata bez chyby, GPRS záznam ", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_GPRS_Rec(false, false), 2, "0x02 - data odeslána bez chyby, GPRS záznam ", 1));
        // Code 12 is built with empty4fail true, so its GPRS record ends after Port. Its label
        // equals the text produced by the replace call in getInPcktsEnum.
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_GPRS_Rec(false, true), 12, "0x0C - chyba odesláni dat, GPRS záznam", 1));//0x0C - Chyba odeslání dat - formát GPRS záznam
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_CSD_Rec(false, false), 33, "0x21 - data přijata bez chyby, CSD záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_CSD_Rec(false, false), 34, "0x22 - data odeslána bez chyby, CSD záznam", 1));
        // The codes whose labels mention GPS coordinates (3, 4, 10, 35, 36, 42 and 43) are exactly
        // those built with withGps true.
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_GPRS_Rec(true, false), 3, "0x03 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_GPRS_Rec(true, false), 4, "0x04 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_GPRS_Rec(true, true), 10, "0x0A - timeout odesílání dat, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_CSD_Rec(true, false), 35, "0x23 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_CSD_Rec(true, false), 36, "0x24 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 1));
        // Codes 42 and 43 set both flags, so their CSD record holds the cell fields, TEL_0 to
        // TEL_6 and GPS_Pos, with no Size and no transport header.
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_CSD_Rec(true, true), 42, "0x2A - timeout odesílání dat, k\u00a0datům přidány GPS souřadnice, CSD záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_CSD_Rec(true, true), 43, "0x2B - chyba navázání CSD spojení, k\u00a0datům přidány GPS souřadnice", 1));
        // Codes 7, 14, 15, 39, 45 and 46 are all built with withGps false and empty4fail true, so
        // they end after their fixed fields.
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_GPRS_Rec(false, true), 7, "0x07 - data přijata z\u00a0nesprávné IP, GRPS záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_GPRS_Rec(false, true), 14, "0x0E - data přijata z\u00a0nesprávného UDP portu, GPRS záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_GPRS_Rec(false, true), 15, "0x0F - pokus o odeslání dat z\u00a0neotevřeného UDP portu, GPRS záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_CSD_Rec(false, true), 39, "0x27 - chyba přijmu dat, CSD záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_CSD_Rec(false, true), 45, "0x2D - přijata data z\u00a0nesprávné IP/UDP portu, CSD záznam", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(true, get_CSD_Rec(false, true), 46, "0x2E - požadavek na spojení z\u00a0neznámého čísla/služby, CSD záznam", 1));
        // Adding the selector gives the root its second and final item.
        inPckt.getItemList().add(sel);
        
        // JDPacketSysDesc bundles the enum list with the root packet, and saveObjectTree then
        // writes that pair to the given path.
        JDPacketSysDesc jdPacketSysDesc = new JDPacketSysDesc(enumList, inPckt);
        // The target path is relative and names an .xml file; every run writes to the same path.
        JDPacketSysDesc.saveObjectTree(jdPacketSysDesc, "../archivedec/rbvj_final_2/pckt_rbvj_gsm.xml");
    }

    /**
     * Entry point: it runs generateInPckt once, so running this class produces the XML description
     * again.
     */
    public static void main(String[] args) {
        generateInPckt();
    }
}
