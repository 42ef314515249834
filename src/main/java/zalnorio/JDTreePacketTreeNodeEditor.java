/*
 * Edits search criteria on packet tree nodes through popup dialogs opened by right-clicking a
 * JTree. The constructor hooks a right-click helper onto the tree, and the helper calls back into
 * clicked with the click position, path and node. clicked picks a dialog by the node's kind
 * (number, enum or packet node) and, once the user confirms, writes the result back onto the node.
 * It then selects the parent path and then the node's path again.
 */
package zalnorio;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import jdswingtools.JDITreeRightClickListener;
import jdswingtools.JDTreeRightClick;

import bririvik.JDBririVik;
import bririvik.JDPacketItem;
import bririvik.JDPacketItemEnum;
import bririvik.JDPacketItemIterator;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemNumberValue4Find;
import bririvik.JDPacketItemPacketId;

public class JDTreePacketTreeNodeEditor implements JDITreeRightClickListener {

    private final JTree tree;
    private final JDTreeRightClick jdrightClick;
    /**
     * One dialog of each kind is created here and reused for every click, so each dialog keeps its
     * fields between edits.
     */
    private JDialogPopupEditNumber numberEditor = new JDialogPopupEditNumber(null, true);
    private JDialogPopupEditEnum enumEditor = new JDialogPopupEditEnum(null, true);
    private JDialogPopupEditString stringEditor = new JDialogPopupEditString(null, true);
    private JDialogPopupEditPacket packetOpEditor = new JDialogPopupEditPacket(null, true);

    public JDTreePacketTreeNodeEditor(JTree tree) {
        // This object is passed in as the callback, so the helper reports tree right-clicks to
        // clicked.
        jdrightClick = new JDTreeRightClick(tree, this);
        this.tree = tree;
        // Without this listener the helper gets no mouse events, so clicked is never called.
        tree.addMouseListener(jdrightClick);
    }

    @Override
    public void clicked(Component c, int x, int y, TreePath p, Object treeItem) {
        System.out.println("clicked:" + treeItem);
        JDPacketItem pi;
        if (treeItem instanceof JDPacketItem) {
            pi = (JDPacketItem) treeItem;
            // Only selected nodes are edited; packet-id and iterator nodes are skipped even when
            // selected.
            if (pi.isSelected() && !(treeItem instanceof JDPacketItemPacketId) && !(treeItem instanceof JDPacketItemIterator)) {
                if (treeItem instanceof JDPacketItemNumber) {
                    JDPacketItemNumber n = (JDPacketItemNumber) treeItem;
                    // A null criterion means none is set yet, so the dialog starts from text "0".
                    if (n.getValue4find() != null) {
                        numberEditor.setOp(n.getValue4find().getSign());
                        numberEditor.setText("" + n.getValue4find().getValue());
                    } else {
                        numberEditor.setText("0");
                    }
                    // The dialog opens at the click point, 10 pixels lower, e.g. a click at (200,
                    // 50) puts it at (200, 60).
                    numberEditor.setLocation(x, y + 10);
                    numberEditor.setVisible(true);
                    // isOk is read right after setVisible, so this expects setVisible to return
                    // only once the dialog has closed.
                    if (numberEditor.isOk()) {
                        try {
                            // If building the criterion from the typed text throws, setValue4find
                            // is never reached and the node keeps its old criterion; the catch
                            // then shows "Invalid value".
                            n.setValue4find(new JDPacketItemNumberValue4Find(
                                    numberEditor.getOp(),
                                    numberEditor.getText()));
                            // The parent is selected first and then the node again, so the node's
                            // path becomes selected anew after the edit.
                            tree.setSelectionPath(p.getParentPath());
                            tree.setSelectionPath(p);
                            tree.setExpandsSelectedPaths(true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            JOptionPane.showMessageDialog(tree,
                                    "Invalid value: " + numberEditor.getText(),
                                    "Edit", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                } else if (treeItem instanceof JDPacketItemEnum) {
                    JDPacketItemEnum n = (JDPacketItemEnum) treeItem;
                    // The enum dialog gets both the enum type, for its choices, and the node's
                    // current criterion.
                    enumEditor.setEnum(n.getEnumType(), n.getValue4find());
                    enumEditor.setLocation(x, y + 10);
                    enumEditor.setVisible(true);
                    if (enumEditor.isOk()) {
                        n.setValue4find(enumEditor.getValue());
                        tree.setSelectionPath(p.getParentPath());
                        tree.setSelectionPath(p);
                    }
                } else if (treeItem instanceof JDBririVik) {
                    JDBririVik n = (JDBririVik) treeItem;
                    // The dialog opens with AND or OR preselected to match the node's current
                    // setting.
                    packetOpEditor.selectAnd(n.isFindAsAnd());
                    packetOpEditor.setLocation(x, y + 10);
                    packetOpEditor.setVisible(true);
                    if (packetOpEditor.isOk()) {
                        n.setFindAsAnd(packetOpEditor.isAnd());
                        tree.setSelectionPath(p.getParentPath());
                        tree.setSelectionPath(p);
                    }
                }
            }
        }
    }
}
