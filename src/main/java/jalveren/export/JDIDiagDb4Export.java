/*
 * Records a time window from a start and an end time and collects export items in the order they
 * are added; the only change it supports is appending another item.
 */
package jalveren.export;

import java.util.ArrayList;
import java.util.List;

public class JDIDiagDb4Export {
    private List<JDIDiagDb4ExportItem> exports = new ArrayList<>();
    private long startTime;
    private long endTime;

    public JDIDiagDb4Export(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void addItem2Export(JDIDiagDb4ExportItem exportItem) {
        exports.add(exportItem);
    }
}
