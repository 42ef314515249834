/* Small replacement for the maker's library jdswingtools: column widths and zoom (font size) of a table. */
package jdswingtools;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumnModel;

public class JDTableParams {
    private final Map<Integer, Integer> widths = new HashMap<>();
    private boolean ignoreChanges;

    public void setColWidth(int col, int w) {
        if (w > 0) {
            widths.put(col, w);
        }
    }

    public void setIgnoreChanges(boolean ignore) {
        ignoreChanges = ignore;
    }

    public void apply2Table(JTable table) {
        boolean old = ignoreChanges;
        ignoreChanges = true;
        TableColumnModel cm = table.getColumnModel();
        for (Map.Entry<Integer, Integer> e : widths.entrySet()) {
            if (e.getKey() < cm.getColumnCount()) {
                cm.getColumn(e.getKey()).setPreferredWidth(e.getValue());
                cm.getColumn(e.getKey()).setWidth(e.getValue());
            }
        }
        ignoreChanges = old;
    }

    public void registerColSizeListener(JTable table) {
        table.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
            public void columnMarginChanged(ChangeEvent e) {
                if (!ignoreChanges) {
                    TableColumnModel cm = table.getColumnModel();
                    for (int i = 0; i < cm.getColumnCount(); i++) {
                        widths.put(cm.getColumn(i).getModelIndex(), cm.getColumn(i).getWidth());
                    }
                }
            }
            public void columnAdded(TableColumnModelEvent e) { }
            public void columnRemoved(TableColumnModelEvent e) { }
            public void columnMoved(TableColumnModelEvent e) { }
            public void columnSelectionChanged(ListSelectionEvent e) { }
        });
    }

    public float getZoomFromTable(JTable table) {
        return table.getFont().getSize2D();
    }

    public void zoomIn(JTable table) {
        setFont(table, getZoomFromTable(table) + 1);
    }

    public void zoomOut(JTable table) {
        setFont(table, Math.max(6, getZoomFromTable(table) - 1));
    }

    private static void setFont(JTable table, float size) {
        Font f = table.getFont().deriveFont(size);
        table.setFont(f);
        table.setRowHeight(table.getFontMetrics(f).getHeight() + 2);
    }
}
