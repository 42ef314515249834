package cydara;

import java.io.File;
import java.io.FileOutputStream;

import jdbase.JDBuff;
import jdbase.JDLogger;

import bratatix.JDIDataForRender;

/**
 * Holds raw image bytes for JDImageDataRenderer. getDataAsString gives hex, but save2File writes
 * the bytes unchanged.
 */
public class JDByteArrayImagePng implements JDIDataForRender {
    private JDBuff data;
    
    /**
     * Constructor
     * @param node byte array
     */
    public JDByteArrayImagePng(final byte[] node) {
        data = new JDBuff(node);
    }

    /**
     * Return held image bytes
     * @return image data as byte array
     */
    public byte[] getNode() {
        return data.getData();
    }

    public String getDataAsString(){
        return data.getDataAsHexString();
    }

    /**
     * save image bytes into file
     * @param file filename for save
     */
    public void save2File(final String file) {
        File f = new File(file);
        try (FileOutputStream os = new FileOutputStream(f)) {
            os.write(data.getData());
        } catch (Exception ex) {
            // Write failures are only logged, and the caller is not told.
            JDLogger.MsgE(ex.getMessage());
        }
    }
}
