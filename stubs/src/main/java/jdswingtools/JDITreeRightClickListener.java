/* Small replacement for the maker's library jdswingtools: listener of right clicks on tree nodes. */
package jdswingtools;

import java.awt.Component;
import javax.swing.tree.TreePath;

public interface JDITreeRightClickListener {
    void clicked(Component c, int x, int y, TreePath p, Object node);
}
