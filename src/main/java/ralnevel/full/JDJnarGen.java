/*
 * Builds a declarative description of the RBVJ_GSM record format out of packet, selector and enum
 * objects, then hands it to JDPacketSysDesc for saving as XML. generateInPckt assembles two parts:
 * a list of named enums and a root JDBririVik whose items are a header packet and a selector that
 * picks a GPRS or CSD record layout by record-type id. Those layouts nest further selectors, first
 * by message type and then by RBNET telegram type, built by the private factories below. Each
 * factory returns a newly built JDBririVik or JDPacketEnumType. Selectors and enum items refer to
 * enums by name strings and branch ids, so every name, id and label used in a selector must agree
 * with the enum of that name in the registered list.
 */
package ralnevel.full;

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
 * Generator textove definice paketu informacniho systemu vlaku RBVJ_GSM  
 *
 */
public class JDJnarGen {

  
  //definice znacek polohove zpravy
  private static JDPacketEnumType getPolohZprava_priznaky_Enum() {
    // Builds the flag enum that get_PolohovaZprava refers to by the name PolohZprava_priznaky.
    // Unlike every other enum here, it is described by a bit list rather than a value list.
    JDPacketEnumType rc=new JDPacketEnumType("PolohZprava_priznaky");
    // These two switches are set only on this enum; the other enums in this class leave them at
    // whatever JDPacketEnumType starts with.
    rc.setValOrNumber(true);
    rc.setGetAndMaskBits(true);
    
    // Each bit entry carries a label, two alternative texts and a bit index. The two entries use
    // indices 0 and 1, so only the lowest two bits get a description.
    rc.getBitList().add(new JDPacketBitValType("Směr", "lichý", "sudý", 0));
    rc.getBitList().add(new JDPacketBitValType("ILU", "vjezd", "výjezd", 1));
    
    return rc;
  }

  //definice identifikace kanalu
  private static JDPacketEnumType getChID_Enum() {
    // Channel ids 0x01 to 0x04, registered under CH_Id; the header item in getMainHeaderPckt uses
    // the same string, so renaming one means renaming the other.
    JDPacketEnumType rc=new JDPacketEnumType("CH_Id");
    rc.getValues().add(new JDPacketEnumValType("GPRS_IN", 0x01));
    rc.getValues().add(new JDPacketEnumValType("GPRS_OUT", 0x02));
    rc.getValues().add(new JDPacketEnumValType("CSD_IN", 0x03));
    rc.getValues().add(new JDPacketEnumValType("CSD_OUT", 0x04));
    
    return rc;
  }
  
  /**
   * Message-type enum registered under MSG_TYPE. Its three values 0x80, 0xC1 and 0xC2 are exactly
   * the branch ids of the MSG_TYPE selector in get_RBNET_PcktDesc, where the labels are repeated
   * letter for letter.
   */
  private static JDPacketEnumType getMSG_TYPE_Enum() {
    JDPacketEnumType rc=new JDPacketEnumType("MSG_TYPE");
    rc.getValues().add(new JDPacketEnumValType("RBNET", 0x80));
    rc.getValues().add(new JDPacketEnumValType("Polohová Zpráva", 0xC1));
    rc.getValues().add(new JDPacketEnumValType("Opuštění povolené oblasti", 0xC2));
    
    return rc;
  }
  
  /**
   * RType enum with the eleven RBNET telegram ids. The products are plain arithmetic: 3*21=63,
   * 2*11=22, 3*51=153 and 3*52=156, so the BR ids form the run 153 to 158. The selector in
   * get_RBNET_PcktDesc repeats each id, sometimes written the other way round (51*3, 52*3); both
   * spellings give the same int.
   */
  private static JDPacketEnumType getRType_Enum() {
    JDPacketEnumType rc=new JDPacketEnumType("RType");
    rc.getValues().add(new JDPacketEnumValType("BI_I00", 0));
    rc.getValues().add(new JDPacketEnumValType("BI_I08", 3*21));
    rc.getValues().add(new JDPacketEnumValType("BI_I09", 7));
    rc.getValues().add(new JDPacketEnumValType("BI_I10", 56));
    rc.getValues().add(new JDPacketEnumValType("BI_I_UNKNOWN", 2*11));
    rc.getValues().add(new JDPacketEnumValType("BR_I01", 3*51));
    rc.getValues().add(new JDPacketEnumValType("BR_I02", 154));
    rc.getValues().add(new JDPacketEnumValType("BR_I03", 155));
    rc.getValues().add(new JDPacketEnumValType("BR_I04", 3*52));
    rc.getValues().add(new JDPacketEnumValType("BR_I05", 157));
    rc.getValues().add(new JDPacketEnumValType("BR_I06", 158));
    
    return rc;
  }
  
  //definice head paketu
  private static JDBririVik getMainHeaderPckt() {
    // Header packet that generateInPckt places first in the root. Its single item ties the chId
    // field to the CH_Id enum with size argument 2, and both use the BLUE text property.
    JDBririVik rc=new JDBririVik("Head",new JDTextProp("BLUE"));
    
    rc.getItemList().add(new JDPacketItemEnum("CH_Id","chId",2,new JDTextProp("BLUE")));

    return rc;
  }
  
  //definice gps paketu
  private static JDBririVik getGPSTimeDatePckt() {
    // Wraps a single JDPacketItemGPSTimeDate. generateInPckt passes this packet to the TypDat
    // selector's constructor instead of adding it to an item list.
    JDBririVik rc=new JDBririVik("GPS_Time");

    rc.getItemList().add(new JDPacketItemGPSTimeDate());
    
    return rc;
  }
  
  
  //typy dat jako enum
  private static JDPacketEnumType getInPcktsEnum() {
    // Record-type enum InPckts. Its 18 values and label strings are repeated, in the same order,
    // as the 18 branches in generateInPckt. The repetition includes the trailing spaces on 0x01
    // and 0x02 and the non-breaking spaces, so an edit here needs the same edit there.
    JDPacketEnumType rc=new JDPacketEnumType("InPckts");
    rc.getValues().add(new JDPacketEnumValType("0x01 - data přijata bez chyby, GPRS záznam ", 0x01));
    rc.getValues().add(new JDPacketEnumValType("0x02 - data odeslána bez chyby, GPRS záznam ", 0x02));
    rc.getValues().add(new JDPacketEnumValType("0x0C - chyba odesláni dat, GPRS záznam", 0x0C));
    rc.getValues().add(new JDPacketEnumValType("0x21 - data přijata bez chyby, CSD záznam", 0x21));
    rc.getValues().add(new JDPacketEnumValType("0x22 - data odeslána bez chyby, CSD záznam", 0x22));
    rc.getValues().add(new JDPacketEnumValType("0x03 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 0x03));
    rc.getValues().add(new JDPacketEnumValType("0x04 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 0x04));
    rc.getValues().add(new JDPacketEnumValType("0x0A - timeout odesílaní dat, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 0x0A));
    rc.getValues().add(new JDPacketEnumValType("0x23 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 0x23));
    rc.getValues().add(new JDPacketEnumValType("0x24 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 0x24));
    rc.getValues().add(new JDPacketEnumValType("0x2A - timeout odesílaní dat, k\u00a0datům přidány GPS souřadnice, CSD záznam", 0x2A));
    rc.getValues().add(new JDPacketEnumValType("0x2B - chyba navázání CSD spojení, k\u00a0datům přidány GPS souřadnice", 0x2B));
    rc.getValues().add(new JDPacketEnumValType("0x07 - data přijata z\u00a0nesprávné IP, GRPS záznam", 0x07));
    rc.getValues().add(new JDPacketEnumValType("0x0E - data přijata z\u00a0nesprávného UDP portu, GPRS záznam", 0x0E));
    rc.getValues().add(new JDPacketEnumValType("0x0F - pokus o odeslání dat z\u00a0neotevřeného UDP portu, GPRS záznam", 0x0F));
    rc.getValues().add(new JDPacketEnumValType("0x27 - chyba přijmu dat, CSD záznam", 0x27));
    // 0x2d and 0x2e are the same ints as the 0x2D and 0x2E of the matching selector branches,
    // because the case of hex digits does not matter in Java literals.
    rc.getValues().add(new JDPacketEnumValType("0x2D - přijata data z\u00a0nesprávné IP/UDP portu, CSD záznam", 0x2d));
    rc.getValues().add(new JDPacketEnumValType("0x2E - požadavek na spojení z\u00a0neznámého čísla/služby, CSD záznam", 0x2e));

    return rc;
  }
  
  /**
   * Builds a packet named Tst holding one number item, tst, with size argument 1.
   */
  private static JDBririVik get_Service() {
    JDBririVik rc=new JDBririVik("Tst");
    rc.getItemList().add(new JDPacketItemNumber(true, "tst", 1));
    return rc;
  }

  
  /**
   * Builds a CSD record layout. withGps inserts the GPS position after the cell and TEL_0 to TEL_6
   * fields. empty4fail drops the trailing Size field and the transport header. Example:
   * get_CSD_Rec(true, true) for branch 0x2A yields LAC, CID, BSIC, RSSI, TEL_0 to TEL_6 and
   * GPS_Pos, with nothing after it.
   */
  private static JDBririVik get_CSD_Rec(boolean withGps,boolean empty4fail) {
    JDBririVik rc=new JDBririVik("CSD");
    rc.getItemList().add(new JDPacketItemNumber(true, "LAC - Location Area Code", 2));
    rc.getItemList().add(new JDPacketItemNumber(true, "CID - Cell ID", 2));
    rc.getItemList().add(new JDPacketItemNumber(true, "BSIC Base Station Identity", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "RSSI", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "TEL_0", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "TEL_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "TEL_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "TEL_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "TEL_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "TEL_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "TEL_6", 1));
    // Calling add_GPS_Rec at this point puts GPS_Pos after the fixed fields and before Size, the
    // same position it gets in get_GPRS_Rec.
    if(withGps) add_GPS_Rec(rc);
    if(!empty4fail) {
      // Size comes before the CSD transport header, and that header itself ends with a full RBNET
      // description.
      rc.getItemList().add(new JDPacketItemNumber(true, "Size", 1));
      rc.getItemList().add(get_CSD_RBNET_TransportHeader());
    }
    return rc;
  }
  
  /**
   * Same pattern as get_CSD_Rec, but the fixed part is LAC, CID, BSIC, RSSI, a GPRS byte and the
   * remote IP and port, both in red. Without empty4fail, the RBNET description follows Size
   * directly, with no transport header in between.
   */
  private static JDBririVik get_GPRS_Rec(boolean withGps,boolean empty4fail) {
    JDBririVik rc=new JDBririVik("GPRS");
    rc.getItemList().add(new JDPacketItemNumber(true, "LAC - Location Area Code", 2));
    rc.getItemList().add(new JDPacketItemNumber(true, "CID - Cell ID", 2));
    rc.getItemList().add(new JDPacketItemNumber(true, "BSIC Base Station Identity", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "RSSI", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "GPRS", 1));
    rc.getItemList().add(new JDPacketItemIPAddr("IP_R",new JDTextProp("red")));
    rc.getItemList().add(new JDPacketItemNumber(true, "Port", 2,new JDTextProp("red")));
    // Example: get_GPRS_Rec(true, false) for 0x03 ends with GPS_Pos, Size and RBNET, while
    // get_GPRS_Rec(false, true) for 0x07 stops right after Port.
    if(withGps) add_GPS_Rec(rc);
    if(!empty4fail) {
      rc.getItemList().add(new JDPacketItemNumber(true, "Size", 1));
      rc.getItemList().add(get_RBNET_PcktDesc());
    }
    return rc;
  }
  
    
  /**
   * Builds the RBNET part as a two-level selector. The outer level is keyed by the MSG_TYPE enum,
   * and its 0x80 branch holds an inner selector keyed by RType. Every call builds all telegram
   * subpackets again. The call sites are get_GPRS_Rec and get_CSD_RBNET_TransportHeader, so the
   * eight record branches in generateInPckt that keep a payload (0x01 to 0x04 and 0x21 to 0x24)
   * each get their own tree.
   */
  private static JDBririVik get_RBNET_PcktDesc() {
    JDBririVik rc=new JDBririVik("RBNET");
    
    //selektor dle typu zpravy
    JDPacketItemSelectorById selMsgType=new JDPacketItemSelectorById("MSG_TYPE", "MSG_TYPE", 1);
      // 0xC1 and 0xc2 are the same ids as in getMSG_TYPE_Enum, and the labels match that enum's
      // labels exactly.
      selMsgType.getSubList().add(new JDPacketItemSubPacketById(get_PolohovaZprava(), 0xC1, "Polohová Zpráva", 1));
      selMsgType.getSubList().add(new JDPacketItemSubPacketById(get_OpusteniPovoleneOblasti(), 0xc2, "Opuštění povolené oblasti", 1));
      
      //RBNET telegram
      JDPacketItemSelectorById sel=new JDPacketItemSelectorById("RType", "R_TYPE", 1);
      // The same JDTextProp(true) name property that generateInPckt sets on the TypDat selector.
      sel.setTxtPropName(new JDTextProp(true));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I00(), 0, "BI_I00", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I08(), 3*21, "BI_I08", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I09(), 7, "BI_I09", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BI_I10(), 56, "BI_I10", 1));
        // Id 22 (2*11) gets a packet named UNKNOWN with nothing added to it, so this branch
        // contributes no fields.
        sel.getSubList().add(new JDPacketItemSubPacketById(new JDBririVik("UNKNOWN"),2*11, "UNKNOWN_BI", 1));
        
        // 51*3 here and 52*3 below equal the 153 and 156 of getRType_Enum, so the BR branches
        // cover ids 153 through 158 without a gap.
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I01(), 51*3, "BR_I01", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I02(), 154, "BR_I02", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I03(), 155, "BR_I03", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I04(), 52*3, "BR_I04", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I05(), 157, "BR_I05", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(get_RBNET_Pckt_BR_I06(), 158, "BR_I06", 1));
       //end RBNET telegram
        
        //RBNET - selektor
        JDBririVik pckRBNET_Frame=new JDBririVik("RBNET");
        // Each MSG_TYPE branch is built from a JDBririVik, so the RType selector is wrapped in a
        // packet that reuses the name RBNET and holds the selector as its only item.
        pckRBNET_Frame.getItemList().add(sel);
        
        // Added after the two message branches, so the sub-list order is 0xC1, 0xC2, 0x80, unlike
        // the enum's order. The wrapper and its inner selector are complete before this line.
        selMsgType.getSubList().add(new JDPacketItemSubPacketById(pckRBNET_Frame, 0x80, "RBNET", 1)); //datovy RBNET ramec
    rc.getItemList().add(selMsgType);
    
    return rc;
  }
  
  /**
   * BI_I00 layout: eight PA bytes, eight NA bytes, a DR number and CRC. The same PA and NA blocks
   * open BI_I08, BI_I09, BI_I10, BR_I01 and BR_I02 and are written out in full each time.
   */
  private static JDBririVik get_RBNET_Pckt_BI_I00() {
    JDBririVik rc=new JDBririVik("BI_I00");
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
    
    // DR uses the five-argument constructor with both leading flags false and a magenta text
    // property. The only other items in this class built with a false first flag are ILU and Číslo
    // Vlaku in the two position messages.
    rc.getItemList().add(new JDPacketItemNumber(false, false,"DR", 2,new JDTextProp("magenta",true)));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
    
    return rc;
  }
  
  /**
   * BI_I08 is BI_I00 without DR: the PA and NA blocks are followed directly by CRC.
   */
  private static JDBririVik get_RBNET_Pckt_BI_I08() {
    JDBririVik rc=new JDBririVik("BI_I08");
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
    
    return rc;
  }
  
  /**
   * BI_I09 inserts eight BI_DATA_AV bytes between the NA block and CRC.
   */
  private static JDBririVik get_RBNET_Pckt_BI_I09() {
    JDBririVik rc=new JDBririVik("BI_I09");
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
    
    return rc;
  }
  
  /**
   * BI_I10 replaces fixed data bytes with BI_DATA_AV_length (size 2), then the application-layer
   * packet from JDRBVAppLayer, then CRC.
   */
  private static JDBririVik get_RBNET_Pckt_BI_I10() {
    JDBririVik rc=new JDBririVik("BI_I10");
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "BI_DATA_AV_length", 2));
    
    // getRBVAPP_Pckt is called here and again in BR_I05 and BR_I06. With eight RBNET trees built
    // per run, that makes 24 calls in one generateInPckt.
    rc.getItemList().add(JDRBVAppLayer.getRBVAPP_Pckt()); //aplikacni vrstva
    
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
    
    return rc;
  }
  
  /**
   * BR_I01: the PA and NA blocks, then NS with size 2, followed by Ra, CRC_A and CRC_B, each with
   * size argument 4.
   */
  private static JDBririVik get_RBNET_Pckt_BR_I01() {
    JDBririVik rc=new JDBririVik("BR_I01");
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "NS", 2));
    rc.getItemList().add(new JDPacketItemNumber(true, "Ra", 4));
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_A", 4));
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_B", 4));
    
    return rc;
  }
  
  /**
   * BR_I02 mirrors BR_I01, with PS, Rb, CRC_D and CRC_E in place of NS, Ra, CRC_A and CRC_B.
   */
  private static JDBririVik get_RBNET_Pckt_BR_I02() {
    JDBririVik rc=new JDBririVik("BR_I02");
    
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NA_8", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "PS", 2));
    rc.getItemList().add(new JDPacketItemNumber(true, "Rb", 4));
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_D", 4));
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_E", 4));
    
    return rc;
  }
  
  /**
   * BR_I03 has no PA or NA block. It starts with NSQ and KN, followed by eight NSW bytes and the
   * CRC_A and CRC_B pair.
   */
  private static JDBririVik get_RBNET_Pckt_BR_I03() {
    JDBririVik rc=new JDBririVik("BR_I03");
    rc.getItemList().add(new JDPacketItemNumber(true, "NSQ", 2));
    rc.getItemList().add(new JDPacketItemNumber(true, "KN", 4));
    rc.getItemList().add(new JDPacketItemNumber(true, "NSW_0", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NSW_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NSW_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NSW_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NSW_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NSW_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NSW_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "NSW_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_A", 4));
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_B", 4));
    
    return rc;
  }
  
  /**
   * BR_I04 is the PSQ, KP and PSW counterpart of BR_I03 and closes with CRC_D and CRC_E.
   */
  private static JDBririVik get_RBNET_Pckt_BR_I04() {
    JDBririVik rc=new JDBririVik("BR_I04");
    
    rc.getItemList().add(new JDPacketItemNumber(true, "PSQ", 2));
    rc.getItemList().add(new JDPacketItemNumber(true, "KP", 4));
    rc.getItemList().add(new JDPacketItemNumber(true, "PSW_0", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PSW_1", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PSW_2", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PSW_3", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PSW_4", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PSW_5", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PSW_6", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "PSW_7", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_D", 4));
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_E", 4));
    
    return rc;
  }
  
  /**
   * BR_I05 carries application data: NSQ, a BR_DATA_length of size 2, the application-layer
   * packet, then CRC_A and CRC_B.
   */
  private static JDBririVik get_RBNET_Pckt_BR_I05() {
    JDBririVik rc=new JDBririVik("BR_I05");
    
    rc.getItemList().add(new JDPacketItemNumber(true, "NSQ", 2));
    rc.getItemList().add(new JDPacketItemNumber(true, "BR_DATA_length", 2));
    
    rc.getItemList().add(JDRBVAppLayer.getRBVAPP_Pckt()); //aplikacni vrstva
    
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_A", 4));
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_B", 4));
    return rc;
  }
  
  
  /**
   * BR_I06 relates to BR_I05 the way BR_I04 relates to BR_I03: PSQ takes the place of NSQ, and
   * CRC_D and CRC_E take the place of CRC_A and CRC_B.
   */
  private static JDBririVik get_RBNET_Pckt_BR_I06() {
    JDBririVik rc=new JDBririVik("BR_I06");
    
    rc.getItemList().add(new JDPacketItemNumber(true, "PSQ", 2));
    rc.getItemList().add(new JDPacketItemNumber(true, "BR_DATA_length", 2));
    
    rc.getItemList().add(JDRBVAppLayer.getRBVAPP_Pckt()); //aplikacni vrstva
    
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_D", 4));
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC_E", 4));
    
    return rc;
  }
  
  
  /**
   * CSD transport header: FLAG and a length of size 2, then the R address and port in red and the
   * S address and port in green. A full RBNET description follows. get_CSD_Rec adds this header
   * only when empty4fail is false.
   */
  private static JDBririVik get_CSD_RBNET_TransportHeader() {
    JDBririVik rc=new JDBririVik("CSD_Transport");
    
    rc.getItemList().add(new JDPacketItemNumber(true, "FLAG", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "length", 2));
    rc.getItemList().add(new JDPacketItemIPAddr("IP_R",new JDTextProp("red")));
    rc.getItemList().add(new JDPacketItemNumber(true, "port R", 2,new JDTextProp("red")));
    rc.getItemList().add(new JDPacketItemIPAddr("IP_S",new JDTextProp("green")));
    rc.getItemList().add(new JDPacketItemNumber(true, "port S", 2,new JDTextProp("green")));
    
    rc.getItemList().add(get_RBNET_PcktDesc());
    
    return rc;
  }
  
  //spolecne pro GPRS i CSD zaznamy
  private static void add_GPS_Rec(JDBririVik rc) {
    // Shared by get_GPRS_Rec and get_CSD_Rec, so both get an identical red GPS_Pos item. It
    // appends to the packet passed in, so the item's position depends on where the caller makes
    // the call.
    rc.getItemList().add(new JDPacketItemGPSPosition("GPS_Pos",new JDTextProp("red")));
  }
  
  /**
   * Position message, branch 0xC1 of MSG_TYPE: six date and time numbers, RBC, ILU (size 2) and
   * the train number (size 3). These are followed by the flag byte and CRC. The flag byte names
   * PolohZprava_priznaky, which generateInPckt registers in its enum list.
   */
  private static JDBririVik get_PolohovaZprava() {
    JDBririVik rc=new JDBririVik("Polohová Zpráva"); //polohovy telegram
    
    rc.getItemList().add(new JDPacketItemNumber(true, "Year", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "Month", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "Day", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "Hour", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "Min", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "Sec", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "RBC", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(false, "ILU", 2));
    rc.getItemList().add(new JDPacketItemNumber(false, "Číslo Vlaku", 3));
    
    //priznaky jako bitova maska
    rc.getItemList().add(new JDPacketItemEnum("PolohZprava_priznaky","Příznaky",1));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
    
    return rc;
  }
  
  
  /**
   * Branch 0xC2: the same fields as get_PolohovaZprava, except that no flag byte comes before CRC.
   */
  private static JDBririVik get_OpusteniPovoleneOblasti() {
    JDBririVik rc=new JDBririVik("Opuštění povolené oblasti");
    
    rc.getItemList().add(new JDPacketItemNumber(true, "Year", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "Month", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "Day", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "Hour", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "Min", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "Sec", 1));
    rc.getItemList().add(new JDPacketItemNumber(true, "RBC", 1));
    
    rc.getItemList().add(new JDPacketItemNumber(false, "ILU", 2));
    rc.getItemList().add(new JDPacketItemNumber(false, "Číslo Vlaku", 3));
    
    rc.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
    
    return rc;
  }
  
  
  //vygeneruj definici paketu pro in komunikaci -----------------------------------
  public static void generateInPckt() {
    // Root packet named RBVJ_GSM. Its items, in order, are the Head packet and the TypDat
    // selector.
    JDBririVik pckSystem=new JDBririVik("RBVJ_GSM");
    
    
    //nadefinuj enumy
    List<JDPacketEnumType> enumList=new ArrayList<JDPacketEnumType>();
    // Six enums are registered: five built in this class under the names the tree uses (CH_Id,
    // InPckts, RType, MSG_TYPE, PolohZprava_priznaky) and the message enum from JDRBVAppLayer.
    enumList.add(getChID_Enum()); //identifikace kanalu
    enumList.add(getInPcktsEnum()); //typy dat
    enumList.add(getRType_Enum());//BI,BR
    enumList.add(getMSG_TYPE_Enum());//typy zprav
    enumList.add(JDRBVAppLayer.getRBVAppLayerMsgs_Enum()); //typy jednotlivych zprav AppLayer
    enumList.add(getPolohZprava_priznaky_Enum());
    
    
    //na zacatku identifikace
    pckSystem.getItemList().add(getMainHeaderPckt());
    
    
    // This selector is keyed by the InPckts enum and labelled TypDat. Unlike the MSG_TYPE and
    // RType selectors, it also takes the GPS time-date packet in its constructor.
    JDPacketItemSelectorById sel=new JDPacketItemSelectorById(getGPSTimeDatePckt(), "InPckts", "TypDat", 1);
    sel.setTxtPropName(new JDTextProp(true));
    
      // Every branch calls its factory again, so each branch owns a separately built item tree.
      // Two branches with the same flags still share no JDBririVik objects built in this class.
      sel.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, false), 0x01, "0x01 - data přijata bez chyby, GPRS záznam ", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, false), 0x02, "0x02 - data odeslána bez chyby, GPRS záznam ", 1));
      // 0x0C passes empty4fail=true, so its record ends at Port, with no Size and no RBNET
      // payload.
      sel.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, true), 0x0C, "0x0C - chyba odesláni dat, GPRS záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(false, false), 0x21, "0x21 - data přijata bez chyby, CSD záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(false, false), 0x22, "0x22 - data odeslána bez chyby, CSD záznam", 1));
      // GPS_Pos is present in exactly seven branches: 0x03, 0x04, 0x0A, 0x23, 0x24, 0x2A and 0x2B.
      sel.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(true, false), 0x03, "0x03 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(true, false), 0x04, "0x04 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(true, true), 0x0A, "0x0A - timeout odesílaní dat, k\u00a0datům přidány GPS souřadnice, GPRS záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(true, false), 0x23, "0x23 - data přijata bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(true, false), 0x24, "0x24 - data odeslána bez chyby, k\u00a0datům přidány GPS souřadnice, CSD záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(true, true), 0x2A, "0x2A - timeout odesílaní dat, k\u00a0datům přidány GPS souřadnice, CSD záznam", 1));
      // 0x2B uses the CSD layout with GPS and no payload, the same arguments as 0x2A.
      sel.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(true, true), 0x2B, "0x2B - chyba navázání CSD spojení, k\u00a0datům přidány GPS souřadnice", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, true), 0x07, "0x07 - data přijata z\u00a0nesprávné IP, GRPS záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, true), 0x0E, "0x0E - data přijata z\u00a0nesprávného UDP portu, GPRS záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_GPRS_Rec(false, true), 0x0F, "0x0F - pokus o odeslání dat z\u00a0neotevřeného UDP portu, GPRS záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(false, true), 0x27, "0x27 - chyba přijmu dat, CSD záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(false, true), 0x2D, "0x2D - přijata data z\u00a0nesprávné IP/UDP portu, CSD záznam", 1));
      sel.getSubList().add(new JDPacketItemSubPacketById(get_CSD_Rec(false, true), 0x2E, "0x2E - požadavek na spojení z\u00a0neznámého čísla/služby, CSD záznam", 1));
      
    // Added after the header, so the header precedes the record selector in the root's item list.
    pckSystem.getItemList().add(sel);
    
    
    // Pairs the enum list with the root packet. Nothing is added to either afterwards, so both
    // must be complete before desc and the relative target path go to saveObjectTree.
    JDPacketSysDesc desc=new JDPacketSysDesc(enumList, pckSystem);
    JDPacketSysDesc.saveObjectTree(desc, "../archivedec/rbvj_gsm/pckt_rbvj_gsm.xml");
  }
  
  
  /**
   * Entry point: the arguments are ignored, and the whole build runs once through generateInPckt.
   */
  public static void main(String[] args) {
    generateInPckt();
    
  }

}
