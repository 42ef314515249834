/*
 * Reads a 1-, 2- or 4-byte unsigned value and interprets it as an enum item. In find mode it only
 * compares the value with the item's search value. In full mode parseEnumValue turns it into value
 * nodes. The enum type chooses the form: a plain lookup that must hit a defined value, or a node
 * holding the raw number. That node gets bit flags, then the enum name for the remaining value, or
 * the bare number.
 */
package packetparser;

import java.util.Map;

import jdbase.JDAssert;
import jdbase.JDBuff;
import jdbase.JDUINT;

import bririvik.JDPacketBitValType;
import bririvik.JDPacketEnumType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItem;
import bririvik.JDPacketItemEnum;

import packetvalue.JDPacketValueBit;
import packetvalue.JDPacketValueEnum;
import packetvalue.JDPacketValueNode;
import packetvalue.JDPacketValueNumber;

public class JDPacketItemEnumParser extends JDPacketItemParserBase {

    public JDPacketItemEnumParser(boolean onlyFind,Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind,itemMap);
	}

	@Override
	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item,JDPacketValueNode res) throws JDPacketParserException {		
		if(item instanceof JDPacketItemEnum) {
			JDPacketItemEnum n=(JDPacketItemEnum)item;
			int len=n.getLength();
			long value;
		  // The bytes are consumed before the find check, so the buffer advances even when no
		  // comparison is made.
		  switch(len) {
		  case 1:
			  value=buff.getUI_8_onCurrentPos();
			  break;
		  case 2:
			 if(n.isEndian()) {
				 value=buff.getUI_16_littleEndian_onCurrentPos();
			 } else {
				 value=buff.getUI_16_onCurrentPos();
			 }
			  break;
		  case 4:
			  value=buff.getUI_32_littleEndian_onCurrentPos();
			  // todo: endian not handled
			  JDAssert.FAIL("todo");
			  break;
		  default:
			  throw new JDPacketParserException(len, item, "invalid number length:"+len);
		  }
          JDPacketEnumType e=n.getEnumType();
 		  if(onlyFind) {
 			  // Only a selected item that has a search value can give FOUND or NOT_FOUND; anything
 			  // else is INVALID, which the description parser does not count.
 			  if(  (n.getValue4find()!=null)&&n.isSelected()  ) { 				  
 				  if(n.getValue4find().intValue()==value ) {		  
 					  return JDParseItemResult.FOUND;
 				  } else {
					  return JDParseItemResult.NOT_FOUND;
 				  }
 			  } else {
				  return JDParseItemResult.INVALID;
 			  }
 		  } else {
             parseEnumValue((int)value, n,res);		  
 		  }
 		  return JDParseItemResult.FOUND;
		}
 	    
		throw new JDPacketParserException(buff.getCurrentPosition(), item, "invalid item type");
	}



	/**
	 * Adds results under node; throws if a plain enum value matches no defined entry.
	 */
	private static void parseEnumValue(int value,JDPacketItemEnum ee,JDPacketValueNode node) throws JDPacketParserException {		
		JDPacketEnumType e=ee.getEnumType();
		int tmpvalue=value;
		
		boolean enumStringAddded=false;
		// Plain enum: every entry equal to the value is added, so duplicate entries add several
		// results.
		if(((e.isGetAndMaskBits()==false)&&(e.isValOrNumber()==false))) {
			for(JDPacketEnumValType enumVal:e.getValues()) {
				if(enumVal.getVal()==tmpvalue) {
			        node.getValueList().add(new JDPacketValueEnum(enumVal,ee));    	
			        enumStringAddded=true;
				}
			}
			if(!enumStringAddded) {
				 throw new JDPacketParserException(tmpvalue, ee, "invalid enum value");
			}
			return;			
		}
		// path with value node
		JDPacketValueNode res=new JDPacketValueNode(ee,value);
		node.getValueList().add(res);
		if(e.isGetAndMaskBits()) {
			for(JDPacketBitValType bitval:e.getBitList()) {
				int pos=bitval.getBitPos();
				boolean bval=JDUINT.getBitInInt(tmpvalue, pos);
				String strVal = ""+bitval.getStringForValue(bval)+" ("+bval+")";
				res.getValueList().add(new JDPacketValueBit(bitval,ee,bval));
				if(bval) {
					// Set bits that are listed are cleared before the name lookup; e.g. with 9 and
					// a listed bit worth 8, the lookup sees 1.
					tmpvalue=JDUINT.setBitInInt(tmpvalue, pos, false);
				}
			}			
		}
		enumStringAddded=false;
		for(JDPacketEnumValType enumVal:e.getValues()) {
			if(enumVal.getVal()==tmpvalue) {
		        res.getValueList().add(new JDPacketValueEnum(enumVal,ee));    	
		        enumStringAddded=true;
			}
		}		
		// The bare number is shown only when no entry matched and the type allows a number instead
		// of a name.
		if((!enumStringAddded)&&(e.isValOrNumber())) {
			res.getValueList().add(new JDPacketValueNumber(tmpvalue,ee));    		
		}
		
		

	}

}
