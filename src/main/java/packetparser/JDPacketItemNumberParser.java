/*
 * Reads an unsigned integer of 1 to 4 bytes, with byte order chosen by the item. In find mode it
 * tests the value against the item's search condition, and in collect mode it appends the value as
 * a number.
 */
package packetparser;

import java.util.Map;

import jdbase.JDAssert;
import jdbase.JDBuff;

import bririvik.JDPacketItem;
import bririvik.JDPacketItemNumber;

import packetvalue.JDPacketValueNode;
import packetvalue.JDPacketValueNumber;

public class JDPacketItemNumberParser extends JDPacketItemParserBase {

	public JDPacketItemNumberParser(boolean onlyFind, Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind, itemMap);
	}

	@Override
	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item,JDPacketValueNode res) throws JDPacketParserException {
		if(item instanceof JDPacketItemNumber) {
			JDPacketItemNumber n=(JDPacketItemNumber)item;
			int len=n.getLength();
			boolean unsigned=n.isUnsigned();
			long numberRes=0;
			// The length picks the width. The endian flag matters only for 2 to 4 bytes, and true
			// means little-endian. Lengths outside 1-4 throw, and signed items assert.
			switch(len) {
			case 1:{
				if(unsigned) { 
					numberRes=buff.getUI_8_onCurrentPos(); 
				} else {
					JDAssert.FAIL("todo");
				}
			}; break;
			case 2:{
				if(n.isEndian()) { //little endian 
					if(unsigned) {
						numberRes=buff.getUI_16_littleEndian_onCurrentPos();
					} else {
						JDAssert.FAIL("todo");
					}
				} else {
					if(unsigned) {
						numberRes=buff.getUI_16_onCurrentPos();
					} else {
						JDAssert.FAIL("todo");
					}
				}
			}; break;
			case 3:{
				if(unsigned) {
					if(n.isEndian()) {
						numberRes=buff.getUI_24_littleEndian_onCurrentPos();
					} else {
						numberRes=buff.getUI_24_onCurrentPos();
					}
				} else {
					JDAssert.FAIL("todo");
				}
			}; break;
			case 4:{
				if(unsigned) {
					if(n.isEndian()) {
						numberRes=buff.getUI_32_littleEndian_onCurrentPos();
					} else {
						// A 32-bit unsigned value up to 4294967295 still fits because numberRes is
						// a long.
						numberRes=buff.getUI_32_onCurrentPos();
					}
				} else {
					JDAssert.FAIL("todo");
				}
			}; break;
			default:{
				throw new JDPacketParserException(buff.getCurrentPosition(),item,"invalid number length:"+len);
			}
			}
			// A comparison runs only when the item is selected and has a search value; otherwise
			// find mode yields INVALID.
			if(onlyFind&&(n.getValue4find()!=null)&&(n.isSelected())) {
				long expectedValue=n.getValue4find().getValue();
				
				switch(n.getValue4find().getSign()) {
				case EXACT_VALUE:{
					if(expectedValue==numberRes) { return JDParseItemResult.FOUND; }
				}; break;
				// Each sign compares as written here. With an expected value of 10, a read value
				// of 7 is FOUND under MORE and MORE_OR_EQ, and 12 is FOUND under LESS and
				// LESS_OR_EQ.
				case MORE:{
					if(numberRes<expectedValue) { return JDParseItemResult.FOUND; }
				}; break;
				case MORE_OR_EQ:{
					if(numberRes<=expectedValue) { return JDParseItemResult.FOUND; }
				}; break;
				case LESS:{
					if(numberRes>expectedValue) { return JDParseItemResult.FOUND; }
				}; break;
				case LESS_OR_EQ:{
					if(numberRes>=expectedValue) { return JDParseItemResult.FOUND; }
				}; break;
				default: JDAssert.FAIL("todo");
				}
				
				return JDParseItemResult.NOT_FOUND;
			} else if (!onlyFind) {
				// The BCD flag is stored alongside the raw number, and no conversion happens here.
				res.getValueList().add(new JDPacketValueNumber(numberRes,n.isBcdCode(),item));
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
