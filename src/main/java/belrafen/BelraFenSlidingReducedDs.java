/*
 * Presents the same sliding sequence of diagnostic records as a read-only table reduced to four
 * columns: type, object, value and data. Each cell request refills one shared holder from the
 * sequence and decodes the record through the item decoder chosen by its object id. Two static
 * debug switches, both on, prefix the row index to the Type cell and the object id to the Object
 * cell. The Object cell turns pink when the row's event counter matches the time mark, and black
 * with white text when its object id matches the selected object; the time mark wins when both
 * apply.
 */
package belrafen;

import java.awt.Color;

import jdbase.JDLogger;

import jalveren.JDDiagDb4ItemAndEcHolder;
import jalveren.JDDiagDb4Position;
import jalveren.JDDiagDb4SeqDataSliding;

import bratatix.JDIDataDecoder;
import bratatix.JDIItemDataDecoder;

import jdswingtools.JDTableCellObject;

public class BelraFenSlidingReducedDs extends JDTableDsReloadable {

    /**
     * Both switches are static and true, so every instance prefixes row numbers and object ids;
     * changing one changes the cell text for all tables of this class.
     */
    private static boolean debugRowNmbr = true;
    private static boolean debugObjId = true;

    /**
     * Indices 0 to 3 index colNames; they differ from BelraFenSlidingDs, where Type is 5 and
     * Object is 6.
     */
    final public static int TYPE_IDX = 0;
    final public static int OBJECT_IDX = TYPE_IDX + 1;
    final public static int VALUE_IDX = OBJECT_IDX + 1;
    final public static int DATA_IDX = VALUE_IDX + 1;

    public final static String[] colNames = {"Type", "Object", "Value", "Data"};
    /**
     * Every visible column is declared as JDTableCellObject, even when a cell returns a plain
     * string or another decoder object.
     */
    public final static Class[] colClass = {JDTableCellObject.class, JDTableCellObject.class, JDTableCellObject.class, JDTableCellObject.class, String.class, String.class, String.class, String.class};

    JDDiagDb4SeqDataSliding seqData;
    /**
     * Shared scratch holder refilled by every getValueAt(rowIndex, columnIndex) call, so it always
     * holds the row requested last.
     */
    JDDiagDb4ItemAndEcHolder tmp = new JDDiagDb4ItemAndEcHolder();
    JDIDataDecoder decoder;
    private boolean dontShowValue = false;
    private boolean dontShowData = false;

    /**
     *
     * @param seqData
     * @param decoder
     */
    public BelraFenSlidingReducedDs(JDDiagDb4SeqDataSliding seqData, JDIDataDecoder decoder) {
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
    public BelraFenSlidingReducedDs(JDDiagDb4SeqDataSliding seqData, JDIDataDecoder decoder, boolean dontShowValue, boolean dontShowData) {
        super();
        this.seqData = seqData;
        this.decoder = decoder;
        this.dontShowValue = dontShowValue;
        this.dontShowData = dontShowData;
    }

    @Override
    public Class getColumnClass(int column) {
        return colClass[column];
    }

    @Override
    public int getColumnCount() {
        // Example: both flags set leaves 4 - 2 = 2 columns, Type and Object; only dontShowData
        // leaves 3.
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
        return seqData.getDataSize();
    }

    /*
     @param rowIndex row of interest (zero-based index)
     @param columnIndex column of interest (zero-based index)
    @return Value of the cell; value can be <code>null</code>
     */
    public Object getValueAt(int rowIndex, int columnIndex) {

        // A false return from the sequence yields N/A for every column of that row.
        if (!seqData.getItem4Idx(rowIndex, tmp)) {
            return "N/A";
        }
        if (tmp == null) {
            return "N/A";
        }
        switch (columnIndex) {
            case TYPE_IDX: {
                JDIItemDataDecoder idecoder = decoder.getItemDecoder(tmp.getDitem().getObjId());
                idecoder.decode(tmp);
                Object res = idecoder.getType();
                // With the debug switch on, row 7 whose type is Foo shows as [7] Foo; a cell
                // object has its own value rewritten in place, a string is replaced, and any other
                // type is logged and returned unchanged.
                if (debugRowNmbr) {
                    if (res instanceof JDTableCellObject) {
                        JDTableCellObject resO = (JDTableCellObject) res;
                        resO.setValue("[" + rowIndex + "] " + resO.getValue());
                    } else if (res instanceof String) {
                        res = "[" + rowIndex + "] " + res;
                    } else {
                        String toString = res.getClass().toString();
                        JDLogger.MsgI("unknown class 4 row:" + toString);
                    }
                }
                return res;
            }
            case OBJECT_IDX: {
                // The object id is read once and reused for the decoder lookup, the debug prefix
                // and the selection test.
                long objId = tmp.getDitem().getObjId();
                JDIItemDataDecoder idecoder = decoder.getItemDecoder(objId);
                idecoder.decode(tmp);

                boolean isTimeMark = false;
                // -1 means no time mark; only the row whose event counter equals ectimeMark is
                // treated as marked.
                if (-1 != ectimeMark) {
                    // OK, ec timemark was set
                    // is this row timemark?
                    if (tmp.getEc().getEc() == ectimeMark) {
                        isTimeMark = true;
                    }
                }
                // Both branches apply the same order, time mark, then selection, then plain, and
                // differ only in the id prefix, e.g. object 15 named Pump shows as [15]Pump.
                if (debugObjId) {
                    Object oname = idecoder.getName();
                    if (isTimeMark) {
                        if (oname instanceof JDTableCellObject) {
                            // An existing cell object only gets a pink background; its text and
                            // foreground stay as the decoder set them, and no id prefix is added.
                            JDTableCellObject co = (JDTableCellObject) idecoder.getName();
                            co.setBg(Color.PINK);
                            return co;
                        } else {
                            return new JDTableCellObject(Color.pink, Color.black, "[" + objId + "]" + oname.toString());
                        }
                    } else if (isObjSelected(objId)) {
                        // A selected object gets a new cell with black background and white text
                        // on every call.
                        return new JDTableCellObject(Color.black, Color.white, "[" + objId + "]" + oname.toString());
                    } else {
                        return "[" + objId + "]" + oname;
                    }
                } else {
                    Object oname = idecoder.getName();
                    if (isTimeMark) {
                        if (oname instanceof JDTableCellObject) {
                            JDTableCellObject co = (JDTableCellObject) idecoder.getName();
                            co.setBg(Color.PINK);
                            return co;
                        } else {
                            return new JDTableCellObject(Color.pink, Color.black, oname.toString());
                        }
                    } else if (isObjSelected(objId)) {
                        return new JDTableCellObject(Color.black, Color.white, oname.toString());
                    } else {
                        return oname;
                    }
                }

            }
            case VALUE_IDX: {
                JDIItemDataDecoder idecoder = decoder.getItemDecoder(tmp.getDitem().getObjId());
                idecoder.decode(tmp);
                // Unlike BelraFenSlidingDs, value and note are returned as the decoder gives them,
                // not converted to strings, and with no try block a decoder failure propagates to
                // the caller.
                return idecoder.getValue();
            }
            case DATA_IDX: {
                JDIItemDataDecoder idecoder = decoder.getItemDecoder(tmp.getDitem().getObjId());
                idecoder.decode(tmp);
                return idecoder.getNote();
            }
            default: {
                return "N/A";
            }

        }
    }

    /**
     * @param rowIndex
     * @return JDIItemDataDecoder with full data about decode item from
     * sequence of data
     */
    public JDIItemDataDecoder getValueAt(int rowIndex) {
        // Uses a fresh holder, leaving the shared cell holder untouched; returns null when the
        // sequence reports no record for the row.
        JDDiagDb4ItemAndEcHolder tmp = new JDDiagDb4ItemAndEcHolder();
        if (seqData.getItem4Idx(rowIndex, tmp)) {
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
     * Builds a new cell with an orange background and black text around the given string.
     */
    private static JDTableCellObject getOrangeCellForString(final String val) {
        return new JDTableCellObject(Color.ORANGE, Color.BLACK, val);
    }

    /**
     * Builds a new cell with a red background and black text around the given string.
     */
    private static JDTableCellObject getRedCellForString(final String val) {
        return new JDTableCellObject(Color.RED, Color.BLACK, val);
    }

// <editor-fold defaultstate="collapsed" desc="Colorize Rows allow">
    long ectimeMark = -1;
    /**
     * -1 in ectimeMark means no mark; timeMarkTime is only stored and returned, never used for
     * coloring.
     */
    long timeMarkTime = -1;

    /**
     * Setting or clearing the mark does not notify listeners; cells change once the table next
     * asks for values.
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

    public boolean isTimeMarkSet() {
        // Only ectimeMark is checked, so a mark set with ec -1 counts as unset.
        return (-1 != ectimeMark);
    }
// </editor-fold>

    long selectedObjId = -1;

    public void setObjAsSelected(long objId) {
        // Selection holds a single object id, -1 meaning none; selecting replaces any previous id
        // and fires no table event.
        this.selectedObjId = objId;
    }

    public void clearSelectedObj() {
        selectedObjId = -1;
    }

    public boolean isObjSelected(long objId) {
        // Compares with the stored id only, so passing -1 while nothing is selected returns true;
        // the Object cell tests the time mark before this.
        return objId == this.selectedObjId;
    }

    public boolean isSomeObjSelected() {
        // True whenever the stored id is anything other than -1.
        return (-1 != selectedObjId);
    }

}
