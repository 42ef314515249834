/*
 * Checked exception thrown by the item parsers, holding the buffer position where parsing stopped
 * and the item being parsed.
 */
package packetparser;

import bririvik.JDPacketItem;

public class JDPacketParserException extends Exception {

	int positionInPacket;
	JDPacketItem parsedItem;

	public JDPacketParserException(int positionInPacket, JDPacketItem parsedItem, String message) {
		super(message);
		this.positionInPacket = positionInPacket;
		this.parsedItem = parsedItem;
	}

	public int getPositionInPacket() {
		return positionInPacket;
	}

	public JDPacketItem getParsedItem() {
		return parsedItem;
	}

}
