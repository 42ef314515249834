/* Small replacement for the maker's library jdbase: a log device printing to stdout. */
package jdbase;

public class JDLogWriterStdOut {
    public void write(String level, String msg) {
        System.out.println(level + ": " + msg);
    }
}
