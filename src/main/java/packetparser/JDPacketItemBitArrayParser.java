/*
 * Reads one unsigned integer from the buffer's current position and splits it into single bits and
 * 4-bit fields, as the bit-array item lists them. Each listed bit becomes a JDPacketValueBit, and
 * each half-byte is mapped to an enum value. All of these are gathered under one new child node of
 * the caller's result node. The parser is meant for full parsing only, not find mode.
 */
package packetparser;

import java.util.List;
import java.util.Map;

import jdbase.JDAssert;
import jdbase.JDBuff;

import bririvik.JDPacket4BitValType;
import bririvik.JDPacketBitValType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItem;
import bririvik.JDPacketItemBitArray;

import packetvalue.JDPacketValueBit;
import packetvalue.JDPacketValueEnum;
import packetvalue.JDPacketValueNode;

public class JDPacketItemBitArrayParser extends JDPacketItemParserBase {

	public JDPacketItemBitArrayParser(boolean onlyFind,Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind,itemMap);
	}

	@Override
	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item,JDPacketValueNode res) throws JDPacketParserException {
		// This parser has no find-mode behaviour, so it requires onlyFind to be false.
		JDAssert.REQUIRE(onlyFind==false,"!(onlyFind==false)");
		if(item instanceof JDPacketItemBitArray) {
			JDPacketItemBitArray n=(JDPacketItemBitArray)item;
			int len=n.getLength();
			JDAssert.REQUIRE(len==1,"!(len==1)");
			long numberRes=0;
		  switch(len) {
		  case 1:
			  // Each read advances the buffer past the bytes it consumes.
			  numberRes=buff.getUI_8_onCurrentPos();
			  break;
		  case 2:
			 if(n.isEndian()) {
				 numberRes=buff.getUI_16_littleEndian_onCurrentPos();
			 } else {
				 numberRes=buff.getUI_16_onCurrentPos();
			 }
			  break;
		  case 4:
				 if(n.isEndian()) {
					 numberRes=buff.getUI_32_littleEndian_onCurrentPos();
				 } else {
					 numberRes=buff.getUI_32_onCurrentPos();
				 }
				  break;				  
		  default:
			  throw new JDPacketParserException(len, item, "invalid number length:"+len);
		  }

		  JDPacketValueNode resNode=new JDPacketValueNode(item);
			 List<JDPacketBitValType> bitList=n.getBitList();					
				 for(JDPacketBitValType bitType:bitList) {
					 int bitPos=bitType.getBitPos();
					 // The read value is cast to int, so a 4-byte read above Integer.MAX_VALUE
					 // turns negative before the bit is taken.
					 boolean bit=JDBuff.getBitFromByte((int)numberRes, bitPos);
					 resNode.getValueList().add(new JDPacketValueBit(bitType,item,bit));
				 }
			 List<JDPacket4BitValType> halfBytes=n.getHalfBytes();
			 for(JDPacket4BitValType halfByte:halfBytes) {
				 int bitPos=halfByte.getBitPos();
				 int halfByteVal=JDBuff.get4BitFromByte((int)numberRes, bitPos);
				 // The 4-bit value picks the enum entry, and the half-byte's own name labels the
				 // result.
				 JDPacketEnumValType eval=halfByte.geEnumValForValue(halfByteVal);
				 resNode.getValueList().add(new JDPacketValueEnum(eval,item,halfByte.getName()));
			 }
		 // An item that defines no bits and no half-bytes adds no empty node to the tree.
		 if(!resNode.getValueList().isEmpty()) {
			res.getValueList().add(resNode);
		}
			return JDParseItemResult.FOUND;
		 
		}
		throw new JDPacketParserException(buff.getCurrentPosition(), item, "invalid item type");
	}
}
