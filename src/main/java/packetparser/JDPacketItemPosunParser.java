/*
 * Decodes a two-byte item into a text label. A bit field of the first byte selects one of four
 * ZPUSOB_UKONCENI labels. Two of these cases add a number and a STAV_KOLEJE label, taken from the
 * first byte alone or from both bytes. The result is reported in find mode or appended as a string
 * value in collect mode.
 */
package packetparser;

import java.util.Map;

import jdbase.JDAssert;
import jdbase.JDBuff;

import bririvik.JDPacketItem;
import bririvik.JDPacketItemPosun;

import packetvalue.JDPacketValueNode;
import packetvalue.JDPacketValueString;

public class JDPacketItemPosunParser extends JDPacketItemParserBase {

	private static final int ZPUSOB_UKONCENI_NEPLATNE=0;
	private static final int ZPUSOB_UKONCENI_DATOVE_1K=1;
	private static final int ZPUSOB_UKONCENI_HLASOVE=2;
	private static final int ZPUSOB_UKONCENI_DATOVE_2K=3;
	/**
	 * The array is indexed by the ZPUSOB_UKONCENI_* constants, so its order must match their
	 * values 0 to 3.
	 */
	private static final String[] ZPUSOB_UKONCENI = {
		"<Neplatne>",
		"<Datově počet dop. kolejí:1>",
		"<Hlasově>",
		"<Datově počet dop. kolejí:2>"
	};
	private static final int STAV_KOLEJE_NEPLATNE=0;
	private static final int STAV_KOLEJE_VOLNA=1;
	private static final int STAV_KOLEJE_OBSAZENA=2;
	private static final int STAV_KOLEJE_STOJIM_NA_NI=3;
	/**
	 * The array is indexed directly by a two-bit field, so it needs exactly four entries in this
	 * order.
	 */
	private static final String[] STAV_KOLEJE = {
		"Neplatné",
		"Volná",
		"Obsazená",
		"Stojím na ní"
	};

	public JDPacketItemPosunParser(boolean onlyFind, Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind, itemMap);
	}

	@Override
	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item,JDPacketValueNode res) throws JDPacketParserException {
		if(item instanceof JDPacketItemPosun) {
			String stringOnCurrentPosition="";
			JDPacketItemPosun n=(JDPacketItemPosun)item;
			int len=n.getLength();
			if(len<0) {
				JDAssert.FAIL("todo");
			} else {
				// Both bytes are always consumed, even when only the first one is decoded, so the
				// buffer stays aligned for the next item.
				int posun1=buff.getUI_8_onCurrentPos();
				int posun2=buff.getUI_8_onCurrentPos();
				// Arguments (6,2) pick the field that selects the case. A value that matches no
				// case leaves the string empty.
				int zpusobUkonceni=JDBuff.getNBitFromByte(posun1,6,2);
				switch(zpusobUkonceni) {
				case ZPUSOB_UKONCENI_NEPLATNE:{
					stringOnCurrentPosition=ZPUSOB_UKONCENI[ZPUSOB_UKONCENI_NEPLATNE];
				}; break;
				case ZPUSOB_UKONCENI_DATOVE_1K:{
					stringOnCurrentPosition=ZPUSOB_UKONCENI[ZPUSOB_UKONCENI_DATOVE_1K];
					// The same field positions apply to both bytes: (2,3) gives the number printed
					// before "K" and (0,2) gives the STAV_KOLEJE index. For example, 4 with index
					// 1 appends " [4K stav:Volná]".
					int kolej=JDBuff.getNBitFromByte(posun1,2,3);
					int stavKoleje=JDBuff.getNBitFromByte(posun1,0,2);
					stringOnCurrentPosition+=" ["+kolej;
					stringOnCurrentPosition+="K stav:"+STAV_KOLEJE[stavKoleje]+"]";
				}; break;
				case ZPUSOB_UKONCENI_HLASOVE:{
					stringOnCurrentPosition=ZPUSOB_UKONCENI[ZPUSOB_UKONCENI_HLASOVE];
				}; break;
				case ZPUSOB_UKONCENI_DATOVE_2K:{
					stringOnCurrentPosition=ZPUSOB_UKONCENI[ZPUSOB_UKONCENI_DATOVE_2K];
					
					int kolej=JDBuff.getNBitFromByte(posun1,2,3);
					int stavKoleje=JDBuff.getNBitFromByte(posun1,0,2);
					
					stringOnCurrentPosition+=" ["+kolej;
					stringOnCurrentPosition+="K stav:"+STAV_KOLEJE[stavKoleje]+"]";
					
					// Only this case reads the second byte, and it appends a second bracket in the
					// same format.
					kolej=JDBuff.getNBitFromByte(posun2,2,3);
					stavKoleje=JDBuff.getNBitFromByte(posun2,0,2);
					
					stringOnCurrentPosition+=" ["+kolej;
					stringOnCurrentPosition+="K stav:"+STAV_KOLEJE[stavKoleje]+"]";
				}; break;
				}
			}
			
			// Find mode does not look at the decoded text: selection alone decides between FOUND
			// and INVALID.
			if(onlyFind&&(n.isSelected())) {
				return JDParseItemResult.FOUND;
			} else if (!onlyFind) {
				if(res==null) {System.out.println("res == null");} else 
				if(item==null) {System.out.println("item == null");} else
				if(res.getValueList()==null) {System.out.println("res.getValueList()==null");}
				res.getValueList().add(new JDPacketValueString(stringOnCurrentPosition,item));
				
				return JDParseItemResult.FOUND;
			} else if (!n.isSelected()) {
				return JDParseItemResult.INVALID;
			} else {
				return JDParseItemResult.INVALID;
			}
		}
		throw new JDPacketParserException(buff.getCurrentPosition(),item,"invalid item type");
	}

}
