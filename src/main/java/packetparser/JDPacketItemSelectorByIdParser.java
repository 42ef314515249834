/*
 * Parses a selector item. It reads a numeric id, parses an optional common packet into the parent
 * node, then sends each sub-packet whose id matches to the parser registered in itemMap under that
 * packet class's simple name. In full mode each match becomes a child node carrying the id. In
 * onlyFind mode the common and sub-packet results are merged into one JDParseItemResult.
 */
package packetparser;

import java.util.List;
import java.util.Map;

import jdbase.JDBuff;

import bririvik.JDPacketItem;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemSubPacketById;

import packetvalue.JDPacketValueNode;

public class JDPacketItemSelectorByIdParser extends JDPacketItemParserBase {

	public JDPacketItemSelectorByIdParser(boolean onlyFind, Map<String, JDPacketItemParserBase> itemMap) {
		super(onlyFind, itemMap);
	}

	public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item, JDPacketValueNode res) throws JDPacketParserException {
		if (item instanceof JDPacketItemSelectorById) {
			JDPacketItemSelectorById selbyId = (JDPacketItemSelectorById)item;
			int len = selbyId.getLength();
			// The id takes getLength() bytes in the item's endianness and is compared with every
			// sub-packet's id value.
			int id =  parseNumber(buff, len, true, selbyId.isEndian());
			List<JDPacketItemSubPacketById> pckts = selbyId.getSubList();
			// INVALID here means there is no common packet or no parser for it, and it counts like
			// FOUND when results are merged below.
			JDParseItemResult commonPcktParseRes = JDParseItemResult.INVALID;
			if (selbyId.getCommonPckt() != null) {
				JDPacketItemParserBase prs = itemMap.get(selbyId.getCommonPckt().getClass().getSimpleName());
				if (prs != null) {
					commonPcktParseRes = prs.parseItem(buff, selbyId.getCommonPckt(), res);
				}
			}
			if (onlyFind) {
				int selCount = 0;
				for (JDPacketItemSubPacketById pckt : pckts) {
					if (pckt.getId().isSelected()) {
						selCount++;
					}
				}
				// With no sub-packet id selected, the matching sub-packets are still parsed and
				// only the common packet's result is returned.
				if (selCount == 0) {
					for (JDPacketItemSubPacketById pckt : pckts) {
						if (pckt.getId().getIdValue() != id) {
							continue;
						}
						JDPacketItemParserBase prs = itemMap.get(pckt.getPacket().getClass().getSimpleName());
						if (prs != null) {
							prs.parseItem(buff, pckt.getPacket(), res);
						}
					}
					return commonPcktParseRes;
				}
			}
			boolean done = false;
			for (JDPacketItemSubPacketById pckt : pckts) {
				if (pckt.getId().getIdValue() != id) {
					continue;
				}
				// In onlyFind mode only the first sub-packet with the read id is handled, and the
				// method returns from inside the loop.
				if (onlyFind) {
					if (!pckt.getId().isSelected()) {
						JDPacketItemParserBase prs = itemMap.get(pckt.getPacket().getClass().getSimpleName());
						if (prs != null) {
							prs.parseItem(buff, pckt.getPacket(), res);
						}
						return JDParseItemResult.NOT_FOUND;
					}
					// Id selected but packet not: common FOUND or INVALID gives FOUND, and common
					// NOT_FOUND gives NOT_FOUND.
					if (!pckt.getPacket().isSelected()) {
						JDPacketItemParserBase prs = itemMap.get(pckt.getPacket().getClass().getSimpleName());
						if (prs != null) {
							prs.parseItem(buff, pckt.getPacket(), res);
						}
						if (commonPcktParseRes == JDParseItemResult.FOUND || commonPcktParseRes == JDParseItemResult.INVALID) {
							return JDParseItemResult.FOUND;
						}
						return JDParseItemResult.NOT_FOUND;
					}
					// Both selected: sub FOUND with common FOUND or INVALID gives FOUND, both
					// INVALID gives INVALID, and anything else, e.g. sub NOT_FOUND with common
					// FOUND, gives NOT_FOUND.
					JDPacketItemParserBase prs = itemMap.get(pckt.getPacket().getClass().getSimpleName());
					if (prs != null) {
						JDParseItemResult pres = prs.parseItem(buff, pckt.getPacket(), res);
						if (pres == JDParseItemResult.FOUND &&
							(commonPcktParseRes == JDParseItemResult.FOUND ||
							 commonPcktParseRes == JDParseItemResult.INVALID)) {
							return JDParseItemResult.FOUND;
						}
						if (pres == JDParseItemResult.INVALID && commonPcktParseRes == JDParseItemResult.INVALID) {
							return JDParseItemResult.INVALID;
						}
						return JDParseItemResult.NOT_FOUND;
					}
					throw new JDPacketParserException(buff.getCurrentPosition(), item, "invalid item parser for:" + pckt.getPacket().getClass().getSimpleName());
				}
				// In full mode every matching sub-packet gets its own node appended to res after
				// any common-packet values, and that node, not res, receives the sub-packet's
				// values.
				JDPacketItemParserBase prs = itemMap.get(pckt.getPacket().getClass().getSimpleName());
				if (prs != null) {
					if (selbyId.getEnum4Id() != null) {
						String strVal = selbyId.getEnum4Id().getString4Value(id);
						JDPacketValueNode node = new JDPacketValueNode(item, id, strVal);
						res.getValueList().add(node);
						prs.parseItem(buff, pckt.getPacket(), node);
					}
					else {
						JDPacketValueNode node = new JDPacketValueNode(item, id);
						res.getValueList().add(node);
						prs.parseItem(buff, pckt.getPacket(), node);
					}
					done = true;
				}
				else {
					throw new JDPacketParserException(buff.getCurrentPosition(), item, "invalid item parser for:" + pckt.getPacket().getClass().getSimpleName());
				}
			}

			// Also reached in onlyFind mode when some ids are selected but none equals the read
			// id.
			if (!done) {
				throw new JDPacketParserException(buff.getCurrentPosition(), item, "invalid item id:" + id);
			}
			return JDParseItemResult.NOT_FOUND;
		}
		throw new JDPacketParserException(buff.getCurrentPosition(), item, "invalid item type");
	}

}
