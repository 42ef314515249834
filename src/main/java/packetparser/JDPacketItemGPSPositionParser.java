/*
 * Reads a GPS position as five fields at the current position: 16-bit latitude whole and
 * fractional parts, then a hemisphere byte, then the same three for longitude, ten bytes in all.
 * In find mode a selected item reports FOUND without checking the value. In full mode the six
 * fields are stored in a JDPacketValueGPSPosition under the result node.
 */
package packetparser;

import java.util.Map;

import jdbase.JDAssert;
import jdbase.JDBuff;

import bririvik.JDPacketItem;
import bririvik.JDPacketItemGPSPosition;

import packetvalue.JDPacketValueGPSPosition;
import packetvalue.JDPacketValueNode;

public class JDPacketItemGPSPositionParser extends JDPacketItemParserBase {

	public JDPacketItemGPSPositionParser(boolean onlyFind,Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind,itemMap);
	}

	@Override
	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item,JDPacketValueNode res) throws JDPacketParserException {
		if(item instanceof JDPacketItemGPSPosition) {
			String stringOnCurrentPosition="";
			JDPacketItemGPSPosition n=(JDPacketItemGPSPosition)item;
			int len=n.getLength();
			int lat1=0;
			int lat2=0;
			// N and E are the defaults kept if no position is read.
			char lat3='N';
			int long1=0;
			int long2=0;
			char long3='E';
			if(len<0) {
				   JDAssert.FAIL("todo");
			} else {
				lat1=buff.getUI_16_onCurrentPos();
				lat2=buff.getUI_16_onCurrentPos();
				// The hemisphere is read as a signed byte and cast straight to a char.
				lat3=(char)buff.getSI_8_onCurrentPos();
				long1=buff.getUI_16_onCurrentPos();
				long2=buff.getUI_16_onCurrentPos();
				long3=(char)buff.getSI_8_onCurrentPos();
				
				stringOnCurrentPosition=""+lat1+"."+lat2+""+lat3+" "+long1+"."+long2+""+long3;			  
			 
		}
		  // In find mode a position never filters by value; an unselected item gives INVALID, so
		  // the description parser ignores it.
		  if(onlyFind && n.isSelected()) {
             return JDParseItemResult.FOUND;
		  } else 
			  if(!onlyFind) {
			res.getValueList().add(new JDPacketValueGPSPosition(lat1,lat2,lat3,long1,long2,long3,item));
		        return JDParseItemResult.FOUND;
		  } else {
	          if(!n.isSelected()) {
	              return JDParseItemResult.INVALID;
	          }
			  return JDParseItemResult.INVALID;
		  }

		  
		}
		throw new JDPacketParserException(buff.getCurrentPosition(), item, "invalid item type");
	}

}
