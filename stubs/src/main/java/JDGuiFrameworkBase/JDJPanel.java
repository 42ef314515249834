/* Small replacement for the maker's library JDGuiFrameworkBase: a panel shown by JDScreenManager. */
package JDGuiFrameworkBase;

import javax.swing.JPanel;

public abstract class JDJPanel extends JPanel {
    public void close() {
    }

    public void visibilityChange(boolean visible) {
    }

    public void createJDActions(JDActionsTable table) {
    }

    public boolean canClose() {
        return true;
    }
}
