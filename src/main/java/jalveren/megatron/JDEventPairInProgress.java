/*
 * Tracks one occurrence of a cause-effect pair from the moment its cause was seen until it is
 * marked completed or failed, holding start and end times, EC numbers, values and a description. A
 * main state (in progress, completed, failed) is refined by a sub-state whose number means
 * something only together with the main state. Each setAs method moves the record to its final
 * state and raises the matching counter in the pair's JDEventPairStatistic, which lives in the
 * pair and is therefore shared by every record built on the same JDEventPair object. The deadline
 * from getLastValidTime, the start time plus the effect's timeout, drives both the ordering in
 * compareTo and the end-time checks.
 */
package jalveren.megatron;

import jdbase.JDAssert;
import jdbase.JDTimeDate;

public class JDEventPairInProgress implements Comparable {

    /**
     * Main states; a new record starts at STATE_IN_PROGRESS because an unset int field is 0, and
     * stateStrings is indexed by these values.
     */
    public static final int STATE_IN_PROGRESS = 0;
    public static final int STATE_COMPLETED = 1;
    public static final int STATE_FAILED = 2;
    private static final String stateStrings[] = {"In Progress", "OK", "Failed"};

    /**
     * Failure sub-states index stateFailedSubstateStrings; STATE_SUBSTATE_UNKNOWN (0) is also the
     * sub-state of a plain completion, which isFound tests.
     */
    public static final int STATE_SUBSTATE_UNKNOWN = 0;
    public static final int STATE_FAILED_TIMEOUT = 1;
    public static final int STATE_FAILED_WRONG_VALUE = 2;
    public static final int STATE_FAILED_NESTED_EVENT = 3;
    private static final String stateFailedSubstateStrings[] = {"UNKNOWN", "Timeout",
        "Wrong value", "Nested Event"};
    /**
     * Completion sub-states reuse the numbers 1 to 3 of the failure sub-states, so a sub-state
     * must always be read together with state.
     */
    public static final int STATE_COMPLETED_UNKNOWN_VALUE = 1;
    public static final int STATE_COMPLETED_SINGLE = 2;
    public static final int STATE_COMPLETED_MSG = 3;
    private static final String stateCompletedSubstateStrings[] = {"UNKNOWN", "OK", "MSG", "Unknown value"};

    private JDEventPair pair;
    private int state;
    private int subState;
    private long startTime;
    private long startEc;
    private long startValue;
    private long endTime;
    private long endEc;
    private String endDescription;
    private long endValue;
    /**
     * A counter rather than a flag: addIsInTimeoutQueue and removeFromTimeoutQueue raise and lower
     * it by one, and toString shows it.
     */
    private int isInTimeoutQueue;
    private int id4list;
    
    /**
     * Starts in STATE_IN_PROGRESS; the given pair is kept, so its statistics receive every later
     * state change of this record.
     */
    public JDEventPairInProgress(JDEventPair pair, long startTime, long startEc) {
        this.pair = pair;
        this.startTime = startTime;
        this.startEc = startEc;
    }

    /**
     * @param objectId
     * @param startTime
     * @param startEc 
     */
    public JDEventPairInProgress(JDDBaseEvent objectId, long startTime, long startEc) {
        // Wraps the event in a new pair of its own, whose effect is an empty event without a
        // timeout. getLastValidTime, and with it setAsCompleted, setAsFailedInvalidValue and
        // compareTo, therefore fail their precondition on such a record.
        this.pair = new JDEventPair(objectId);
        this.startTime = startTime;
        this.startEc = startEc;
    }
    
    public JDEventPairInProgress(JDDBaseEvent objectId, long startTime, long startEc, String msg) {
        // Created already completed as a message: the end equals the start, so the time difference
        // is 0, and unlike the setAs methods no statistics counter is raised.
        this.state = STATE_COMPLETED;
        this.subState = STATE_COMPLETED_MSG;
        this.pair = new JDEventPair(objectId);
        this.startTime = startTime;
        this.startEc = startEc;

        this.endDescription = msg;
        this.endTime = startTime;
        this.endEc = startEc;
    }

    public JDEventPair getPair() {
        return pair;
    }

    public long getStartTime() {
        return startTime;
    }
    
    public long getStartEc() {
        return startEc;
    }

    @Override
    public String toString() {
        return "JDEventPairInProgress{" + "state=" + state + ", subState=" + subState + ", startTime=" + startTime + ", startEc=" + startEc + ", startValue=" + startValue + ", endTime=" + endTime + ", endEc=" + endEc + ", endDescription=" + endDescription + ", endValue=" + endValue + ", isInTimeoutQueue=" + isInTimeoutQueue + '}';
    }

    /**
     * Allowed only from the in-progress state and no later than the deadline: with startTime 1000
     * and an effect timeout of 500, endTime 1500 passes while 1501 fails the check. The sub-state
     * UNKNOWN marks a normal match, which isFound reports.
     */
    public void setAsCompleted(long endTime, long endEc) {
        JDAssert.REQUIRE(this.state == STATE_IN_PROGRESS,"!(this.state == STATE_IN_PROGRESS)" );
        JDAssert.REQUIRE(endTime <= getLastValidTime(), "set after timeout");

        this.state = STATE_COMPLETED;
        this.subState = STATE_SUBSTATE_UNKNOWN;
        this.endTime = endTime;
        this.endEc = endEc;
        
        this.pair.getStatistics().addFound();
    }

    /**
     * No state precondition here; end time and EC are copied from the start, so
     * getStartEndDiffTimeInMillis then returns 0.
     */
    public void setAsCompletedSingle() {
        this.state = STATE_COMPLETED;
        this.subState = STATE_COMPLETED_SINGLE;
        this.endTime = startTime;
        this.endEc = startEc;
        
        this.pair.getStatistics().addFound();
    }
    
    /**
     * Behaves like setAsCompletedSingle apart from the sub-state, which toReportStringCause turns
     * into an UNUSED VALUE line built from startValue.
     */
    public void setAsCompletedUnknownValue() {
        this.state = STATE_COMPLETED;
        this.subState = STATE_COMPLETED_UNKNOWN_VALUE;
        this.endTime = startTime;
        this.endEc = startEc;
        
        this.pair.getStatistics().addFound();
    }
    
    /**
     * Only the in-progress state is required; unlike completion, no deadline check is made.
     */
    public void setAsFailedNestedEvent(long endTime, long endEc) {
        JDAssert.REQUIRE(this.state == STATE_IN_PROGRESS,"!(this.state == STATE_IN_PROGRESS)" );
        this.state = STATE_FAILED;
        this.subState = STATE_FAILED_NESTED_EVENT;
        this.endTime = endTime;
        this.endEc = endEc;
        
        this.pair.getStatistics().addFailedNested();
    }
    
    /**
     * Checks the deadline as setAsCompleted does, keeps the received value and description for the
     * report, and passes the value to the statistics, which count each wrong value separately.
     */
    public void setAsFailedInvalidValue(long endTime, long endEc, long value, String description) {
        JDAssert.REQUIRE(this.state == STATE_IN_PROGRESS,"!(this.state == STATE_IN_PROGRESS)" );
        JDAssert.REQUIRE(endTime <= getLastValidTime(), "set after timeout diff:"+ (getLastValidTime() - endTime) );

        this.state = STATE_FAILED;
        this.subState = STATE_FAILED_WRONG_VALUE;
        this.endTime = endTime;
        this.endEc = endEc;
        
        this.endValue = value;
        this.endDescription = description;
        
        this.pair.getStatistics().addFailedWrongValue(value);
    }
    
    /**
     * Only the in-progress state is required and the caller supplies the end time; the value and
     * description are cleared, so the record shows no received value.
     */
    public void setAsFailedTimeout(long endTime, long endEc) {
        JDAssert.REQUIRE(this.state == STATE_IN_PROGRESS,"!(this.state == STATE_IN_PROGRESS)" );

        this.state = STATE_FAILED;
        this.subState = STATE_FAILED_TIMEOUT;
        this.endTime = endTime;
        this.endEc = endEc;
        
        this.endValue = 0;
        this.endDescription = null;
        
        this.pair.getStatistics().addFailedTimeout();
    }

    public String toReportStringStartTime() {
        return JDTimeDate.getTimeDateString4StaticTimeZone(startTime) + " [EC:"+startEc + "]";
    }
    
    public String toReportStringEndTime() {
        return JDTimeDate.getTimeDateString4StaticTimeZone(endTime)+ " [EC:"+endEc + "]";
    }
    
    /**
     * Returns -1 while the record is still in progress.
     */
    public String toReportStringStartEndDiff() {
        return "" +getStartEndDiffTimeInMillis();
    }
    
    /**
     * The decoder comes from the effect's decoder name, and decs is dereferenced only when that
     * name is set. Records that have not failed print just the state text, such as "OK". A failure
     * adds its sub-state, and a wrong value adds the value as well, e.g. "Failed:Wrong
     * value(value:7)" without a decoder.
     */
    public String toReportStringReason(JDKnownDecoders decs) {
        String res;
        JDDBaseEvent effect = this.getPair().getEffect();
        final String valueDecoderName = effect.getValueDecoderName();
        final JDValueDecoder decoder4Name;

        if (valueDecoderName != null) {
            decoder4Name = decs.getDecoder4Name(valueDecoderName);
        } else {
            decoder4Name = null;
        }

        if (this.state != STATE_FAILED) {
            res = stateStrings[state];
        } else {
            if (this.subState == STATE_FAILED_WRONG_VALUE) {
                if (decoder4Name != null) {
                    res = stateStrings[state] + ":" + stateFailedSubstateStrings[subState] + "(value:" + decoder4Name.getValueAsString((int) endValue) + ")";
                } else {
                    res = stateStrings[state] + ":" + stateFailedSubstateStrings[subState] + "(value:" + endValue + ")";
                }
            } else {
                res = stateStrings[state] + ":" + stateFailedSubstateStrings[subState];
            }
        }
        return res;
    }

    /**
     * The result contains HTML bold tags. A message record shows its description, an unused-value
     * record shows the cause description with the start value, and a normal cause shows its report
     * string. When the cause value is -1 (ANY_VALUE), that string does not show which value
     * occurred, so startValue is appended. The cause's decoder is used only for these start
     * values, because toReportString() prints without decoders.
     */
    public String toReportStringCause(JDKnownDecoders decs) {
        String res;

        final JDDBaseEvent cause = this.getPair().getCause();
        final String valueDecoderName = cause.getValueDecoderName();
        final JDValueDecoder decoder4Name;

        if (valueDecoderName != null) {
            decoder4Name = decs.getDecoder4Name(valueDecoderName);
        } else {
            decoder4Name = null;
        }
        
        if (isOKMSg()) {
            //cause is msg only
            res = "<b>" + this.endDescription + "</b>";
        } else {
            if (isCompletedUnknownValue()) {
                // cause has no start value:
                res = "<b>UNUSED VALUE</b> ";
                if (decoder4Name != null) {
                    res += this.getPair().getCause().getObjectDescription()
                             + " value:" + decoder4Name.getValueAsString((int)this.startValue);
                } else {
                    res += this.getPair().getCause().getObjectDescription()
                             + " value:" + (int)this.startValue;
                }
            } else {
                // normal cause:
                if (this.getPair().getCause().getValue() == -1) {
                    if (decoder4Name != null) {
                        res = this.getPair().getCause().toReportString()
                                + " value:" + decoder4Name.getValueAsString((int)this.startValue);
                    } else {
                        res = this.getPair().getCause().toReportString()
                                + " value:" + this.startValue;
                    }
                } else {
                    res = this.getPair().getCause().toReportString();
                }
            }
        }
        return res;
    }

    /**
     * True for every completed sub-state, including single, unknown-value and message records;
     * isFound narrows this to a normal match.
     */
    public boolean isOK() {
        return this.state == STATE_COMPLETED;
    }

    public boolean isFound() {
        return this.state == STATE_COMPLETED
                && this.subState == STATE_SUBSTATE_UNKNOWN;
    }

    public boolean isOKSingle() {
        return this.state == STATE_COMPLETED
                && this.subState == STATE_COMPLETED_SINGLE;
    }

    public boolean isOKUnknownValue() {
        return this.state == STATE_COMPLETED
                && this.subState == STATE_COMPLETED_UNKNOWN_VALUE;
    }

    public boolean isOKMSg() {
        return this.state == STATE_COMPLETED
                && this.subState == STATE_COMPLETED_MSG;
    }

    public boolean isInProgress() {
        return this.state == STATE_IN_PROGRESS;
    }

    /**
     * The deadline is startTime plus the effect's timeout, e.g. 1000 + 500 = 1500; the effect must
     * have a timeout set.
     */
    public long getLastValidTime() {
        JDAssert.REQUIRE(pair.getEffect().getTimeOutInMillis() != -1, "!(this.pair.getEffect().getTimeOutInMillis()== -1)");
        return startTime + pair.getEffect().getTimeOutInMillis();
    }

    /**
     * Ordered by deadline in reverse: an earlier deadline compares as greater, so mine 1500
     * against a foreign 2000 returns 1, and an ascending sort lists the latest deadline first.
     * Both records need effects with timeouts. Any other type triggers JDAssert.FAIL before 0 is
     * returned.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof JDEventPairInProgress) {
            JDEventPairInProgress fprg = (JDEventPairInProgress) o;

            long lastValidTimeForeign = fprg.getLastValidTime();
            long lastValidTimeMine = this.getLastValidTime();

            if (lastValidTimeForeign == lastValidTimeMine) {
                return 0;
            } else if (lastValidTimeForeign > lastValidTimeMine) {
                return 1;
            } else {
                return -1;
            }
        } else {
            JDAssert.FAIL("invalid object");
            return 0;
        }
    }

    public boolean isTimeout() {
        return this.state == STATE_FAILED
                && this.subState == STATE_FAILED_TIMEOUT;
    }

    public boolean isNested() {
        return this.state == STATE_FAILED
                && this.subState == STATE_FAILED_NESTED_EVENT;
    }

    /**
     * Uses endTime, which the single, unknown-value and message completions set equal to
     * startTime.
     */
    public long getStartEndDiffTimeInMillis() {
        if (!isInProgress()) {
            return endTime - startTime;
        } else {
            return -1;
        }
    }

    public void addIsInTimeoutQueue() {
        isInTimeoutQueue++;
    }
    
    public void removeFromTimeoutQueue() {
        isInTimeoutQueue--;
    }

    public long getStartValue() {
        return startValue;
    }

    public void setStartValue(long startValue) {
        this.startValue = startValue;
    }

    /**
     * Same test as isOKUnknownValue.
     */
    public boolean isCompletedUnknownValue() {
        if (state == STATE_COMPLETED && subState == STATE_COMPLETED_UNKNOWN_VALUE) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFailedWrongValue() {
        if (state == STATE_FAILED && subState == STATE_FAILED_WRONG_VALUE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same test as isOKMSg.
     */
    public boolean isCompletedMessage() {
        if (state == STATE_COMPLETED && subState == STATE_COMPLETED_MSG) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A stored number that this class itself never reads.
     */
    public int getId4list() {
        return id4list;
    }

    public void setId4list(int id4list) {
        this.id4list = id4list;
    }

    public long getEndTime() {
        return endTime;
    }
    
}
