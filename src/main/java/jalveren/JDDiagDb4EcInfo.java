/*
 * Immutable copy of one ec's header values (time, ec, recFlag, diff, timeFlag, sysEc) without any
 * item list, as built by JDDiagDb4EcData.getECInfo.
 */
package jalveren;

/**
 * This class holds only info about ec without any data
 *
 */
public class JDDiagDb4EcInfo {

    private final long timeInMillis;
    private final long ec;
    private final long recFlag;
    private final long diff;
    /**
     * Holds whatever int is passed in; the constructor does not check it against the TIME_FLAG
     * constants.
     */
    private final int timeFlag;
    private final long sysEc; // SDLC code

    public JDDiagDb4EcInfo(long timeInMillis, long ec, long recFlag, long diff, int timeFlag, long sysEc) {
        this.timeInMillis = timeInMillis;
        this.ec = ec;
        this.recFlag = recFlag;
        this.diff = diff;
        this.timeFlag = timeFlag;
        this.sysEc = sysEc;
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

    public long getDiff() {
        return diff;
    }

    public int getTimeFlag() {
        return timeFlag;
    }

    public long getSysEc() {
        return sysEc;
    }

}
