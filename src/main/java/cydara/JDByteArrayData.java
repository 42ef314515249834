package cydara;

import java.io.File;
import java.io.FileOutputStream;

import jdbase.JDBuff;
import jdbase.JDLogger;

import bratatix.JDIDataForRender;

/**
 * Holds a byte array for rendering. Both display and save use its hex-string form, never the raw
 * bytes.
 */
public class JDByteArrayData implements JDIDataForRender {
    
    private JDBuff data;
    
    /**
     * Constructor
     * @param node byte array
     */
    public JDByteArrayData(final byte[] node) {
        data = new JDBuff(node);
    }

    /**
     * Return held bytes
     * @return held data as byte array
     */
    public byte[] getNode() {
        return data.getData();
    }
    
    public String getDataAsString(){
        return data.getDataAsHexString();
    }

    /**
     * save packet into file as hex string
     * @param file filename for save
     */
    public void savePacket2File(final String file) {
        File f = new File(file);
        try (FileOutputStream os = new FileOutputStream(f)) {
            // The file gets the hex text's bytes in the platform default charset. Any failure,
            // such as an unwritable path, is only logged.
            os.write(data.getDataAsHexString().getBytes());
        } catch (Exception ex) {
            JDLogger.MsgE(ex.getMessage());
        }
    }
}
