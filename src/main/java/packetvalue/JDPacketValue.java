/*
 * Base of the parsed-value tree. Each value keeps the descriptor item it came from, and subclasses
 * supply the text, children and stream output. The filtered child accessors fall back to the
 * unfiltered ones unless a subclass overrides them.
 */
package packetvalue;

import java.io.OutputStream;

import bririvik.JDPacketItem;

public abstract class JDPacketValue {

	private JDPacketItem item;

	public JDPacketValue(JDPacketItem item) {
		this.item = item;
	}

	public abstract String getValueAsString();

	/**
	 * Puts the item name and " : " in front when there is a name, and wraps the whole text in the
	 * item's text-property HTML when that is set; e.g. name Speed and value 12 give "Speed : 12".
	 */
	public String toString() {
		if (item.getTxtPropName() != null) {
			if (item.getName() == null) {
				return item.getTxtPropName().getHtmlString(getValueAsString());
			}
			return item.getTxtPropName().getHtmlString(item.getName() + " : " + getValueAsString());
		}
		if (item.getName() == null) {
			return getValueAsString();
		}
		return item.getName() + " : " + getValueAsString();
	}

	public JDPacketItem getItem() {
		return item;
	}

	public abstract boolean isLeaf();
	public abstract JDPacketValue getChild(int i);

	public abstract int getChildCount();
	public abstract int getIndexOfChild(JDPacketValue child);

	public abstract void saveValue2Stream(OutputStream os, int indent);

	public abstract String getValueAsNoteString();

	public abstract String getValueAsNoteStringWithoutNotImportant();


	public JDPacketValue getChildFilterd(int i) {
		return getChild(i);
	}

	public int getChildCountFilterd() {
		return getChildCount();
	}

	public int getIndexOfChildFilterd(JDPacketValue child) {
		return getIndexOfChild(child);
	}

}
