/* Small replacement for the maker's library jdbase: a static logger with info, warning and error levels. */
package jdbase;

import java.util.ArrayList;
import java.util.List;

public class JDLogger {
    private static final List<JDLogWriterStdOut> devs = new ArrayList<>();
    private static boolean enabled = true;

    public static synchronized void addLogDev(JDLogWriterStdOut dev) {
        devs.add(dev);
    }

    public static void setAll(boolean on) {
        enabled = on;
    }

    public static void MsgI(String msg) { log("I", msg); }
    public static void MsgW(String msg) { log("W", msg); }
    public static void MsgE(String msg) { log("E", msg); }

    private static synchronized void log(String level, String msg) {
        if (!enabled) {
            return;
        }
        for (JDLogWriterStdOut dev : devs) {
            dev.write(level, msg);
        }
    }
}
