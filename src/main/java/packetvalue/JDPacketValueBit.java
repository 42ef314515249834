/*
 * Leaf value for one bit, pairing the boolean with its bit type, which supplies the name and the
 * text shown for true or false.
 */
package packetvalue;

import java.io.OutputStream;

import jdbase.JDLogger;

import bririvik.JDPacketBitValType;
import bririvik.JDPacketItem;

public class JDPacketValueBit extends JDPacketValue {

	JDPacketBitValType enumVal;
	boolean value;

	public JDPacketValueBit(JDPacketBitValType enumVal, JDPacketItem item, boolean value) {
		super(item);
		this.enumVal = enumVal;
		this.value = value;
	}

	public String getValueAsString() {
		// HTML wrapping applies only when both the true and false text properties exist; e.g. a
		// bit named Ignition whose true text is On gives "Ignition:On (true)".
		if (enumVal.getTxtPropTrue() != null && enumVal.getTxtPropFalse() != null) {
			if (value) {
				return enumVal.getTxtPropTrue().getHtmlSubString(enumVal.getName() + ":" + enumVal.getStringForValue(value) + " (" + value + ")");
			}
			return enumVal.getTxtPropFalse().getHtmlSubString(enumVal.getName() + ":" + enumVal.getStringForValue(value) + " (" + value + ")");
		}
		return enumVal.getName() + ":" + enumVal.getStringForValue(value) + " (" + value + ")";
	}

	@Override
	public boolean isLeaf() {
		return true;
	}

	public JDPacketValue getChild(int i) {
		return null;
	}

	/**
	 * Writes one space per indent level, then the text without HTML; write errors are logged, not
	 * rethrown.
	 */
	public void saveValue2Stream(OutputStream os, int indent) {
		try {
			for (int i = 0; i < indent; i++) {
				os.write((" ").getBytes("UTF8"));
			}
			os.write((enumVal.getName() + ":" + enumVal.getStringForValue(value) + " (" + value + ")\n").getBytes("UTF8"));
		} catch (Exception ex) {
			JDLogger.MsgE(ex.getMessage());
		}
	}

	@Override
	public String getValueAsNoteString() {
		return enumVal.getName() + ":" + enumVal.getStringForValue(value) + " (" + value + ")";
	}

	@Override
	public String getValueAsNoteStringWithoutNotImportant() {
		// Items marked not important give an empty string instead of their note.
		if (!getItem().isNotimportant()) {
			return getValueAsNoteString();
		}
		return "";
	}

	@Override
	public int getChildCount() {
		return 0;
	}

	@Override
	public int getIndexOfChild(JDPacketValue child) {
		return 0;
	}

}
