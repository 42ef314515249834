/*
 * Swing panel that shows a JDByteArrayData as hex text in a read-only text area, with a toolbar
 * for jumping back to where the data came from and for saving it. A render call must run before
 * the buttons do anything. It stores the data in p and, in the four-argument form, also the
 * position and the setter that the back button later hands that position to. setPathForSave
 * supplies the folder the save dialog opens in. The save writes the hex string, not the raw bytes,
 * through JDByteArrayData.savePacket2File.
 */
package cydara;

import JDGuiFrameworkBase.JDActionsTable;

import JDIcons.JDIcons_2;

import java.io.File;

import javax.swing.JFileChooser;

import jdbase.JDLogger;

import jalveren.JDDiagDb4Position;
import jalveren.JDIDiagDb4SetPosition;

import belrafen.JDDataRenderer;

import bratatix.JDIDataForRender;

public class JDByteArrayDataRenderer extends JDDataRenderer {
    /**
     * Position of the shown data, kept from the last four-argument render so the back button can
     * return to it.
     */
    JDDiagDb4Position pos;

    /**
     * Receives pos when the back button is pressed; once it reports itself unavailable, the button
     * is disabled.
     */
    JDIDiagDb4SetPosition posSetter;

    /**
     * Data last rendered; null until a render receives a JDByteArrayData, and the save button does
     * nothing while it is null.
     */
    JDByteArrayData p;

    /**
     * Folder the save dialog opens in; null until setPathForSave is called.
     */
    String pathForSave;

    /**
     * Creates new form
     */
    public JDByteArrayDataRenderer() {
        initComponents();
        // Icons replace the text labels set in initComponents, and each icon's file name is stored
        // as the button's component name.
        jButtonToPcktPos.setIcon(JDIcons_2.createImageIcon("back.png"));
        jButtonToPcktPos.setName("back.png");
        jButtonToPcktPos.setText("");
        jButtonSave.setIcon(JDIcons_2.createImageIcon("savefilter.png"));
        jButtonSave.setName("savefilter.png");
        jButtonSave.setText("");
    }

    public void close() {
        // nothing to do
    }

    public void visibilityChange(boolean visible) {
        // nothing to do
    }

    public void createJDActions(JDActionsTable table) {
        // nothing to do
    }

    @Override
    public void render(JDIDataForRender data, String dataTxtDesc) {
        // Any other data type leaves the panel as it was, including the shown text and the name.
        if (data instanceof JDByteArrayData) {
            p = (JDByteArrayData) data;
            jTextArea1.setText(p.getDataAsString());
            setName(dataTxtDesc);
            // No position comes with this form, so the back button is disabled even if an earlier
            // call left pos and posSetter set.
            jButtonToPcktPos.setEnabled(false);
        }
    }

    @Override
    public void render(JDIDataForRender data, String dataTxtDesc, JDDiagDb4Position pos,
            JDIDiagDb4SetPosition posSetter) {
        if (data instanceof JDByteArrayData) {
            p = (JDByteArrayData) data;
            jTextArea1.setText(p.getDataAsString());
            setName(dataTxtDesc);
            this.posSetter = posSetter;
            this.pos = pos;
            // pos is dereferenced here, so this form expects a non-null position.
            jLabelPosition.setText(pos.getPositionAsString());
            // The button is enabled without checking posSetter; the click handler tests both
            // fields for null before using them.
            jButtonToPcktPos.setEnabled(true);
        }
    }

    @Override
    public void setPathForSave(String pathForSave) {
        this.pathForSave = pathForSave;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jToolBar1 = new javax.swing.JToolBar();
        jButtonToPcktPos = new javax.swing.JButton();
        jButtonSave = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jLabelPosition = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jButtonToPcktPos.setText("ToPos");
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

        jButtonSave.setText("Save");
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

        // Read-only view of the hex text; the column and row counts only shape the text area's
        // preferred size.
        jTextArea1.setEditable(false);
        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane2.setViewportView(jTextArea1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The toolbar stretches horizontally between container gaps and keeps a fixed height of
        // 33, while the scroll pane takes all remaining height.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap()
                                .addComponent(jToolBar1, javax.swing.GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)
                                .addContainerGap())
                        .addComponent(jScrollPane2, javax.swing.GroupLayout.Alignment.TRAILING));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)));
    }// </editor-fold>

    private void jButtonToPcktPosActionPerformed(java.awt.event.ActionEvent evt) {
        // Does nothing unless a four-argument render has stored both values.
        if (pos != null && posSetter != null) {
            if (posSetter.isAvailable()) {
                posSetter.setPosition(pos);
            } else {
                // Once the setter can no longer take a position, the button stays disabled until
                // the next four-argument render enables it again.
                jButtonToPcktPos.setEnabled(false);
            }
        }
    }

    private void jButtonSaveActionPerformed(java.awt.event.ActionEvent evt) {
        // Without rendered data there is nothing to save, so no dialog is opened.
        if (p != null) {
            JFileChooser saveDialog = new javax.swing.JFileChooser();
            try {
                // new File(null) throws NullPointerException, so if setPathForSave was never
                // called the catch below logs it and no dialog appears.
                saveDialog.setCurrentDirectory(new File(pathForSave));
                int resd = saveDialog.showSaveDialog(this);
                if (resd == JFileChooser.APPROVE_OPTION) {
                    File f = saveDialog.getSelectedFile();
                    // The chosen file receives the hex text from JDByteArrayData; cancelling the
                    // dialog writes nothing.
                    p.savePacket2File(f.getAbsolutePath());
                }
            } catch (Exception e) {
                // Failures are only logged, and the panel stays as it was.
                JDLogger.MsgE(e.getMessage());
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Variables definition">                   
    private javax.swing.JButton jButtonSave;
    private javax.swing.JButton jButtonToPcktPos;
    private javax.swing.JLabel jLabelPosition;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JToolBar jToolBar1;
    // </editor-fold>                
    // End of variables declaration                   

}
