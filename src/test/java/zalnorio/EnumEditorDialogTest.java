/*
 * Shows the enum editor dialog modally for the first enum of the generated packet description with
 * a starting value. An event-thread task queued beforehand presses OK, and the test then checks
 * that the dialog reports OK and returns the value unchanged. It is skipped without a display.
 */
package zalnorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import bririvik.JDPacketEnumType;
import bririvik.JDPacketSysDesc;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** The enum editor dialog (needs a display, e.g. Xvfb). */
class EnumEditorDialogTest {

    /**
     * Clicks every button with this text anywhere in the tree; any other container, including a
     * button with different text, is searched further.
     */
    static void clickButton(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                ((AbstractButton) child).doClick();
            } else if (child instanceof Container) {
                clickButton((Container) child, text);
            }
        }
    }

    @Test
    void okRebuildsTheValueFromBitsAndEnumItem() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        JDPacketSysDesc.main(new String[0]);
        JDPacketSysDesc desc = JDPacketSysDesc.loadObjectTree("pckt.xml");
        // Called before getEnumList is read.
        desc.initEnums();
        JDPacketEnumType state = desc.getEnumList().get(0);
        JDialogPopupEditEnum dialog = new JDialogPopupEditEnum(null, true);
        dialog.setEnum(state, 0x8001);
        // The click must be queued first, because setVisible on a modal dialog blocks until the
        // dialog closes, and the queued task runs while it is showing.
        SwingUtilities.invokeLater(() -> clickButton(dialog.getContentPane(), "OK"));
        dialog.setVisible(true);
        assertTrue(dialog.isOk());
        assertEquals(0x8001, dialog.getValue());
    }
}
