/*
 * Base table model adding two refresh calls and a row-level decoder accessor; reload also signals
 * that the columns may have changed.
 */
package belrafen;

import javax.swing.table.AbstractTableModel;

import bratatix.JDIItemDataDecoder;

public abstract class JDTableDsReloadable extends AbstractTableModel {

    public void reloadData() {
        fireTableDataChanged();
    }


    public void reload() {
        fireTableDataChanged();
        fireTableStructureChanged();
    }

    public abstract JDIItemDataDecoder getValueAt(int row);
}
