/*
 * A Swing TreeModel for an editing view of a packet tree. Like the selectable model, it puts a
 * selector's common packet (when present) and a sub-packet's id at child index 0 and shifts the
 * real children by one. Unlike it, iterators expose their packet's items directly and bit arrays
 * are leaves. Registered listeners receive only nodes-changed events through reloadNode, so views
 * repaint the node without rebuilding its subtree. Edits and selection events are only printed.
 */
package bririvik;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class JDPacketTreeModelSelectableEditable implements TreeModel, TreeSelectionListener {

    /**
     * Filled through addTreeModelListener; fireTreeNodesChanged notifies each listener in the
     * order it was added.
     */
    List<TreeModelListener> listeners = new ArrayList<>();
    JDBririVik pcktDesc;

    public JDPacketTreeModelSelectableEditable(JDPacketSysDesc pcktDesc) {
        this.pcktDesc = pcktDesc.getBririVik();
    }

    @Override
    public Object getRoot() {
        return pcktDesc;
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }

    /**
     * Unlike the selectable model, this sends no structure-changed event, so a node whose children
     * were added or removed is not re-read by the view.
     */
    protected void fireTreeNodesChanged(Object source, TreePath path) {
        TreeModelEvent event = new TreeModelEvent(source, path);
        for (TreeModelListener lis : listeners) {
            lis.treeNodesChanged(event);
        }
    }

    public void reloadNode(TreePath p, JDPacketItem node) {
        fireTreeNodesChanged(node, p);
    }

    /**
     * Example: a sub-packet with two items has three children, where index 0 is its id and indexes
     * 1 and 2 are items 0 and 1.
     */
    @Override
    public Object getChild(Object parent, int index) {
        if (parent instanceof JDBririVik) {
            return ((JDBririVik) parent).getItemList().get(index);
        } else if (parent instanceof JDPacketItemIterator) {
            // The iterator's items appear directly under it, with no intermediate packet node.
            return ((JDPacketItemIterator) parent).getPacket().getItemList().get(index);
        } else if (parent instanceof JDPacketItemSelectorById) {
            JDPacketItemSelectorById sel =(JDPacketItemSelectorById) parent;
            if(sel.getCommonPckt() != null){
                if (index == 0){
                    return sel.getCommonPckt();
                }
                return ((JDPacketItemSelectorById) parent).getSubList().get(index - 1);
            }
           return ((JDPacketItemSelectorById) parent).getSubList().get(index);
        } else if (parent instanceof JDPacketItemSubPacketById) {
            if (index == 0){
                return ((JDPacketItemSubPacketById) parent).getId();
            }
            return ((JDPacketItemSubPacketById) parent).getPacket().getItemList().get(index - 1);
        } else {
            return 0;
        }
    }

    @Override
    public int getChildCount(Object parent) {
        if (parent instanceof JDBririVik) {
            return ((JDBririVik) parent).getItemList().size();
        } else if (parent instanceof JDPacketItemIterator) {
            // The count has no offset because an iterator gets no synthetic first child in this
            // model.
            return ((JDPacketItemIterator) parent).getPacket().getItemList().size();
        } else if (parent instanceof JDPacketItemSelectorById) {
            JDPacketItemSelectorById sel =(JDPacketItemSelectorById) parent;
            if(sel.getCommonPckt() != null){
                return  ((JDPacketItemSelectorById) parent).getSubList().size() + 1;
            }
           return ((JDPacketItemSelectorById) parent).getSubList().size();
        } else if (parent instanceof JDPacketItemSubPacketById) {
            // The +1 accounts for the id at index 0; getChild and getIndexOfChild use the same
            // offset.
            return ((JDPacketItemSubPacketById) parent).getPacket().getItemList().size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        if (parent instanceof JDBririVik) {
            return ((JDBririVik) parent).getItemList().indexOf(child);
        } else if (parent instanceof JDPacketItemIterator) {
            return ((JDPacketItemIterator) parent).getPacket().getItemList().indexOf(child);
        } else if (parent instanceof JDPacketItemSubPacketById) {
            // Compared by identity with the id object, so it must be the instance getChild
            // returned.
            if(child == ((JDPacketItemSubPacketById) parent).getId()){
                return 0;
            }
            return ((JDPacketItemSubPacketById) parent).getPacket().getItemList().indexOf(child) + 1;

        } else if (parent instanceof JDPacketItemSelectorById) {
            JDPacketItemSelectorById sel =(JDPacketItemSelectorById) parent;
            if(sel.getCommonPckt() != null){
                if(child == sel.getCommonPckt()){
                    return 0;
                }
                return  ((JDPacketItemSelectorById) parent).getSubList().indexOf(child) + 1;
            }
            // Without a common packet there is no offset, and a missing child gives -1; with one,
            // a missing child gives 0, the same index as the common packet.
            return ((JDPacketItemSelectorById) parent).getSubList().indexOf(child);
        } else {
            return 0;
        }
    }

    /**
     * Bit arrays are not listed here, so in this model they show as leaves.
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
     * Edits from the view are only printed and never written back to the packet tree.
     */
    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        System.out.println("valueForPathChanged");
    }

    /**
     * Selection events are only logged and change no state.
     */
    @Override
    public void valueChanged(TreeSelectionEvent e) {
        System.out.println("valueChanged");
    }
}
