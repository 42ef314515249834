/*
 * Leaf value for an enum item, showing the matched entry's name and its hex value, optionally
 * preceded by a label given to the constructor.
 */
package packetvalue;

import java.io.OutputStream;

import jdbase.JDLogger;

import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItem;

public class JDPacketValueEnum extends JDPacketValue {

	private final String name;
	private final JDPacketEnumValType enumVal;

	public JDPacketValueEnum(JDPacketEnumValType enumVal, JDPacketItem item) {
		super(item);
		this.enumVal = enumVal;
		name = null;
	}

	public JDPacketValueEnum(JDPacketEnumValType enumVal, JDPacketItem item, String name) {
		super(item);
		this.enumVal = enumVal;
		this.name = name;
	}

	/**
	 * A label, when given, comes first, e.g. label Mode and entry Idle give "Mode:Idle (" plus the
	 * hex value and ")"; the entry's text property, when present, wraps the result in HTML.
	 */
	public String getValueAsString() {
		if (name != null) {
			if (enumVal.getTxtProp() != null) {
				return enumVal.getTxtProp().getHtmlSubString(name + ":" + enumVal.getName() + " (" + enumVal.getValAsHextString() + ")");
			}
			return name + ":" + enumVal.getName() + " (" + enumVal.getValAsHextString() + ")";
		}
		if (enumVal.getTxtProp() != null) {
			return enumVal.getTxtProp().getHtmlSubString(enumVal.getName() + " (" + enumVal.getValAsHextString() + ")");
		}
		return enumVal.getName() + " (" + enumVal.getValAsHextString() + ")";
	}

	@Override
	public boolean isLeaf() {
		return true;
	}

	public JDPacketValue getChild(int i) {
		return null;
	}

	@Override
	public int getChildCount() {
		return 0;
	}

	@Override
	public int getIndexOfChild(JDPacketValue child) {
		return 0;
	}

	@Override
	public void saveValue2Stream(OutputStream os, int indent) {
		// Indents with one space per level; any exception is logged rather than thrown.
		try {
			for (int i = 0; i < indent; i++) {
				os.write((" ").getBytes("UTF8"));
			}
			// The stream and note forms use the item's name instead of the label and add no HTML.
			os.write((getItem().getName() + ":" + enumVal.getName() + " (" + enumVal.getValAsHextString() + ")\n").getBytes("UTF8"));
		} catch (Exception ex) {
			JDLogger.MsgE(ex.getMessage());
		}
	}

	@Override
	public String getValueAsNoteString() {
		return getItem().getName() + ":" + enumVal.getName() + " (" + enumVal.getValAsHextString() + ")";
	}

	@Override
	public String getValueAsNoteStringWithoutNotImportant() {
		// Not-important items give an empty note.
		if (!getItem().isNotimportant()) {
			return getValueAsNoteString();
		}
		return "";
	}

}
