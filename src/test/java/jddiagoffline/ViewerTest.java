/*
 * Swing tests of the offline viewer. Each test builds a database file, opens it with
 * JDDiagOffline.start inside invokeAndWait, and then checks tables and clicks buttons in a second
 * invokeAndWait block. find walks the component tree to reach tables and buttons by type and
 * tooltip. views keeps only the sequence view panels, so get(0) is the first of them. A test is
 * skipped on a headless JVM and always disposes the frame in finally. makeDb writes 2500 ECs with
 * one decoded packet each; the filter test uses FindTest.makeDb instead.
 */
package jddiagoffline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import JDGuiFrameworkBase.JDJPanel;
import JDGuiFrameworkBase.JDScreenManager;
import belrafen.JDJPanelDb4ViewSeq;
import bririvik.JDPacketSysDesc;
import jalveren.FindTest;
import jalveren.JDIDiagDb4Write;
import jalveren.JalveRen;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import zalrator.JDPacketDecoderDesc;
import zalrator.JDPcktItem;

/** The viewer over a DB that carries its own packet decoders (needs a display, e.g. Xvfb). */
class ViewerTest {

    /** The DB of the README: 2500 ECs, one packet of object 1 each, a restart at EC 1200. */
    static String makeDb(String file) throws Exception {
        // Runs before the decoder item names pckt.xml, just as EnumEditorDialogTest runs it before
        // loading that file.
        JDPacketSysDesc.main(new String[0]);
        JDPacketDecoderDesc dec = new JDPacketDecoderDesc("sample", 11);
        // Object 1's packets get the name PD11, which the viewer later shows in column 6.
        dec.getPcktItems().add(new JDPcktItem(1, "PD11", "pckt.xml"));
        String path = Path.of(file).toAbsolutePath().toString();
        JalveRen db = FindTest.createDb(path, dec);
        JDIDiagDb4Write wr = db.getWriter();
        for (int ec = 1; ec <= 2500; ec++) {
            // The restart is written before EC 1200's record, so it sits between ECs 1199 and
            // 1200.
            if (ec == 1200) {
                wr.addRestart();
            }
            wr.addEc(ec, 1700000000000L + ec * 100L, 0, 0);
            // The value is ec % 7, which the finder test depends on: EC 997 gives 3, and the next
            // EC with 3 is 1004.
            wr.addValue(0, 1, 1, ec % 7, new byte[]{(byte) (1 + ec % 3), 5, 2, 1, 1, (byte) 0x80, 1, 0, (byte) ec});
            wr.addEcFinish(0);
        }
        wr.copyTmpDb2RealDb();
        db.closeDb();
        return path;
    }

    /**
     * Depth-first search in component order that returns the first match, or null when there is
     * none. When tooltip is not null, every component of the asked type is cast to AbstractButton,
     * so tooltips may only be used with button types. The callers dereference the result directly.
     */
    static <T> T find(Container c, Class<T> type, String tooltip) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (tooltip == null || tooltip.equals(((AbstractButton) child).getToolTipText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T res = find((Container) child, type, tooltip);
                if (res != null) {
                    return res;
                }
            }
        }
        return null;
    }

    static List<JDJPanel> views(JDScreenManager mng) {
        // Copies the manager's panels and keeps only JDJPanelDb4ViewSeq instances, leaving the
        // manager's own list untouched.
        List<JDJPanel> res = new ArrayList<>(mng.getPanels());
        res.removeIf(p -> !(p instanceof JDJPanelDb4ViewSeq));
        return res;
    }

    @Test
    void viewerShowsDecodedPacketsAndItsActionsWork() throws Exception {
        // Skips the test rather than failing it when no display is present.
        assumeFalse(GraphicsEnvironment.isHeadless());
        String db = makeDb("viewer.jdb4");
        List<String> files = new ArrayList<>(List.of(db));
        // A one-element array lets the event-thread lambda hand the manager back, since a lambda
        // can only capture effectively final locals.
        JDScreenManager[] mng = new JDScreenManager[1];
        SwingUtilities.invokeAndWait(() -> mng[0] = JDDiagOffline.start(files));
        try {
            SwingUtilities.invokeAndWait(() -> {
                List<JDJPanel> panels = views(mng[0]);
                JDJPanelDb4ViewSeq full = (JDJPanelDb4ViewSeq) panels.get(0);
                JTable t = find(full, JTable.class, null);
                assertEquals(9, t.getColumnCount());
                // The full view has 9 columns, and the second sequence view has 4.
                assertEquals(4, find(panels.get(1), JTable.class, null).getColumnCount());
                // row 0 is EC 1's system record, row 1 its packet, decoded by the DB's own description
                assertEquals("NEW_EC", t.getValueAt(0, 5).toString());
                // Each EC shows as two rows, its system record and then its packet, so row 1 is EC
                // 1's packet.
                assertEquals("PD11", t.getValueAt(1, 6).toString());
                assertTrue(t.getValueAt(1, 8).toString().contains("<b>TST_PCKT</b>"), t.getValueAt(1, 8).toString());
                assertTrue(t.getValueAt(1, 8).toString().contains("myDirection:RIGHT"));

                float font = t.getFont().getSize2D();
                find(full, AbstractButton.class, "Zoom In").doClick();
                assertTrue(t.getFont().getSize2D() > font);

                // After paging to the end, the last row belongs to EC 2500, the last one written.
                find(full, AbstractButton.class, "Last Page").doClick();
                assertEquals("2500", t.getValueAt(t.getRowCount() - 1, 0).toString());

                t.setRowSelectionInterval(1, 1);
                // The copy runs on the event thread; the clipboard is read only after
                // invokeAndWait has returned.
                find(full, AbstractButton.class, "Copy Selected Line").doClick();
            });
            String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
            assertTrue(copied.startsWith("PD11:"), copied);
        } finally {
            // Disposing in finally closes the frame even when an assertion fails, so no window
            // outlives the test.
            SwingUtilities.invokeAndWait(() -> mng[0].dispose());
        }
    }

    static int rowsOf(JTable t, String name) {
        int n = 0;
        for (int r = 0; r < t.getRowCount(); r++) {
            // Only the rows currently loaded in the table are counted, which after filtering means
            // only the visible ones.
            n += name.equals(t.getValueAt(r, 6).toString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    void filterShowsTheTickedObjectsOnlyAndClearShowsAll() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        List<String> files = new ArrayList<>(List.of(FindTest.makeDb("filter.jdb4")));
        JDScreenManager[] mng = new JDScreenManager[1];
        SwingUtilities.invokeAndWait(() -> mng[0] = JDDiagOffline.start(files));
        try {
            SwingUtilities.invokeAndWait(() -> {
                JTable t = find(views(mng[0]).get(0), JTable.class, null);
                // get() throws when no panel carries the name "Filter " plus the file name.
                JDJPanel filter = mng[0].getPanels().stream().filter(p -> p.getName().equals("Filter filter.jdb4")).findFirst().get();
                List<AbstractButton> buttons = new ArrayList<>();
                // The buttons come from the filter panel's second child: index 0 applies the ticks
                // and index 1 clears them.
                for (Component c : ((Container) filter.getComponent(1)).getComponents()) {
                    buttons.add((AbstractButton) c);
                }
                assertEquals(27, rowsOf(t, "PD11"));
                // Ticking row 1 and applying leaves only PD12's 3 rows and hides all 27 PD11 rows.
                find(filter, JTable.class, null).setValueAt(true, 1, 0);
                buttons.get(0).doClick();
                assertEquals(0, rowsOf(t, "PD11"));
                assertEquals(3, rowsOf(t, "PD12"));
                buttons.get(1).doClick();
                assertEquals(27, rowsOf(t, "PD11"));
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> mng[0].dispose());
        }
    }

    static String selectedEc(JTable t) {
        // Reads column 0, the EC, of the selected row; with nothing selected getSelectedRow is -1
        // and getValueAt fails.
        return t.getValueAt(t.getSelectedRow(), 0).toString();
    }

    /** The finder panel of the full view steps past the selected row, in the page and in the file. */
    @Test
    void finderAnswersARowAfterTheSelectedOne() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        List<String> files = new ArrayList<>(List.of(makeDb("finder.jdb4")));
        JDScreenManager[] mng = new JDScreenManager[1];
        SwingUtilities.invokeAndWait(() -> mng[0] = JDDiagOffline.start(files));
        try {
            SwingUtilities.invokeAndWait(() -> {
                JTable t = find(views(mng[0]).get(0), JTable.class, null);
                JDJPanel finder = mng[0].getPanels().stream().filter(p -> p.getName().equals("Finder finder.jdb4")).findFirst().get();
                // the last loaded row is EC 999's packet; the next change lies in the file
                t.setRowSelectionInterval(t.getRowCount() - 1, t.getRowCount() - 1);
                assertEquals("999", selectedEc(t));
                find(finder, AbstractButton.class, "Next change").doClick();
                // EC 999 has value 5 and EC 1000 has 6, so the next change is EC 1000, and
                // "Previous change" steps back to 999.
                assertEquals("1000", selectedEc(t));
                find(finder, AbstractButton.class, "Previous change").doClick();
                assertEquals("999", selectedEc(t));
                // EC 997 has value 3; the next 3 is EC 1004, past the loaded page
                find(views(mng[0]).get(0), AbstractButton.class, "First Page").doClick();
                // EC n's packet is row 2n - 1, here 1993, since EC 1 uses rows 0 and 1; this holds
                // because the restart at EC 1200 lies beyond this page.
                t.setRowSelectionInterval(2 * 997 - 1, 2 * 997 - 1);
                assertEquals("997", selectedEc(t));
                find(finder, JComboBox.class, null).setSelectedItem("==");
                find(finder, JTextField.class, null).setText("3");
                find(finder, AbstractButton.class, "Next value").doClick();
                assertEquals("1004", selectedEc(t));
                find(finder, AbstractButton.class, "Previous value").doClick();
                assertEquals("997", selectedEc(t));
                find(finder, JTextField.class, null).setText("x");
                find(finder, AbstractButton.class, "Next value").doClick();
                // The state label is the finder panel's last child.
                JLabel state = (JLabel) finder.getComponent(finder.getComponentCount() - 1);
                assertEquals("Not a number: x", state.getText());
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> mng[0].dispose());
        }
    }
}
