/*
 * Represents an inner node of a parsed packet value tree: it holds its child values in an ordered
 * list, plus an int tag and a string tag from its packet item. Each text renderer prints this
 * node's item name and tag, then appends the children's own rendering inside brackets, so output
 * follows the tree recursively. The filtered accessors see only children whose item is selected,
 * and these are what the tree model calls when filtering is on.
 */
package packetvalue;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import jdbase.JDAssert;
import jdbase.JDLogger;

import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItem;
import bririvik.JDPacketItemEnum;
import bririvik.JDPacketItemIterator;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemSubPacketById;

public class JDPacketValueNode extends JDPacketValue {

    /**
     * Ordered children, returned as the live list by getValueList. No constructor takes children,
     * so that list is the only way shown here to add them.
     */
    private final List<JDPacketValue> valueList = new ArrayList<>();
    private final int value;    // iterator value, packet id or id in JDPacketItemSelectorById
    private final String svalue;

    /**
     * With no value given the tag is 0, so an iterator node renders as ITERATOR:0.
     */
    public JDPacketValueNode(JDPacketItem item) {
        super(item);
        this.value = 0;
        svalue = "";
    }

    public JDPacketValueNode(JDPacketItem item, int value) {
        super(item);
        this.value = value;
        svalue = "";
    }

    public JDPacketValueNode(JDPacketItem item, int value, String svalue) {
        super(item);
        this.value = value;
        this.svalue = svalue;
    }

    @Override
    public String getValueAsString() {
        if (getItem() instanceof JDPacketItemIterator) {
            return "ITERATOR:" + value;
        } else if (getItem() instanceof JDPacketItemSubPacketById) {
            return "PACKET_ID:" + value;
        } else if (getItem() instanceof JDPacketItemSelectorById) {
            JDPacketItemSelectorById sbid = (JDPacketItemSelectorById) getItem();
            if (sbid.getEnum4Id() != null) {
                JDPacketEnumValType eval = sbid.getEnum4Id().getEnumValType4Value(value);
                if (eval != null) {
                    if (eval.getTxtProp() != null) {
                        return "ID:" + eval.getTxtProp().getHtmlSubString(eval.getName());
                    } else {
                        return "ID:" + eval.getName();
                    }
                } else {
                    return "ID:" + value + "unknown enum value!!! ";
                }
            } else {
                return "ID:" + value;
            }
        } else if (getItem() instanceof JDPacketItemEnum) {
            return ((JDPacketItemEnum) getItem()).getEnumTypeString();
        }
        String res = "";
        return res;
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public JDPacketValue getChild(int index) {
        return valueList.get(index);
    }

    @Override
    public int getChildCount() {
        return valueList.size();
    }

    @Override
    public int getIndexOfChild(JDPacketValue child) {
        return valueList.indexOf(child);
    }

    public List<JDPacketValue> getValueList() {
        return valueList;
    }

    @Override
    public int getIndexOfChildFilterd(JDPacketValue child) {
        int res = 0;
        for (JDPacketValue element : valueList) {
            if (child == element) {
                return res;
            }
            if (element.getItem().isSelected()) {
                res += 1;
            }
        }
        JDAssert.FAIL("todo");
        return 0;
    }

    @Override
    public int getChildCountFilterd() {
        int res = 0;
        for (JDPacketValue element : valueList) {
            if (element.getItem().isSelected()) {
                res += 1;
            }
        }
        return res;
    }

    @Override
    public JDPacketValue getChildFilterd(int index) {
        // res counts selected children seen so far, starting at -1 so the first selected child is
        // index 0. For [unselected A, selected B], index 0 returns B. An index at or past
        // getChildCountFilterd calls JDAssert.FAIL and yields null.
        int res = -1;
        for (JDPacketValue element : valueList) {
            if (element.getItem().isSelected()) {
                res += 1;
            }
            if (res == index) {
                return element;
            }
        }
        JDAssert.FAIL("todo");
        return null;
    }

    @Override
    public void saveValue2Stream(OutputStream os, int indent) {
        try {
            for (int i = 0; i < indent; i++) {
                os.write(" ".getBytes("UTF8"));
            }
            os.write((getItem().getName() + "\n").getBytes("UTF8"));
        } catch (Exception ex) {
            JDLogger.MsgE(ex.getMessage());
        }
        for (JDPacketValue element : valueList) {
            element.saveValue2Stream(os, indent + 2);
        }
    }

    @Override
    public String getValueAsNoteString() {
        // Produces {name:tag[child1child2...]} with no separators between children. An iterator
        // node hdr with value 2 and a number child len of 5 (no text property) gives
        // {hdr:ITERATOR:2[len:5 (0x5)]}. Brackets are left out when there are no children.
        String res = "{" + getItem().getName() + ":" + this.getValueAsString();
        if (!valueList.isEmpty()) {
            res += "[";
            for (JDPacketValue element : valueList) {
                res += element.getValueAsNoteString();
            }
            res += "]";
        }
        res += "}";
        return res;
    }

    /**
     * Same as getValueAsNoteStringWithoutNotImportant, except that an important node's name is
     * wrapped in <b> and no text property is applied to it. Children still use the non-HTML
     * variant.
     */
    public String getValueAsHTMLNoteStringWithoutNotImportant() {
        String res;
        // A not-important node is still printed, but its tag comes from
        // getValueAsStringNotImportant, so selector IDs show as hex instead of enum names.
        if (getItem().isNotimportant()) {
            res = "{" + getItem().getName() + ":" + getValueAsStringNotImportant();
        } else {
            res = "{<b>" + getItem().getName() + "</b>:" + this.getValueAsString();
        }

        if (!valueList.isEmpty()) {
            String add = "[";
            for (JDPacketValue element : valueList) {
                // Child nodes always recurse so that their important descendants survive. A
                // not-important leaf returns an empty string and drops out.
                if (element instanceof JDPacketValueNode) {
                    add += element.getValueAsNoteStringWithoutNotImportant();
                } else if (element.getItem().isNotimportant()) {
                    add += element.getValueAsNoteStringWithoutNotImportant();
                } else {
                    add += element.getValueAsNoteString();
                }
            }
            add += "]";
            // If every child dropped out, the bracket pair is left off, giving {x:..} rather than
            // {x:..[]}.
            if (!add.equals("[]")) {
                res += add;
            }

        }
        res += "}";
        return res;
    }

    @Override
    public String getValueAsNoteStringWithoutNotImportant() {
        String res;
        if (getItem().isNotimportant()) {
            res = "{" + getItem().getName() + ":" + getValueAsStringNotImportant();
        } else if (getItem().getTxtPropName() != null) {
            res = "{" + getItem().getTxtPropName().getHtmlSubString(getItem().getName()) + ":" + this.getValueAsString();
        } else {
            res = "{" + getItem().getName() + ":" + this.getValueAsString();
        }

        if (!valueList.isEmpty()) {
            String add = "[";
            for (JDPacketValue element : valueList) {
                if (element instanceof JDPacketValueNode) {
                    add += element.getValueAsNoteStringWithoutNotImportant();
                } else if (element.getItem().isNotimportant()) {
                    add += element.getValueAsNoteStringWithoutNotImportant();
                } else {
                    add += element.getValueAsNoteString();
                }
            }
            add += "]";
            if (!add.equals("[]")) {
                res += add;
            }

        }
        res += "}";
        return res;
    }

    /**
     * Mirrors getValueAsString, except that a selector value found in its enum prints as hex
     * instead of its name; 26 gives ID:0x1a. Unknown values and selectors without an enum still
     * print in decimal.
     */
    public String getValueAsStringNotImportant() {
        if (getItem() instanceof JDPacketItemIterator) {
            return "ITERATOR:" + value;
        } else if (getItem() instanceof JDPacketItemSubPacketById) {
            return "PACKET_ID:" + value;
        } else if (getItem() instanceof JDPacketItemSelectorById) {
            JDPacketItemSelectorById sbid = (JDPacketItemSelectorById) getItem();
            if (sbid.getEnum4Id() != null) {
                JDPacketEnumValType eval = sbid.getEnum4Id().getEnumValType4Value(value);
                if (eval != null) {
                    if (eval.getTxtProp() != null) {
                        return "ID:0x" + Integer.toHexString(value);
                    } else {
                        return "ID:0x" + Integer.toHexString(value);
                    }
                } else {
                    return "ID:" + value + "unknown enum value!!! ";
                }
            } else {
                return "ID:" + value;
            }
        } else if (getItem() instanceof JDPacketItemEnum) {
            return ((JDPacketItemEnum) getItem()).getEnumTypeString();
        }
        String res = "";
        return res;
    }
}
