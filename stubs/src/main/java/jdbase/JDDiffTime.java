/* Small replacement for the maker's library jdbase: the difference of two times as text. */
package jdbase;

public class JDDiffTime {
    private long start;
    private long end;

    public void setStartTime(long start) { this.start = start; }
    public void setEndTime(long end) { this.end = end; }

    public String getTimeDiffString() {
        long d = end - start;
        String sign = d < 0 ? "-" : "";
        d = Math.abs(d);
        return String.format("%s%d:%02d:%02d.%03d", sign, d / 3600000, d / 60000 % 60, d / 1000 % 60, d % 1000);
    }
}
