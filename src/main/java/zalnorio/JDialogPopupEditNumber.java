/*
 * Builds an undecorated dialog with a combo box listing every Sign constant, a value text field,
 * and OK and Cancel buttons. Callers set the starting operator and text with setOp and setText,
 * show the dialog, and once it hides read isOk, getOp and getText. The OK button and Enter in the
 * text field both run one handler, which records acceptance and hides the window without disposing
 * it, so the getters still read the chosen values afterwards. The value comes back as the raw
 * field text and is never parsed or checked here.
 */
package zalnorio;

import bririvik.JDPacketItemNumberValue4Find;

/**
 * Undecorated modal popup that edits the search value of a number item: an operator and a value,
 * in the form of the number panel of JDialogPopupEditEnum.
 */
public class JDialogPopupEditNumber extends javax.swing.JDialog {

    /**
     * True only after OK; Cancel sets it false. Callers read it after setVisible(true) returns.
     */
    boolean ok;

    public JDialogPopupEditNumber(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Adds the constants in their declared order, then preselects EXACT_VALUE so a fresh
        // dialog never starts with an empty operator; pack runs last so the size fits the filled
        // combo.
        for (JDPacketItemNumberValue4Find.Sign s : JDPacketItemNumberValue4Find.Sign.values()) {
            jComboBoxSign.addItem(s);
        }
        jComboBoxSign.setSelectedItem(JDPacketItemNumberValue4Find.Sign.EXACT_VALUE);
        pack();
    }

    private void initComponents() {
        jPanelNum = new javax.swing.JPanel(new java.awt.BorderLayout(5, 5));
        jComboBoxSign = new javax.swing.JComboBox<>();
        // Starts at "0" with 12 columns, which sets the field's preferred width for pack.
        jTextFieldValue = new javax.swing.JTextField("0", 12);
        jButton1 = new javax.swing.JButton("OK");
        jButton3 = new javax.swing.JButton("Cancel");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        jPanelNum.setBorder(javax.swing.BorderFactory.createTitledBorder("Numeric Value"));
        jPanelNum.add(jComboBoxSign, java.awt.BorderLayout.WEST);
        jPanelNum.add(jTextFieldValue, java.awt.BorderLayout.CENTER);
        // Enter in the value field accepts the dialog just as OK does.
        jTextFieldValue.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed();
            }
        });
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed();
            }
        });
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed();
            }
        });
        javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        buttons.add(jButton1);
        buttons.add(jButton3);
        getContentPane().add(jPanelNum, java.awt.BorderLayout.CENTER);
        getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
    }

    /**
     * Hiding, rather than disposing, keeps the components alive for the getters that callers use
     * next.
     */
    private void jButton1ActionPerformed() {
        ok = true;
        setVisible(false);
    }

    private void jButton3ActionPerformed() {
        ok = false;
        setVisible(false);
    }

    /**
     * The cast holds because the combo only ever holds Sign items; after setOp(null) nothing is
     * selected and this returns null.
     */
    public JDPacketItemNumberValue4Find.Sign getOp() {
        return (JDPacketItemNumberValue4Find.Sign) jComboBoxSign.getSelectedItem();
    }

    public void setOp(JDPacketItemNumberValue4Find.Sign op) {
        jComboBoxSign.setSelectedItem(op);
    }

    /**
     * Returns the text as typed, so it may be empty or not a number.
     */
    public String getText() {
        return jTextFieldValue.getText();
    }

    public void setText(String text) {
        jTextFieldValue.setText(text);
    }

    public boolean isOk() {
        return ok;
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private javax.swing.JComboBox<JDPacketItemNumberValue4Find.Sign> jComboBoxSign;
    private javax.swing.JPanel jPanelNum;
    private javax.swing.JTextField jTextFieldValue;
}
