/*
 * Turns a four-byte item into dotted text and either reports it in find mode or appends it as a
 * string value in collect mode.
 */
package packetparser;

import java.util.Map;

import jdbase.JDAssert;
import jdbase.JDBuff;

import bririvik.JDPacketItem;
import bririvik.JDPacketItemIPAddr;

import packetvalue.JDPacketValueNode;
import packetvalue.JDPacketValueString;

public class JDPacketItemIPAddrParser extends JDPacketItemParserBase {

	public JDPacketItemIPAddrParser(boolean onlyFind, Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind, itemMap);
	}

	@Override
	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item,JDPacketValueNode res) throws JDPacketParserException {
		if(item instanceof JDPacketItemIPAddr) {
			String stringOnCurrentPosition="";
			JDPacketItemIPAddr n=(JDPacketItemIPAddr)item;
			int len=n.getLength();
			if(len<0) {
				JDAssert.FAIL("todo");
			} else {
				// The four bytes are read before the mode check, so the buffer position advances
				// the same way in find and collect mode.
				int ip0=buff.getUI_8_onCurrentPos();
				int ip1=buff.getUI_8_onCurrentPos();
				int ip2=buff.getUI_8_onCurrentPos();
				int ip3=buff.getUI_8_onCurrentPos();
				
				stringOnCurrentPosition=""+ip0+"."+ip1+"."+ip2+"."+ip3;
			}
			
			// Find mode ignores the decoded text: a selected item is FOUND and an unselected one
			// is INVALID.
			if(onlyFind&&(n.isSelected())) {
				return JDParseItemResult.FOUND;
			} else if (!onlyFind) {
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
