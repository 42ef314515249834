/* Small replacement for the maker's library jdswingtools: table helpers. */
package jdswingtools;

import javax.swing.JTable;

public class JDTableTools {
    public static void scrollToAndSetAsActive(JTable table, int row, int col) {
        if (row < 0 || row >= table.getRowCount()) {
            return;
        }
        table.changeSelection(row, col, false, false);
        table.scrollRectToVisible(table.getCellRect(row, col, true));
    }
}
