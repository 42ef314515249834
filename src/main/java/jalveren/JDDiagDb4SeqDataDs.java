/*
 * Adapts a JDDiagDb4SeqData to a read-only Swing table model with six text columns. The row count
 * comes from the sequence data. Each cell request refills one shared holder through getItem4Idx
 * and then picks the ec field or data-item field for that column. Call reload after the sequence
 * data changes so the table is rebuilt with the new row count.
 */
package jalveren;

import javax.swing.table.AbstractTableModel;

/**
 * This class is for displaying data of a db interval.
 *
 */
public class JDDiagDb4SeqDataDs extends AbstractTableModel {

    /**
     * Column indices used by getValueAt; they must follow the order of colNames.
     */
    public static final int TIME_IDX = 0;
    public static final int EC_IDX = 1;
    public static final int FLAG_IDX = 2;
    public static final int OBJID_IDX = 3;
    public static final int VALUE_IDX = 4;
    public static final int DATA_IDX = 5;

    JDDiagDb4SeqData seqData;
    /**
     * One holder reused for every cell, so its contents are valid only until the next getValueAt
     * call.
     */
    JDDiagDb4ItemAndEcHolder tmp = new JDDiagDb4ItemAndEcHolder();
    String[] colNames = new String[]{
        "Time",
        "EC",
        "FLAG",
        "OBJID",
        "VALUE",
        "DATA"
    };

    public JDDiagDb4SeqDataDs(JDDiagDb4SeqData seqData) {
        this.seqData = seqData;
    }
    
    

    @Override
    public Class getColumnClass(int column) {
        return String.class;
    }

    public void reload() {
        fireTableDataChanged();
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public int getRowCount() {
        return seqData.getDataSize();
    }

    @Override
    public Object getValueAt(int row, int column) {
        // A row the sequence data cannot supply shows as N/A instead of throwing.
        if (!seqData.getItem4Idx(row, tmp)) {
            return "N/A";
        }
        if (tmp == null) {
            return "N/A";
        } else {
            switch (column) {
                case TIME_IDX:
                    // Numbers are turned into strings by concatenation, matching getColumnClass,
                    // which reports String for every column.
                    return "" + tmp.getEc().getTimeInMillis();
                case EC_IDX:
                    return "" + tmp.getEc().getEc();
                case FLAG_IDX:
                    return "" + tmp.getEc().getRecFlag();
                case OBJID_IDX:
                    return "" + tmp.getDitem().getObjId();
                case VALUE_IDX:
                    return "" + tmp.getDitem().getValue();
                // Only the byte count is shown, for example "length:12" for a 12-byte array, or
                // "null" when there is no data.
                case DATA_IDX:
                    if (tmp.getDitem().getData()!= null)
                        return "length:" + tmp.getDitem().getData().length;
                    else
                        return "null";
                   
                default:
                    return "N/A";
            }

        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // No cell is editable, so the empty setValueAt is not reached through table editing.
        return false;
    }

}
