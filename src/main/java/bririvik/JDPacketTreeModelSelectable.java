/*
 * A Swing TreeModel for choosing parts of a packet tree. Unlike the plain model, it inserts
 * synthetic children at fixed offsets: a selector's common packet (when present) and a
 * sub-packet's id sit at index 0. An iterator shows its whole packet as its single child, and a
 * bit array shows its bits followed by its half-bytes. getChild, getChildCount and getIndexOfChild
 * must apply the same offsets. Registered listeners are told through reloadNode that a node and
 * its structure changed, and the model also receives tree selection events.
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

import jdswingtools.JDITreeNode;

public class JDPacketTreeModelSelectable implements TreeModel, TreeSelectionListener{

    /**
     * Views add themselves through addTreeModelListener, and each is notified in registration
     * order.
     */
    List<TreeModelListener> listeners = new ArrayList<>();
    JDBririVik pcktDesc;

    public JDPacketTreeModelSelectable(JDPacketSysDesc pcktDesc) {
        this.pcktDesc = pcktDesc.getBririVik();
    }

    @Override
    public Object getRoot() {
        return pcktDesc;
    }
      
    /**
     * Worked example: a selector with a common packet and three sub-packets has four children,
     * where index 0 is the common packet and indexes 1..3 map to sub-list entries 0..2.
     */
    @Override
    public Object getChild(Object parent, int index) {
        if (parent instanceof JDBririVik) {
            return ((JDBririVik) parent).getItemList().get(index);
        } else if (parent instanceof JDPacketItemIterator) {
            // Returns the packet object itself rather than its items, so the iterator's items
            // appear one level lower, under that packet node.
            return ((JDPacketItemIterator) parent).getPacket();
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
                // The id object becomes a child node, and isLeaf treats it as a leaf.
                return ((JDPacketItemSubPacketById) parent).getId();
            }
            return ((JDPacketItemSubPacketById) parent).getPacket().getItemList().get(index - 1);
            
        } else if (parent instanceof JDPacketItemBitArray) {
            JDPacketItemBitArray ba =(JDPacketItemBitArray) parent;
            if (index < ba.getBitList().size()){
                return ba.getBitList().get(index);
            }
            // Bits come first, then half-bytes: with 4 bits, index 5 maps to
            // getHalfBytes().get(1).
            return ba.getHalfBytes().get(index - ba.getBitList().size());
        } else {
            return 0;
        }
    }

    @Override
    public int getChildCount(Object parent) {
        if (parent instanceof JDBririVik) {
            return ((JDBririVik) parent).getItemList().size();
        } else if (parent instanceof JDPacketItemIterator) {
            return 1;
        } else if (parent instanceof JDPacketItemSelectorById) {
            JDPacketItemSelectorById sel =(JDPacketItemSelectorById) parent;
            if(sel.getCommonPckt() != null){
                return  ((JDPacketItemSelectorById) parent).getSubList().size() + 1;
            }
           return ((JDPacketItemSelectorById) parent).getSubList().size();
        } else if (parent instanceof JDPacketItemSubPacketById) {
            return ((JDPacketItemSubPacketById) parent).getPacket().getItemList().size() + 1;
        } else if (parent instanceof JDPacketItemBitArray) {
            // getChild maps indexes into bits and then half-bytes, so this size must not exceed
            // the sum of the two list sizes, or getChild runs past the half-byte list.
            return ((JDPacketItemBitArray) parent).getSize();
        }else {
            return 0;
        }
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        if (parent instanceof JDBririVik) {
            return ((JDBririVik) parent).getItemList().indexOf(child);
        } else if (parent instanceof JDPacketItemIterator) {
            // the iterator's packet is its only child
            return 0;
        } else if (parent instanceof JDPacketItemSubPacketById) {
            // Compared by identity, matching the exact object getChild returned at index 0.
            if(child == ((JDPacketItemSubPacketById) parent).getId()){
                return 0;
            }
            // A child missing from the list gives -1 + 1 = 0, the same index as the id slot.
            return ((JDPacketItemSubPacketById) parent).getPacket().getItemList().indexOf(child) + 1;

        } else if (parent instanceof JDPacketItemSelectorById) {
            JDPacketItemSelectorById sel =(JDPacketItemSelectorById) parent;
            if(sel.getCommonPckt() != null){
                if(child == sel.getCommonPckt()){
                    return 0;
                }
                // As with sub-packets, a child that is not found returns 0 here, the same index as
                // the common packet.
                return  ((JDPacketItemSelectorById) parent).getSubList().indexOf(child) + 1;
            }
            return ((JDPacketItemSelectorById) parent).getSubList().indexOf(child);
        } else if (parent instanceof JDPacketItemBitArray) {
            JDPacketItemBitArray ba =(JDPacketItemBitArray) parent;
            // Bits come first, then half-bytes, matching getChild.
            int i = ba.getBitList().indexOf(child);
            if (i >= 0){
                return i;
            }
            i = ba.getHalfBytes().indexOf(child);
            // Example: with 4 bits, the half-byte at list position 1 gets index 5, and a child
            // found in neither list gives -1.
            return i < 0 ? -1 : i + ba.getBitList().size();
        } else {
            return 0;
        }
    }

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
        } else if (node instanceof JDPacketItemBitArray) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Copies only the selected flag from the new value onto the existing node; the node object
     * itself is not replaced and no event is fired.
     */
    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        System.out.println("valueForPathChanged");
        Object o = path.getLastPathComponent();
        if(o instanceof JDITreeNode && newValue instanceof JDITreeNode){
            JDITreeNode tn = (JDITreeNode) o;
            JDITreeNode nv = (JDITreeNode) newValue;
            tn.setSelected(nv.isSelected());
        }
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
     * Sends the same event as both nodes-changed and structure-changed, so the JTree reloads the
     * whole subtree below the path rather than just repainting the node.
     */
    protected void fireTreeNodesChanged(Object source, TreePath path){
        TreeModelEvent event = new TreeModelEvent(source,path);
        for(TreeModelListener lis: listeners){
            lis.treeNodesChanged(event);
            lis.treeStructureChanged(event);
        }
    }

    /**
     * The node becomes the event source; the path should end at that node so the right subtree is
     * reloaded.
     */
    public void reloadNode(TreePath p, JDPacketItem node) {
        fireTreeNodesChanged(node, p);
    }

    /**
     * Selection changes are only logged to stdout; no selection state in the packet tree is
     * changed here.
     */
    @Override
    public void valueChanged(TreeSelectionEvent e) {
        System.out.println("valueChanged");
        Object o = e.getPath().getLastPathComponent();
        if (o instanceof JDITreeNode){
            JDITreeNode node = (JDITreeNode) o;
        }
    }
}
