package jalveren;

import java.util.List;

import sydenor.JDDb4Query4Find;

/**
 * Interface to search for data in the database.
 *
 */
public interface JDIDiagDb4Find {

    /**
     * Next and Prev variants search forward and backward from a start. They return a
     * SydeNorResult rather than a bare ec.
     */
    public SydeNorResult getEcOfNextChange(long ec, long objType, long objId, long value);

    public SydeNorResult getEcOfPrevChange(long ec, long objType, long objId, long value);

    public long getCurrentDataPos(long ec, long objId);

    public SydeNorResult getEcOfNextChange(JDDb4Query4Find query, JDDiagDb4Position startPos, long maxDelta);

    public SydeNorResult getEcOfPrevChange(JDDb4Query4Find query, JDDiagDb4Position startPos, long maxDelta);

    SydeNorResult getEcOfNextChange(List<Long> objIds, long objId, long idx, long value);

    SydeNorResult getEcOfPrevChange(List<Long> objIds, long objId, long idx, long value);

    SydeNorResult getEcOfNextChange2Value(long ec, long objId, long value, long newValue, long idx);

    SydeNorResult getEcOfPrevChange2Value(long ec, long objId, long value, long newValue, long idx);

    /**
     * getEc4TimeInMillis and getTimeInMillis4Ec should undo each other for every ec. JDDiagDb4Tst
     * checks this round trip for ecs 1 to 10000.
     */
    public long getEc4TimeInMillis(long timeInMillis);

    public long getTimeInMillis4Ec(long ec);

    public SydeNorResult getEcOfNextStatusChange(long startEc, int oldStatus, long startObjId);

    /**
     * Get previous ec of status change.
     * @param starEc
     * @param oldStatus
     * @param startObjId
     * @return The ec of encounter.
     */
    public SydeNorResult getEcOfPrevStatusChange(long starEc, int oldStatus, long startObjId);

    /**
     * Turns a find result back into the data item and the ec it belongs to.
     */
    public JDDiagDb4ItemAndEcHolder getItemOnPosition(SydeNorResult tmp);

    public long getFirstEc();

    /**
     * Get last ec from database.
     *
     * @return Last ec with data.
     */
    public long getLastEc();

    public long getDataCount();

    public int getFirstRow4Ec(long ec);

}
