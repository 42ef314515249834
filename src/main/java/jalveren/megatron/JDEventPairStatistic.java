package jalveren.megatron;

import java.util.HashMap;
import java.util.Map;

/**
 * statistical data of one cause-effect-pair
 */
public class JDEventPairStatistic {
    
    private int found;
    private int failedWrongValue;
    private int failedTimeOut;
    private int failedNested;

    private Map<Long, Integer> wrongValuesMap = new HashMap<>();

    public JDEventPairStatistic() {
    }
    
    public void addFound() {
        found++;
    }
    
    public void addFailedTimeout() {
        failedTimeOut++;
    }

    public void addFailedNested() {
        failedNested++;
    }

    /**
     * Also counts per value: adding 7 twice gives failedWrongValue 2 and a map entry of 7=2.
     */
    public void addFailedWrongValue(long value) {
        failedWrongValue++;
        Integer count4Value = this.wrongValuesMap.get(value);
        if (count4Value != null) {
            count4Value++;
        } else {
            count4Value=1;
        }
        this.wrongValuesMap.put(value, count4Value);
    }

    /**
     * Restarts are counted into failedTimeOut; there is no separate counter.
     */
    public void addFailedRestart() {
        failedTimeOut++;
    }
    
    
    /**
     * get value of field 'found'.
     * @return found value
     */
    public int getFound() {
        return found;
    }

    /**
     * get value of field 'failedWrongValue'.
     * @return failedWrongValue value
     */
    public int getFailed() {
        // Returns only the wrong-value failures, not timeouts or nested ones.
        return failedWrongValue;
    }

    /**
     * get value of field 'failedTimeOut'.
     * @return failedTimeOut value
     */
    public int getFailedTimeOut() {
        return failedTimeOut;
    }

    /**
     * get value of field 'failedNested'.
     * @return failedNested value
     */
    public int getFailedNested() {
        return failedNested;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Long, Integer> getWrongValuesMap() {
        return wrongValuesMap;
    }
    
    
}
