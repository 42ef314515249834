/* Small replacement for the maker's library jdswingtools: paints JDTableCellObject cells with their colours. */
package jdswingtools;

import java.awt.Component;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class JDTableCellRenderer extends DefaultTableCellRenderer {
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value == null ? "" : value.toString(), isSelected, hasFocus, row, column);
        if (!isSelected) {
            c.setBackground(table.getBackground());
            c.setForeground(table.getForeground());
            if (value instanceof JDTableCellObject) {
                JDTableCellObject o = (JDTableCellObject) value;
                if (o.getBg() != null) {
                    c.setBackground(o.getBg());
                }
                if (o.getFg() != null) {
                    c.setForeground(o.getFg());
                }
            }
        }
        return c;
    }
}
