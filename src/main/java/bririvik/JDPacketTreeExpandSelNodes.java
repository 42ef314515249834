/*
 * Expands a JTree from its root down every path made of selected JDPacketItem nodes, recursing
 * only into selected item children, so unselected items and non-item children stop the descent.
 * The tree's model must be a JDPacketTreeModelSelectable, or the cast in expand throws
 * ClassCastException.
 */
package bririvik;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class JDPacketTreeExpandSelNodes {
    private static void expandAllSelNodes(JTree tree, TreePath p, JDPacketTreeModelSelectable selModel) {
        tree.expandPath(p);
        Object o = p.getLastPathComponent();
        int count = selModel.getChildCount(o);

        for(int i = 0; i < count; i++) {
            Object chO = selModel.getChild(o, i);
            if(chO instanceof JDPacketItem){
                JDPacketItem pi = (JDPacketItem) chO;
                if(pi.isSelected()){
                    expandAllSelNodes(tree, p.pathByAddingChild(chO), selModel);
                }
            }
        }
    }
    public static void expand(JTree tree){
        JDPacketTreeModelSelectable selModel = (JDPacketTreeModelSelectable) tree.getModel();
        TreePath p = new TreePath(selModel.getRoot());
        expandAllSelNodes(tree, p, selModel);
    }
    
}
