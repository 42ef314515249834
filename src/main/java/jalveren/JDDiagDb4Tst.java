/*
 * Opens a fixed database file and stores it and its reader in static fields. The other static
 * methods query that reader, so they only work after main has run. tstFindEcAndTime checks, for
 * ecs 1 to 10000, that converting an ec to a time and back gives the same ec, and prints each
 * mismatch.
 */
package jalveren;

import jdbase.JDLogWriterStdOut;
import jdbase.JDLogger;

public class JDDiagDb4Tst {

    private static JalveRen db4;
    private static JDIDiagDb4Read rd;

    public static void main(String[] args) {
        JDLogger.addLogDev(new JDLogWriterStdOut());
        db4 = new JalveRen();
        db4.openDb("db2.jdb4");
        rd = db4.getReader();

    }

    public static void getEcsOfStatusChange() {
        SydeNorResult fr = rd.getEcOfNextStatusChange(1000, 3, 5000);
        System.out.println(fr);
        fr = rd.getEcOfPrevStatusChange(9002, 3, 5000);
        System.out.println(fr);

    }

    public static void tstFindEcAndTime() {

        for (int i = 1; i <= 10000; i++) {
            long time = tstFindTime4Ec(i);
            long ec = tstFindEc4Time(time);

            if (i != ec) {
                System.out.println("invalid ec and time 4ec:" + i);
            }
        }

    }

    public static long tstFindEc4Time(long time) {
        long ec = rd.getEc4TimeInMillis(time);
        return ec;

    }

    public static long tstFindTime4Ec(long ec) {
        long millis = rd.getTimeInMillis4Ec(ec);
        return millis;
    }

}
