/*
 * Parses a counted run of differing packet items. A count is read from the buffer, then the i-th
 * listed packet is parsed by the parser registered under its class's simple name. In find mode the
 * packets are either only walked to move the buffer or searched for a match. In collect mode each
 * packet gets its own child node under res.
 */
package packetparser;

import java.util.List;
import java.util.Map;

import jdbase.JDBuff;
import jdbase.JDLogger;

import bririvik.JDPacketItem;
import bririvik.JDPacketItemIteratorMultiplePackets;

import packetvalue.JDPacketValueNode;

public class JDPacketItemIteratorMultiplePacketsParser extends JDPacketItemParserBase {

	public JDPacketItemIteratorMultiplePacketsParser(boolean onlyFind, Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind, itemMap);
	}

	@Override
	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item, JDPacketValueNode res) throws JDPacketParserException {
		if(item instanceof JDPacketItemIteratorMultiplePackets) {
			JDPacketItemIteratorMultiplePackets iter=(JDPacketItemIteratorMultiplePackets)item;
			int len=iter.getLength();
			// The count width comes from the item length. Lengths other than 1 or 2 give -1, so no
			// packet is parsed.
			int iterCount=parseNumber(buff, len, true);
			
			List<JDPacketItem> packets=iter.getPackets();
			// packets.get(0) needs a non-empty list. Both loops overwrite this lookup for each
			// packet.
			JDPacketItemParserBase prs=itemMap.get(packets.get(0).getClass().getSimpleName());
			
			// With nothing selected nothing can match, but the packets are still parsed so the
			// buffer ends after them. A packet with no registered parser is skipped and consumes
			// no bytes.
			if(onlyFind&&!isThereAnySelectedItem(packets)) {
				if(iterCount>packets.size()) {
					throw new JDPacketParserException(buff.getCurrentPosition(),item,"invalid iteration count:"+iterCount);
				}
				for(int i=0; i<iterCount; i++) {
					prs=itemMap.get(packets.get(i).getClass().getSimpleName());
					if(prs!=null) {
						prs.parseItem(buff, packets.get(i), res);
    				}
    			}
    			return JDParseItemResult.INVALID;
			}
			
			JDParseItemResult resi=JDParseItemResult.NOT_FOUND;
			for(int i=0; i<iterCount; i++) {
				// This check sits inside the loop, so an oversized count fails only when it is at
				// least 1. A count of 3 with two packets throws before any packet is parsed.
				if(iterCount>packets.size()) {
					prs=null;
					JDLogger.MsgW("invalid iteration count:"+iterCount);
					JDLogger.MsgE("parsing item failed: Item:"+item.getName()+" Parsed Node"+res.getValueAsNoteString());
					throw new JDPacketParserException(buff.getCurrentPosition(),item,"parsing item failed: Item:"+item.getName()+" Parsed Node"+res.getValueAsNoteString() + "invalid iteration count:"+iterCount);
				}
				prs=itemMap.get(packets.get(i).getClass().getSimpleName());
				
				if(prs==null) {throw new JDPacketParserException(buff.getCurrentPosition(),item,"invalid item parser for:"+packets.get(i).getClass().getSimpleName());}
				if(onlyFind) {
					if(prs.parseItem(buff, packets.get(i), res)==JDParseItemResult.FOUND) {
						resi=JDParseItemResult.FOUND;
					}
				} else {
				    // The prefix is parsed once, into its own node before element 0, using the
				    // parser found for the first packet's class.
				    if(i==0 && iter.getPacketPrefix()!=null) {
                        JDPacketValueNode node=new JDPacketValueNode(iter.getPacketPrefix());
                        res.getValueList().add(node);
                        prs.parseItem(buff, iter.getPacketPrefix(), node);
                    } 
				    // In collect mode a failure in one packet is logged and the loop moves on to
				    // the next. resi stays NOT_FOUND in this mode.
				    try {
                        JDPacketValueNode node=new JDPacketValueNode(item,i);
                        res.getValueList().add(node);
                        prs.parseItem(buff, packets.get(i), node);
                    } catch (Exception e) {
                        JDLogger.MsgE("parsing item failed: Item:"+item.getName()+" Parsed Node"+res.getValueAsNoteString());
                        JDLogger.MsgE("Exception:"+e.getMessage());
                    }
				}
			}
			return resi;
		}
		throw new JDPacketParserException(buff.getCurrentPosition(),item,"invalid item type");
	}

	private boolean isThereAnySelectedItem(List<JDPacketItem> packets) {
		boolean res=false;
		for(JDPacketItem packet: packets) {
			if(packet.isSelected()) {res=true; break;}
		}
		return res;
	}

	
}
