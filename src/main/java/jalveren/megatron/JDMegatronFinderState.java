/*
 * Holds the status of one finder run: a state code that indexes STATE_NAMES, an optional message,
 * three millisecond timestamps and a stop flag. The finder thread writes the state and message as
 * it loads and searches, and another thread can call setStopMe while the work polls the state. The
 * timestamps feed the formatted time strings and getPositionAsPercentil, and all of them treat
 * zero as unset.
 */
package jalveren.megatron;

import jdbase.JDTimeDate;

/**
 * Information about actual state of megatron finder.
 *
 */
public class JDMegatronFinderState {

    public final static int STATE_NOT_STARTED = 0;

    public final static int STATE_RUNNING = 1;

    public final static int STATE_COMPLETED = 2;

    public final static int STATE_FAILED = 3;

    public final static int STATE_CANCELED = 4;

    /**
     * Indexed by the STATE_ constants, so the order must match their values 0 to 4; a state
     * outside that range makes getStateString and getStateAndMessageString throw
     * ArrayIndexOutOfBoundsException.
     */
    public final static String STATE_NAMES[] = new String[]{"Not Started", "Running", "Completed", "Failed", "Canceled"};

    public final static String STATE_NAMES_CZ[] = new String[]{"Neběží", "Běží", "Hotovo", "Zlyhalo", "Zrušeno"};

    private int state;

    private String msg = "";

    private long startTime;

    private long stopTime;

    private long currentTime;

    /**
     * Volatile so that a stop requested from another thread is seen by the running find loop
     * without extra locking.
     */
    private volatile boolean stopMe = false;

    public JDMegatronFinderState() {
    }

    public int getState() {
       return state;
    }

    public String getStateString() {
       return STATE_NAMES[state];
    }

    public String getStateAndMessageString() {
        if (!msg.equals("")) {
            return STATE_NAMES[state] + " (Msg:" + msg + ")";
        } else {
            return STATE_NAMES[state];
        }

    }

    /**
     * Clears any earlier message so that a stale text is not shown next to the new state.
     */
    public void setState(int state) {
       this.state = state;
       this.msg = "";
    }

    /**
     * A null message is stored as empty, which keeps the equals call in getStateAndMessageString
     * from failing.
     */
    public void setState(int state, String msg) {
       this.state = state;
       if (msg == null) {
           this.msg = "";
       } else {
           this.msg = msg;
       }
    }

    public String getMsg() {
       if (this.msg != null) {
           return this.msg;
       } else {
           return "";
       }
    }

    /**
     * Official finder stop requested... check this state in during the find process.
     */
    public boolean isStopMe() {
       return stopMe;
    }

    public void setStopMe() {
       this.stopMe = true;
    }

    /**
     * First search time for this finder search
     */
    public long getStartTime() {
       return startTime;
    }

    public void setStartTime(long startTime) {
       this.startTime = startTime;
    }

    /**
     * Last search time for this finder search
     */
    public long getStopTime() {
       return stopTime;
    }

    public void setStopTime(long stopTime) {
       this.stopTime = stopTime;
    }

    /**
     * Actual search time for this finder search
     */
    public long getCurrentTime() {
       return currentTime;
    }

    public void setCurrentTime(long currentTime) {
       this.currentTime = currentTime;
    }

    public String getStartTimeAsString() {
        return JDTimeDate.getTimeDateString4StaticTimeZone(startTime);
    }

    public String getEndTimeAsString() {
        return JDTimeDate.getTimeDateString4StaticTimeZone(stopTime);
    }

    public String getTimeIntervalAsString() {
        // A zero in either time counts as unset, so no range is formatted from it.
        if (startTime == 0 || stopTime == 0) {
            return "invalid";
        } else {
            return getStartTimeAsString() + " <-> " + getEndTimeAsString();
        }
    }

    public String getCurrentTimeAsString() {
        if (currentTime == 0) {
            return "invalid";
        } else {
            return JDTimeDate.getTimeDateString4StaticTimeZone(currentTime);
        }
    }

    public boolean isTimeValid() {
       return (startTime != 0 && stopTime != 0 && currentTime != 0);
    }

    /**
     * Gives how far currentTime lies between startTime and stopTime as a truncated int; for
     * example, start 1000, stop 3000 and current 2500 give 1500 / 2000 = 0.75, so 75. It returns 0
     * when any time is zero, and a current time outside the interval gives a value below 0 or
     * above 100. Equal start and stop times give infinity or NaN from the double division, which
     * the cast turns into Integer.MAX_VALUE or 0.
     */
    public int getPositionAsPercentil() {
        int posPerc = 0;
        if (isTimeValid()) {
            long interval = stopTime - startTime;
            long position = currentTime - startTime;
            double pos = (double) position / (double) interval;
            posPerc = (int) (pos * 100);
        }
        return posPerc;
    }

}
