/*
 * Parses a byte buffer against a packet description and tests buffers against a description,
 * either by structure or by text. Each public operation resets the buffer's read position, looks
 * up the parser for the description's runtime class by simple name, and calls parseItem on it.
 * Value parsing fills a JDPacketValueNode tree that is returned wrapped in JDParsedPacket. Filter
 * matching runs a find-mode parser with no node and checks for FOUND, while text matching builds
 * the value tree and searches its note string. Both registries are filled once, in the
 * constructor, and every later call reads from them.
 */
package welrelio;

import java.util.HashMap;
import java.util.Map;

import jdbase.JDBuff;

import bririvik.JDBririVik;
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

import packetparser.JDIPacketParser;
import packetparser.JDPacketItemDescParser;
import packetparser.JDPacketItemEnumParser;
import packetparser.JDPacketItemGPSPositionParser;
import packetparser.JDPacketItemGPSTimeDateParser;
import packetparser.JDPacketItemIPAddrParser;
import packetparser.JDPacketItemIteratorMultiplePacketsParser;
import packetparser.JDPacketItemIteratorParser;
import packetparser.JDPacketItemNumberParser;
import packetparser.JDPacketItemParserBase;
import packetparser.JDPacketItemPosunParser;
import packetparser.JDPacketItemSelectorByIdParser;
import packetparser.JDPacketItemStringParser;
import packetparser.JDPacketParserException;
import packetparser.JDParseItemResult;

import packetvalue.JDPacketValueNode;
import packetvalue.JDParsedPacket;

/**
 * Keeps two parser registries keyed by the simple class name of the description item: itemMap
 * holds find-mode parsers (onlyFind true) and itemMapPrs holds value parsers.
 */
public class JDSimpleWelreLio
	  implements JDIPacketParser,JDIFindInPacket
{
	/**
	 * Each parser receives a map so that nested items are dispatched by class name. An item class
	 * with no entry makes the description parser throw.
	 */
	Map<String,JDPacketItemParserBase> itemMap=new HashMap<String,JDPacketItemParserBase>();
	/**
	 * Filled in the private constructor. Each value-mode parser receives this same map, so nested
	 * items are dispatched only to other value-mode parsers.
	 */
	Map<String,JDPacketItemParserBase> itemMapPrs;

	/**
	 * Calling this() first fills both maps before the description is stored, and that description
	 * is what the one-argument parsePacket uses.
	 */
	public JDSimpleWelreLio(JDBririVik dsc) {
		this();
		this.dsc = dsc;
	}	
	/**
	 * A new item type must be registered in both maps under its simple class name, or matching and
	 * text search on it will throw.
	 */
	private JDSimpleWelreLio() {
		// Each find-mode parser is handed itemMap itself rather than a copy, so entries added
		// after it still resolve when a nested item is dispatched at parse time.
		itemMap.put(JDPacketItemEnum.class.getSimpleName(),new JDPacketItemEnumParser(true,itemMap));
		itemMap.put(JDPacketItemNumber.class.getSimpleName(),new JDPacketItemNumberParser(true,itemMap));
		itemMap.put(JDPacketItemSelectorById.class.getSimpleName(),new JDPacketItemSelectorByIdParser(true,itemMap));
		itemMap.put(JDPacketItemIterator.class.getSimpleName(),new JDPacketItemIteratorParser(true,itemMap));
		itemMap.put(JDPacketItemIteratorMultiplePackets.class.getSimpleName(),new JDPacketItemIteratorMultiplePacketsParser(true,itemMap));
		// The description type itself is registered, because the public methods look up their
		// top-level parser by the description's class.
		itemMap.put(JDBririVik.class.getSimpleName(),new JDPacketItemDescParser(true,itemMap));
		itemMap.put(JDPacketItemString.class.getSimpleName(),new JDPacketItemStringParser(true,itemMap));
		itemMap.put(JDPacketItemGPSTimeDate.class.getSimpleName(),new JDPacketItemGPSTimeDateParser(true,itemMap));
		itemMap.put(JDPacketItemIPAddr.class.getSimpleName(),new JDPacketItemIPAddrParser(true,itemMap));
		itemMap.put(JDPacketItemGPSPosition.class.getSimpleName(),new JDPacketItemGPSPositionParser(true,itemMap));
		itemMap.put(JDPacketItemPosun.class.getSimpleName(),new JDPacketItemPosunParser(true,itemMap));
		
		// A separate map with onlyFind false keeps value parsing from reaching find-mode parsers
		// through nested dispatch.
		itemMapPrs=new HashMap<String,JDPacketItemParserBase>();
		itemMapPrs.put(JDPacketItemEnum.class.getSimpleName(),new JDPacketItemEnumParser(false,itemMapPrs));
		itemMapPrs.put(JDPacketItemNumber.class.getSimpleName(),new JDPacketItemNumberParser(false,itemMapPrs));
		itemMapPrs.put(JDPacketItemSelectorById.class.getSimpleName(),new JDPacketItemSelectorByIdParser(false,itemMapPrs));
		itemMapPrs.put(JDPacketItemIterator.class.getSimpleName(),new JDPacketItemIteratorParser(false,itemMapPrs));
		itemMapPrs.put(JDPacketItemIteratorMultiplePackets.class.getSimpleName(),new JDPacketItemIteratorMultiplePacketsParser(false,itemMapPrs));
		itemMapPrs.put(JDBririVik.class.getSimpleName(),new JDPacketItemDescParser(false,itemMapPrs));
		itemMapPrs.put(JDPacketItemString.class.getSimpleName(),new JDPacketItemStringParser(false,itemMapPrs));
		itemMapPrs.put(JDPacketItemGPSTimeDate.class.getSimpleName(),new JDPacketItemGPSTimeDateParser(false,itemMapPrs));
		itemMapPrs.put(JDPacketItemIPAddr.class.getSimpleName(),new JDPacketItemIPAddrParser(false,itemMapPrs));
		itemMapPrs.put(JDPacketItemGPSPosition.class.getSimpleName(),new JDPacketItemGPSPositionParser(false,itemMapPrs));
		itemMapPrs.put(JDPacketItemPosun.class.getSimpleName(),new JDPacketItemPosunParser(false,itemMapPrs));
	  }
	
 
	  
	/**
	 * If the public constructor was given null, the one-argument parsePacket passes null on, and
	 * dsc.getClass() then throws NullPointerException.
	 */
	JDBririVik dsc;

		/**
		 * Uses the description given to the public constructor.
		 */
		@Override
	public JDParsedPacket parsePacket(JDBuff buff) throws JDPacketParserException {
		return parsePacket(dsc,buff);
	}
 

	/**
	 * Resets the read position first, so repeated calls on the same buffer always start from the
	 * same place.
	 */
	@Override
	public JDParsedPacket parsePacket(JDBririVik dsc,JDBuff buff) throws JDPacketParserException {
		buff.resetCurrentPosition();
		// The root node is bound to the description, and parseItem fills in the child values
		// beneath it.
		JDPacketValueNode node=new JDPacketValueNode(dsc);
		// Lookup uses the runtime class's simple name, so a description subclass with a different
		// simple name finds no entry and prs is null.
		JDPacketItemParserBase prs=itemMapPrs.get(dsc.getClass().getSimpleName());
		// The parser's return value is not checked here. The result is read only from the node
		// tree.
		prs.parseItem(buff, dsc, node);
		return new JDParsedPacket(node);
	}
	
	@Override
	public boolean isMatchingFilter(JDBuff buff,JDBririVik pDesc) throws JDPacketParserException {
		buff.resetCurrentPosition();
		JDPacketItemParserBase prs=itemMap.get(pDesc.getClass().getSimpleName());
		  // Passing a null node makes the parser only search for a match without collecting
		  // values. Any result other than FOUND yields false.
		  JDParseItemResult pres=prs.parseItem(buff, pDesc, null);
		  if(pres==JDParseItemResult.FOUND) {
			  return true;
		  }
		return false;
	}
	@Override
	public boolean isMatchingTxt(JDBuff buff,JDBririVik pDesc,String text) throws JDPacketParserException {
		buff.resetCurrentPosition();
		// Text matching needs the full value tree, so it uses the value-mode registry and not the
		// find-mode one.
		JDPacketValueNode node=new JDPacketValueNode(pDesc);
		JDPacketItemParserBase prs=itemMapPrs.get(pDesc.getClass().getSimpleName());		
		prs.parseItem(buff, pDesc, node);
		String pcktText=node.getValueAsNoteString();
		// This is a case-sensitive substring test on the rendered note text. For example, "Port"
		// matches a note containing "Port: 80" but "port" does not, and an empty text always
		// returns true.
		return pcktText.contains(text);
	}


 }
