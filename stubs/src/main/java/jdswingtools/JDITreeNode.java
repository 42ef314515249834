/* Small replacement for the maker's library jdswingtools: a tree node that can be ticked. */
package jdswingtools;

public interface JDITreeNode {
    boolean isSelected();

    void setSelected(boolean selected);
}
