/*
 * Wraps the root node of one parsed packet and exposes it for saving to a file and for plain,
 * filtered and HTML text. Each method delegates to the root node's recursive renderers.
 */
package packetvalue;

import java.io.File;
import java.io.FileOutputStream;

import jdbase.JDLogger;

import bratatix.JDIDataForRender;

public class JDParsedPacket implements JDIDataForRender {

    private JDPacketValueNode node;

    public JDParsedPacket(JDPacketValueNode node) {
        this.node = node;
    }

    public JDPacketValueNode getNode() {
        return node;
    }

    public void savePacket2File(String file) {
        File f = new File(file);
        // try-with-resources closes the file. Open or write errors are logged, not thrown, so the
        // caller gets no failure signal.
        try ( FileOutputStream os = new FileOutputStream(f)) {
            node.saveValue2Stream(os, 0);
        } catch (Exception ex) {
            JDLogger.MsgE(ex.getMessage());
        }
    }

    @Override
    public String toString() {
        String res;
        res = node.getValueAsNoteString();
        return res;
    }

    public String toStringWithoutNotImportant() {
        String res;
        res = node.getValueAsNoteStringWithoutNotImportant();
        return res;
    }

    public String toHTMLStringWithoutNotImportant() {
        String res;
        // The <html> prefix makes Swing components render the string as HTML.
        res = "<html>" + node.getValueAsHTMLNoteStringWithoutNotImportant();
        return res;
    }

}
