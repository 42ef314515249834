/*
 * Holds per-column display settings for the nine-column sequence table: whether Value and Data are
 * shown, fixed at construction, plus a mutable width and visibility for each column.
 */
package belrafen;

public class JDJPanelDb4ViewSeqParams {

    /**
     * These constants mirror the BelraFenSlidingDs column indices, so both arrays below are
     * indexed by the same values 0 to 8.
     */
    final public static int COL_EC = BelraFenSlidingDs.EC_IDX;
    final public static int COL_TIME = BelraFenSlidingDs.TIME_IDX;
    final public static int COL_DATE = BelraFenSlidingDs.DATE_IDX;
    final public static int COL_TZ = BelraFenSlidingDs.TIME_ZONE_IDX;
    final public static int COL_FLAG = BelraFenSlidingDs.FLAG_IDX;
    final public static int COL_TYPE = BelraFenSlidingDs.TYPE_IDX;
    final public static int COL_OBJ = BelraFenSlidingDs.OBJECT_IDX;
    final public static int COL_VALUE = BelraFenSlidingDs.VALUE_IDX;
    final public static int COL_DATA = BelraFenSlidingDs.DATA_IDX;

    private final boolean showValue;
    private final boolean showData;
    /**
     * Sized 9 to match the column count; widths start at 0 and visibility at false until set, and
     * an index outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    private final int colWidth[] = new int[9];
    private final boolean colVisibility[] = new boolean[9];

    /**
     *
     * @param showValue - whether the Value column is shown
     * @param showData - whether the Data column is shown
     */
    public JDJPanelDb4ViewSeqParams(boolean showValue, boolean showData) {
        this.showValue = showValue;
        this.showData = showData;
    }

    public boolean isShowValue() {
        return showValue;
    }

    public boolean isShowData() {
        return showData;
    }

    public int getColWidth4(final int col) {
        return colWidth[col];
    }

    public void setColWidth4(final int col, final int width) {
        colWidth[col] = width;
    }

    public boolean getColVisibility4(final int col) {
        return colVisibility[col];
    }

    public void setColVisibility4(final int col, final boolean visible) {
        colVisibility[col] = visible;
    }

}
