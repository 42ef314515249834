/*
 * Holds one ec's header values (time, flags, diff, counts, sysEc) together with a list of
 * JDDiagDb4Item entries that callers append one at a time through addItem. Instances compare only
 * by ec, so a key built with the ec-only constructor can search a sorted collection of them.
 * getECInfo copies the header values into an item-free JDDiagDb4EcInfo, and the two string methods
 * turn timeFlag and diff into display text.
 */
package jalveren;

import java.util.ArrayList;
import java.util.List;

/**
 * This class for one ec is holding a list of items belonging to one ec. Array
 * is filled from the db one item by one item.
 *
 */
public class JDDiagDb4EcData implements Comparable<JDDiagDb4EcData> {

    /**
     * The string methods name only these four values; any other timeFlag gives their UNK text.
     */
    public final static int TIME_FLAG_NO_SYNC = 0; //DGB_TIME
    public final static int TIME_FLAG_CONC = 1; //DIAG_CONC
    public final static int TIME_FLAG_ESA_SYNC = 2; //ESA_TIME
    public final static int TIME_FLAG_STOPPED = 3; //TIME_STOPPED
    long timeInMillis;
    long ec;
    long recFlag;
    long dataCount;
    long diff;//time diference between the time configured and the time from slave
    int timeFlag;
    long beginIdxData; //index of the first item
    long sysEc; //SDLC code
    private final List<JDDiagDb4Item> data;
    /**
     * Set only through setStartIdxInView; every constructor leaves it at 0.
     */
    private long startIdxInView; //index of the first item in the view

    public JDDiagDb4EcData(long timeInMillis, long ec, long recFlag, long dataCount, long beginIdxData) {
        // diff and timeFlag default to 0, which is TIME_FLAG_NO_SYNC, and sysEc to -1.
        this(timeInMillis, ec, recFlag, dataCount, 0, 0, beginIdxData, -1);
    }

    public JDDiagDb4EcData(long timeInMillis, long ec, long recFlag, long dataCount, long diff, int timeFlag, long beginIdxData, long sysEc) {
        this.timeInMillis = timeInMillis;
        this.ec = ec;
        this.recFlag = recFlag;
        this.dataCount = dataCount;
        this.timeFlag = timeFlag;
        this.diff = diff;
        this.beginIdxData = beginIdxData;
        this.sysEc = sysEc; //SDLC code (-1 - no EC)
        // dataCount is cast to int only to size the list; addItem and clear never change it, so
        // getDataCount and getDataSize can differ.
        data = new ArrayList<>((int) dataCount);
    }

    /**
     * creates a special JDDiagDb4EcData holding only the ec, for searching
     *
     * @param ec
     */
    public JDDiagDb4EcData(long ec) {
        // The other header fields keep their zero defaults; only ec matters to compareTo.
        this.ec = ec;
        sysEc = -1;
        data = new ArrayList<>();
    }

    public void clear() {
        // Drops the items but keeps the header fields, dataCount included.
        data.clear();
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public long getEc() {
        return ec;
    }

    public long getRecFlag() {
        return recFlag;
    }

    /**
     * SDLC code of the ec (-1 - no EC)
     *
     * @return
     */
    public long getSysEc() {
        return sysEc;
    }

    public void addItem(JDDiagDb4Item item) {
        data.add(item);
    }

    /**
     * Returns the live list, so changes made through it change this object's items.
     */
    public List<JDDiagDb4Item> getData() {
        return data;
    }

    public long getStartIdxInView() {
        return startIdxInView;
    }

    public void setStartIdxInView(long startIdxInView) {
        this.startIdxInView = startIdxInView;
    }

    public long getDataCount() {
        return dataCount;
    }

    public long getBeginIdxData() {
        return beginIdxData;
    }

    public int getDataSize() {
        return this.data.size();
    }

    @Override
    public String toString() {
        return "JDDiagDb4EcData{" + "timeInMillis=" + timeInMillis + ", ec=" + ec + ", recFlag=" + recFlag + ", dataCount=" + dataCount + ", diff=" + diff + ", timeFlag=" + timeFlag + ", beginIdxData=" + beginIdxData + ", sysEc=" + sysEc + ", startIdxInView=" + startIdxInView + '}';
    }

    public long getDiff() {
        return diff;
    }

    public int getTimeFlag() {
        return timeFlag;
    }

    /**
     * Orders by ec alone: equal ec compares as 0 whatever the other fields or items hold, and ec 5
     * against ec 7 gives -1.
     */
    @Override
    public int compareTo(JDDiagDb4EcData o) {
        if (o.ec > this.ec) {
            return -1;
        } else if (o.ec < this.ec) {
            return 1;
        } else {
            return 0;
        }
    }

    public String getTimeFlagAsString() {
        String str = "UNK";
        switch (timeFlag) {
            case TIME_FLAG_NO_SYNC:
                str = "DGB_TIME";
                break;
            case TIME_FLAG_CONC:
                str = "DIAG_CONC";
                break;
            case TIME_FLAG_ESA_SYNC:
                str = "ESA_TIME";
                break;
            case TIME_FLAG_STOPPED:
                str = "TIME_STOPPED";
                break;
        }
        return str;
    }

    /**
     * Only TIME_FLAG_ESA_SYNC shows the difference, e.g. diff 15 gives "diff:15"; the other three
     * known flags give an empty string and an unknown flag gives "diff:UNK".
     */
    public String getTimeDiffAsString() {
        String str = "diff:UNK";
        switch (timeFlag) {
            case TIME_FLAG_NO_SYNC:
                str = "";
                break;
            case TIME_FLAG_CONC:
                str = "";
                break;
            case TIME_FLAG_ESA_SYNC:
                str = "diff:" + diff;
                break;
            case TIME_FLAG_STOPPED:
                str = "";
                break;
        }
        return str;
    }

    /**
     * The info carries neither the items nor dataCount, beginIdxData or startIdxInView.
     */
    public JDDiagDb4EcInfo getECInfo() {
        return new JDDiagDb4EcInfo(timeInMillis, ec, recFlag, diff, timeFlag, sysEc);
    }

}
