/*
 * Adapts a parsed packet's value tree to Swing's TreeModel so a JTree can display it, with the
 * packet's root node as the tree root. A filtered flag switches every child, count and index query
 * between all children and only children whose item is selected. Listeners are not stored, so no
 * change events are ever sent.
 */
package packetvalue;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class JDParsedPacketTreeModel implements TreeModel {

    /**
     * Read on every query. Changing it fires no event, so a tree already on screen is not told
     * that its children changed.
     */
    private boolean filtered;

    JDParsedPacket pcktVals;

    public JDParsedPacketTreeModel(JDParsedPacket pcktVals) {
        this.pcktVals = pcktVals;
    }

    @Override
    public Object getRoot() {
        return (Object) pcktVals.getNode();
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
    }

    @Override
    public Object getChild(Object parent, int index) {
        // Objects that are not packet values have no children: null here, 0 for count and index,
        // and a leaf in isLeaf.
        if (parent instanceof JDPacketValue) {
            if (filtered) {
                return (Object) ((JDPacketValue) parent).getChildFilterd(index);
            } else {
                return (Object) ((JDPacketValue) parent).getChild(index);
            }
        } else {
            return null;
        }
    }

    @Override
    public int getChildCount(Object parent) {
        if (parent instanceof JDPacketValue) {
            if (filtered) {
                return ((JDPacketValue) parent).getChildCountFilterd();
            } else {
                return ((JDPacketValue) parent).getChildCount();
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        if ((parent instanceof JDPacketValue) && (child instanceof JDPacketValue)) {
            if (filtered) {
                return ((JDPacketValue) parent).getIndexOfChildFilterd((JDPacketValue) child);
            } else {
                return ((JDPacketValue) parent).getIndexOfChild((JDPacketValue) child);
            }
        } else {
            return 0;
        }
    }

    @Override
    public boolean isLeaf(Object node) {
        if (node instanceof JDPacketValue) {
            return ((JDPacketValue) node).isLeaf();
        } else {
            return true;
        }
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        // Edits are not applied to the tree; the call is only printed to standard output.
        System.out.println("valueForPathChanged");
    }

}
