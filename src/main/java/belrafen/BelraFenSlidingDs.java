/*
 * Presents a sliding sequence of diagnostic records as a read-only Swing table with nine columns:
 * event counter, date, time, time zone, flag, type, object, value and data. Each cell request
 * loads the row's record from the sliding sequence into one reused holder. It then either formats
 * the counter and timestamp directly, or asks the data decoder for the item decoder keyed by the
 * record's object id and reads the decoded type, name, value or note. A time mark, set by event
 * counter, colors the matching row's Type cell pink until it is cleared.
 */
package belrafen;

import java.awt.Color;

import jdbase.JDTimeDate;

import jalveren.JDDiagDb4ItemAndEcHolder;
import jalveren.JDDiagDb4Position;
import jalveren.JDDiagDb4SeqDataSliding;
import jalveren.JDIDiagDb4;

import bratatix.JDIDataDecoder;
import bratatix.JDIItemDataDecoder;

import jdswingtools.JDTableCellObject;

public class BelraFenSlidingDs extends JDTableDsReloadable {

    /**
     * Column indices run consecutively from 0, so EC is 0 and DATA is 8; they index colNames and
     * colClass and are reused by JDJPanelDb4ViewSeqParams.
     */
    final public static int EC_IDX = 0;
    final public static int DATE_IDX = EC_IDX + 1;
    final public static int TIME_IDX = DATE_IDX + 1;
    final public static int TIME_ZONE_IDX = TIME_IDX + 1;
    final public static int FLAG_IDX = TIME_ZONE_IDX + 1;
    final public static int TYPE_IDX = FLAG_IDX + 1;
    final public static int OBJECT_IDX = TYPE_IDX + 1;
    final public static int VALUE_IDX = OBJECT_IDX + 1;
    final public static int DATA_IDX = VALUE_IDX + 1;

    /**
     * Header names in column-index order; a reduced column count hides columns from the end, so
     * with both flags set the last two (Value, Data) drop out.
     */
    public final static String[] colNames = {"EC", "Date", "Time", "TZ", "Flag", "Type", "Object", "Value", "Data"};
    /**
     * The Type column is declared as JDTableCellObject, matching the colored cell returned for a
     * time-marked row; all other columns are String.
     */
    public final static Class[] colClass = {String.class, String.class, String.class, String.class, String.class, JDTableCellObject.class, String.class, String.class, String.class};

    JDDiagDb4SeqDataSliding seqData;
    /**
     * Shared scratch holder refilled by every getValueAt(row, column) call, so its contents always
     * belong to the row requested last.
     */
    JDDiagDb4ItemAndEcHolder tmp = new JDDiagDb4ItemAndEcHolder();
    JDIDataDecoder decoder;
    private boolean dontShowValue = false;
    private boolean dontShowData = false;

    /**
     * Set only by the three-argument constructor; the other constructors leave it null.
     */
    private JDJPanelDb4ViewSeqParams params;

    /**
     *
     * @param seqData
     * @param decoder
     * @param params - holds column widths and column visibility
     */
    public BelraFenSlidingDs(JDDiagDb4SeqDataSliding seqData, JDIDataDecoder decoder, final JDJPanelDb4ViewSeqParams params) {
        super();
        this.seqData = seqData;
        this.decoder = decoder;
        this.params = params;
    }

    public BelraFenSlidingDs(JDDiagDb4SeqDataSliding seqData, JDIDataDecoder decoder) {
        super();
        this.seqData = seqData;
        this.decoder = decoder;
    }

    /**
     *
     * @param seqData
     * @param decoder
     * @param dontShowValue - should <u>not</u> show Value column in decoded
     * sequence of items
     * @param dontShowData - should <u>not</u> show Data column in decoded
     * sequence of items
     */
    public BelraFenSlidingDs(JDDiagDb4SeqDataSliding seqData, JDIDataDecoder decoder, boolean dontShowValue, boolean dontShowData) {
        super();
        this.seqData = seqData;
        this.decoder = decoder;
        this.dontShowValue = dontShowValue;
        this.dontShowData = dontShowData;
    }

    public Class getColumnClass(int column) {
        return colClass[column];
    }

    @Override
    public int getColumnCount() {
        // Example: with both flags set, 9 - 2 = 7 columns remain (EC through Object); with only
        // dontShowData set, 8 remain.
        if (dontShowValue && dontShowData) {
            return colNames.length - 2;
        }
        if (dontShowData) {
            return colNames.length - 1;
        }
        return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public int getRowCount() {
        // Read live from the sequence on every call rather than cached.
        return seqData.getDataSize();
    }

    public Object getValueAt(int row, int column) {

        // Loads the row's record into the shared holder; a false return yields N/A for every
        // column of that row.
        if (!seqData.getItem4Idx(row, tmp)) {
            return "N/A";
        }
        if (tmp == null) {
            return "N/A";
        }
        try {
            // Counter, date, time, zone and flag come straight from the record header, while Type,
            // Object, Value and Data each decode the item afresh through the decoder for its
            // object id.
            switch (column) {
                case EC_IDX:
                    return "" + tmp.getEc().getEc();
                case DATE_IDX:
                    // Date, time and zone strings are all formatted from the same millisecond
                    // timestamp through JDTimeDate's static-time-zone helpers.
                    return JDTimeDate.getDateString4StaticTimeZone(tmp.getEc().getTimeInMillis());
                case TIME_IDX:
                    return JDTimeDate.getTimeString4StaticTimeZone(tmp.getEc().getTimeInMillis());
                case TIME_ZONE_IDX: {
                    return JDTimeDate.getTimeZoneString4StaticTimeZone(tmp.getEc().getTimeInMillis());
                }
                case FLAG_IDX: {
                    // The record flag indexes REC_FLAG_NAMES; a flag outside the array throws, and
                    // the catch below turns that into INVALID.
                    return JDIDiagDb4.REC_FLAG_NAMES[(int) tmp.getEc().getRecFlag()];
                }
                case TYPE_IDX: {
                    JDIItemDataDecoder idecoder = decoder.getItemDecoder(tmp.getDitem().getObjId());
                    idecoder.decode(tmp);
                    Object o = idecoder.getType();
                    boolean isTimeMark = false;
                    // -1 means no time mark; a row is marked when its event counter equals
                    // ectimeMark, e.g. setEcAsTimeMark(42, t) colors only the row whose counter is
                    // 42.
                    if (-1 != ectimeMark) {
                        // OK, ec timemark was set
                        // is this row timemark?
                        if (tmp.getEc().getEc() == ectimeMark) {
                            isTimeMark = true;
                        }
                    }
                    Object oname = o;
                    if (isTimeMark) {
                        if (oname instanceof JDTableCellObject) {
                            // A cell object supplied by the decoder is recolored in place, pink
                            // background and black text, rather than copied.
                            JDTableCellObject co = (JDTableCellObject) oname;
                            co.setBg(Color.PINK);
                            co.setFg(Color.BLACK);
                            return co;
                        } else {
                            // Any other type is wrapped in a new pink cell built from its string
                            // form.
                            return new JDTableCellObject(Color.pink, Color.black, oname.toString());
                        }
                    } else {
                        return oname;
                    }
                }
                case OBJECT_IDX: {
                    JDIItemDataDecoder idecoder = decoder.getItemDecoder(tmp.getDitem().getObjId());
                    idecoder.decode(tmp);
                    return idecoder.getName();
                }
                case VALUE_IDX: {
                    JDIItemDataDecoder idecoder = decoder.getItemDecoder(tmp.getDitem().getObjId());
                    idecoder.decode(tmp);
                    // Concatenating with an empty string turns a null value into the text null
                    // rather than failing.
                    return "" + idecoder.getValue();
                }
                case DATA_IDX: {
                    JDIItemDataDecoder idecoder = decoder.getItemDecoder(tmp.getDitem().getObjId());
                    idecoder.decode(tmp);
                    return "" + idecoder.getNote();
                }
                default: {
                    return "N/A";
                }
            }
        } catch (Exception e) {
            // Any failure while formatting or decoding a cell is printed and shown as INVALID, so
            // one bad record does not stop the rest of the table from being filled.
            e.printStackTrace();
            return "INVALID";
        }
    }

    /**
     * @param row
     * @return JDIItemDataDecoder with full data about decode item from
     * sequence of data
     */
    public JDIItemDataDecoder getValueAt(int row) {
        // Uses a fresh holder, leaving the shared cell holder untouched, and returns null when the
        // sequence reports no record for the row.
        JDDiagDb4ItemAndEcHolder tmp = new JDDiagDb4ItemAndEcHolder();
        if (seqData.getItem4Idx(row, tmp)) {
            JDIItemDataDecoder idecoder = decoder.getItemDecoder(tmp.getDitem().getObjId());
            idecoder.decode(tmp);
            return idecoder;
        } else {
            return null;
        }
    }

    @Override
    public void setValueAt(Object valueAt, int rowIndex, int columnIndex) {
        //do nothing
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // The model is read-only: every cell refuses editing and setValueAt ignores any value.
        return false;
    }

    public int getRowForPosition(JDDiagDb4Position pos) {
        // Translates a sequence position into a row index by delegating to the sequence.
        return seqData.getIdx4Position(pos);
    }

    /**
     * -1 in ectimeMark means unset; timeMarkTime is only stored and returned, never used for
     * coloring here.
     */
    long ectimeMark = -1;
    long timeMarkTime = -1;

    /**
     * Setting a mark does not itself notify listeners; the colored cell appears once the table
     * next asks for its values.
     */
    public void setEcAsTimeMark(long ec, long timeMarkTime) {
        this.ectimeMark = ec;
        this.timeMarkTime = timeMarkTime;
    }

    public void clearTimeMark() {
        this.timeMarkTime = -1;
        this.ectimeMark = -1;
    }

    public long getEctimeMark() {
        return ectimeMark;
    }

    public long getTimeMarkTime() {
        return timeMarkTime;
    }

    /**
     * Only ectimeMark is checked, so a mark set with ec -1 counts as unset.
     */
    public boolean isTimeMarkSet() {
        return (-1 != ectimeMark);
    }

}
