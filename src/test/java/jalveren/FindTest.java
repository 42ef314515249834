package jalveren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bririvik.JDBririVik;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDPacketSysDesc;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import sydenor.JDDb4Query4Find;
import welrelio.JDSimpleWelreLio;
import zalrator.JDPacketDecoderDesc;
import zalrator.JDPcktItem;

/**
 * The finds the viewer's finder rests on, through SydeNor, over two cached blocks (ECs 1-10 and
 * 11-20) and the DB file behind them.
 */
public class FindTest {

    static JalveRen db;
    static JDIDiagDb4Read reader;

    /**
     * 30 ECs: object 1 (value = EC) in each but the empty ECs 10 and 20; object 2 as the last row of
     * ECs 5 (packet id 1), 17 and 30 (id 2); restarts at ECs 12 and 25. Decoders PD11 and PD12.
     */
    public static String makeDb(String file) throws Exception {
        JDPacketSysDesc.main(new String[0]);
        JDPacketDecoderDesc dec = new JDPacketDecoderDesc("find", 11);
        dec.getPcktItems().add(new JDPcktItem(1, "PD11", "pckt.xml"));
        dec.getPcktItems().add(new JDPcktItem(2, "PD12", "pckt.xml"));
        String path = Path.of(file).toAbsolutePath().toString();
        JalveRen w = createDb(path, dec);
        JDIDiagDb4Write wr = w.getWriter();
        for (int ec = 1; ec <= 30; ec++) {
            if (ec == 12 || ec == 25) {
                wr.addRestart();
            }
            wr.addEc(ec, 1700000000000L + ec * 100L, 0, 0);
            if (ec % 10 != 0) {
                wr.addValue(0, 1, 1, ec, packet(3, ec));
            }
            if (ec == 5 || ec == 17 || ec == 30) {
                wr.addValue(0, 2, 1, ec, packet(ec == 5 ? 1 : 2, ec));
            }
            wr.addEcFinish(0);
        }
        wr.copyTmpDb2RealDb();
        w.closeDb();
        return path;
    }

    /** A new DB holding the decoder set dec and the description pckt.xml that its items name. */
    public static JalveRen createDb(String path, JDPacketDecoderDesc dec) throws Exception {
        JalveRen w = new JalveRen();
        w.createDb(path);
        w.writeDataDecoder(List.of(new BrataTix(1, "decset", JDPacketDecoderDesc.getObjectTreeXMLAsByteArray(dec)),
                new BrataTix(2, "pckt.xml", Files.readAllBytes(Path.of("pckt.xml")))));
        return w;
    }

    static byte[] packet(int id, int last) {
        return new byte[]{(byte) id, 5, 2, 1, 1, (byte) 0x80, 1, 0, (byte) last};
    }

    @BeforeAll
    static void open() throws Exception {
        db = new JalveRen();
        assertTrue(db.openDb(makeDb("find.jdb4")));
        reader = db.getReader();
    }

    @AfterAll
    static void close() {
        db.closeDb();
    }

    /** The cache of the view: pages [from, from+10) added one after the other. */
    static JDDiagDb4SeqDataSliding cache(long... pages) {
        JDDiagDb4SeqDataSliding sd = new JDDiagDb4SeqDataSliding(10);
        for (long from : pages) {
            sd.startAdding4Direction(true);
            reader.getSeqData4Interval(from, from + 10, sd.getCurrentData4Adding());
            sd.addingEnd();
        }
        return sd;
    }

    /** The item at a row of the cache, as the view's table shows it. */
    static JDDiagDb4ItemAndEcHolder row(JDDiagDb4SeqDataSliding sd, int row) {
        JDDiagDb4ItemAndEcHolder h = new JDDiagDb4ItemAndEcHolder();
        assertTrue(sd.getItem4Idx(row, h));
        return h;
    }

    /** The item a found result moves the view to (a page read from the EC on, as setPosition does). */
    static JDDiagDb4ItemAndEcHolder landing(SydeNorResult fr) {
        assertTrue(fr.isFound(), fr.toString());
        JDDiagDb4SeqDataSliding page = cache(fr.getEc() > 1 ? fr.getEc() - 1 : fr.getEc());
        return row(page, page.getIdx4Position(new JDDiagDb4Position(fr)));
    }

    static void assertLands(long ec, long objId, SydeNorResult fr) {
        JDDiagDb4ItemAndEcHolder h = landing(fr);
        assertEquals(ec, h.getEc().getEc(), fr.toString());
        assertEquals(objId, h.getDitem().getObjId());
    }

    @Test
    void changeOfAnObjectInTheOtherBlockAndInTheFile() {
        JDDiagDb4SeqDataSliding sd = cache(1, 11);
        SydeNor find = new SydeNor(sd, reader);
        assertLands(17, 2, find.getEcOfNextChange(2, 6, 0, 100));
        // from the later block back over the empty EC 10 to the last row of EC 5
        assertLands(5, 2, find.getEcOfPrevChange(2, 16, 0, 100));
        // past the cache: the last row of the last EC, from the file
        assertLands(30, 2, find.getEcOfNextChange(2, 18, 0, 100));
        // before the cache: the last row of EC 5, from the file
        SydeNor later = new SydeNor(cache(11), reader);
        assertLands(5, 2, later.getEcOfPrevChange(2, 16, 0, 100));
        assertFalse(find.getEcOfNextChange(3, 1, 0, 100).isFound());
    }

    @Test
    void prevChangeInTheFileBeforeARowOfItsOwnEc() {
        // object 2's row in EC 5 follows object 1's in the same EC
        SydeNorResult obj2 = reader.getEcOfNextChange(2, 1, 0, 100);
        assertEquals(5, obj2.getEc());
        assertEquals(5, reader.getEcOfPrevChange(1, 5, obj2.getIdx(), 100).getEc());
    }

    @Test
    void valueWithAnOperator() throws Exception {
        JDDiagDb4SeqDataSliding sd = cache(1, 11);
        SydeNor find = new SydeNor(sd, reader);
        // the start is the row of EC 18 in the later block
        JDDiagDb4Position at18 = new JDDiagDb4Position(row(sd, sd.getFirstRow4Ec(18)));
        assertEquals(18, at18.getEc());
        SydeNorResult fr = find.getEcOfNextChange(new JDDb4Query4Find(2, 30), at18, 100);
        assertLands(30, 2, fr);
        assertTrue(fr.getDataidx() > 0);
        assertLands(3, 1, find.getEcOfPrevChange(new JDDb4Query4Find(1, 3), at18, 100));
        assertLands(25, 1, find.getEcOfNextChange(new JDDb4Query4Find(1, 24, ">"), at18, 100));
        // the earlier block is searched on from its first EC, not from the start position
        JDDiagDb4Position at3 = new JDDiagDb4Position(row(sd, sd.getFirstRow4Ec(3)));
        assertLands(11, 1, find.getEcOfNextChange(new JDDb4Query4Find(1, 11), at3, 100));
        assertFalse(find.getEcOfNextChange(new JDDb4Query4Find(1, 99), at18, 100).isFound());
    }

    @Test
    void packetMatchingTheTickedTreeOrAText() throws Exception {
        SydeNor find = new SydeNor(cache(1, 11), reader);
        JDPacketSysDesc desc = JDPacketSysDesc.loadObjectTree("pckt.xml");
        desc.initEnums();
        JDBririVik pdesc = desc.getBririVik();
        for (JDPacketItemSubPacketById sub : ((JDPacketItemSelectorById) pdesc.getItemList().get(0)).getSubList()) {
            sub.getId().setSelected(sub.getId().getIdValue() == 2);
        }
        JDSimpleWelreLio finder = new JDSimpleWelreLio(pdesc);
        assertLands(17, 2, find.getEcOfNextChange(2, 1, 0, finder, pdesc));
        assertFalse(find.getEcOfPrevChange(2, 16, 0, finder, pdesc).isFound());
        assertLands(5, 2, find.getEcOfPrevChange(2, 16, 0, finder, pdesc, "SCN_1"));
        assertLands(17, 2, find.getEcOfNextChange(2, 6, 0, finder, pdesc, "SCN_2"));
    }

    @Test
    void restart() {
        SydeNor find = new SydeNor(cache(1, 11), reader);
        assertEquals(12, find.getEcOfNextStatusChange(2, JDIDiagDb4.REC_RESTART_FLAG, 100).getEc());
        assertEquals(25, find.getEcOfNextStatusChange(13, JDIDiagDb4.REC_RESTART_FLAG, 100).getEc());
        assertEquals(12, find.getEcOfPrevStatusChange(19, JDIDiagDb4.REC_RESTART_FLAG, 100).getEc());
        assertFalse(find.getEcOfPrevStatusChange(11, JDIDiagDb4.REC_RESTART_FLAG, 100).isFound());
        // EC 25 is not cached: the db answers the start EC itself, as the cache does
        assertEquals(25, find.getEcOfNextStatusChange(25, JDIDiagDb4.REC_RESTART_FLAG, 100).getEc());
        assertEquals(25, find.getEcOfPrevStatusChange(25, JDIDiagDb4.REC_RESTART_FLAG, 100).getEc());
    }

    @Test
    void rowsOfTheCacheCountTheMarkerRows() {
        JDDiagDb4SeqData data = new JDDiagDb4SeqData();
        reader.getSeqData4Interval(4, 7, data);
        // EC 4: marker + object 1; EC 5: marker + objects 1 and 2; EC 6: marker + object 1
        assertEquals(7, data.getDataSize());
        assertEquals(5, data.getIdx4Position(new JDDiagDb4Position(6)));
        reader.getSeqData4Interval(6, 7, data);
        assertEquals(2, data.getDataSize());
        assertEquals(0, data.getFirstRow4Ec(6));
        JDDiagDb4SeqDataSliding sd = cache(1, 11);
        assertEquals(11, row(sd, sd.getFirstRow4Ec(11)).getEc().getEc());
    }
}
