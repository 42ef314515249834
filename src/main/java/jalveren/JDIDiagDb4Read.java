package jalveren;

/**
 * Interface to read data from the database.
 *
 */
public interface JDIDiagDb4Read extends JDIDiagDb4Find, JDITimeAndID {

    /**
     * Gets data of the db4 of an interval.
     *
     * @param startEc start ec.
     * @param endEc End EC. Must be larger then startEc.
     * @param seqData	the object the data is filled into.
     */
    public void getSeqData4Interval(long startEc, long endEc, JDDiagDb4SeqData seqData);

    /**
     * Gets the data of an interval that passes the filter.
     *
     * @param startEc
     * @param endEc
     * @param filter
     * @param seqData
     */
    public void getSeqDataFiltered4Interval(long startEc, long endEc, JDDiagDb4Filter filter, JDDiagDb4SeqData seqData);

}
