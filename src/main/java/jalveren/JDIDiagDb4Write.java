package jalveren;

import jdbase.JDBuff;

/**
 * Interface to write a database4 file.
 *
 */
public interface JDIDiagDb4Write {

    /**
     * Each ec is written as addEc, then any addValue or addStateRec calls, then addEcFinish.
     * copyTmpDb2RealDb moves the finished ecs to the real tables.
     */
    public void addEc(long sysec, long time, long timeDiff, int timeFlag);

    public void addEcFinish(int recFlag);

    public void addValue(long typeId, long objId, int flag, long value);

    public void addValue(long typeId, long objId, int flag, long value, byte[] data);

    public void copyTmpDb2RealDb();
     
    /**
     * Adds end mark in tmp database indicating that an data overflow occurred.
     */
    public void addOverflow();

    public void addRestart();

    public void addStateRec(JDBuff stateBuff);

}
