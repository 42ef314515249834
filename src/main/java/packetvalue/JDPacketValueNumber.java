/*
 * Leaf value holding a long read from a packet. It is optionally decoded from BCD at construction,
 * so later rendering only formats the stored number. Its renderers produce name:value text for
 * saving and for notes; in the filtered note, a not-important item renders as an empty string.
 */
package packetvalue;

import java.io.OutputStream;

import jdbase.JDLogger;

import bririvik.JDPacketItem;

public class JDPacketValueNumber extends JDPacketValue {

    /**
     * After BCD construction this holds the decoded decimal, not the raw bits.
     */
    long number;
    boolean bcd;

    public JDPacketValueNumber(long number, JDPacketItem item) {
        super(item);
        this.number = number;
    }

    public JDPacketValueNumber(long number, boolean bcd, JDPacketItem item) {
        super(item);
        this.number = number;
        this.bcd = bcd;
        if (bcd) {
            // BCD nibbles written as hex read back as decimal digits
            String str = Long.toHexString(number);
            try {
                // Raw 0x1234 (4660) becomes "1234" and then 1234. A nibble above 9, such as 0x1A,
                // gives "1a", which fails to parse; the error is logged with the item name and
                // rethrown.
                this.number = Long.parseLong(str);
            } catch (NumberFormatException e) {
                JDLogger.MsgE("Number format exception in BCD conversion in item name:" + item.getName());
                throw e;
            }
        }
    }

    @Override
    public String getValueAsString() {
        if (bcd) {
            return "" + number + " ";
        } else {
            return "" + number + " (0x" + Long.toHexString(number) + ")";
        }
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
        // Returns 0 for any argument, as a leaf has no children.
        return 0;
    }

    @Override
    public void saveValue2Stream(OutputStream os, int indent) {
        try {
            for (int i = 0; i < indent; i++) {
                os.write(" ".getBytes("UTF8"));
            }
            os.write((getItem().getName() + ":" + getValueAsString() + "\n").getBytes("UTF8"));
        } catch (Exception ex) {
            JDLogger.MsgE(ex.getMessage());
        }
    }

    @Override
    public String getValueAsNoteString() {
        // With a text property, the whole name:value pair is passed through getHtmlString.
        if (getItem().getTxtPropName() != null) {
            return getItem().getTxtPropName().getHtmlString(getItem().getName() + ":" + this.getValueAsString());
        } else {
            return getItem().getName() + ":" + this.getValueAsString();
        }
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
