package jalveren;

/**
 * Extended by JDIDiagDb4 and JDIDiagDb4Read, so both the database and its reader report the type
 * name and time span.
 */
public interface JDITimeAndID {
    /**
     * Get data type name for database.
     * @return the data type name
     */
    public String getUniqueDbDataTypeName();
    
    /**
     * Get the begin time of the times in the database.
     *
     * @return The time in millis since 1.1.1970 of the first rec.
     */
    public long getStartTimeInMillis();

    /**
     * Get the end time of the times in the database.
     *
     * @return The time in millis since 1.1.1970 of the last rec.
     */
    public long getEndTimeInMillis();
}
