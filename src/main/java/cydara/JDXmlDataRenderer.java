/*
 * Parses XML render data into a JTree that is fully expanded, and lets the user step between nodes
 * that match a find pattern. render accepts only JDXmlData: it parses the text with
 * JDAnyXmlLoader, wraps the resulting root in a tree model and expands every node. It also records
 * the position and position setter used by the jump button. The Next and Previous buttons share a
 * cached list of matching paths built from the find field. That list is rebuilt when the pattern
 * text changes or after render has cleared it. Each step compares candidate paths with the current
 * selection and selects the first one that fits.
 */
package cydara;

import JDGuiFrameworkBase.JDActionsTable;

import JDIcons.JDIcons_2;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.tree.TreePath;

import jdanyxmlparser.JDAnyXmlLoader;
import jdanyxmlparser.JDAnyXmlNode;
import jdanyxmlparser.JDAnyXmlTreeDataSource;
import jdanyxmlparser.JDTreeSelectNodeByName;

import jdbase.JDLogger;

import jalveren.JDDiagDb4Position;
import jalveren.JDIDiagDb4SetPosition;

import belrafen.JDDataRenderer;

import bratatix.JDIDataForRender;

import jdswingtools.JDTreeExpandAll;
import jdswingtools.JDTreeLabelCellRenderer;

/**
 * Renders XML data as a searchable tree
 */
public class JDXmlDataRenderer extends JDDataRenderer {
    
    /**
     * Position shown in the label and sent to posSetter by the jump button; it is null after the
     * two-argument render.
     */
    JDDiagDb4Position pos;
    JDIDiagDb4SetPosition posSetter;

    String txt;
    String pathForSave;
    
    /**
     * One loader serves every render, and each call parses new text into it before reading the
     * tree.
     */
    JDAnyXmlLoader xmlLoader;
    /**
     * Root of the last tree that parsed successfully; it is left unchanged when parsing fails.
     */
    JDAnyXmlNode root;
    /**
     * Matches for findPattern in the current tree model. null means not yet computed, and render
     * resets it because the model changes.
     */
    List<TreePath> paths;
    
    /**
     * Pattern that paths was computed for. It starts null, so the first Next or Previous press
     * always searches, since no field text equals null.
     */
    String findPattern;
    int currIdx;
    
    /** Creates new form JDXmlDataRenderer */
    public JDXmlDataRenderer() {
        initComponents();

        jTree1.setCellRenderer(new JDTreeLabelCellRenderer());
        
        // Created once so that every render can reuse it.
        xmlLoader = new JDAnyXmlLoader();
        
        // Each toolbar button gets an icon, its name is set to the icon file name, and its text is
        // cleared, replacing the labels set in initComponents.
        jButtonToPcktPos.setIcon(JDIcons_2.createImageIcon("back.png"));
        jButtonToPcktPos.setName("back.png");
        jButtonToPcktPos.setText("");

        jButtonSave.setIcon(JDIcons_2.createImageIcon("savefilter.png"));
        jButtonSave.setName("savefilter.png");
        jButtonSave.setText("");
      
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jToolBar1 = new javax.swing.JToolBar();
        jButtonToPcktPos = new javax.swing.JButton();
        jButtonSave = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jLabelPosition = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTree1 = new javax.swing.JTree();
        jToolBar2 = new javax.swing.JToolBar();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jButtonToPcktPos.setText("ToPos");
        jButtonToPcktPos.setFocusable(false);
        jButtonToPcktPos.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonToPcktPos.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonToPcktPos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonToPcktPosActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonToPcktPos);

        jButtonSave.setText("Save");
        jButtonSave.setFocusable(false);
        jButtonSave.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonSave.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonSave);
        jToolBar1.add(jSeparator1);

        jLabelPosition.setPreferredSize(new java.awt.Dimension(300, 15));
        jToolBar1.add(jLabelPosition);

        // Placeholder model with a single "root" node, shown until render installs the parsed
        // tree.
        javax.swing.tree.DefaultMutableTreeNode treeNode1 = new javax.swing.tree.DefaultMutableTreeNode("root");
        jTree1.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        jScrollPane1.setViewportView(jTree1);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);

        jLabel1.setText("  ");
        jToolBar2.add(jLabel1);

        jLabel2.setText("Find:");
        jToolBar2.add(jLabel2);

        // Initial find text; the first Next or Previous press searches with exactly this string.
        jTextField1.setText("**");
        jTextField1.setPreferredSize(new java.awt.Dimension(200, 27));
        jToolBar2.add(jTextField1);

        jButton1.setText("Previous");
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton1);

        jButton2.setText("Next");
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton2);

        // The tree's scroll pane sits between the two toolbars and takes all remaining height. The
        // top toolbar stays at 33 pixels and the find toolbar at its preferred height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jToolBar1, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(jScrollPane1)
            .addComponent(jToolBar2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jToolBar2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void jButtonToPcktPosActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonToPcktPosActionPerformed
        // Both values are null after the two-argument render, and the button is disabled in that
        // case.
        if (pos!=null && posSetter!=null) {
            if (posSetter.isAvailable()) {
                posSetter.setPosition(pos);
            } else {
               jButtonToPcktPos.setEnabled(false);
            }
        }
    }//GEN-LAST:event_jButtonToPcktPosActionPerformed

    private void jButtonSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonSaveActionPerformed
    }//GEN-LAST:event_jButtonSaveActionPerformed

    /**
     * Next: refreshes the match list if needed, then moves the selection forward among the
     * matches.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        TreePath selpath = jTree1.getSelectionPath();
        
        // A changed pattern or a missing list triggers a fresh search over the current model;
        // otherwise the cached list is reused. For example, after render clears paths, pressing
        // Next with the unchanged text "**" still searches again, because paths is null.
        if (!jTextField1.getText().equals(findPattern)) {
            findPattern = jTextField1.getText();
            paths = JDTreeSelectNodeByName.getAllPaths4String(jTree1.getModel(), findPattern);
            currIdx = 0;
        } else {
            if (paths == null) {
                paths = JDTreeSelectNodeByName.getAllPaths4String(jTree1.getModel(), findPattern);
                currIdx = 0;
            }
        }

        // With a selection, matches are scanned in list order, and the first one for which
        // comparePaths returns 1 against the selection is selected. If none returns 1, the
        // selection stays as it is.
        if (selpath != null) {
            for (TreePath path : paths) {
                if (JDTreeSelectNodeByName.comparePaths(jTree1.getModel(), path, selpath) == 1) {
                    JDTreeSelectNodeByName.select(jTree1, path);
                    break;
                }
            }
        } else if (!paths.isEmpty()) {
            // With no selection, the first match is selected; an empty match list selects nothing.
            JDTreeSelectNodeByName.select(jTree1, paths.get(0));
        }

    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Previous: uses the same refresh of the match list as Next, but scans the matches in reverse.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        TreePath selpath = jTree1.getSelectionPath();
        
        if (!jTextField1.getText().equals(findPattern)) {
            findPattern = jTextField1.getText();
            paths = JDTreeSelectNodeByName.getAllPaths4String(jTree1.getModel(), findPattern);
            currIdx = 0;
        } else {
            if (paths == null) {
                paths = JDTreeSelectNodeByName.getAllPaths4String(jTree1.getModel(), findPattern);
                currIdx = 0;
            }
        }

        // Scans from the end of the list and selects the first match for which comparePaths
        // returns -1 against the current selection. If none does, nothing changes.
        if (selpath != null) {
            for (int i = paths.size() - 1; i >= 0; i--) {
                TreePath path = paths.get(i);

                if (JDTreeSelectNodeByName.comparePaths(jTree1.getModel(),path, selpath) == -1) {
                    JDTreeSelectNodeByName.select(jTree1, path);
                    break;
                }

            }
        } else if (!paths.isEmpty()) {
            // With no selection, Previous also selects the first match in the list, not the last.
            JDTreeSelectNodeByName.select(jTree1, paths.get(0));
        }

    }//GEN-LAST:event_jButton1ActionPerformed

    public void createJDActions(JDActionsTable table) {
        
    }
    
    public void render(JDIDataForRender data, String dataTxtDesc) {
      // Passes no position, so the label is cleared and the jump button is disabled.
      render(data, dataTxtDesc, null, null);

    }

    public void render(JDIDataForRender data, String dataTxtDesc, JDDiagDb4Position pos, JDIDiagDb4SetPosition posSetter) {
          // The cached matches are dropped even when data is not JDXmlData, so the next Next or
          // Previous press always searches the current model again.
          paths=null;
        // Any other data type leaves the tree, the name, the position and the buttons unchanged.
        if (data instanceof JDXmlData) {
            try {
                txt = data.toString();
                // When parseString returns false, the tree is emptied by installing a null model.
                boolean ok = xmlLoader.parseString(txt);
                if (ok) {
                    root = xmlLoader.parseAsXmlTree();
                    JDAnyXmlTreeDataSource ds = new JDAnyXmlTreeDataSource(root);
                    jTree1.setModel(ds);
                    
                    // Runs after the model is installed, so every parsed node is shown expanded.
                    JDTreeExpandAll.expand(jTree1);
                    
                } else {
                    jTree1.setModel(null);
                }
            } catch (Exception e) {
                // Parsing or model errors are logged and leave the tree empty. The name, position
                // and buttons below are still updated.
                JDLogger.MsgE("parsing xml data failed:" + e.getMessage());
                jTree1.setModel(null);
            }
            setName(dataTxtDesc);
            this.posSetter = posSetter;
            this.pos = pos;
            // the two-argument render passes no position
            jLabelPosition.setText(pos != null ? pos.getPositionAsString() : "");        
            // The back button is enabled only when a position and setter are given. Save starts
            // disabled after every render.
            jButtonToPcktPos.setEnabled(pos != null && posSetter != null);
            jButtonSave.setEnabled(false);
        } 
    }

    public void close() {
        
    }

    public void visibilityChange(boolean visible) {
    
    }

    public void setPathForSave(String pathForSave) {
        // Only stores the path for later use.
        this.pathForSave = pathForSave;
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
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
    private javax.swing.JTree jTree1;
    // End of variables declaration//GEN-END:variables


}
