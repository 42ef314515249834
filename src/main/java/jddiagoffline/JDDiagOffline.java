/*
 * Runs either a headless scenario check or the Swing viewer. With "megatron" as the first
 * argument, main runs the check, polls and prints its progress, and exits with the resulting code.
 * Otherwise the other arguments are taken as DB files and start is scheduled on the event thread.
 * start opens each DB and, through addViews, adds a full view and a reduced view for it, each with
 * its own decoder from createDecoder and an info panel. Every DB that opened is closed when the
 * frame is closed.
 */
package jddiagoffline;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import JDGuiFrameworkBase.JDJPanel;
import JDGuiFrameworkBase.JDScreenManager;
import belrafen.JDDefaultDecoder;
import belrafen.JDDefaultItemBehavior;
import belrafen.JDJPanelDb4ViewSeq;
import belrafen.JDJPanelDb4ViewSeqParams;
import bratatix.JDDecFilFindHolder;
import bratatix.JDIDataDecoder;
import jalveren.BrataTix;
import jalveren.JDDiagDb4InfoDs;
import jalveren.JalveRen;
import jalveren.megatron.JDIEventListFilter;
import jalveren.megatron.JDIEventListFilterFactory;
import jalveren.megatron.JDMegatronFinderState;
import jalveren.megatron.JDMegatronFinderThread;
import jalveren.megatron.JDMegatronJalveRenDbLoader;
import jalveren.megatron.JDMegatronSettings;
import jalveren.megatron.JDMegatronSpecificDb;
import jalveren.megatron.JDMegatronUniDbLoader;
import jdbase.JDLogWriterStdOut;
import jdbase.JDLogger;
import jdloginmanager.JDAppInfo;
import jdswingtools.JDTableCellRenderer;
import zalrator.JDPacketDecoderDesc;
import zalrator.JDPacketDecoderObjectFilter;
import zalrator.JDPacketDecoderObjectFinder;
import zalrator.JDPcktItem;

/**
 * The application: opens each DB file given in a full and a reduced view.
 */
public class JDDiagOffline {

    /**
     * Set after the first megatron call, so later calls in the same JVM do not register the
     * JalveRen loader again.
     */
    private static boolean megatronLoaderAdded;

    public static void main(String[] args) {
        JDLogger.addLogDev(new JDLogWriterStdOut());
        if (args.length > 0 && args[0].equals("megatron")) {
            // System.exit ends the JVM, so the viewer path never runs in megatron mode. Every end
            // state except STATE_FAILED gives exit code 0.
            System.exit(megatron(args) == JDMegatronFinderState.STATE_FAILED ? 1 : 0);
        }
        List<String> files = new ArrayList<>();
        for (String arg : args) {
            // the launcher passes its own arguments on
            if (!arg.equals("postinstall")) {
                files.add(arg);
            }
        }
        // files is captured here, and start may still add chosen files to it.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                start(files);
            }
        });
    }

    /**
     * megatron &lt;projectFolder&gt; &lt;scenario.xml&gt; &lt;exportDir&gt; &lt;exportName&gt; [all]: checks the
     * scenario (with "all" every scenario beside it) on the DBs of the project folder, prints the
     * state until the run ends and returns the end state.
     */
    static int megatron(String[] args) {
        // args[0] is the "megatron" keyword itself, so five entries are the minimum.
        if (args.length < 5) {
            System.out.println("usage: megatron <projectFolder> <scenario.xml> <exportDir> <exportName> [all]");
            return JDMegatronFinderState.STATE_FAILED;
        }
        if (!megatronLoaderAdded) {
            JDMegatronUniDbLoader.addLoader(new JDMegatronJalveRenDbLoader());
            megatronLoaderAdded = true;
        }
        // no filter of the scenario's <filters> is defined here, so the report has no filtered part
        JDIEventListFilterFactory noFilters = new JDIEventListFilterFactory() {
            @Override
            public JDIEventListFilter createFilter4Name(List<String> names, List<JDMegatronSpecificDb> dbs) {
                return null;
            }
        };
        JDMegatronFinderThread thread = new JDMegatronFinderThread(noFilters, args[1], args[2], args[3],
                new JDMegatronSettings(), args[4], args.length > 5 && args[5].equals("all"));
        thread.start();
        JDMegatronFinderState state = thread.getFindState();
        while (thread.isAlive()) {
            System.out.println(state.getStateAndMessageString() + " " + state.getPositionAsPercentil() + "%");
            try {
                // Each wait lasts at most one second, so progress prints about once a second until
                // the thread ends.
                thread.join(1000);
            } catch (InterruptedException e) {
                // An interrupt asks the run to stop, and the loop keeps waiting until the thread
                // has ended.
                thread.stopMe();
            }
        }
        // Printed once more after the loop, so the final state appears even if the run ended
        // before the first poll.
        System.out.println(state.getStateAndMessageString());
        return state.getState();
    }

    /**
     * Opens the DBs (asking for them when none is given) in a new frame and shows it.
     */
    public static JDScreenManager start(List<String> files) {
        JDScreenManager mng = new JDScreenManager(JDAppInfo.getTitle());
        // When no file is given, the chooser fills the same list. A cancelled dialog leaves it
        // empty, and the frame opens with no views.
        if (files.isEmpty()) {
            JFileChooser chooser = new JFileChooser(new File("."));
            chooser.setMultiSelectionEnabled(true);
            if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                for (File f : chooser.getSelectedFiles()) {
                    files.add(f.getPath());
                }
            }
        }
        List<JalveRen> dbs = new ArrayList<>();
        for (String file : files) {
            JalveRen db = new JalveRen();
            // Files that fail to open are skipped without a message, so dbs holds only opened DBs.
            if (db.openDb(new File(file).getAbsolutePath())) {
                dbs.add(db);
                addViews(mng, db);
            }
        }
        mng.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                for (JalveRen db : dbs) {
                    db.closeDb();
                }
            }
        });
        mng.setVisible(true);
        return mng;
    }

    private static void addViews(JDScreenManager mng, JalveRen db) {
        String name = new File(db.getDbFileName()).getName();
        // The full view is built and added before the reduced one.
        for (boolean reduced : new boolean[]{false, true}) {
            // each view its own decoder, since the view is the system decoder's position setter
            JDIDataDecoder decoder = createDecoder(mng, db);
            String viewName = name + (reduced ? " (reduced)" : "");
            JDDecFilFindHolder holder;
            // Only a packet decoder gets an object filter and finder. The default decoder's holder
            // gets the info panel alone.
            if (decoder instanceof JDPacketDecoderDesc) {
                holder = new JDDecFilFindHolder(decoder, new JDPacketDecoderObjectFilter((JDPacketDecoderDesc) decoder, viewName),
                        new JDPacketDecoderObjectFinder(viewName), createInfo(db, name));
            } else {
                holder = new JDDecFilFindHolder(decoder, null, null, createInfo(db, name));
            }
            JDJPanelDb4ViewSeq view = new JDJPanelDb4ViewSeq(viewName, mng, holder, db,
                    db.getReader(), new JDJPanelDb4ViewSeqParams(true, true), reduced);
            // Runs after the view is constructed because initSysDecoder takes the view itself.
            if (decoder instanceof JDPacketDecoderDesc) {
                ((JDPacketDecoderDesc) decoder).initSysDecoder(mng, view);
            }
            mng.addJDJpanel(1, view);
        }
    }

    /**
     * The DB's own packet decoders when it holds a decoder set (type 1), else the default decoder.
     */
    static JDIDataDecoder createDecoder(JDScreenManager mng, JalveRen db) {
        List<BrataTix> rows = db.getDecoders();
        for (BrataTix row : rows) {
            // The first type 1 row builds the decoder from the whole row list, not from that row
            // alone. If setup throws, the error is logged and the loop goes on, so a later type 1
            // row would try the build again.
            if (row.getType() == 1) {
                JDPacketDecoderDesc dec = JDPacketDecoderDesc.createDecFromDecList(rows);
                try {
                    dec.initDEcoderAndBehavior(new JDDefaultItemBehavior(mng));
                    for (JDPcktItem item : dec.getPcktItems()) {
                        // Each item's renderer is given the DB's directory as its save path.
                        item.getRenderer().setPathForSave(db.getPath2DbDir());
                    }
                    return dec;
                } catch (Exception e) {
                    JDLogger.MsgE("decoders of " + db.getDbFileName() + " failed: " + e.getMessage());
                }
            }
        }
        // Reached when the list is empty, when no row has type 1, or when every build attempt
        // failed.
        return new JDDefaultDecoder();
    }

    private static JDJPanel createInfo(JalveRen db, String name) {
        JDJPanel info = new JDJPanel() {
        };
        info.setName("Info " + name);
        info.setLayout(new BorderLayout());
        JTable table = new JTable(new JDDiagDb4InfoDs(db.getDbInfo()));
        // Only cells of type JDTableCellObject use JDTableCellRenderer, and other columns keep the
        // table's default renderers.
        table.setDefaultRenderer(jdswingtools.JDTableCellObject.class, new JDTableCellRenderer());
        info.add(new JScrollPane(table), BorderLayout.CENTER);
        return info;
    }
}
