/* Small replacement for the maker's library jdanyxmlparser: a tree model over a JDAnyXmlNode tree. */
package jdanyxmlparser;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class JDAnyXmlTreeDataSource implements TreeModel {
    private final JDAnyXmlNode root;

    public JDAnyXmlTreeDataSource(JDAnyXmlNode root) {
        this.root = root;
    }

    public Object getRoot() { return root; }

    public Object getChild(Object parent, int index) { return ((JDAnyXmlNode) parent).children.get(index); }

    public int getChildCount(Object parent) { return ((JDAnyXmlNode) parent).children.size(); }

    public boolean isLeaf(Object node) { return ((JDAnyXmlNode) node).children.isEmpty(); }

    public int getIndexOfChild(Object parent, Object child) { return ((JDAnyXmlNode) parent).children.indexOf(child); }

    public void valueForPathChanged(TreePath path, Object newValue) { }

    public void addTreeModelListener(TreeModelListener l) { }

    public void removeTreeModelListener(TreeModelListener l) { }
}
