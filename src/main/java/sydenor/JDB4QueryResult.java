/*
 * Outcome of a query: whether it succeeded, a time value, and an optional reason.
 */
package sydenor;

public class JDB4QueryResult {
    public JDB4QueryResult(boolean ok, long time, String reason) {
        this.ok = ok;
        this.time = time;
        this.reason = reason;
    }

    /**
     * Leaves reason null, so getReason returns null.
     */
    public JDB4QueryResult(boolean ok, long time) {
        this.ok = ok;
        this.time = time;
    }
    private boolean ok;
    private long time;
    private String reason;

    public boolean isOk() {
        return ok;
    }

    public long getTime() {
        return time;
    }

    public String getReason() {
        return reason;
    }
}
