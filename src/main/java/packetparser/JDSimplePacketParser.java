/*
 * Builds a registry from item class simple names to item parsers, all in full rather than onlyFind
 * mode, and parses a packet by handing its descriptor root to the matching parser. Every parser
 * shares this one map, so nested items are resolved through it while parsing. The values land in a
 * tree under one JDPacketValueNode, which is wrapped in a JDParsedPacket.
 */
package packetparser;

import java.util.HashMap;
import java.util.Map;

import jdbase.JDBuff;

import bririvik.JDBririVik;
import bririvik.JDPacketItemBitArray;
import bririvik.JDPacketItemEnum;
import bririvik.JDPacketItemGPSPosition;
import bririvik.JDPacketItemGPSTimeDate;
import bririvik.JDPacketItemIPAddr;
import bririvik.JDPacketItemIterator;
import bririvik.JDPacketItemIteratorMultiplePackets;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemPosun;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemString;

import packetvalue.JDPacketValueNode;
import packetvalue.JDParsedPacket;

public class JDSimplePacketParser implements JDIPacketParser {

	JDBririVik dsc;

	/**
	 * Keys come from getSimpleName(), and the parsers look items up by their runtime class's
	 * simple name, so an item class not listed here finds no parser.
	 */
	Map<String, JDPacketItemParserBase> itemMap = new HashMap<String, JDPacketItemParserBase>();

	public JDSimplePacketParser() {
		// Each parser gets the map while it is still being filled; the lookups shown happen inside
		// parseItem, after this constructor has finished.
		itemMap.put(JDPacketItemBitArray.class.getSimpleName(), new JDPacketItemBitArrayParser(false, itemMap));
		itemMap.put(JDPacketItemEnum.class.getSimpleName(), new JDPacketItemEnumParser(false, itemMap));
		itemMap.put(JDPacketItemNumber.class.getSimpleName(), new JDPacketItemNumberParser(false, itemMap));
		itemMap.put(JDPacketItemSelectorById.class.getSimpleName(), new JDPacketItemSelectorByIdParser(false, itemMap));
		itemMap.put(JDPacketItemIterator.class.getSimpleName(), new JDPacketItemIteratorParser(false, itemMap));
		itemMap.put(JDPacketItemIteratorMultiplePackets.class.getSimpleName(), new JDPacketItemIteratorMultiplePacketsParser(false, itemMap));
		itemMap.put(JDBririVik.class.getSimpleName(), new JDPacketItemDescParser(false, itemMap));
		itemMap.put(JDPacketItemString.class.getSimpleName(), new JDPacketItemStringParser(false, itemMap));
		itemMap.put(JDPacketItemGPSTimeDate.class.getSimpleName(), new JDPacketItemGPSTimeDateParser(false, itemMap));
		itemMap.put(JDPacketItemIPAddr.class.getSimpleName(), new JDPacketItemIPAddrParser(false, itemMap));
		itemMap.put(JDPacketItemGPSPosition.class.getSimpleName(), new JDPacketItemGPSPositionParser(false, itemMap));
		itemMap.put(JDPacketItemPosun.class.getSimpleName(), new JDPacketItemPosunParser(false, itemMap));
	}

	public JDSimplePacketParser(JDBririVik dsc) {
		this();
		this.dsc = dsc;
	}

	/**
	 * Needs the descriptor set by the JDBririVik constructor, since dsc is otherwise null.
	 */
	public JDParsedPacket parsePacket(JDBuff buff) throws JDPacketParserException {
		return parsePacket(dsc, buff);
	}

	public JDParsedPacket parsePacket(JDBririVik dsc, JDBuff buff) throws JDPacketParserException {
		// The read position is reset first, so repeated calls on the same buffer start at the same
		// place.
		buff.resetCurrentPosition();
		JDPacketValueNode node = new JDPacketValueNode(dsc);
		// The descriptor's runtime class must be registered; a JDBririVik subclass with another
		// simple name gets null from the map.
		itemMap.get(dsc.getClass().getSimpleName()).parseItem(buff, dsc, node);
		return new JDParsedPacket(node);
	}

}
