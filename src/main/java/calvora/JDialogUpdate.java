/*
 * Shows an update result as a caption and a value stacked above an OK button. Callers construct
 * the dialog and then call setLabels, which fills both labels and also sizes and centres the
 * dialog.
 */
package calvora;

/**
 * Modal dialog that reports the result of an update: a caption, a value and a button that closes
 * it.
 */
public class JDialogUpdate extends javax.swing.JDialog {

    public JDialogUpdate(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Update");
        // The OK button and the window's close box both dispose the dialog instead of hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jLabelCaption = new javax.swing.JLabel();
        jLabelValue = new javax.swing.JLabel();
        javax.swing.JButton jButtonOk = new javax.swing.JButton("OK");
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        javax.swing.JPanel labels = new javax.swing.JPanel(new java.awt.GridLayout(2, 1));
        labels.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        labels.add(jLabelCaption);
        labels.add(jLabelValue);
        getContentPane().add(labels, java.awt.BorderLayout.CENTER);
        getContentPane().add(jButtonOk, java.awt.BorderLayout.SOUTH);
    }

    public void setLabels(String caption, String value) {
        jLabelCaption.setText(caption);
        jLabelValue.setText(value);
        // pack runs only here, so the dialog has no computed size until setLabels has been called.
        pack();
        // A null argument centres the dialog on the screen, not on the parent frame.
        setLocationRelativeTo(null);
    }

    private final javax.swing.JLabel jLabelCaption;
    private final javax.swing.JLabel jLabelValue;
}
