/*
 * Builds an undecorated dialog with two radio buttons in one ButtonGroup, plus OK and Cancel. A
 * caller sets the starting choice with selectAnd, shows the dialog, then reads isOk and isAnd once
 * it hides. Neither button is selected at construction, so isAnd is false until selectAnd runs or
 * the user clicks a button.
 */
package zalnorio;

/**
 * Undecorated modal popup that chooses how the ticked items of a packet combine in a find: AND or
 * OR.
 */
public class JDialogPopupEditPacket extends javax.swing.JDialog {

    /**
     * True only after OK; Cancel sets it false. Callers read it after setVisible(true) returns.
     */
    boolean ok;

    public JDialogPopupEditPacket(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        pack();
    }

    private void initComponents() {
        jPanelOp = new javax.swing.JPanel(new java.awt.GridLayout(2, 1));
        jRadioButtonAnd = new javax.swing.JRadioButton("AND: all ticked items match");
        jRadioButtonOr = new javax.swing.JRadioButton("OR: one ticked item matches");
        jButton1 = new javax.swing.JButton("OK");
        jButton3 = new javax.swing.JButton("Cancel");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        // The group makes the two choices exclusive, so clicking one clears the other.
        javax.swing.ButtonGroup group = new javax.swing.ButtonGroup();
        group.add(jRadioButtonAnd);
        group.add(jRadioButtonOr);
        jPanelOp.setBorder(javax.swing.BorderFactory.createTitledBorder("Packet Items"));
        jPanelOp.add(jRadioButtonAnd);
        jPanelOp.add(jRadioButtonOr);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Hides without disposing, so isAnd still reports the radio state after the modal
                // show returns.
                ok = true;
                setVisible(false);
            }
        });
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ok = false;
                setVisible(false);
            }
        });
        javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        buttons.add(jButton1);
        buttons.add(jButton3);
        getContentPane().add(jPanelOp, java.awt.BorderLayout.CENTER);
        getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
    }

    /**
     * Sets both buttons explicitly; for example, selectAnd(false) selects OR rather than leaving
     * nothing selected.
     */
    public void selectAnd(boolean and) {
        jRadioButtonAnd.setSelected(and);
        jRadioButtonOr.setSelected(!and);
    }

    /**
     * False covers both a chosen OR and the state where neither button was ever selected.
     */
    public boolean isAnd() {
        return jRadioButtonAnd.isSelected();
    }

    public boolean isOk() {
        return ok;
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private javax.swing.JPanel jPanelOp;
    private javax.swing.JRadioButton jRadioButtonAnd;
    private javax.swing.JRadioButton jRadioButtonOr;
}
