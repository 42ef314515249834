/*
 * Writes ec records and their data items into temporary tables in the tmpDb schema, then copies
 * them into the real tables. A caller opens an ec with addEc, adds items with addValue or
 * addStateRec, and closes it with addEcFinish, which stores one time row pointing at the ec's
 * range of items. addOverflow and addRestart mark the next finished ec. copyTmpDb2RealDb appends
 * the temporary rows to timeTable, blobTable and dataTable and then recreates the temporary tables
 * empty. Failures are reported through JDAssert.FAIL.
 */
package jalveren;

import java.sql.Connection;
import java.sql.PreparedStatement;

import jdbase.JDAssert;
import jdbase.JDBuff;

/**
 * A writer to write db4 files.
 *
 */
public class JDDiagDb4Write implements JDIDiagDb4Write {

    // /////////////////////////////////////////////////////////////////////////
    // constants
    public static final String COMMIT_2_TMP_TIME_TABLE2
            = "INSERT INTO tmpDb.timeTable (realTime,"
            + "beginIdxData,dataItemCount,diff,timesourceFlag,recFlag,"
            + "systemEC) "
            + "VALUES (?,?,?,?,?,?,?);";
    /**
     * The SELECT has no target column list, so the columns of timeTable must be in this same
     * order.
     */
    public static final String COMMIT_2_TIME_TABLE2 = "INSERT INTO timeTable SELECT "
            + "realTime,"
            + "beginIdxData,"
            + "dataItemCount,"
            + "diff,"
            + "timesourceFlag,"
            + "recFlag,"
            + "systemEC FROM tmpDb.timeTable;";

    /**
     * bvalue holds the optional binary payload of a data item and is null for plain values.
     */
    private static final String COMMIT_2_TMP_DATA_TABLE = "INSERT INTO tmpDb.dataTable "
            + "(typeId,objId,value,flag,bvalue) "
            + "VALUES (?,?,?,?,?);";

    /**
     * Positional copy, so dataTable must have the columns typeId, objId, value, flag, bvalue in
     * this order.
     */
    private static final String COMMIT_2_DATA_TABLE = "INSERT INTO dataTable "
            + "SELECT typeId,objId,value,flag,bvalue FROM tmpDb.dataTable;";

    private static final String COMMIT_2_TMP_BLOB_TABLE
            = "INSERT INTO tmpDb.blobTable (objId,value) VALUES (?,?);";

    /**
     * Positional copy of objId and value into blobTable.
     */
    private static final String COMMIT_2_BLOB_TABLE
            = "INSERT INTO blobTable SELECT objId,value FROM tmpDb.blobTable;";

    
    // /////////////////////////////////////////////////////////////////////////
    // members
    JalveRen db;
    Connection conn;

    /**
     * copies all rows of the tmp table to the real table.
     */
    private PreparedStatement commit2TimeTable;
    
     /**
     * copies all rows of the tmp table to the real table.
     */
    private PreparedStatement commit2BlobTable;
    
    /**
     * copies all rows of the tmp table to the real table.
     */
    private PreparedStatement commit2DataTable;
    
  /**
     * drop the table from tmp db
     */
    private PreparedStatement destroyTimeTmpTable;
    
     /**
      * Drop statements, run by clearTmpDb before the tables are recreated.
      */
     private PreparedStatement destroyBlobTmpTable;
    private PreparedStatement destroyDataTmpTable;
    
      /**
       * Create statements, executed once in the constructor and again after every copy to the real
       * tables.
       */
      private PreparedStatement createTimeTmpTable;
     private PreparedStatement createBlobTmpTable;
    private PreparedStatement createDataTmpTable;
    
      /**
       * Per-row insert statements. Their bound parameters stay set between executions.
       */
      private PreparedStatement commit2TimeTmpTable;
     private PreparedStatement commit2BlobTmpTable;
    private PreparedStatement commit2DataTmpTable;
     
    
    

    /**
     * True between addEc and addEcFinish. The REQUIRE checks use it to reject a nested addEc,
     * values added outside an ec, and a finish without a start.
     */
    private boolean addingEcFlag;
    // current ec column values to add.
    private long ecTime;
    /**
     * Values of the open ec, kept until addEcFinish writes them as one time row.
     */
    private long ec;
    private long diff;
    private int timeFlag;
    /**
     * begins in data table
     */
    private long dataItemBeginIdx;
    /**
     * count in data table.
     */
    private long dataItemCount;

   
    /**
     * Set by addOverflow, addRestart and addStateRec. They are consumed and cleared by the next
     * addEcFinish.
     */
    private boolean overflow;
    private boolean restart;
    private boolean stateRec;

    /**
     * The in-memory database is created before the statements are prepared, because each prepare
     * method immediately executes its CREATE TABLE in tmpDb.
     */
    protected JDDiagDb4Write(JalveRen db) {
        this.db = db;
        this.conn = db.conn;
        db.createInMemDb();
        createPreparedStatements4Timetable();
        createPreparedStatements4Blobtable();
        createPreparedStatements4Datatable();

        
    }

    @Override
    public void addEc(long _sysec, long _time,  long _timeDiff, int _timeFlag) {
        JDAssert.REQUIRE(!addingEcFlag, "addEc");
        addingEcFlag = true;
        ec = _sysec;
        ecTime = _time;
        // The item count restarts for each ec, but dataItemBeginIdx is not reset, so the item
        // ranges of consecutive ecs follow one another.
        dataItemCount=0;
        timeFlag = _timeFlag;
        diff = _timeDiff;

    }


    @Override
    public void addStateRec(JDBuff stateRec) {
        // The state record is stored as a data item with type 0, objId SYSTEM_FULL_REC_ID, the new
        // flag, value 0 and the buffer bytes as its blob. Because it goes through addValue, it
        // must be called between addEc and addEcFinish.
        byte[] data = stateRec.getData();
        addValue(0, JalveRen.SYSTEM_FULL_REC_ID, JalveRen.VAL_NEW_FLAG, 0, data);
        this.stateRec = true;
    }

    @Override
    public void addEcFinish(int _recFlag) {
        JDAssert.REQUIRE(addingEcFlag, "addEc");
        int recFlag = _recFlag;
        // Priority: restart gives 3, otherwise overflow gives 1, otherwise a state record gives 2;
        // only when none is set is the caller's flag kept. Example: overflow and stateRec both set
        // give 1.
        if (restart) {
            recFlag = 3;
        } else if (overflow) {
            recFlag = 1;
        } else if (stateRec) {
            recFlag = 2;
        }
        // Cleared here so the markers apply to this ec only.
        restart = false;
        overflow = false;
        stateRec = false;
        add2TimeTmpTable(ec, ecTime, dataItemBeginIdx, dataItemCount, diff, timeFlag, recFlag);
        // Example: if this ec began at 0 and held 5 items, its row stores begin 0 and count 5, and
        // the next ec begins at 5.
        dataItemBeginIdx += dataItemCount;
        addingEcFlag = false;
    }

    @Override
    public void addValue(long _typeId, long _objId, int _flag, long _value) {
        JDAssert.REQUIRE(addingEcFlag, "addEc");
        add2DataTmpTable(_typeId, _objId, _value, _flag);
        dataItemCount++;
    }

    
    @Override
    public void addValue(long _typeId, long _objId, int _flag, long _value, byte[] data) {
        JDAssert.REQUIRE(addingEcFlag, "addEc");
        this.add2DataTmpTable(_typeId, _objId, _value, _flag, data);
        dataItemCount++;
    }
    
    /**
     * Copies all data from tmp db to real db and clears the temp db.
     */
    @Override
    public void copyTmpDb2RealDb() {
        try {
            // Copies time rows, then blobs, then data. An exception skips clearTmpDb, so the
            // temporary rows are then not cleared.
            commit2TimeTable.execute();
            commit2BlobTable.execute();
            commit2DataTable.execute();
              clearTmpDb();
        } catch (Exception e) {
            JDAssert.FAIL("commit 2 db failed:" + e.getMessage());
        }
    }

    private void createPreparedStatements4Timetable() {
        try {
 

            // The temporary table mirrors the column order of the real timeTable, which the
            // positional copy needs.
            createTimeTmpTable = conn.prepareStatement(
                      "CREATE TABLE tmpDb.timeTable ("
                    + "realTime        INTEGER ASC,"
                    + "beginIdxData    INTEGER,"
                    + "dataItemCount   INTEGER,"
                    + "diff            INTEGER,"
                    + "timeSourceFlag  INTEGER,"
                    + "recFlag         INTEGER,"
                    + "systemEC        INTEGER);"
            );
            createTimeTmpTable.execute();
            
           

            destroyTimeTmpTable = conn.prepareStatement("DROP TABLE tmpDb.timeTable;");

             //commit
            commit2TimeTmpTable = conn.prepareStatement(
                    "INSERT INTO tmpDb.timeTable ("
                    + "realTime,"
                    + "beginIdxData,"
                    + "dataItemCount,"
                    + "diff,"
                    + "timesourceFlag,"
                    + "recFlag,"
                    + "systemEC) "
                    + "VALUES (?,?,?,?,?,?,?);"
            );
            
             // Appends every temporary time row to timeTable without clearing the source; clearing
             // is done by clearTmpDb.
             commit2TimeTable = conn.prepareStatement(
                    "INSERT INTO timeTable SELECT "
                    + "realTime,"
                    + "beginIdxData,"
                    + "dataItemCount,"
                    + "diff,"
                    + "timesourceFlag,"
                    + "recFlag,"
                    + "systemEC FROM tmpDb.timeTable;");
 
                     } catch (Exception e) {
            System.out.println(e.getMessage());
            System.out.println("prepare statement failed: " + e.getMessage());
            JDAssert.FAIL("prepare statement failed: " + e.getMessage());
        }
    }

    private void createPreparedStatements4Blobtable() {
        try {
            createBlobTmpTable = conn.prepareStatement(
                    "CREATE TABLE tmpDb.blobTable ("
                    + "objId  INTEGER,"
                    + "value  BLOB);"
            );
           createBlobTmpTable.execute();
            
            

            destroyBlobTmpTable = conn.prepareStatement("DROP TABLE tmpDb.blobTable;");
            
               commit2BlobTmpTable = conn.prepareStatement(COMMIT_2_TMP_BLOB_TABLE);
               
               commit2BlobTable = conn.prepareStatement(
                       COMMIT_2_BLOB_TABLE
               );

            
            

        } catch (Exception e) {
            System.out.println(e.getMessage());
            JDAssert.FAIL("prepare statement failed: " + e.getMessage());
        }
    }

    private void createPreparedStatements4Datatable() {
        try {
            createDataTmpTable = conn.prepareStatement(
                    "CREATE TABLE tmpDb.dataTable ("
                    + "typeId  INTEGER,"
                    + "objId  INTEGER,"
                    + "value  INTEGER,"
                    + "flag   INTEGER,"
                    + "bvalue BLOB);"
            );
           createDataTmpTable.execute();
            
            

            destroyDataTmpTable = conn.prepareStatement("DROP TABLE tmpDb.dataTable;");

            commit2DataTmpTable = conn.prepareStatement(COMMIT_2_TMP_DATA_TABLE);

            commit2DataTable = conn.prepareStatement(COMMIT_2_DATA_TABLE);

        } catch (Exception e) {
            System.out.println(e.getMessage());
            JDAssert.FAIL("prepare statement failed: " + e.getMessage());
        }
    }

    private void add2TimeTmpTable(long _ec, long _realTime, long _beginDIdx, long _dataItemCount, long _diff, 
            long _timeSourceFlag, long _flag) {
        // Rows are inserted only while db.opened is set; otherwise the call does nothing.
        if (db.opened) {
            try {
                // Parameters follow the INSERT column list, so the ec is bound last, as systemEC.
                commit2TimeTmpTable.setLong(1, _realTime);
                commit2TimeTmpTable.setLong(2, _beginDIdx);
                commit2TimeTmpTable.setLong(3, _dataItemCount);
                commit2TimeTmpTable.setLong(4, _diff);
                commit2TimeTmpTable.setLong(5, _timeSourceFlag);
                commit2TimeTmpTable.setLong(6, _flag);
                commit2TimeTmpTable.setLong(7, _ec);
                commit2TimeTmpTable.execute();
            } catch (Exception e) {
                System.out.println(e.getMessage());
                JDAssert.FAIL("add2dbFailed:" + e.getMessage());
            }
        }
    }

    private void add2DataTmpTable(long _typeId, long _objId, long _value, int _recFlag) {
        if (db.opened) {
            try {
                commit2DataTmpTable.setLong(1, _typeId);
                commit2DataTmpTable.setLong(2, _objId);
                commit2DataTmpTable.setLong(3, _value);
                commit2DataTmpTable.setLong(4, _recFlag);
                // The blob is explicitly set to null because the statement is shared with the blob
                // variant, and a previously bound blob would otherwise be reused.
                commit2DataTmpTable.setBytes(5, null);
                commit2DataTmpTable.execute();
            } catch (Exception e) {
                JDAssert.FAIL("add2dbFailed:" + e.getMessage());
            }
        }
    }

   /**
    * Same insert as the four-argument variant, but binds the given bytes as bvalue.
    */
   private void add2DataTmpTable(long _typeId, long _objId, long _value, int _recFlag, byte[] _bvalue) {
        if (db.opened) {
            try {
                commit2DataTmpTable.setLong(1, _typeId);
                commit2DataTmpTable.setLong(2, _objId);
                commit2DataTmpTable.setLong(3, _value);
                commit2DataTmpTable.setLong(4, _recFlag);
                commit2DataTmpTable.setBytes(5, _bvalue);
                commit2DataTmpTable.execute();
            } catch (Exception e) {
                JDAssert.FAIL("add2dbFailed:" + e.getMessage());
            }
        }
    }
    private void add2blobTmpTable(long _objId, byte[] _value) {
        if (db.opened) {
            try {
                commit2BlobTmpTable.setLong(1, _objId);
                commit2BlobTmpTable.setBytes(2, _value);
                commit2BlobTmpTable.execute();
            } catch (Exception e) {
                JDAssert.FAIL("add2dbFailed:" + e.getMessage());
            }
        }
    }

    /**
     * Drops and recreates all three temporary tables, which leaves them empty for the next batch.
     */
    private void clearTmpDb() {
        try{
        destroyTimeTmpTable.execute();
        destroyBlobTmpTable.execute();
        destroyDataTmpTable.execute();
        createTimeTmpTable.execute();
        createBlobTmpTable.execute();
        createDataTmpTable.execute();
        }catch(Exception e){
          JDAssert.FAIL("creating in mem db failed");
         
        }
        
        
    }

   
    
     /**
      * Affects only the next addEcFinish, which then stores recFlag 1 unless a restart is also
      * pending.
      */
     @Override
    public void addOverflow(){
        overflow=true;
    }
     
    /**
     * Affects only the next addEcFinish, which then stores recFlag 3, overriding overflow and
     * state-record markers.
     */
    @Override
    public void addRestart(){
        restart=true;
    }

   

}
