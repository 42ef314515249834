/*
 * Walks the children of a JDBririVik description and sends each one to the parser registered under
 * its class's simple name in itemMap. In find mode it combines the children's FOUND results, as OR
 * or as AND depending on isFindAsAnd. In full mode each nested description gets its own child
 * node, so the value tree follows the description tree. A child with no registered parser stops
 * the walk with an exception.
 */
package packetparser;

import java.util.List;
import java.util.Map;

import jdbase.JDBuff;

import bririvik.JDBririVik;
import bririvik.JDPacketItem;

import packetvalue.JDPacketValueNode;

public class JDPacketItemDescParser extends JDPacketItemParserBase {

	public JDPacketItemDescParser(boolean onlyFind,Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind,itemMap);
	}		
	@Override
	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item,JDPacketValueNode res) throws JDPacketParserException {
		if(item instanceof JDBririVik) {
			JDBririVik pdsc=(JDBririVik)item;
			List<JDPacketItem> list=pdsc.getItemList();
			// Every child is parsed in both find branches, even unselected ones, because each
			// child read also moves the buffer on to the next field.
			if(onlyFind) {
				if(!pdsc.isFindAsAnd()) {
					int selectedIemCount=0;
					for(JDPacketItem child:list) {
						if(child.isSelected()) {
							selectedIemCount++;
						}
					}
					boolean found=false;
					for(JDPacketItem child:list) {
						JDPacketItemParserBase prs=itemMap.get(child.getClass().getSimpleName());
						if(prs!=null) {
		  				  JDParseItemResult pres=prs.parseItem(buff, child, res);
		  				  if(pres==JDParseItemResult.FOUND) {
		  					  found=true;
		  				  }
						} else {
							throw new JDPacketParserException(-1, null, "null item parser for item:"+child.getClass().getSimpleName());
						}
					}
					// With no selected children the filter matches nothing, so INVALID wins even
					// if some child reported FOUND.
					if(selectedIemCount==0) {
						return JDParseItemResult.INVALID;
					}
					if(found) {
						return JDParseItemResult.FOUND;
					}
					return JDParseItemResult.NOT_FOUND;
				} else { // and
					int selectedIemCount=0;
					for(JDPacketItem child:list) {
						if(child.isSelected()) {
							selectedIemCount++;
						}
					}
					int findedIemCount=0;
					for(JDPacketItem child:list) {
						JDPacketItemParserBase prs=itemMap.get(child.getClass().getSimpleName());
						if(prs!=null) {
		  				  JDParseItemResult pres=prs.parseItem(buff, child, res);
		  				  if(pres==JDParseItemResult.FOUND) {
		  					
		  					  findedIemCount++;
		  				  }
						} else {
							throw new JDPacketParserException(-1, null, "null item parser for item:"+child.getClass().getSimpleName());
						}
					}
					if(selectedIemCount==0) {
						return JDParseItemResult.INVALID;
					}
					// AND needs as many FOUND results as selected children; e.g. with 3 selected
					// and 2 found the result is NOT_FOUND.
					if(findedIemCount==selectedIemCount) {
						return JDParseItemResult.FOUND;
					}
					return JDParseItemResult.NOT_FOUND;
				}
			} else {
			for(JDPacketItem child:list) {
				String parserType=child.getClass().getSimpleName();
				JDPacketItemParserBase prs=itemMap.get(parserType);
				if(prs!=null) {
					// Nested descriptions get their own node before recursing; leaf items append
					// straight into the current node.
					if(child instanceof JDBririVik) {
  					  JDPacketValueNode res2=new JDPacketValueNode(child);
  					  res.getValueList().add(res2);
  					  // Child results are not checked in full mode, so this branch always returns
  					  // FOUND unless a child throws.
  					  JDParseItemResult pres=prs.parseItem(buff, child,res2);
					} else {
						  JDParseItemResult pres=prs.parseItem(buff, child,res);						
					}
				} else {
					throw new JDPacketParserException(-1, null, "null item parser for item:"+child.getClass().getSimpleName());
				}
			}
			}
			return JDParseItemResult.FOUND;
		} 
		throw new JDPacketParserException(buff.getCurrentPosition(), item, "invalid item type");
		
	}

}
