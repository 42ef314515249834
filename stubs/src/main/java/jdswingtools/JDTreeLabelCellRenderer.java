/* Small replacement for the maker's library jdswingtools: a tree cell renderer showing toString(), HTML allowed. */
package jdswingtools;

import java.awt.Component;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class JDTreeLabelCellRenderer extends DefaultTreeCellRenderer {
    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        setText(value == null ? "" : value.toString());
        return this;
    }
}
