/* Small replacement for the maker's library jdswingtools: right click on a tree node, coordinates relative to the tree. */
package jdswingtools;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

public class JDTreeRightClickRelative extends MouseAdapter {
    protected final JTree tree;
    protected final JDITreeRightClickListener listener;

    public JDTreeRightClickRelative(JTree tree, JDITreeRightClickListener listener) {
        this.tree = tree;
        this.listener = listener;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (!SwingUtilities.isRightMouseButton(e) && !e.isPopupTrigger()) {
            return;
        }
        TreePath p = tree.getPathForLocation(e.getX(), e.getY());
        if (p == null) {
            return;
        }
        tree.setSelectionPath(p);
        fire(e, p);
    }

    protected void fire(MouseEvent e, TreePath p) {
        listener.clicked(tree, e.getX(), e.getY(), p, p.getLastPathComponent());
    }
}
