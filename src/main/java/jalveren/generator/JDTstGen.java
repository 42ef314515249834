/*
 * Loads "scn_1000.xml", logs everything to stdout, builds one generator per database in
 * "./tstdb2/", and then fills them using the third data variant.
 */
package jalveren.generator;

import jdbase.JDLogWriterStdOut;
import jdbase.JDLogger;

public class JDTstGen {
    public static void main(String[] args) {
        String scnFile = "scn_1000.xml";
        String dbDir = "./tstdb2/";

        //LOGGER
        JDLogger.addLogDev(new JDLogWriterStdOut());
        JDLogger.setAll(true);

        JDtstDbGenManager tstGen = new JDtstDbGenManager(scnFile, dbDir);
        tstGen.generateGenerators();
        // Arguments in order: 400 ms per cycle, 10000 cycles, a 100000 event cap, 1000 ms
        // cause-to-effect delay, every 10th completion deviant, deviants written as missing
        // effects, and no filler values.
        tstGen.generateData3(System.currentTimeMillis(), 400, 10000, 100000, 1000,10,true,0,1000);
    }
}
