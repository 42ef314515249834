/*
 * A read-only Swing TreeModel over the packet tree of a JDPacketSysDesc, with the JDBririVik
 * packet as its root. The node types are told apart by instanceof chains. Iterators and
 * sub-packets expose their inner packet's items directly as their children, and a selector exposes
 * its sub-list. getChild, getChildCount, getIndexOfChild and isLeaf must stay consistent on which
 * types hold children. Listeners are not stored, so the model sends no change events.
 */
package bririvik;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class JDPacketTreeModel implements TreeModel {

    /**
     * Captured once in the constructor; if the description has no packet this is null, and the
     * tree then has a null root.
     */
    JDBririVik pcktDesc;

    public JDPacketTreeModel(JDPacketSysDesc pcktDesc) {
        this.pcktDesc = pcktDesc.getBririVik();
    }

    @Override
    public Object getRoot() {
        return pcktDesc;
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
    }

    /**
     * An item list is indexed directly with no offset, so an index out of range throws
     * IndexOutOfBoundsException. Any other parent type yields an autoboxed Integer 0, and a JTree
     * does not ask for it because isLeaf reports those types as leaves.
     */
    @Override
    public Object getChild(Object parent, int index) {
        if (parent instanceof JDBririVik) {
            return ((JDBririVik) parent).getItemList().get(index);
        } else if (parent instanceof JDPacketItemIterator) {
            return ((JDPacketItemIterator) parent).getPacket().getItemList().get(index);
        } else if (parent instanceof JDPacketItemSelectorById) {
            return ((JDPacketItemSelectorById) parent).getSubList().get(index);
        } else if (parent instanceof JDPacketItemSubPacketById) {
            return ((JDPacketItemSubPacketById) parent).getPacket().getItemList().get(index);
        } else {
            return 0;
        }
    }

    @Override
    public int getChildCount(Object parent) {
        if (parent instanceof JDBririVik) {
            return ((JDBririVik) parent).getItemList().size();
        } else if (parent instanceof JDPacketItemIterator) {
            return ((JDPacketItemIterator) parent).getPacket().getItemList().size();
        } else if (parent instanceof JDPacketItemSubPacketById) {
            return ((JDPacketItemSubPacketById) parent).getPacket().getItemList().size();
        } else if (parent instanceof JDPacketItemSelectorById) {
            return ((JDPacketItemSelectorById) parent).getSubList().size();
        } else {
            return 0;
        }
    }

    /**
     * List.indexOf returns -1 when the child is not present, while an unknown parent type gives 0.
     */
    @Override
    public int getIndexOfChild(Object parent, Object child) {
        if (parent instanceof JDBririVik) {
            return ((JDBririVik) parent).getItemList().indexOf(child);
        } else if (parent instanceof JDPacketItemIterator) {
            return ((JDPacketItemIterator) parent).getPacket().getItemList().indexOf(child);
        } else if (parent instanceof JDPacketItemSubPacketById) {
            return ((JDPacketItemSubPacketById) parent).getPacket().getItemList().indexOf(child);
        } else if (parent instanceof JDPacketItemSelectorById) {
            return ((JDPacketItemSelectorById) parent).getSubList().indexOf(child);
        } else {
            return 0;
        }
    }

    /**
     * These four container types are exactly the ones for which getChildCount can be non-zero;
     * every other node is a leaf.
     */
    @Override
    public boolean isLeaf(Object node) {
        if (node instanceof JDBririVik) {
            return false;
        } else if (node instanceof JDPacketItemIterator) {
            return false;
        } else if (node instanceof JDPacketItemSubPacketById) {
            return false;
        } else if (node instanceof JDPacketItemSelectorById) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Edits from the view are only printed and never applied to the packet tree.
     */
    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        System.out.println("valueForPathChanged");
    }
}
