/*
 * Presents a sequence of diagnostic records as a read-only Swing table with nine string columns.
 * For each cell, the row's record is loaded into one reused holder through the sequence data. The
 * EC, date, time, zone and flag columns are formatted straight from the holder. The other four
 * columns ask the data decoder for the item decoder that matches the record's object id, decode
 * into it, and read its type, name, value or note. Row counts and position-to-row lookups go to
 * the sequence data, and reload only tells the table that all data changed.
 */
package belrafen;

import javax.swing.table.AbstractTableModel;

import jdbase.JDTimeDate;

import jalveren.JDDiagDb4ItemAndEcHolder;
import jalveren.JDDiagDb4Position;
import jalveren.JDDiagDb4SeqData;
import jalveren.JDIDiagDb4;

import bratatix.JDIDataDecoder;
import bratatix.JDIItemDataDecoder;

public class BelraFenDs extends AbstractTableModel {
@Override
public Class getColumnClass(int column) {
 
    // Every entry in colClass is String, so the table uses its default text rendering for all
    // columns.
    return colClass[column];
}
    /**
     * These indexes must match the positions in colNames and colClass, because getValueAt,
     * getColumnName and getColumnClass all index by the same column number.
     */
    public static final int EC_IDX=0;
    public static final int DATE_IDX=1;
    public static final int TIME_IDX=2;
    public static final int TIME_ZONE_IDX=3;
    public static final int FLAG_IDX=4;
    public static final int TYPE_IDX=5;
    public static final int OBJECT_IDX=6;
    public static final int VALUE_IDX=7;
    public static final int DATA_IDX=8;
    
    
    

    JDDiagDb4SeqData seqData;
    /**
     * One holder is reused by every lookup, so each getValueAt call overwrites what the previous
     * call loaded. Callers must read a result before looking up another row.
     */
    JDDiagDb4ItemAndEcHolder tmp = new JDDiagDb4ItemAndEcHolder();
    public static final String[] colNames=new String[]{ "EC", "Date","Time", "TZ","Flag","Type","Object", "Value","Data"};	
    public static final Class[] colClass = new Class[]{String.class, String.class, String.class,String.class,String.class,String.class,
            String.class, String.class,String.class};
    JDIDataDecoder decoder;

    public BelraFenDs(JDDiagDb4SeqData seqData,JDIDataDecoder decoder) {
       this.seqData=seqData;
       this.decoder=decoder;
    }
    /**
     * No data is re-read here; after the event the table pulls fresh values through getRowCount
     * and getValueAt.
     */
    public void reload(){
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
        int ret=seqData.getDataSize();
       return ret;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // A false return means the row could not be loaded, so the cell shows "N/A" instead of
        // whatever an earlier row left in the holder.
        if(!seqData.getItem4Idx(row, tmp)){
            return "N/A";
        }
        if(tmp==null){
            return "N/A";
        }
        switch(column){
            case EC_IDX:{
                return ""+tmp.getEc().getEc();
            }
            case DATE_IDX:{
                return JDTimeDate.getDateString4StaticTimeZone(tmp.getEc().getTimeInMillis());
            }
            case TIME_IDX:{
                return JDTimeDate.getTimeString4StaticTimeZone(tmp.getEc().getTimeInMillis());
            }
            case TIME_ZONE_IDX:{
                return JDTimeDate.getTimeZoneString4StaticTimeZone(tmp.getEc().getTimeInMillis());
            }
            case FLAG_IDX:{
                // The record flag is used as an index into REC_FLAG_NAMES, so its value must fall
                // within that array.
                return JDIDiagDb4.REC_FLAG_NAMES[(int) tmp.getEc().getRecFlag()];
            }
            case TYPE_IDX:{
                // Each decoded column repeats the lookup and decode, because the shared holder may
                // have been loaded with another row since the last call.
                JDIItemDataDecoder idecoder=decoder.getItemDecoder(tmp.getDitem().getObjId());
                idecoder.decode(tmp);
                return idecoder.getType();
            }
            case OBJECT_IDX:{
                JDIItemDataDecoder idecoder=decoder.getItemDecoder(tmp.getDitem().getObjId());
                idecoder.decode(tmp);
                return idecoder.getName();
            }
            case VALUE_IDX: {
                JDIItemDataDecoder idecoder=decoder.getItemDecoder(tmp.getDitem().getObjId());
                idecoder.decode(tmp);
                return ""+idecoder.getValue();
            }
            case DATA_IDX:{
                JDIItemDataDecoder idecoder=decoder.getItemDecoder(tmp.getDitem().getObjId());
                idecoder.decode(tmp);
                return ""+ idecoder.getNote();
            }
            default:{
                return "N/A";        
            }
        }
    }
    /**
     * Returns the item decoder after it has decoded the given row, for callers that need the whole
     * decoded item rather than one cell. Returns null when the row cannot be loaded.
     */
    public JDIItemDataDecoder getValueAt(int row){
        
           if(seqData.getItem4Idx(row, tmp)){
                JDIItemDataDecoder idecoder=decoder.getItemDecoder(tmp.getDitem().getObjId());
                idecoder.decode(tmp);
                return idecoder;
           }
       return null;
    }
    
    @Override
    public void setValueAt(Object value, int row, int column) {
    }

    @Override
    public boolean isCellEditable(int row, int columnIndex) {
        return false;
    }

    /**
     * Maps a database position back to a table row through the sequence data, so a view can select
     * the row for a given position.
     */
    public int getRowForPosition(JDDiagDb4Position pos) {
        return seqData.getIdx4Position(pos);
    }
}
