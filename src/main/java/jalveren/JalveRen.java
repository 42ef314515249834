/*
 * Wraps one SQLite database file over JDBC for the JDIDiagDb4 interface. createDb deletes any file
 * at the path, opens a connection, creates the version-3 tables, records hidden info rows and then
 * builds a writer. openDb opens an existing file, loads decoders, info rows, version and data type
 * into fields, and then builds a reader. The connection, the shared Statement and the prepared
 * statements live in fields that are rebuilt on each open, so loads and writes depend on a prior
 * successful open. Failures are reported through JDAssert.FAIL and, where a boolean is returned,
 * also by false.
 */
package jalveren;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jdbase.JDAssert;
import jdbase.JDLogger;
import jdbase.JDTimeDate;

public class JalveRen implements JDIDiagDb4 {
    /**
     * Key of the hidden info row that holds the data type name, written by createDb and read back
     * by loadDbType.
     */
    private static final String UNIQUE_DB_DATA_TYPE_ID = "UNIQUE_DB_ID";
    /**
     * Key of the hidden info row that holds the schema version; a file without it reads as
     * DB_VERSION_1.
     */
    private static final String DB_VERSION_S = "DB_VERSION";
    public static final int DB_VERSION_1 = 1;
    public static final int DB_VERSION_2 = 2;
    public static final int DB_VERSION_3 = 3;
    /**
     * Value before any open; createDb sets 3, and openDb replaces it with the stored version or 1.
     */
    private int dbVersion = DB_VERSION_2;
    /**
     * Attaches an SQLite in-memory database under the schema name tmpDb, which the CREATE_TMP_*
     * and DESTROY_TMP_* statements address.
     */
    private static final String CREATE_IN_MEM_DB = "ATTACH \":memory:\" AS tmpDb;";
    /**
     * Three time table layouts: layout 2 adds systemEC, and layout 3 replaces the blob index and
     * count columns with diff and timeSourceFlag. createDataDb only creates layout 3.
     */
    public static final String TIME_TABLE = "(realTime        INTEGER ASC," +
            "beginIdxData    INTEGER," +
            "dataItemCount   INTEGER," +
            "beginIdxBlob    INTEGER," +
            "blobItemCount   INTEGER," +
            "recFlag         INTEGER" +
            ");";
    public static final String CREATE_TIME_TABLE = "CREATE TABLE timeTable " + TIME_TABLE;
    public static final String CREATE_TMP_TIME_TABLE = "CREATE TABLE tmpDb.timeTable " + TIME_TABLE;
    public static final String TIME_TABLE2 = "(realTime        INTEGER ASC," +
            "beginIdxData    INTEGER," +
            "dataItemCount   INTEGER," +
            "beginIdxBlob    INTEGER," +
            "blobItemCount   INTEGER," +
            "recFlag         INTEGER," +
            "systemEC        INTEGER" +
            ");";
    public static final String CREATE_TIME_TABLE2 = "CREATE TABLE timeTable " + TIME_TABLE2;
    public static final String CREATE_TMP_TIME_TABLE2 = "CREATE TABLE tmpDb.timeTable " + TIME_TABLE2;
    public static final String TIME_TABLE3 = "(realTime        INTEGER ASC," +
            "beginIdxData    INTEGER," +
            "dataItemCount   INTEGER," +
            "diff            INTEGER," +
            "timeSourceFlag  INTEGER," +
            "recFlag         INTEGER," +
            "systemEC        INTEGER" +
            ");";
    public static final String CREATE_TIME_TABLE3 = "CREATE TABLE timeTable " + TIME_TABLE3;
    public static final String CREATE_TMP_TIME_TABLE3 = "CREATE TABLE tmpDb.timeTable " + TIME_TABLE3;
    public static final String CREATE_EC_IDX = "CREATE INDEX ecTblEcIdx ON timeTable(ec);";
    public static final String CREATE_TIME_IDX = "CREATE INDEX ecTblTimeIdx ON timeTable(realTime);";
    public static final String DESTROY_TMP_TIME_TABLE = "DROP TABLE tmpDb.timeTable;";
    public static final String CREATE_DATA_TYPE_TABLE = "CREATE TABLE dataTypeTable "
            + "(id INTEGER ASC,"
            + "typeName VARCHAR(50)"
            + ");";
    public static final String SELECT_2_DATA_TYPE_TABLE = "SELECT * FROM dataTypeTable;";
    /**
     * Filled by String.format, so the type name becomes part of the SQL text itself rather than a
     * bound parameter.
     */
    private static final String COMMIT_2_DATA_TYPE_TABLE = "INSERT INTO dataTypeTable (id,typeName) VALUES (%d,'%s');";
    public static final String DATA_TABLE = "(typeId  INTEGER,"
            + "objId  INTEGER,"
            + "value  INTEGER,"
            + "flag   INTEGER,"
            + "bvalue BLOB"
            + ");";
    public static final String CREATE_DATA_TABLE = "CREATE TABLE dataTable " + DATA_TABLE;
    public static final String CREATE_TMP_DATA_TABLE = "CREATE TABLE tmpDb.dataTable " + DATA_TABLE;
    public static final String DESTROY_TMP_DATA_TABLE = "DROP TABLE tmpDb.dataTable;";
    public static final String CREATE_DATA_IDX = "CREATE INDEX dataTblIdx ON dataTable(id);";
    public static final String BLOB_TABLE = "(objId  INTEGER,"
            + "value  BLOB"
            + ");";
    public static final String CREATE_BLOB_TABLE = "CREATE TABLE blobTable " + BLOB_TABLE;
    public static final String CREATE_TMP_BLOB_TABLE = "CREATE TABLE tmpDb.blobTable " + BLOB_TABLE;
    public static final String DESTROY_TMP_BLOB_TABLE = "DROP TABLE tmpDb.blobTable;";
    public static final String CREATE_BLOB_IDX = "CREATE INDEX blobTblIdx ON blobTable(id);";
    public static final String DECODER_TABLE = "(decId    INTEGER,"
            + "decType  INTEGER,"
            + "decName  VARCHAR(50),"
            + "bvalue   BLOB"
            + ");";
    public static final String CREATE_DECODER_TABLE = "CREATE TABLE decoderTable " + DECODER_TABLE;
    public static final String SELECT_2_DECODER_TABLE = "SELECT * FROM decoderTable;";
    /**
     * Placeholder order is decId, decType, decName, bvalue, matching the setters in
     * writeDataDecoder.
     */
    private static final String COMMIT_2_DECODER_TABLE = "INSERT INTO decoderTable (decId,decType,decName,bvalue) VALUES (?,?,?,?);";
    /**
     * Prepared by createDecoderStatements on each open and null before that; they belong to the
     * current connection.
     */
    PreparedStatement select2DecoderTable;
    PreparedStatement commit2DecoderTable;
    /**
     * Rows with hidden 0 go to getDbInfo, and any other value goes to getDbInfoHidden.
     */
    public static final String DBINFO_TABLE = "(key VARCHAR(255),value VARCHAR(255),hidden INTEGER);";
    public static final String CREATE_DBINFO_TABLE = "CREATE TABLE dbInfo " + DBINFO_TABLE;
    public static final String SELECT_2_DBINFO_TABLE = "SELECT * FROM dbInfo;";
    private static final String COMMIT_2_DBINFO_TABLE = "INSERT INTO dbInfo (key,value,hidden) VALUES (?,?,?);";
    PreparedStatement select2DbinfoTable;
    PreparedStatement commit2DbinfoTable;
    /**
     * True from a successful openDbConnection until closeDb; it blocks a second open and gates the
     * write methods.
     */
    protected boolean opened;
    protected String dbName;
    protected Connection conn;
    protected Statement stat;
    /**
     * wr is set only by createDb and rd only by openDb, so the getter for the other one returns
     * null or an older object.
     */
    private JDDiagDb4Write wr;
    private JDIDiagDb4Read rd;
    /**
     * Set only by loadDbInfoFallBack from the first and last timeTable rows; otherwise they stay
     * 0.
     */
    private long startTime;
    private long endTime;
    private String dataType;
    /**
     * No method here changes it, so createDb writes the USE_STATE_REC row every time.
     */
    private boolean useStateRecord = true;

    /**
     * Uses stat, so it only works after an open; a failure is reported and not thrown.
     */
    protected void createInMemDb() {
        try {
            stat.execute(CREATE_IN_MEM_DB);
        } catch (Exception e) {
            JDAssert.FAIL("creating in mem deb failed:" + e.getMessage());
        }
    }

    /**
     * Trades durability for speed: no fsync, temporary storage in memory, a lock held for the
     * whole connection, no rollback journal, and a 100000-page cache. A crash during a write can
     * therefore leave the file damaged.
     */
    private void setDb() {
        try {
            stat.execute("PRAGMA synchronous = 0;");
            stat.execute("PRAGMA temp_store = 2;");
            stat.execute("PRAGMA locking_mode = exclusive;");
            stat.execute("PRAGMA journal_mode = OFF;");
            stat.execute("PRAGMA cache_size = 100000;");
        } catch (Exception e) {
            JDAssert.FAIL(e.getMessage() + " dbname:" + dbName);
        }
    }

    /**
     * Must be set before createDb so that it is stored; openDb overwrites it with the value stored
     * in the file.
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * One open connection per instance at a time: a call while open reports through JDAssert and
     * returns false. closeDb lets the instance open again.
     */
    private boolean openDbConnection(String _dbName) {
        boolean res = false;
        if (!opened) {
            dbName = _dbName;
            String dbopen = "jdbc:sqlite:" + dbName;
            try {
                // Loads the SQLite JDBC driver class; if it is missing, the exception lands in the
                // catch below and the method returns false.
                Class.forName("org.sqlite.JDBC");
                //create a database connection
                conn = DriverManager.getConnection(dbopen);
                stat = conn.createStatement();
                opened = true;
                setDb();
                res = true;
            } catch (Exception e) {
                JDAssert.FAIL("connect2db failed:" + e.getMessage() + " dbname:" + dbName);
            }
        } else {
            JDAssert.FAIL("open 2 opened db");
        }
        return res;
    }

    /**
     * Called after each open because prepared statements are tied to the Connection that made
     * them.
     */
    private void createDecoderStatements() {
        try {
            commit2DecoderTable = conn.prepareStatement(COMMIT_2_DECODER_TABLE);
            select2DecoderTable = conn.prepareStatement(SELECT_2_DECODER_TABLE);
        } catch (SQLException e) {
            e.printStackTrace();
            JDAssert.FAIL("sql db error!!!");
        }
    }

    private void createDbInfoStatements() {
        try {
            commit2DbinfoTable = conn.prepareStatement(COMMIT_2_DBINFO_TABLE);
            select2DbinfoTable = conn.prepareStatement(SELECT_2_DBINFO_TABLE);
        } catch (SQLException e) {
            e.printStackTrace();
            JDAssert.FAIL("sql db error!!!");
        }
    }

    /**
     * Creates the tables before the writer is built. A null dataType is stored as the text "null"
     * through String.valueOf. For example, the name a'b becomes the literal 'a''b' in the INSERT,
     * with id 0.
     */
    private void createDataDb() {
        try {
            stat.execute(CREATE_TIME_TABLE3);
            stat.execute(CREATE_BLOB_TABLE);
            stat.execute(CREATE_DATA_TABLE);
            stat.execute(CREATE_DECODER_TABLE);
            stat.execute(CREATE_DBINFO_TABLE);
            stat.execute(CREATE_DATA_TYPE_TABLE);
            // single quotes are doubled so the type name stays inside the SQL literal
            String setItem = String.format(COMMIT_2_DATA_TYPE_TABLE, 0, String.valueOf(dataType).replace("'", "''"));
            stat.execute(setItem);
            wr = new JDDiagDb4Write(this);
        } catch (Exception e) {
            JDAssert.FAIL("creating db failed:" + e.getMessage());
        }
    }

    @Override
    public boolean createDb(String dbName) {
        // an existing db is overridden, as JDIDiagDb4.createDb says
        if (!opened) {
            // The delete happens only when nothing is open; on an open instance the file is kept
            // and openDbConnection then fails. The result of delete is ignored, so a missing file
            // is fine.
            new File(dbName).delete();
        }
        boolean res = openDbConnection(dbName);
        if (res) {
            // Tables must exist before the statements are prepared, because SQLite compiles them
            // against the schema. The info rows are written only after createDbInfoStatements has
            // prepared commit2DbinfoTable.
            dbVersion = DB_VERSION_3;
            createDataDb();
            createDecoderStatements();
            createDbInfoStatements();
            writeDbInfoItem(DB_VERSION_S, "3", true);
            // loadDbType reads the type back from this hidden row
            if (dataType != null)
                writeDbInfoItem(UNIQUE_DB_DATA_TYPE_ID, dataType, true);
            if (useStateRecord)
                writeDbInfoItem("USE_STATE_REC", "1", true);
        }
        return res;
    }

    @Override
    public boolean openDb(String dbName) {
        // Prepares the statements before the loads that use them. loadDbInfo fills hidInfo, which
        // loadDbVersion and loadDbType then scan, so those two must follow it. The reader is built
        // last.
        boolean res = openDbConnection(dbName);
        if (res) {
            createDecoderStatements();
            createDbInfoStatements();
            loadDecoder();
            loadDbInfo();
            loadDbVersion();
            loadDbType();
            rd = new JDDiagDb4Read(this);
        }
        return res;
    }

    @Override
    public void closeDb() {
        // Closing when not open does nothing; rd, wr and the loaded lists keep their values after
        // a close.
        if (opened) {
            try {
                stat.close();
                conn.close();
                opened = false;
            } catch (SQLException ex) {
                JDAssert.FAIL("Close db failed:" + ex.getMessage());
            }
        }
    }

    @Override
    public JDIDiagDb4Read getReader() {
        return rd;
    }

    @Override
    public JDIDiagDb4Write getWriter() {
        return wr;
    }

    @Override
    public boolean writeDataDecoder(List<BrataTix> decoders) {
        // Stops at the first failed decoder and leaves the earlier ones written; an empty list
        // returns true.
        for (BrataTix decoder1 : decoders) {
            if (!writeDataDecoder(decoder1.getType(), decoder1.getName(), decoder1.getData()))
                return false;

        }
        return true;
    }

    @Override
    public boolean writeDataDecoder(int decType, String decName, byte[] dataDecoder) {
        // When not open, it returns false without touching the statement; decId is always stored
        // as 0.
        boolean res = opened;
        if (opened) {
            try {
                commit2DecoderTable.setLong(1, 0);
                commit2DecoderTable.setLong(2, decType);
                commit2DecoderTable.setString(3, decName);
                commit2DecoderTable.setBytes(4, dataDecoder);
                commit2DecoderTable.execute();
            } catch (Exception e) {
                res = false;
                JDAssert.FAIL("add2dbFailed:" + e.getMessage());
            }
        }
        return res;
    }

    @Override
    public List<JDDbInfoItem> getDbInfo() {
        return info;
    }

    @Override
    public List<JDDbInfoItem> getDbInfoHidden() {
        return hidInfo;
    }

    /**
     * info has just been created empty, so the fallback runs on every open and fills times,
     * DataCount and restart and overflow counts from timeTable before the stored rows are added.
     * The EC_COUNT hidden rows are then copied into info. If there are none, the timeTable row
     * count is added to both lists; for example, 500 rows with no EC_COUNT row gives EC_COUNT
     * "500" in both.
     */
    private void loadDbInfo() {
        if (opened) {
            info = new ArrayList<>();
            hidInfo = new ArrayList<>();
            restarts = new ArrayList<>();
            if (info.isEmpty()) {
                loadDbInfoFallBack();
            }
            try {
                ResultSet decodeRes = select2DbinfoTable.executeQuery();
                while (decodeRes.next()) {
                    String key = decodeRes.getString(1);
                    String val = decodeRes.getString(2);
                    int hid = decodeRes.getInt(3);
                    if (hid == 0) {
                        info.add(new JDDbInfoItem(key, val));
                    } else {
                        hidInfo.add(new JDDbInfoItem(key, val));
                    }
                }
                decodeRes.close();
                boolean needEcCountFallback = true;
                // Each hidden EC_COUNT row is copied, so duplicates also appear more than once in
                // info.
                for (JDDbInfoItem iitem : hidInfo) {
                    if (iitem.getKey().equals("EC_COUNT")) {
                        needEcCountFallback = false;
                        info.add(iitem);
                    }
                }
                if (needEcCountFallback) {
                    // In SQLite, count() with no argument counts rows, so this returns a single
                    // row.
                    ResultSet countRes = stat.executeQuery("select count() from timeTable;");
                    while (countRes.next()) {
                        int eccount = countRes.getInt(1);
                        hidInfo.add(new JDDbInfoItem("EC_COUNT", "" + eccount));
                        info.add(new JDDbInfoItem("EC_COUNT", "" + eccount));
                        JDLogger.MsgE("fallback eccount:" + eccount);
                    }
                    countRes.close();
                }
            } catch (Exception e) {
                JDAssert.FAIL("add2dbFailed:" + e.getMessage());
            }
        }
    }

    /**
     * Starts at 1 so that files without a DB_VERSION row read as version 1. The first parseable
     * row wins, for example "3" gives 3; rows that cannot be parsed are logged and skipped.
     */
    private void loadDbVersion() {
        dbVersion = DB_VERSION_1;
        for (JDDbInfoItem item : hidInfo) {
            if (!item.getKey().equals(DB_VERSION_S))
                continue;
            String value = item.getValue();
            try {
                dbVersion = Integer.parseInt(value);
                break;
            } catch (Exception e) {
                JDLogger.MsgW("invalid DB version !!!");
            }
        }
    }

    @Override
    public boolean writeDbInfoItem(String key, String value, boolean hidden) {
        int _hidden = 0;
        if (hidden)
            _hidden = 1;
        // Each call inserts a new row, so writing an existing key adds a duplicate and does not
        // update it.
        boolean res = opened;
        if (opened) {
            try {
                commit2DbinfoTable.setString(1, key);
                commit2DbinfoTable.setString(2, value);
                commit2DbinfoTable.setInt(3, _hidden);
                commit2DbinfoTable.execute();
            } catch (Exception e) {
                res = false;
                JDAssert.FAIL("add2dbFailed:" + e.getMessage());
            }
        }
        return res;
    }

    /**
     * Reads through select2DecoderTable, so it must run after createDecoderStatements. Column 1
     * (decId) is read and discarded. decoderType and decoder end up holding the last row's values,
     * and an empty table gives an empty list.
     */
    private void loadDecoder() {
        decList = new ArrayList<BrataTix>();
        try {
            ResultSet decodeRes = select2DecoderTable.executeQuery();
            while (decodeRes.next()) {
                decodeRes.getLong(1);
                long decType = decodeRes.getLong(2);
                String decName = decodeRes.getString(3);
                byte[] bvalue = decodeRes.getBytes(4);
                decoderType = decType;
                decoder = bvalue;
                BrataTix dd = new BrataTix((int) decType, decName, bvalue);
                decList.add(dd);
            }
            decodeRes.close();
        } catch (SQLException e) {
            e.printStackTrace();
            JDAssert.FAIL("sql db error!!!");
        }
    }

    @Override
    public List<BrataTix> getDecoders() {
        return decList;
    }

    @Override
    public String getDbName() {
        return dbName;
    }

    @Override
    public String getDbFileName() {
        return dbName;
    }

    @Override
    public String getPath2DbDir() {
        // For example, "/data/run.db" gives "/data". A name with no separator gives -1 here, and
        // substring(0, -1) then throws StringIndexOutOfBoundsException.
        int i = dbName.lastIndexOf(File.separator);
        return dbName.substring(0, i);
    }

    @Override
    public long getEcCount() {
        // Returns the first EC_COUNT hidden row, or -1 if there is none; a value that is not
        // numeric throws from getValueAsLong.
        for (JDDbInfoItem dbi : hidInfo) {
            if (dbi.getKey().equals("EC_COUNT"))
                return dbi.getValueAsLong();
        }
        return -1;
    }

    /**
     * The loop has no break, so the last matching row wins, and with no match dataType keeps its
     * earlier value. Any exception, such as a null hidInfo, sets "unknown".
     */
    private void loadDbType() {
        try {
            List<JDDbInfoItem> dbInfoHidden = getDbInfoHidden();
            for (JDDbInfoItem jDDbInfoItem : dbInfoHidden) {
                if (jDDbInfoItem.getKey().equals(UNIQUE_DB_DATA_TYPE_ID))
                    dataType = jDDbInfoItem.getValue();
            }
        } catch (Exception ee) {
            dataType = "unknown";
        }
    }

    /**
     * The first row is whatever LIMIT 1 returns without an ORDER BY, and the last is the row with
     * the maximum rowid. If timeTable is empty, no rows come back, so the times stay 0, dataCount
     * stays -1 and both counters are 0.
     */
    private void loadDbInfoFallBack() {
        try {
            ResultSet countRes = stat.executeQuery(SQL_SELECT_FIRST_TIME);
            while (countRes.next()) {
                long stime = countRes.getLong("realTime");
                startTime = stime;
                info.add(new JDDbInfoItem("START_TIME", "" + JDTimeDate.getTimeDateString4StaticTimeZone(stime)));
                JDLogger.MsgE("fallback startTime:" + stime);
            }
            countRes.close();

            ResultSet countRes1 = stat.executeQuery(SQL_SELECT_LAST_TIME);
            while (countRes1.next()) {
                long stime = countRes1.getLong("realTime");
                endTime = stime;
                info.add(new JDDbInfoItem("END_TIME", "" + JDTimeDate.getTimeDateString4StaticTimeZone(stime)));
                countRes1.getLong("rowid");
                long beginIdx = countRes1.getLong("beginIdxData");
                long dataCount1 = countRes1.getLong("dataItemCount");
                // The end of data is the last row's start index plus its item count; for example,
                // beginIdxData 1200 and dataItemCount 30 give 1230.
                this.dataCount = beginIdx + dataCount1;
                info.add(new JDDbInfoItem("DataCount", "" + (beginIdx + dataCount1)));
                JDLogger.MsgE("fallback endTime:" + stime);
            }
            countRes1.close();

            int restCounter = 0;
            int ovfCounter = 0;
            ResultSet countRes2 = stat.executeQuery(SQL_SELECT_REST_AND_OVF);
            while (countRes2.next()) {
                long recFlag = countRes2.getLong("recFlag");
                // The query selects only recFlag 1 and 3. Each 1 counts as an overflow, and each 3
                // as a restart whose time is stored in restarts as RESTART_1, RESTART_2 and so on,
                // in the order the query returns them.
                if (recFlag == 1) {
                    ovfCounter += 1;
                } else if (recFlag == 3) {
                    restCounter += 1;
                    long restime = countRes2.getLong("realTime");
                    restarts.add(new JDDbInfoItem("RESTART_" + restCounter, JDTimeDate.getTimeDateString4StaticTimeZone(restime)));
                }
            }
            info.add(new JDDbInfoItem("RESTART_COUNT", "" + restCounter));
            info.add(new JDDbInfoItem("OVF_COUNT", "" + ovfCounter));
            countRes2.close();
            JDLogger.MsgE("fallback rest and ovf");
        } catch (Exception e) {
            JDAssert.FAIL("reading db failed");
        }
    }

    @Override
    public List<JDDbInfoItem> getDbInfoRestarts() {
        return restarts;
    }
    /**
     * Stays -1 until loadDbInfoFallBack reads a last timeTable row.
     */
    private long dataCount=-1;
    @Override
    public long getDataCount() {
        return dataCount;
    }

    public int getDbVersion() {
        return dbVersion;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
	public String getUniqueDbDataTypeName() {
        return dataType;
    }

    @Override
    public long getStartTimeInMillis() {
        return startTime;
    }

    @Override
    public long getEndTimeInMillis() {
        return endTime;
    }

    private byte[] decoder;
    private long decoderType;
    private List<JDDbInfoItem> info;
    private List<JDDbInfoItem> hidInfo;
    private List<JDDbInfoItem> restarts;
    private List<BrataTix> decList;
    private static final String SQL_SELECT_FIRST_TIME = "SELECT rowid,* FROM timeTable LIMIT 1;";
    /**
     * The subquery picks the single row with the largest rowid, which loadDbInfoFallBack treats as
     * the last record.
     */
    private static final String SQL_SELECT_LAST_TIME = "SELECT rowid,* FROM timeTable WHERE rowid = (SELECT MAX(rowid) FROM timeTable);";
    private static final String SQL_SELECT_REST_AND_OVF = "SELECT rowid,* FROM timeTable WHERE recFlag == 1 OR recFlag == 3;";
}
