/*
 * Declares checks of a JDBuff against a JDBririVik: one by filter, one by a search string.
 */
package welrelio;

import jdbase.JDBuff;

import bririvik.JDBririVik;

import packetparser.JDPacketParserException;

public interface JDIFindInPacket {

	boolean isMatchingFilter(JDBuff buff,JDBririVik bririVik) throws JDPacketParserException;
	
	boolean isMatchingTxt(JDBuff buff,JDBririVik bririVik,String find) throws JDPacketParserException;
}
