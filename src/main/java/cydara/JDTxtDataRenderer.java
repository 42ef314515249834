/*
 * Displays render data as read-only text in a scroll pane below a toolbar. The toolbar holds a
 * jump-to-position button, a save button and a position label. Both render methods put the data's
 * toString into the text area, name the panel after the description and disable the save button.
 * The four-argument render also stores a position and a position setter and shows the position
 * text. The jump handler then hands that stored position back to the setter.
 */
package cydara;

import JDGuiFrameworkBase.JDActionsTable;

import JDIcons.JDIcons_2;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import jalveren.JDDiagDb4Position;
import jalveren.JDIDiagDb4SetPosition;

import belrafen.JDDataRenderer;

import bratatix.JDIDataForRender;

/**
 * simple txt renderer
 */
public class JDTxtDataRenderer extends JDDataRenderer {
        
    /**
     * Position of the rendered data. It is shown in the label and passed to posSetter by the jump
     * button, and only the four-argument render assigns it.
     */
    JDDiagDb4Position pos;
    /**
     * Receiver of jump requests. A null setter leaves the jump button disabled.
     */
    JDIDiagDb4SetPosition posSetter;

    String txt;
    String pathForSave;
    
    /** Creates new form JDTxtDataRenderer */
    public JDTxtDataRenderer() {
        // The components must exist before the icon setup below touches the buttons.
        initComponents();
        
        // Each toolbar button gets an icon, its name is set to the icon file name, and its text is
        // cleared. Only the icon shows, replacing the "ToPos" and "Save" labels set in
        // initComponents.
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
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">                          
    private void initComponents() {

        jToolBar1 = new javax.swing.JToolBar();
        jButtonToPcktPos = new javax.swing.JButton();
        jButtonSave = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jLabelPosition = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();

        // The toolbar cannot be dragged out of the panel, and its buttons highlight on hover.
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

        // A fixed preferred width keeps room for the position text inside the toolbar.
        jLabelPosition.setPreferredSize(new java.awt.Dimension(300, 15));
        jToolBar1.add(jLabelPosition);

        // The area only displays the rendered data; the user cannot edit it.
        jTextArea1.setEditable(false);
        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane2.setViewportView(jTextArea1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the toolbar stretches between the container gaps on each side, while the
        // scroll pane spans the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jToolBar1, GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(jScrollPane2, GroupLayout.Alignment.TRAILING)
        );
        // Vertically, the toolbar keeps its preferred 33-pixel height, and the scroll pane takes
        // all remaining space, starting from 267.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE))
        );
    }// </editor-fold>                        

    /**
     * Only the four-argument render enables this button, when it is given a position setter.
     * If the setter reports it is unavailable, the button is disabled again.
     */
    private void jButtonToPcktPosActionPerformed(ActionEvent evt) {                                                 
      // After the two-argument render these fields keep whatever an earlier four-argument call
      // stored, but the button is disabled then, so this handler is not reached through it.
      if (pos!=null && posSetter!=null) {
            if (posSetter.isAvailable()) {
                posSetter.setPosition(pos);
            } else {
               jButtonToPcktPos.setEnabled(false);
            }
        }
        
    }               

    private void jButtonSaveActionPerformed(ActionEvent evt) {                                            

    }                                           

    public void createJDActions(JDActionsTable table) {
        
    }
    
    public void render(JDIDataForRender data, String dataTxtDesc) {
       
        // data must be non-null; its toString supplies the shown text, for example the raw string
        // held by JDtxtData4Render.
        jTextArea1.setText(data.toString());
        setName(dataTxtDesc);
        // With no position there is nowhere to jump to, so both buttons are disabled.
        jButtonToPcktPos.setEnabled(false);
        jButtonSave.setEnabled(false);
    }

    /**
     * Unlike the two-argument form, this render also replaces the stored position and setter and
     * updates the label.
     */
    public void render(JDIDataForRender data, String dataTxtDesc, JDDiagDb4Position pos, JDIDiagDb4SetPosition posSetter) {
        
        jTextArea1.setText(data.toString());
        setName(dataTxtDesc);
        this.posSetter = posSetter;
        this.pos = pos;
        // pos must be non-null here, because its text is read directly; posSetter may be null.
        jLabelPosition.setText(pos.getPositionAsString());        
        // The jump button is enabled when a setter is given; the save button starts disabled.
        jButtonToPcktPos.setEnabled(posSetter != null);
        jButtonSave.setEnabled(false);
    }

    public void close() {
        
    }

    public void visibilityChange(boolean visible) {
    
    }
    
    /**
     * Only stores the path for later use.
     */
    public void setPathForSave(String pathForSave) {
        this.pathForSave = pathForSave;
    }    

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButtonSave;
    private javax.swing.JButton jButtonToPcktPos;
    private javax.swing.JLabel jLabelPosition;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JToolBar jToolBar1;
    // End of variables declaration                   

 
}
