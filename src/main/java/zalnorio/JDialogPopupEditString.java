package zalnorio;

/**
 * Modal popup for the search text of a string item. The tree editor builds it; string items take
 * their search text from the finder, so it holds nothing.
 */
public class JDialogPopupEditString extends javax.swing.JDialog {

    public JDialogPopupEditString(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }
}
