package zalnorio;

/**
 * Undecorated modal popup for the search text of a string item. The tree editor builds it, and
 * string items take their search text from the finder, so it only offers to close.
 */
public class JDialogPopupEditString extends javax.swing.JDialog {

    public JDialogPopupEditString(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        javax.swing.JTextField jTextFieldValue = new javax.swing.JTextField(20);
        javax.swing.JPanel jPanelString = new javax.swing.JPanel(new java.awt.BorderLayout());
        jPanelString.setBorder(javax.swing.BorderFactory.createTitledBorder("String Value"));
        jPanelString.add(jTextFieldValue);
        javax.swing.JButton jButton1 = new javax.swing.JButton("OK");
        jButton1.addActionListener(evt -> setVisible(false));
        getContentPane().add(jPanelString, java.awt.BorderLayout.CENTER);
        getContentPane().add(jButton1, java.awt.BorderLayout.SOUTH);
        pack();
    }
}
