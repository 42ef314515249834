/* Small replacement for the maker's library jdswingtools: right click on a tree node, screen coordinates. */
package jdswingtools;

import java.awt.event.MouseEvent;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class JDTreeRightClick extends JDTreeRightClickRelative {
    public JDTreeRightClick(JTree tree, JDITreeRightClickListener listener) {
        super(tree, listener);
    }

    @Override
    protected void fire(MouseEvent e, TreePath p) {
        listener.clicked(tree, e.getXOnScreen(), e.getYOnScreen(), p, p.getLastPathComponent());
    }
}
