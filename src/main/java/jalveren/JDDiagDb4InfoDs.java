/*
 * Read-only two-column Swing table model that shows a list of JDDbInfoItem entries as key and
 * value rows, with each key cell wrapped in a colored JDTableCellObject.
 */
package jalveren;

import java.awt.Color;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jdloginmanager.JDAppInfo;

import jdswingtools.JDTableCellObject;

public class JDDiagDb4InfoDs extends AbstractTableModel {

    private static final String[] colNames = {"Name", "Value"};
    /**
     * Used by getColumnName when JDAppInfo.getLanguage() returns 1; otherwise colNames is used.
     */
    private static final String[] colNames_Cs = {"Jméno", "Hodnota"};
    private List<JDDbInfoItem> infoList = null;

    public JDDiagDb4InfoDs(List<JDDbInfoItem> items) {
        this.infoList = items;
    }

    public void addInfo(List<JDDbInfoItem> items) {
        // Appends to the same list object passed to the constructor and fires no event, so reload
        // must follow before a shown table lists the new rows.
        this.infoList.addAll(items);
    }

    @Override
    public Class getColumnClass(int column) {
        if (column == 0) {
            return JDTableCellObject.class;
        }
        return String.class;
    }

    public void reload() {
        this.fireTableStructureChanged();
        this.fireTableDataChanged();
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
        if (JDAppInfo.getLanguage() == 1) {
            return colNames_Cs[column];
        }
        return colNames[column];
    }

    @Override
    public int getRowCount() {
        return infoList.size();
    }

    @Override
    public Object getValueAt(int row, int column) {
        if (column == 0) {
            return new JDTableCellObject(new Color(39390), Color.WHITE, infoList.get(row).getKey());
        }
        return infoList.get(row).getValue();
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

}
