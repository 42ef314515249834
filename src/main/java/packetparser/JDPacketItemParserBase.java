/*
 * Common base of the item parsers. Each parser holds the mode flag and a shared map from an item's
 * class simple name to its parser. Composite parsers use this map to hand child items to the right
 * parser.
 */
package packetparser;

import java.util.Map;

import jdbase.JDAssert;
import jdbase.JDBuff;

import bririvik.JDPacketItem;

import packetvalue.JDPacketValueNode;

public abstract class JDPacketItemParserBase {
	
	protected boolean onlyFind;
	protected Map<String, JDPacketItemParserBase> itemMap;

	public JDPacketItemParserBase(boolean onlyFind, Map<String, JDPacketItemParserBase> itemMap) {
		super();
		this.onlyFind = onlyFind;
		this.itemMap = itemMap;
	}

	public abstract JDParseItemResult parseItem(JDBuff buff, JDPacketItem item, JDPacketValueNode res) throws JDPacketParserException;
	
	protected static int parseNumber(JDBuff buff, int len, boolean unsigned) {
		return parseNumber(buff,len,unsigned,true);
	}

	/**
	 * Reads a 1- or 2-byte unsigned count, where endian true means little-endian: bytes 05 00 give
	 * 5. Any other length returns -1 without reading from the buffer.
	 */
	protected static int parseNumber(JDBuff buff, int len, boolean unsigned,boolean endian) {
		int res=-1;
		switch(len) {
		case 1:{
			if(unsigned) { 
				res=buff.getUI_8_onCurrentPos();
			} else {
				JDAssert.FAIL("todo");
			}
		}; break;
		case 2:{
			if(unsigned) {
				if(endian) {
					res=buff.getUI_16_littleEndian_onCurrentPos();
				} else {
					res=buff.getUI_16_onCurrentPos();
				}
			} else {
				JDAssert.FAIL("todo");
			}
		}; break;
		default: break;
		}
		return res;
	}

}
