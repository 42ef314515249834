/*
 * Creates the test database file for one scenario database name and opens a writer on it. The
 * writer and the database are then used by JDtstDbGenManager to write cycles and values. If
 * createDb returns false, no writer is fetched and no id item is written, so getWr returns null.
 */
package jalveren.generator;

import jdbase.JDFilePath;

import jalveren.JalveRen;
import jalveren.JDIDiagDb4Write;
import jalveren.megatron.JDEventsForFind4Db;

public class JDTstDbGen {
    private String id;
    private String dbDir;
    private JDEventsForFind4Db events;
    private JalveRen db4;
    private JDIDiagDb4Write wr;

    public JDTstDbGen(String id, String dbDir, JDEventsForFind4Db events) {
        this.id = id;
        this.dbDir = dbDir;
        this.events = events;
        db4 = new JalveRen();

        // For example, id "db1" gives the file "tstdb__db1.uni" inside dbDir.
        String dbfile = JDFilePath.getPathToFile(dbDir,"tstdb__"+id+".uni");
        boolean res = db4.createDb(dbfile);

        if (res) {
            wr=db4.getWriter();
            // Stores the id under "UNIQUE_DB_ID" once the writer is obtained.
            db4.writeDbInfoItem("UNIQUE_DB_ID", id, true);
        }
    }

    public JDIDiagDb4Write getWr() {
        return wr;
    }

    public JDEventsForFind4Db getEvents() {
        return events;
    }

    public JalveRen getDb4() {
        return db4;
    }

    public String getId() {
        return id;
    }
}
