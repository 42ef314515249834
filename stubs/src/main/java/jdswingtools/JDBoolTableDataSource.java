/* Small replacement for the maker's library jdswingtools: a table model of named objects with a checkbox each. */
package jdswingtools;

import java.util.ArrayList;
import java.util.List;
import javax.swing.table.AbstractTableModel;

public class JDBoolTableDataSource<T> extends AbstractTableModel {
    public static class JDBoolItem {
        private final Object object;
        private boolean selected;

        JDBoolItem(Object object) {
            this.object = object;
        }

        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }

    private final JDGetString4Type<T> namer;
    private final List<JDBoolItem> items = new ArrayList<>();
    private final Runnable onChange;

    public JDBoolTableDataSource(JDGetString4Type<T> namer, List<T> objects, Runnable onChange) {
        this.namer = namer;
        this.onChange = onChange;
        for (T t : objects) {
            items.add(new JDBoolItem(t));
        }
    }

    public List<JDBoolItem> getObjectList() {
        return items;
    }

    @SuppressWarnings("unchecked")
    public T getObjectFromItem(JDBoolItem item) {
        return (T) item.object;
    }

    public void reload() {
        fireTableDataChanged();
    }

    public int getRowCount() { return items.size(); }

    public int getColumnCount() { return 2; }

    @Override
    public String getColumnName(int col) {
        return col == 0 ? "" : "Name";
    }

    @Override
    public Class<?> getColumnClass(int col) {
        return col == 0 ? Boolean.class : String.class;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return col == 0;
    }

    public Object getValueAt(int row, int col) {
        JDBoolItem i = items.get(row);
        return col == 0 ? (Object) i.selected : namer.getString(getObjectFromItem(i));
    }

    @Override
    public void setValueAt(Object v, int row, int col) {
        if (col == 0) {
            items.get(row).selected = Boolean.TRUE.equals(v);
            fireTableCellUpdated(row, col);
            if (onChange != null) {
                onChange.run();
            }
        }
    }
}
