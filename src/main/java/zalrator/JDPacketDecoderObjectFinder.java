package zalrator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import jdbase.JDLogger;

import sydenor.JDDb4Query4Find;

import jalveren.JDDiagDb4ItemAndEcHolder;
import jalveren.JDDiagDb4Position;
import jalveren.JDIDiagDb4;
import jalveren.JDIDiagDb4FindBin;
import jalveren.SydeNorResult;

import bratatix.JDDataDecoderObjectFinder;
import bratatix.JDIItemDataDecoder;

import bririvik.JDBririVik;
import bririvik.JDPacketItem;
import bririvik.JDPacketSysDesc;
import bririvik.JDPacketTreeModelSelectableEditable;

import welrelio.JDSimpleWelreLio;

import zalnorio.JDTreePacketTreeNodeEditor;

/**
 * Finder of a packet decoder's objects. From the selected row it steps to the next or previous
 * change of the same object, value of it (with an operator), packet of it matching the ticked
 * items of its description tree (values set by right click), packet containing a text, or
 * restart. A next search answers a row after the selected one, a previous search a row before it.
 */
public class JDPacketDecoderObjectFinder extends JDDataDecoderObjectFinder {

    /**
     * ECs a find looks through in the DB once the cached pages hold no match.
     */
    private static final long FIND_LENGTH_IN_ECS = 100000;

    /**
     * What a button finds.
     */
    private static final int CHANGE = 0;
    private static final int VALUE = 1;
    private static final int PACKET = 2;
    private static final int TEXT = 3;
    private static final int RESTART = 4;

    private final Map<Long, JDPacketSysDesc> descs = new HashMap<>();
    private JDDiagDb4ItemAndEcHolder current;
    private JDPacketSysDesc desc;

    private final JLabel object = new JLabel("No object selected");
    private final JLabel state = new JLabel(" ");
    private final JComboBox<String> operator = new JComboBox<>(new String[]{"Any", "==", ">", ">=", "<", "<="});
    private final JTextField value = new JTextField("0", 5);
    private final JTextField text = new JTextField(9);
    private final JTree tree = new JTree(new DefaultTreeModel(null));

    public JDPacketDecoderObjectFinder(String name) {
        setName("Finder " + name);
        setLayout(new BorderLayout());
        JPanel rows = new JPanel();
        rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS));
        rows.add(row(object));
        rows.add(row(new JLabel("Change"), button("Previous change", CHANGE), button("Next change", CHANGE)));
        rows.add(row(new JLabel("Value"), operator, value, button("Previous value", VALUE), button("Next value", VALUE)));
        rows.add(row(new JLabel("Packet (ticked items)"), button("Previous packet", PACKET), button("Next packet", PACKET)));
        rows.add(row(new JLabel("Text"), text, button("Previous text", TEXT), button("Next text", TEXT)));
        rows.add(row(new JLabel("Restart"), button("Previous restart", RESTART), button("Next restart", RESTART)));
        add(rows, BorderLayout.NORTH);
        tree.setCellRenderer(new TreeCellRenderer() {
            private final JCheckBox box = new JCheckBox();

            @Override
            public Component getTreeCellRendererComponent(JTree t, Object node, boolean sel, boolean exp, boolean leaf, int row, boolean focus) {
                box.setText(node == null ? "" : node.toString());
                box.setSelected(node instanceof JDPacketItem && ((JDPacketItem) node).isSelected());
                box.setOpaque(false);
                return box;
            }
        });
        // a left click ticks or unticks an item; a right click on a ticked one sets its find value
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                TreePath p = tree.getPathForLocation(e.getX(), e.getY());
                if (SwingUtilities.isLeftMouseButton(e) && p != null && p.getLastPathComponent() instanceof JDPacketItem) {
                    JDPacketItem item = (JDPacketItem) p.getLastPathComponent();
                    item.setSelected(!item.isSelected());
                    ((JDPacketTreeModelSelectableEditable) tree.getModel()).reloadNode(p, item);
                    tree.repaint(); // a container is ticked when one of its items is
                }
            }
        });
        new JDTreePacketTreeNodeEditor(tree);
        add(new JScrollPane(tree), BorderLayout.CENTER);
        add(state, BorderLayout.SOUTH);
    }

    private static JPanel row(Component... cs) {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (Component c : cs) {
            p.add(c);
        }
        return p;
    }

    private JButton button(String tip, final int kind) {
        final boolean forward = tip.startsWith("Next");
        JButton b = new JButton(forward ? ">" : "<");
        b.setToolTipText(tip);
        b.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                show(kind, forward);
            }
        });
        return b;
    }

    @Override
    public void setSelectedItem(JDIItemDataDecoder currentDecoder, JDDiagDb4ItemAndEcHolder currentHolder,
            JDIItemDataDecoder prevDecoder, JDDiagDb4ItemAndEcHolder prevHolder,
            JDIItemDataDecoder nextDecoder, JDDiagDb4ItemAndEcHolder nextHolder) {
        current = currentHolder;
        long objId = currentHolder.getDitem().getObjId();
        object.setText("Object: " + currentDecoder.getName() + " (" + objId + ")");
        JDPacketSysDesc d = null;
        if (currentDecoder instanceof JDPcktItem) {
            d = descs.get(objId);
            if (d == null) {
                d = loadDesc((JDPcktItem) currentDecoder);
                descs.put(objId, d);
            }
        }
        if (d != desc) {
            desc = d;
            tree.setModel(d == null ? new DefaultTreeModel(null) : new JDPacketTreeModelSelectableEditable(d));
        }
    }

    /**
     * A copy of the object's packet description of its own, so ticks and find values stay here.
     */
    private static JDPacketSysDesc loadDesc(JDPcktItem item) {
        JDPacketSysDesc d = item.getPcktDescData() != null ? JDPacketSysDesc.loadObjectTreeFromArray(item.getPcktDescData())
                : JDPacketSysDesc.loadObjectTree(item.getPcktDescriptionFile());
        try {
            d.initEnums();
        } catch (Exception e) {
            JDLogger.MsgE("description of " + item + ": " + e.getMessage());
            return null;
        }
        return d;
    }

    private void show(int kind, boolean forward) {
        if (current == null) {
            state.setText("Select a row first");
            return;
        }
        SydeNorResult fr;
        switch (kind) {
            case CHANGE:
                fr = findQuery(new JDDb4Query4Find(objId()), forward);
                break;
            case VALUE:
                fr = findValue(forward);
                break;
            case PACKET:
                fr = findPacket(forward, null);
                break;
            case TEXT:
                fr = findPacket(forward, text.getText());
                break;
            default:
                fr = findRestart(forward);
        }
        if (fr == null) {
            return; // the search has told why already
        }
        if (fr.isFound()) {
            posSetter.setPosition(new JDDiagDb4Position(fr));
            state.setText("Found at EC " + fr.getEc());
        } else {
            state.setText("Not found");
        }
    }

    private long objId() {
        return current.getDitem().getObjId();
    }

    /**
     * The position just after (before) the selected row, in the cache (EC, item) and in the DB
     * (data row). An EC's marker row (item 0) holds the EC's begin, the last data row before it.
     */
    private JDDiagDb4Position beside(boolean forward) {
        long ec = current.getEc().getEc();
        long idx = current.getIdxInEc();
        long row = current.getDitem().getId();
        if (forward) {
            return new JDDiagDb4Position(new SydeNorResult(ec, 0, idx + 1, row + 1));
        }
        return new JDDiagDb4Position(idx > 0 ? new SydeNorResult(ec, 0, idx - 1, row - 1)
                : new SydeNorResult(ec - 1, 0, Integer.MAX_VALUE, row));
    }

    /**
     * A change is any record of the object, a value one that passes the operator.
     */
    private SydeNorResult findQuery(JDDb4Query4Find query, boolean forward) {
        JDDiagDb4Position from = beside(forward);
        return forward ? find.getEcOfNextChange(query, from, FIND_LENGTH_IN_ECS)
                : find.getEcOfPrevChange(query, from, FIND_LENGTH_IN_ECS);
    }

    private SydeNorResult findValue(boolean forward) {
        try {
            return findQuery(new JDDb4Query4Find(objId(), Long.parseLong(value.getText().trim()), (String) operator.getSelectedItem()), forward);
        } catch (NumberFormatException e) {
            state.setText("Not a number: " + value.getText());
        } catch (Exception e) {
            state.setText(e.getMessage()); // an operator that JDDb4Value4Find's table does not hold
        }
        return null;
    }

    /**
     * Without a text the packet must match the ticked items, with one its text must contain it.
     * The previous search steps back from the selected row itself.
     */
    private SydeNorResult findPacket(boolean forward, String txt) {
        if (desc == null) {
            return SydeNorResult.getInvalidResult();
        }
        JDIDiagDb4FindBin bin = (JDIDiagDb4FindBin) find;
        JDBririVik pdesc = desc.getBririVik();
        JDSimpleWelreLio finder = new JDSimpleWelreLio(pdesc);
        long ec = current.getEc().getEc();
        long idx = current.getIdxInEc();
        if (txt == null) {
            return forward ? bin.getEcOfNextChange(objId(), ec, idx + 1, finder, pdesc)
                    : bin.getEcOfPrevChange(objId(), ec, idx, finder, pdesc);
        }
        return forward ? bin.getEcOfNextChange(objId(), ec, idx + 1, finder, pdesc, txt)
                : bin.getEcOfPrevChange(objId(), ec, idx, finder, pdesc, txt);
    }

    private SydeNorResult findRestart(boolean forward) {
        long ec = current.getEc().getEc();
        if (forward) {
            return find.getEcOfNextStatusChange(ec + 1, JDIDiagDb4.REC_RESTART_FLAG, FIND_LENGTH_IN_ECS);
        }
        return find.getEcOfPrevStatusChange(ec - 1, JDIDiagDb4.REC_RESTART_FLAG, FIND_LENGTH_IN_ECS);
    }
}
