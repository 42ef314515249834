/*
 * Runs the offline megatron analysis end to end and checks the counts it writes. The @BeforeAll
 * step runs the two generators, puts two copies of the same scenario under scn and creates the
 * mgout root. Three tests call JDDiagOffline.megatron with argument arrays and read numbers back
 * from its HTML reports through count and inProgress. Two more tests build tiny databases with
 * db() and drive JDMegatronFinder2 directly to check each pair's statistics. All tests share files
 * in the working directory, each run writing under its own subfolder of mgout.
 */
package jddiagoffline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jalveren.JDIDiagDb4Write;
import jalveren.JalveRen;
import jalveren.generator.JDEventGenerator;
import jalveren.generator.JDTstGen;
import jalveren.megatron.JDDBaseEvent;
import jalveren.megatron.JDEventPair;
import jalveren.megatron.JDMegatronFinder2;
import jalveren.megatron.JDMegatronFinderState;
import jalveren.megatron.JDMegatronJalveRenDbLoader;
import jalveren.megatron.JDMegatronScenario;
import jalveren.megatron.JDMegatronSettings;
import jalveren.megatron.JDMegatronSpecificDb;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The megatron run on the generators' data, and the rules of its counts. */
class MegatronTest {

    @BeforeAll
    static void generate() throws Exception {
        // Both generators must finish before the copies below, because scn_1000.xml is read from
        // the working directory right after them; tstdb2 is created ahead of JDTstGen.
        JDEventGenerator.main(new String[0]);
        Files.createDirectories(Path.of("tstdb2"));
        JDTstGen.main(new String[0]);
        Files.createDirectories(Path.of("scn"));
        // Two copies of one scenario give the "all" run two scenarios with identical pairs, so
        // their counts must match; REPLACE_EXISTING lets a rerun overwrite the copies instead of
        // failing.
        Files.copy(Path.of("scn_1000.xml"), Path.of("scn/scn_1000.xml"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Files.copy(Path.of("scn_1000.xml"), Path.of("scn/scn_copy.xml"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Files.createDirectories(Path.of("mgout"));
    }

    /**
     * Returns the number in the first table cell that follows a cell ending with name, e.g.
     * "Found</td><td>90000</td>" gives 90000, and fails the test when there is none. name goes
     * into the pattern unquoted, so it must hold no regex metacharacters; the names used here are
     * plain words.
     */
    static int count(Path file, String name) throws Exception {
        Matcher m = Pattern.compile(name + "</td><td>(\\d+)</td>").matcher(Files.readString(file));
        assertTrue(m.find(), name + " in " + file);
        return Integer.parseInt(m.group(1));
    }

    static int inProgress(String report) throws Exception {
        // Counts occurrences of the marker: n matches split the text into n + 1 pieces. The -1
        // limit keeps trailing empty pieces, so a marker at the very end is still counted; "a>In
        // Progress<b>In Progress<" splits into "a", "b", "" and gives 2.
        return Files.readString(Path.of(report)).split(">In Progress<", -1).length - 1;
    }

    @Test
    void singleRunReportsEveryPairAndOneFailurePerTen() throws Exception {
        // The run's name, "single", becomes its output folder under mgout, and the call returns
        // the final state constant rather than throwing.
        assertEquals(JDMegatronFinderState.STATE_COMPLETED,
                JDDiagOffline.megatron(new String[]{"megatron", "tstdb2", "scn_1000.xml", "mgout", "single"}));
        for (String f : new String[]{"report.html", "evpairs.html", "evpairstats.html", "allevents.html", "objevrep.html"}) {
            // Files.size throws when a report is missing, so this checks both that each report
            // exists and that it is not empty.
            assertTrue(Files.size(Path.of("mgout/single", f)) > 0, f);
        }
        Path stats = Path.of("mgout/single/evpairstats.html");
        // the generator writes 100000 causes and leaves out every tenth effect; 300 of those
        // belong to causes of the data's last 5 s, whose timeout has not passed when it ends
        assertEquals(90000, count(stats, "Found"));
        // 100000 causes with every tenth effect left out gives 10000 missing effects; minus the
        // 300 still open at the end, 9700 time out.
        assertEquals(9700, count(stats, "Timeout"));
        assertEquals(0, count(stats, "Wrong Value"));
        // The 300 open pairs each appear once as an In Progress row.
        assertEquals(300, inProgress("mgout/single/report.html"));
        assertTrue(Files.readString(Path.of("mgout/single/objevrep.html")).contains("Databases Information"));
    }

    @Test
    void allRunWritesAFolderPerScenarioAndTheirStatistics() throws Exception {
        assertEquals(JDMegatronFinderState.STATE_COMPLETED,
                JDDiagOffline.megatron(new String[]{"megatron", "tstdb2", "scn/scn_1000.xml", "mgout", "all", "all"}));
        // the second scenario reads the same databases as the first
        assertEquals(9700, count(Path.of("mgout/all/scn_1000/evpairstats.html"), "Timeout"));
        assertEquals(9700, count(Path.of("mgout/all/scn_copy/evpairstats.html"), "Timeout"));
        String stat = Files.readString(Path.of("mgout/all/statistic.html"));
        // each scenario's column, in the statistics and in the filtered statistics
        assertEquals(4, stat.split("90000/0/9700/0", -1).length - 1, stat);
    }

    @Test
    void aFailedRunStaysFailed() {
        assertEquals(JDMegatronFinderState.STATE_FAILED,
                JDDiagOffline.megatron(new String[]{"megatron", "no such folder", "scn_1000.xml", "mgout", "failed"}));
    }

    /** ECs 0 to 20, ecMs apart, their times stamped in whole seconds. */
    static JalveRen db(String id, int ecMs, int[][] values) throws Exception {
        // The id becomes both the file name rules_<id>.uni and the UNIQUE_DB_ID entry, the same
        // string the scenario events below use to name their database.
        String path = Path.of("rules_" + id + ".uni").toAbsolutePath().toString();
        JalveRen w = new JalveRen();
        w.createDb(path);
        w.writeDbInfoItem("UNIQUE_DB_ID", id, true);
        JDIDiagDb4Write wr = w.getWriter();
        for (int ec = 0; ec <= 20; ec++) {
            // Integer division drops the milliseconds before the result is widened to long: with
            // ecMs 400, EC 4 gets 1600 / 1000 * 1000 = 1000 ms after the base, EC 7 gets 2000. ec
            // * ecMs stays within int for EC 20 and these spacings.
            wr.addEc(ec, 1700000000000L + ec * ecMs / 1000 * 1000L, 0, 0);
            for (int[] v : values) {
                // Each row is {EC, object, value}; every row whose EC matches the current one is
                // written inside that EC.
                if (v[0] == ec) {
                    wr.addValue(0, v[1], 1, v[2]);
                }
            }
            wr.addEcFinish(0);
        }
        // The written data is copied into the real database before it is closed, the same order
        // makeDb in ViewerTest uses.
        wr.copyTmpDb2RealDb();
        w.closeDb();
        // The returned instance is already closed; the tests ignore it and reopen the file through
        // the loader.
        return w;
    }

    @Test
    void foundWrongValueTimeoutsAndInternalEventsAreCounted() throws Exception {
        // Objects 1 to 3 are causes at EC 2, that is 2 s, and object 4 is a cause at 19 s, all
        // with value 1.
        db("esa1", 1000, new int[][]{{2, 1, 1}, {2, 2, 1}, {2, 3, 1}, {19, 4, 1}});
        // effect of pair 1 after 2 s, a wrong value for pair 2, none for 3 and 4; object 20
        // twice with value 7 for the two internal events
        db("rbc1", 1000, new int[][]{{4, 11, 1}, {3, 12, 5}, {5, 20, 7}, {6, 20, 7}});
        JDMegatronJalveRenDbLoader loader = new JDMegatronJalveRenDbLoader();
        List<JDMegatronSpecificDb> dbs = List.of(loader.openDb(Path.of("rules_esa1.uni").toAbsolutePath().toString(), null),
                loader.openDb(Path.of("rules_rbc1.uni").toAbsolutePath().toString(), null));
        JDMegatronScenario scn = new JDMegatronScenario("rules", "test");
        for (int i = 1; i <= 4; i++) {
            // Pair i links esa1 object i to rbc1 object 10 + i, both expecting value 1, with 3000
            // ms as the effect's last argument. Object 13 never appears, so pair 3 times out with
            // its cause at 2 s. Pair 4's cause at 19 s leaves less than 3 s of data after it.
            scn.getPairs().add(new JDEventPair(new JDDBaseEvent("esa1", i, 1), new JDDBaseEvent("rbc1", 10 + i, 1, 3000L)));
        }
        // The two identical single-event pairs are counted independently; each sees object 20 with
        // value 7 at ECs 5 and 6, so each finds 2.
        scn.getPairs().add(new JDEventPair(new JDDBaseEvent("rbc1", 20, 7)));
        scn.getPairs().add(new JDEventPair(new JDDBaseEvent("rbc1", 20, 7)));
        JDMegatronFinderState state = new JDMegatronFinderState();
        Files.createDirectories(Path.of("mgout/rules"));
        new JDMegatronFinder2((names, d) -> null, state, dbs, scn, new JDMegatronSettings(), "mgout/rules").find();
        // Driving the finder directly leaves the state at STATE_RUNNING; the failure message
        // carries the state string.
        assertEquals(JDMegatronFinderState.STATE_RUNNING, state.getState(), state.getStateAndMessageString());
        List<JDEventPair> p = scn.getPairs();
        assertEquals(1, p.get(0).getStatistics().getFound());
        assertEquals(1, p.get(1).getStatistics().getFailed());
        // The key is the value rbc1 wrote for object 12, which the pair expected to be 1.
        assertEquals(5L, p.get(1).getStatistics().getWrongValuesMap().keySet().iterator().next());
        assertEquals(1, p.get(2).getStatistics().getFailedTimeOut());
        // still open when the data ends, 1 s before its timeout
        assertEquals(0, p.get(3).getStatistics().getFailedTimeOut());
        assertEquals(1, inProgress("mgout/rules/report.html"));
        // the open pair's row fills all nine columns, its state under Found
        String html = Files.readString(Path.of("mgout/rules/report.html"));
        int at = html.indexOf(">In Progress<");
        // The substring runs from the row's opening tag to just before the marker, so it includes
        // the opening of the cell holding the marker; nine "<td" means that cell is the ninth.
        assertEquals(9, html.substring(html.lastIndexOf("<tr>", at), at).split("<td", -1).length - 1);
        assertEquals(2, p.get(4).getStatistics().getFound());
        assertEquals(2, p.get(5).getStatistics().getFound());
        for (JDMegatronSpecificDb d : dbs) {
            // The loader's databases are closed before the test ends; the .uni files themselves
            // stay in the working directory.
            d.getDiagDb().closeDb();
        }
    }

    @Test
    void secondStampsOfNormalEcsAreNotTooSlow() throws Exception {
        // 400 ms ECs in whole seconds: two equal times in a row are normal, a third would not be
        db("esa2", 400, new int[][]{{4, 20, 7}});
        JDMegatronSpecificDb esa = new JDMegatronJalveRenDbLoader().openDb(Path.of("rules_esa2.uni").toAbsolutePath().toString(), null);
        JDMegatronScenario scn = new JDMegatronScenario("flow", "test");
        scn.getPairs().add(new JDEventPair(new JDDBaseEvent("esa2", 20, 7)));
        Files.createDirectories(Path.of("mgout/flow"));
        new JDMegatronFinder2((names, d) -> null, new JDMegatronFinderState(), List.of(esa), scn, new JDMegatronSettings(), "mgout/flow").find();
        esa.getDiagDb().closeDb();
        // Both reports must mention the time source change, and indexOf -1 means "too slow"
        // appears nowhere in them.
        for (String f : new String[]{"report.html", "allevents.html"}) {
            String html = Files.readString(Path.of("mgout/flow", f));
            assertTrue(html.contains("Time source changed"), f);
            assertEquals(-1, html.indexOf("too slow"), f);
        }
    }
}
