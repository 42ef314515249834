/*
 * Swing panel that shows a JDParsedPacket as a fully expanded tree. One toolbar jumps back to the
 * packet's position and saves it; a second toolbar searches the tree. render builds a
 * JDParsedPacketTreeModel from the packet and drops the cached search hits. The Next and Prev
 * buttons rebuild those hits from the text field through JDTreeSelectNodeByName when needed and
 * step from the current selection. The back button hands the stored position to the stored setter,
 * and the save button passes a file chosen in a dialog, opened at pathForSave, to
 * JDParsedPacket.savePacket2File.
 */
package cydara;

import JDGuiFrameworkBase.JDActionsTable;

import JDIcons.JDIcons_2;

import java.io.File;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import jdanyxmlparser.JDTreeSelectNodeByName;

import jdbase.JDLogger;

import jalveren.JDDiagDb4Position;
import jalveren.JDIDiagDb4SetPosition;

import belrafen.JDDataRenderer;

import bratatix.JDIDataForRender;

import jdswingtools.JDTreeExpandAll;
import jdswingtools.JDTreeLabelCellRenderer;

import packetvalue.JDParsedPacket;
import packetvalue.JDParsedPacketTreeModel;

/**
 * Data renderer showing a parsed packet as a tree, with search and save.
 */
public class JDPacketDataRenderer extends JDDataRenderer {

    /**
     * Model of the packet last rendered; every search runs against it.
     */
    JDParsedPacketTreeModel pcktModel;

    /**
     * Position from the last four-argument render; the two-argument render leaves it unchanged but
     * disables the back button.
     */
    JDDiagDb4Position pos;

    /**
     * Receives pos when the back button is pressed; kept from the last four-argument render, even
     * when that render passed null.
     */
    JDIDiagDb4SetPosition posSetter;

    /**
     * Packet on screen. After a two-argument render with other data it is a JDParsedPacket built
     * from null, so saving still has an object to call.
     */
    JDParsedPacket p;

    String pathForSave;

    /**
     * Created once on the packet tree in the constructor and held for the panel's lifetime.
     */
    CydaRaRightClick rightClick;

    /**
     * Search hits for findPattern in pcktModel. Null means the next Next or Prev press must
     * rebuild them, which is why every render resets it.
     */
    List<TreePath> paths;

    /**
     * Text the cached hits were built for; null at first, so the first search press always builds
     * them.
     */
    String findPattern;

    int currIdx;

    /**
     * Creates new form
     */
    public JDPacketDataRenderer() {
        initComponents();
        // The custom cell renderer is installed after initComponents, which creates the tree with
        // the default one.
        jTreePacket.setCellRenderer(new JDTreeLabelCellRenderer());
        jButtonToPcktPos.setIcon(JDIcons_2.createImageIcon("back.png"));
        jButtonToPcktPos.setName("back.png");
        jButtonToPcktPos.setText("");
        jButtonSave.setIcon(JDIcons_2.createImageIcon("savefilter.png"));
        jButtonSave.setName("savefilter.png");
        jButtonSave.setText("");
        // Created after initComponents, which is where the tree it attaches to is built.
        rightClick = new CydaRaRightClick(jTreePacket);

    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jToolBar1 = new javax.swing.JToolBar();
        jButtonToPcktPos = new javax.swing.JButton();
        jButtonSave = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jLabelPosition = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTreePacket = new javax.swing.JTree();
        jToolBar2 = new javax.swing.JToolBar();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButtonPrev = new javax.swing.JButton();
        jButtonNext = new javax.swing.JButton();

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        // Texts come from cydara/Bundle. A missing key throws MissingResourceException
        // during construction.
        ResourceBundle bundle = ResourceBundle.getBundle("cydara/Bundle"); // NOI18N
        jButtonToPcktPos.setText(bundle.getString("JDPacketDataRenderer.jButtonToPcktPos.text")); // NOI18N
        jButtonToPcktPos.setFocusable(false);
        jButtonToPcktPos.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonToPcktPos.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonToPcktPos.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonToPcktPosActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonToPcktPos);

        jButtonSave.setText(bundle.getString("JDPacketDataRenderer.jButtonSave.text")); // NOI18N
        jButtonSave.setFocusable(false);
        jButtonSave.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonSave.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonSave.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonSave);
        jToolBar1.add(jSeparator1);

        jLabelPosition.setPreferredSize(new java.awt.Dimension(300, 15));
        jToolBar1.add(jLabelPosition);

        // Placeholder model shown until the first render replaces it.
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
        jTreePacket.setModel(new javax.swing.tree.DefaultTreeModel(rootNode));
        jScrollPane1.setViewportView(jTreePacket);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        // The search toolbar keeps a width of about 200 so the text field stays usable.
        jToolBar2.setMinimumSize(new java.awt.Dimension(200, 27));
        jToolBar2.setPreferredSize(new java.awt.Dimension(200, 25));

        jLabel2.setText(bundle.getString("JDPacketDataRenderer.jLabel2.text")); // NOI18N
        jToolBar2.add(jLabel2);

        jLabel1.setText(bundle.getString("JDPacketDataRenderer.jLabel1.text")); // NOI18N
        jToolBar2.add(jLabel1);

        // The field starts with the bundle's text, which becomes the first search pattern if the
        // user leaves it unchanged.
        jTextField1.setText(bundle.getString("JDPacketDataRenderer.jTextField1.text")); // NOI18N
        jTextField1.setMinimumSize(new java.awt.Dimension(200, 27));
        jTextField1.setPreferredSize(new java.awt.Dimension(200, 27));
        jToolBar2.add(jTextField1);

        jButtonPrev.setText(bundle.getString("JDPacketDataRenderer.jButtonPrev.text")); // NOI18N
        jButtonPrev.setFocusable(false);
        jButtonPrev.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonPrev.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonPrev.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPrevActionPerformed(evt);
            }
        });
        jToolBar2.add(jButtonPrev);

        jButtonNext.setText(bundle.getString("JDPacketDataRenderer.jButtonNext.text")); // NOI18N
        jButtonNext.setFocusable(false);
        jButtonNext.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonNext.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonNext.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNextActionPerformed(evt);
            }
        });
        jToolBar2.add(jButtonNext);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Only the tree's scroll pane grows vertically; the two toolbars keep their heights of 33
        // and 31.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jToolBar1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
                        .addComponent(jToolBar2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jToolBar2, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)));
    }// </editor-fold>

    private void jButtonToPcktPosActionPerformed(java.awt.event.ActionEvent evt) {
        // Does nothing until a four-argument render has stored both values.
        if (pos != null && posSetter != null) {
            if (posSetter.isAvailable()) {
                posSetter.setPosition(pos);
            } else {
                // When the setter is no longer available the button is disabled; only a later
                // four-argument render with a setter enables it again.
                jButtonToPcktPos.setEnabled(false);
            }
        }
    }

    private void jButtonSaveActionPerformed(java.awt.event.ActionEvent evt) {
        // p is null only before the first render that sets it; until then the click does nothing.
        if (p != null) {
            JFileChooser saveDialog = new javax.swing.JFileChooser();
            try {
                // the DB's folder, which the start sets on every renderer of a DB's items
                saveDialog.setCurrentDirectory(new File(pathForSave));
                int resd = saveDialog.showSaveDialog(this);
                if (resd == JFileChooser.APPROVE_OPTION) {
                    File f = saveDialog.getSelectedFile();
                    // The chosen file's absolute path goes to the packet's own save; cancelling
                    // writes nothing.
                    p.savePacket2File(f.getAbsolutePath());
                }
            } catch (Exception e) {
                // Failures are only logged, including a null pathForSave making new File throw
                // before the dialog opens.
                JDLogger.MsgE(e.getMessage());
            }
        }
    }

    private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {
        // The selection is read first, so the step is taken from whatever node the user has
        // selected now.
        TreePath selpath = jTreePacket.getSelectionPath();
        // Example: on the first press with text len, findPattern is still null, so the hits for
        // len are built. A second press with the same text reuses them, unless a render has since
        // set paths to null.
        if (!jTextField1.getText().equals(findPattern)) {
            findPattern = jTextField1.getText();
            paths = JDTreeSelectNodeByName.getAllPaths4String(pcktModel, findPattern);
            currIdx = 0;
        } else if (paths == null) {
            paths = JDTreeSelectNodeByName.getAllPaths4String(pcktModel, findPattern);
            currIdx = 0;
        }
        // With a selection, the first hit in list order for which comparePaths returns 1 against
        // the selection is selected. If none qualifies, the selection stays and there is no
        // wrap-around.
        if (selpath != null) {
            for (TreePath path : paths) {
                if (JDTreeSelectNodeByName.comparePaths(pcktModel, path, selpath) == 1) {
                    JDTreeSelectNodeByName.select(jTreePacket, path);
                    return;
                }
            }
        } else {
            // With nothing selected the first hit is chosen; an empty hit list changes nothing.
            if (!paths.isEmpty()) {
                JDTreeSelectNodeByName.select(jTreePacket, paths.get(0));
            }
        }
    }

    private void jButtonPrevActionPerformed(java.awt.event.ActionEvent evt) {
        TreePath selpath = jTreePacket.getSelectionPath();
        // Same cache check as Next, so both buttons share one set of hits and one pattern.
        if (!jTextField1.getText().equals(findPattern)) {
            findPattern = jTextField1.getText();
            paths = JDTreeSelectNodeByName.getAllPaths4String(pcktModel, findPattern);
            currIdx = 0;
        } else if (paths == null) {
            paths = JDTreeSelectNodeByName.getAllPaths4String(pcktModel, findPattern);
            currIdx = 0;
        }
        if (selpath != null) {
            // Scans the hits from the end for the first one comparePaths ranks as -1 against the
            // selection; again there is no wrap-around.
            for (int i = paths.size() - 1; i >= 0; i--) {
                TreePath path = paths.get(i);
                if (JDTreeSelectNodeByName.comparePaths(pcktModel, path, selpath) == -1) {
                    JDTreeSelectNodeByName.select(jTreePacket, path);
                    return;
                }
            }
        } else {
            // As in Next, an empty selection jumps to the first hit, not the last.
            if (!paths.isEmpty()) {
                JDTreeSelectNodeByName.select(jTreePacket, paths.get(0));
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Variables definition">               
    private javax.swing.JButton jButtonNext;
    private javax.swing.JButton jButtonPrev;
    private javax.swing.JButton jButtonSave;
    private javax.swing.JButton jButtonToPcktPos;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabelPosition;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JToolBar jToolBar2;
    private javax.swing.JTree jTreePacket;
    // End of variables declaration                   
    // </editor-fold>

    public void close() {
    }

    /**
     * Visibility changes need no action in this panel.
     */
    public void visibilityChange(boolean visible) {
    }

    public void createJDActions(JDActionsTable table) {
    }

    /**
     * render packet
     *
     * @param data data to render
     * @param dataTxtDesc optional description
     */
    @Override
    public void render(JDIDataForRender data, String dataTxtDesc) {
        // The cached hits belong to the old model, so they are dropped before the model is
        // replaced, even when the search text is unchanged.
        paths = null;
        if (data instanceof JDParsedPacket) {
            p = (JDParsedPacket) data;
            pcktModel = new JDParsedPacketTreeModel(p);
            jTreePacket.setModel(pcktModel);
            // A freshly set model starts collapsed, so the tree is expanded again after every
            // model change.
            JDTreeExpandAll.expand(jTreePacket);
            setName(dataTxtDesc);
            // No position comes with this form, so the back button is disabled and its label
            // emptied.
            jButtonToPcktPos.setEnabled(false);
            jLabelPosition.setText("");
        } else {
            // Any other data, null included, shows a tree built from JDParsedPacket(null) under
            // the name Invalid. It also replaces p, so a later save uses that object.
            p = new JDParsedPacket(null);
            pcktModel = new JDParsedPacketTreeModel(p);
            jTreePacket.setModel(pcktModel);
            JDTreeExpandAll.expand(jTreePacket);
            setName("Invalid");
            jButtonToPcktPos.setEnabled(false);
            jLabelPosition.setText("");
        }
    }

    @Override
    public void render(JDIDataForRender data, String dataTxtDesc, JDDiagDb4Position pos,
        JDIDiagDb4SetPosition posSetter) {
        // Unlike the two-argument form, data of another type leaves the tree, name and position as
        // they were, though the cached hits are still dropped.
        paths = null;
        if (data instanceof JDParsedPacket) {
            p = (JDParsedPacket) data;
            pcktModel = new JDParsedPacketTreeModel(p);
            jTreePacket.setModel(pcktModel);
            JDTreeExpandAll.expand(jTreePacket);
            setName(dataTxtDesc);
            this.posSetter = posSetter;
            // The button is enabled only when a setter is present; the click handler still checks
            // both fields for null.
            if (posSetter != null) {
                jButtonToPcktPos.setEnabled(true);
            } else {
                jButtonToPcktPos.setEnabled(false);
            }
            this.pos = pos;
            // pos is dereferenced here, so this form expects a non-null position.
            jLabelPosition.setText(pos.getPositionAsString());
        }
    }

    @Override
    public void setPathForSave(String pathForSave) {
        this.pathForSave = pathForSave;
    }

    /**
     * Returns the folder set by setPathForSave, or null before that call.
     */
    public String getPathForSave() {
        return pathForSave;
    }

}
