/*
 * Declares parsing of a JDBuff into a JDParsedPacket, with or without a JDBririVik description.
 */
package packetparser;

import jdbase.JDBuff;

import bririvik.JDBririVik;

import packetvalue.JDParsedPacket;

public interface JDIPacketParser {
	JDParsedPacket parsePacket(JDBririVik dsc,JDBuff buff) throws JDPacketParserException;
	JDParsedPacket parsePacket(JDBuff buff) throws JDPacketParserException;
}
