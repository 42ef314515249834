/*
 * Checks that the sample packet description loads and that both parsers turn a fixed nine-byte
 * packet into the expected text and HTML forms. It also checks how a bit-mode enum renders, that
 * filtered tree indices stay consistent, and that accented item names survive the decoder set's
 * XML round trip. sampleDescription is the shared setup that each description test goes through.
 */
package bririvik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;
import jalveren.BrataTix;
import jdbase.JDBuff;
import org.junit.jupiter.api.Test;
import packetparser.JDSimplePacketParser;
import packetvalue.JDParsedPacket;
import packetvalue.JDParsedPacketTreeModel;
import welrelio.JDSimpleWelreLio;
import zalrator.JDPacketDecoderDesc;
import zalrator.JDPcktItem;

/** The sample packet description and the packet parse that the viewer rests on. */
class PacketDescriptionTest {

    // screen type 2, u8 5, u16 258, State 0x8001 (ENABLED, bit 15 on), Direction 1, u8 7; the
    // sample's numbers are little-endian
    static final byte[] PACKET = {2, 5, 2, 1, 1, (byte) 0x80, 1, 0, 7};

    /**
     * The expected toString of PACKET's parse; the plain parser and the find-mode parser must both
     * give exactly this text.
     */
    static final String PARSED = "{TST_PCKT:[{null:ID:<font color=blue>SCN_2</font>[nmbr_u8:5 (0x5)nmbr_u16:258 (0x102)"
            + "{myState:State[[15]null:15_ON (true)myState:ENABLED (0x1)]}{myDirection:Direction[myDirection:RIGHT (0x1)]}"
            + "nmbr_u8:7 (0x7)]}]}";

    /**
     * Runs JDPacketSysDesc's main first, then loads pckt.xml from the working directory; initEnums
     * is called before any parse or enum lookup.
     */
    static JDPacketSysDesc sampleDescription() throws Exception {
        JDPacketSysDesc.main(new String[0]);
        JDPacketSysDesc desc = JDPacketSysDesc.loadObjectTree("pckt.xml");
        assertNotNull(desc);
        desc.initEnums();
        return desc;
    }

    @Test
    void sampleDescriptionLoadsBackAndParsesBytes() throws Exception {
        JDPacketSysDesc desc = sampleDescription();
        JDParsedPacket p = new JDSimplePacketParser(desc.getBririVik()).parsePacket(new JDBuff(PACKET));
        assertEquals(PARSED, p.toString());
        // the DATA column text: every leaf stays inside its node's brackets
        assertEquals("<html>{<b>TST_PCKT</b>:[{<font color=blue>null</font>:ID:<font color=blue>SCN_2</font>"
                + "[nmbr_u8:5 (0x5)nmbr_u16:258 (0x102){<B>myState</B>:State[[15]null:15_ON (true)myState:ENABLED (0x1)]}"
                + "{myDirection:Direction[myDirection:RIGHT (0x1)]}nmbr_u8:7 (0x7)]}]}", p.toHTMLStringWithoutNotImportant());
        // the find-mode parser gives values too
        assertEquals(PARSED, new JDSimpleWelreLio(desc.getBririVik()).parsePacket(new JDBuff(PACKET)).toString());
    }

    @Test
    void enumInBitModeNamesValueAndBitsOnce() throws Exception {
        JDPacketEnumType state = sampleDescription().getEnumList().get(0);
        // 0x8001 gives the named value ENABLED plus bit 15 on; 4 has no name, so its number shows,
        // with bit 15 off.
        assertEquals("ENABLED |15_ON (true)", state.getString4Value(0x8001));
        assertEquals("4 |15_OFF (false)", state.getString4Value(4));
    }

    @Test
    void filteredTreeIndexMatchesFilteredChild() throws Exception {
        JDPacketSysDesc desc = sampleDescription();
        // With every node selected, filtering keeps the children; the loop checks that
        // getIndexOfChild inverts getChild for each index under the first child's first child.
        desc.setAllNodesSelected(true);
        JDParsedPacketTreeModel model = new JDParsedPacketTreeModel(
                new JDSimplePacketParser(desc.getBririVik()).parsePacket(new JDBuff(PACKET)));
        model.setFiltered(true);
        Object sub = model.getChild(model.getChild(model.getRoot(), 0), 0);
        for (int i = 0; i < model.getChildCount(sub); i++) {
            assertEquals(i, model.getIndexOfChild(sub, model.getChild(sub, i)));
        }
    }

    @Test
    void decoderSetKeepsCzechNamesThroughItsXmlRow() {
        JDPacketDecoderDesc dsc = new JDPacketDecoderDesc("dekodér", 0x0b);
        dsc.getPcktItems().add(new JDPcktItem(1, "Přijatá data", "pckt.xml"));
        List<BrataTix> rows = new ArrayList<>();
        // The decoder set is written to XML bytes under the name decset and rebuilt from the row
        // list, so the accented item name must survive the encoding in both directions.
        rows.add(new BrataTix(1, "decset", JDPacketDecoderDesc.getObjectTreeXMLAsByteArray(dsc)));
        rows.add(new BrataTix(2, "pckt.xml", new byte[]{1}));
        JDPacketDecoderDesc back = JDPacketDecoderDesc.createDecFromDecList(rows);
        assertEquals("Přijatá data", back.getPcktItems().get(0).getName());
    }
}
