/*
 * Runs tool mains in the working directory and checks what they write: a generated scenario and
 * two test DBs, packet descriptions from three generators, sample scenarios and an HTML report,
 * query printouts, and a DB created over an existing file. Some steps read files that earlier
 * steps wrote. For example, one generated DB is copied to db2.jdb4 for the smoke test, and the GSM
 * description is read again after each GSM generator.
 */
package jalveren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bririvik.JDPacketItem;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDPacketSysDesc;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import jalveren.generator.JDEventGenerator;
import jalveren.generator.JDTstGen;
import jalveren.megatron.JDMegatronMultiScenario;
import jalveren.megatron.JDMegatronScenario;
import jalveren.megatron.report.JDDocReportMegatron;
import org.junit.jupiter.api.Test;
import zallarel.JDDb4Scenario;

/** The tools, each run through its main in the working directory. */
class ToolMainsTest {

    @Test
    void generatedScenarioAndDbsOpenWithTheirEcsAndIds() throws Exception {
        JDEventGenerator.main(new String[0]);
        assertEquals(1000, JDMegatronScenario.loadObjectTree("scn_1000.xml").getPairs().size());
        // tstdb2 is made before JDTstGen runs, and its DBs are then opened from that folder by id.
        new File("tstdb2").mkdirs();
        JDTstGen.main(new String[0]);
        for (String id : new String[]{"esa1", "rbc1"}) {
            JalveRen db = new JalveRen();
            assertTrue(db.openDb(new File("tstdb2/tstdb__" + id + ".uni").getAbsolutePath()));
            // Each generated DB holds 400 ECs and reports its file's id as its data type name.
            assertEquals(400, db.getEcCount());
            assertEquals(id, db.getUniqueDbDataTypeName());
            db.closeDb();
        }
        // the DB smoke test opens a copy of one of them
        Files.copy(Path.of("tstdb2/tstdb__esa1.uni"), Path.of("db2.jdb4"), StandardCopyOption.REPLACE_EXISTING);
        JDDiagDb4Tst.main(new String[0]);
        // A round trip: the time found for EC 200 leads back to EC 200.
        assertEquals(200, JDDiagDb4Tst.tstFindEc4Time(JDDiagDb4Tst.tstFindTime4Ec(200)));
    }

    @Test
    void packetDescriptionGeneratorsWriteLoadableDescriptions() throws Exception {
        gartetor.JDRbvjPacketGen5.main(new String[0]);
        new File("../archivedec/rbvj_gsm").mkdirs();
        ralnevel.plain.JDJnarGen.main(new String[0]);
        JDPacketSysDesc desc = null;
        // The loop leaves desc holding the last file loaded, which is the plain generator's GSM
        // description.
        for (String f : new String[]{"pckt_rbvj_in.xml", "pckt_rbvj_out.xml", GSM}) {
            desc = JDPacketSysDesc.loadObjectTree(f);
            assertNotNull(desc, f);
            desc.initEnums();
            assertTrue(desc.getBririVik().getItemList().size() > 0, f);
        }
        // both GSM generators describe 0x07 (data from a wrong IP) as a GPRS record; desc is the
        // plain one's, loaded last
        assertEquals("GPRS", wrongIpRecord(desc));
        ralnevel.full.JDJnarGen.main(new String[0]);
        // The GSM path is reloaded after the full generator runs and must give the same record
        // name.
        assertEquals("GPRS", wrongIpRecord(JDPacketSysDesc.loadObjectTree(GSM)));
    }

    private static final String GSM = "../archivedec/rbvj_gsm/pckt_rbvj_gsm.xml";

    /** The name of the record that the TypDat selector of a GSM description picks for 0x07. */
    private static String wrongIpRecord(JDPacketSysDesc gsm) {
        List<JDPacketItem> items = gsm.getBririVik().getItemList();
        // Takes the last top-level item as the selector and scans its sub packets for id 0x07; if
        // none has it, the method returns null, which fails the assertion.
        for (JDPacketItemSubPacketById sub : ((JDPacketItemSelectorById) items.get(items.size() - 1)).getSubList()) {
            if (sub.getId().getIdValue() == 0x07) {
                return sub.getPacket().getName();
            }
        }
        return null;
    }

    @Test
    void sampleScenariosLoadBackAndTheReportDemoWritesHtml() throws Exception {
        JDMegatronScenario.main(new String[0]);
        assertEquals(2, JDMegatronScenario.loadObjectTree("events.xml").getPairs().size());
        JDMegatronMultiScenario.main(new String[0]);
        assertEquals(2, JDMegatronMultiScenario.loadObjectTree("tstscenario.xml").getMultiScenarios().size());
        JDDb4Scenario.main(new String[0]);
        assertEquals(4, JDDb4Scenario.loadObjectTree("tst1scenario.xml").getSteps().size());
        JDDocReportMegatron.main(new String[0]);
        String html = Files.readString(Path.of("report.html"));
        assertTrue(html.contains("ESA_2_RBC_EVENT_PAIRS_XX"), html);
        assertTrue(html.contains("<h2>Event Pairs</h2>"), html);
    }

    @Test
    void queryPrintoutsGiveSqlConditions() throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures stdout as UTF-8 while the two mains print; the finally block restores it even
        // if one of them throws.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            sydenor.JDDb4Query4Find.main(new String[0]);
            sydenor.JDDb4Value4Find.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        String[] lines = out.toString("UTF-8").split("\\R");
        assertEquals("((objId = 1))", lines[0]);
        assertEquals("((objId = 123456) AND (value > 1))", lines[5]);
    }

    @Test
    void createDbOverridesAnExistingFileAndAClosedDbOpensAgain() throws Exception {
        String path = new File("override.jdb4").getAbsolutePath();
        JalveRen db = new JalveRen();
        assertTrue(db.createDb(path));
        db.closeDb();
        JalveRen again = new JalveRen();
        again.setDataType("rbc9");
        // A second instance with data type rbc9 creates over the same path; reopening then reports
        // rbc9, so the first file was replaced.
        assertTrue(again.createDb(path));
        again.closeDb();
        // The same instance opens again after closeDb.
        assertTrue(again.openDb(path));
        assertEquals("rbc9", again.getUniqueDbDataTypeName());
        again.closeDb();
    }
}
