/*
 * Bundles one diagnostic database with the filter and decoder that go with it; all three are set
 * once in the constructor and only read back through the getters.
 */
package jalveren.export;

import jalveren.JDDiagDb4Filter;
import jalveren.JDIDiagDb4;

import bratatix.JDIDataDecoder;

public class JDIDiagDb4ExportItem {
    private JDIDiagDb4 db;
    private JDDiagDb4Filter filter;
    private JDIDataDecoder decoder;

    public JDIDiagDb4ExportItem(JDIDiagDb4 db, JDDiagDb4Filter filter, JDIDataDecoder decoder) {
        this.db = db;
        this.filter = filter;
        this.decoder = decoder;
    }

    public JDIDiagDb4 getDb() {
        return db;
    }

    public JDDiagDb4Filter getFilter() {
        return filter;
    }

    public JDIDataDecoder getDecoder() {
        return decoder;
    }
}
