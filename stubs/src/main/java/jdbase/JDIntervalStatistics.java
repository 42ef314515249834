/* Small replacement for the maker's library jdbase: counts of values per interval bucket. */
package jdbase;

import java.util.ArrayList;
import java.util.List;

public class JDIntervalStatistics {
    public static class JDInterval {
        private final int from;
        private final int to;
        private int count;

        JDInterval(int from, int to) {
            this.from = from;
            this.to = to;
        }

        public int getCount() { return count; }

        public String getIntervalAsTime() {
            return from + " - " + to + " ms";
        }
    }

    private final List<JDInterval> intervals = new ArrayList<>();

    public void addInterval(int from, int to) {
        intervals.add(new JDInterval(from, to));
    }

    public void addInt(int v) {
        for (JDInterval i : intervals) {
            if (v >= i.from && v <= i.to) {
                i.count++;
            }
        }
    }

    public List<JDInterval> getIntervals() {
        return intervals;
    }

    public void printStatics() {
        for (JDInterval i : intervals) {
            JDLogger.MsgI(i.getIntervalAsTime() + ": " + i.count);
        }
    }
}
