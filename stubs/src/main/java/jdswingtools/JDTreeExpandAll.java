/* Small replacement for the maker's library jdswingtools: expands every node of a tree. */
package jdswingtools;

import javax.swing.JTree;

public class JDTreeExpandAll {
    public static void expand(JTree tree) {
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
    }
}
