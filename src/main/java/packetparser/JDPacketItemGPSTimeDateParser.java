/*
 * Decodes a six-byte date-time item into text. When the length is not negative, parseItem consumes
 * the six bytes first and then acts by mode. In find mode a selected item reports FOUND without
 * testing the value. In collect mode the text is appended to the result node.
 */
package packetparser;

import java.util.Map;

import jdbase.JDAssert;
import jdbase.JDBuff;

import bririvik.JDPacketItem;
import bririvik.JDPacketItemGPSTimeDate;

import packetvalue.JDPacketValueNode;
import packetvalue.JDPacketValueString;

public class JDPacketItemGPSTimeDateParser extends JDPacketItemParserBase {

	public JDPacketItemGPSTimeDateParser(boolean onlyFind, Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind, itemMap);
	}

	@Override
	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item,JDPacketValueNode res) throws JDPacketParserException {
		if(item instanceof JDPacketItemGPSTimeDate) {
			String stringOnCurrentPosition="";
			JDPacketItemGPSTimeDate n=(JDPacketItemGPSTimeDate)item;
			int len=n.getLength();
			if(len<0) {
				JDAssert.FAIL("todo");
			} else {
				// Bytes are read in the fixed order year, month, day, hour, minute, second. The
				// item length only gates this step and does not change how many bytes are read.
				int year=buff.getUI_8_onCurrentPos();
				int month=buff.getUI_8_onCurrentPos();
				int day=buff.getUI_8_onCurrentPos();
				int hour=buff.getUI_8_onCurrentPos();
				int min=buff.getUI_8_onCurrentPos();
				int sec=buff.getUI_8_onCurrentPos();
				
				// There is no zero padding, so bytes 24,1,5,9,3,7 give "24/1/5 9:3:7".
				stringOnCurrentPosition=""+year+"/"+month+"/"+day+" "+hour+":"+min+":"+sec;
			}
			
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
