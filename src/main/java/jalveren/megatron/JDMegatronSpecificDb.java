/*
 * Wraps one opened diagnostic database with its decoder and reader and gives it a sequence number.
 * Start and end times come from the reader, and the unique data type name comes from the
 * database's hidden info entries.
 */
package jalveren.megatron;

import java.util.List;

import jalveren.JDDbInfoItem;
import jalveren.JDIDiagDb4;
import jalveren.JDIDiagDb4Read;
import jalveren.JDITimeAndID;

import bratatix.JDIDataDecoder;

/**
 * Represents a single diag DB (e.g PEER, TRA, EVE, ...)
 *
 */
public class JDMegatronSpecificDb implements JDITimeAndID {

    private final static String UNIQUE_DB_DATA_TYPE_ID = "UNIQUE_DB_ID";

    /**
     * Counts every instance created in the JVM, so the first gets 1 and the second 2, and the
     * numbers keep rising across separate loads instead of restarting.
     */
    private static int dbaseCounter = 0;

    private int dbaseIdInList;

    private JDIDiagDb4 diagDb;

    private JDIDataDecoder decoder;

    private JDIDiagDb4Read reader;

    public JDMegatronSpecificDb(JDIDiagDb4 diagDb, JDIDataDecoder decoder, JDIDiagDb4Read reader) {
        dbaseCounter++;
        this.dbaseIdInList = dbaseCounter;
        this.diagDb = diagDb;
        this.decoder = decoder;
        this.reader = reader;
    }

    public JDIDiagDb4 getDiagDb() {
        return diagDb;
    }

    public JDIDataDecoder getDecoder() {
        return decoder;
    }

    public JDIDiagDb4Read getReader() {
        return reader;
    }

    @Override
    public String getUniqueDbDataTypeName() {
        // Scans the hidden info items in order, the first with key UNIQUE_DB_ID supplies the name,
        // and a fixed placeholder is returned if none matches.
        List<JDDbInfoItem> dbInfoHidden = diagDb.getDbInfoHidden();
        for (JDDbInfoItem jDDbInfoItem : dbInfoHidden) {
            if (jDDbInfoItem.getKey().equals(UNIQUE_DB_DATA_TYPE_ID)) {
                return jDDbInfoItem.getValue();
            }
        }
        return "UNKNOWN_UNIQUE_DATA_TYPE";
    }

    @Override
    public long getStartTimeInMillis() {
        return reader.getStartTimeInMillis(); // from reader
    }

    @Override
    public long getEndTimeInMillis() {
        return reader.getEndTimeInMillis(); // from reader
    }

    public int getDbaseIdInList() {
        return dbaseIdInList;
    }

}
