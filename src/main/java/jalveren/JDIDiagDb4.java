package jalveren;

import java.util.List;

/**
 * VAL_REP_FLAG and VAL_NEW_FLAG index VAL_FLAG_NAMES. REC_INC_FLAG to REC_RESTART_FLAG (0 to 3)
 * index REC_FLAG_NAMES, so a new flag needs a name at the same index. JDDiagDb4Write.addEcFinish
 * writes 1, 2 and 3 as numbers, so those values must not change. SYSTEM_EC_REC_ID (0xFFFFFF) and
 * SYSTEM_FULL_REC_ID (0xFFFFFE) are reserved objIds, and ordinary signals must not use them.
 * JDDiagDb4Write.addStateRec stores the full record's binary data under SYSTEM_FULL_REC_ID.
 */
public interface JDIDiagDb4 extends JDITimeAndID {

    /**
     * Size of a page in the db. Changing this after database is written will make it unreadable.
     */
    public static final int PAGE_SIZE = 1000;

    /**
     * The repetition flag is defined as 0 in the data table.
     */
    public static final int VAL_REP_FLAG = 0;
    /**
     * The new value flag is defined as 1 in the data table.
     */
    public static final int VAL_NEW_FLAG = 1;
    /**
     * The names of the value flags, indexed by flag.
     */
    public static final String[] VAL_FLAG_NAMES = new String[]{"REP", "NEW"};
    /**
     * Increment record. Value for a date item added in a increment recording.
     */
    public static final int REC_INC_FLAG = 0;
    /**
     * Record full record with data takes longer then reserved. Thus new EC value
     * will not be fully included.
     */
    public static final int REC_OVF_FLAG = 1;
    /**
     * Record full record including data. Value for a date item added a in a
     * record!
     */
    public static final int REC_FULL_FLAG = 2;
    /**
     * Record flag of an ec with a restart.
     */
    public static final int REC_RESTART_FLAG = 3;
    /**
     * The names of the record flags, indexed by flag.
     */
    public static final String[] REC_FLAG_NAMES = new String[]{"INC", "OVF", "FULL", "RESTART"};

    /**
     * This objId is used to for ECs. It has no quality or value.
     */
    public static final int SYSTEM_EC_REC_ID = 0xFFFFFF;

    /**
     * This objId is used to for full recs. The binary data of the full
     * record is stored with this objid.
     */
    public static final int SYSTEM_FULL_REC_ID = 0xFFFFFE;

    
    /**
     * Creates a database. If a db already existed it will be overridden.
     *
     * @param dbFileName	The file name of the database.
     *
     * @return If the database could be created TRUE.
     */
    public boolean createDb(String dbFileName);

    /**
     * Opens an exiting database.
     *
     * @param dbFileName	The name of the database.
     *
     * @return If database could be opened TRUE.
     */
    public boolean openDb(String dbFileName);

    /**
     * Closes an open database.
     */
    public void closeDb();

    /**
     * Gets a reader to query the database.
     * @return the reader
     */
    public JDIDiagDb4Read getReader();

    /**
     * Gets a writer to be able to write a database.
     * @return the writer
     */
    public JDIDiagDb4Write getWriter();

    /**
     * Writes data to a data table.
     *
     * @param objId
     * @param name
     * @param data
     *
     * @return
     */
    public boolean writeDataDecoder(int objId, String name, byte[] data);
    
    /***
     * Writes decoder data to database.
     * @param decoders
     * @return 
     */
    public boolean writeDataDecoder(List<BrataTix> decoders);

    /**
     * Gets all available data decoders in the current database.
     *
     * @return	List of the data decoders.
     */
    public List<BrataTix> getDecoders();

      /**
     * Gets Information available in the current database. Restarts are also included.
     * The decoder data are not included.
     *
     * @return	 List of info items.
     */
    public List<JDDbInfoItem> getDbInfoRestarts();
    
    /**
     * Gets Information available in the current database. Restarts are also included.
     * No hidden properties are included.
     *
     * @return	 List of info items.
     */
    public List<JDDbInfoItem> getDbInfo();

    
    /**
     * Hidden properties are included.
     * @return 
     */
    public List<JDDbInfoItem> getDbInfoHidden();

    /**
     * Writes a info item to db.
     *
     * @param name
     * @param value
     * @param hidden 
     * @return If the item could be written TRUE.
     */
    public boolean writeDbInfoItem(String name, String value, boolean hidden);

    /**
     * Get the name of the database.
     *
     * @return The name of the current opened database. (file name)
     */
    public String getDbName();

    public String getDbFileName();

    /**
     * Get the path to the directory of the database.
     * @return the directory path
     */
    public String getPath2DbDir();

    /**
     * Get the EC-Count of the database.
     *
     * @return
     */
    public long getEcCount();

    public long getDataCount();

  

}
