package jalveren;

import bratatix.JDIDataDecoder;

/**
 * This class holds the required data to be able to display a binary data in a
 * table.
 *
 */
public class JDDiagdDb4DsHolder {

    private JDIDiagDb4Read reader;
    private JDIDataDecoder decoder;
    private JDDiagDb4Type type;

    /**
     * Keeps the reader, decoder and type exactly as passed, without any null check.
     */
    public JDDiagdDb4DsHolder(JDIDiagDb4Read reader, JDIDataDecoder decoder, JDDiagDb4Type type) {
        this.reader = reader;
        this.decoder = decoder;
        this.type = type;
    }

    public JDIDiagDb4Read getReader() {
        return reader;
    }

    public JDIDataDecoder getDecoder() {
        return decoder;
    }

    public JDDiagDb4Type getType() {
        return type;
    }

}
