/*
 * Reads a fixed-length string item. In full mode it appends a JDPacketValueString to the result
 * node. In onlyFind mode it adds nothing and only reports whether the item is selected.
 */
package packetparser;

import java.util.Map;

import jdbase.JDAssert;
import jdbase.JDBuff;

import bririvik.JDPacketItem;
import bririvik.JDPacketItemString;

import packetvalue.JDPacketValueNode;
import packetvalue.JDPacketValueString;

public class JDPacketItemStringParser extends JDPacketItemParserBase {

	public JDPacketItemStringParser(boolean onlyFind, Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind, itemMap);
	}

	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item, JDPacketValueNode res) throws JDPacketParserException {
		if (item instanceof JDPacketItemString) {
			String stringOnCurrentPosition = "";
			JDPacketItemString stringItem = (JDPacketItemString)item;
			int len = stringItem.getLength();
			if (len < 0) {
				JDAssert.FAIL("todo");
			}
			else {
				stringOnCurrentPosition = buff.getStringKAMENICKYOnCurrentPosition(len);
			}

			// In onlyFind mode a selected item gives FOUND and an unselected one gives INVALID,
			// never NOT_FOUND.
			if (onlyFind && stringItem.isSelected()) {
				return JDParseItemResult.FOUND;
			}
			if (onlyFind) {
				if (!stringItem.isSelected()) {
					return JDParseItemResult.INVALID;
				}
				else {
					return JDParseItemResult.INVALID;
				}
			}

			// In full mode the string is always recorded and the result is FOUND.
			res.getValueList().add(new JDPacketValueString(stringOnCurrentPosition, item));
			return JDParseItemResult.FOUND;
		}
		throw new JDPacketParserException(buff.getCurrentPosition(), item, "invalid item type");
	}

}
