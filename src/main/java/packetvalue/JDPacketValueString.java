/*
 * Leaf value holding a text string from a packet, rendered as name:value with the text unchanged.
 * It has no children. In the filtered note, a not-important item yields an empty string, so its
 * parent node leaves it out.
 */
package packetvalue;

import java.io.OutputStream;

import jdbase.JDLogger;

import bririvik.JDPacketItem;

public class JDPacketValueString extends JDPacketValue {

    String string;

    public JDPacketValueString(String string, JDPacketItem item) {
        super(item);
        this.string = string;
    }

    @Override
    public String getValueAsString() {
        return string;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public JDPacketValue getChild(int index) {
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
        try {
            for (int i = 0; i < indent; i++) {
                os.write(" ".getBytes("UTF8"));
            }
            // Each leaf takes one indented line; the parent node decides the indent.
            os.write((getItem().getName() + ":" + getValueAsString() + "\n").getBytes("UTF8"));
        } catch (Exception ex) {
            JDLogger.MsgE(ex.getMessage());
        }
    }

    @Override
    public String getValueAsNoteString() {
        // Unlike the number leaf, no text-property HTML is applied here.
        return getItem().getName() + ":" + this.getValueAsString();
    }

    @Override
    public String getValueAsNoteStringWithoutNotImportant() {
        if (!getItem().isNotimportant()) {
            return getValueAsNoteString();
        } else {
            return "";
        }
    }
}
