/*
 * Describes a search outcome or table position: whether something was found, the ec and its time,
 * an index whose meaning idxInDb selects, and the item's data index, object id and value when
 * known. Each constructor fills a different subset of these from raw numbers, an ec's data, an
 * item-and-ec holder or another result; skipped fields keep Java defaults (0 or false), except in
 * the no-argument constructor, which marks ec, time and idx with -1. getInvalidResult hands out
 * one shared not-found instance.
 */
package jalveren;

import jdbase.JDAssert;
import jdbase.JDTimeDate;

/**
 * This class holds info necessary for finding position in the table
 *
 */
public class SydeNorResult {

    /**
     * Built with the no-argument constructor, so found is false and ec is -1; every caller gets
     * this same object, so its setters change it for all of them.
     */
    private static final SydeNorResult invalidResult = new SydeNorResult();
    boolean found;
    long ec;
    long time;
    /**
     * setPosFromItemAndEcHolder stores the item id here with idxInDb true, while the holder and
     * ec-data constructors store the index inside the ec with idxInDb false.
     */
    long idx; //index in the ec or table depended on idxInDB
    boolean idxInDb;
    long dataidx;
    long objId;
    long value;

    public SydeNorResult() {
        ec = -1;
        time = -1;
        idx = -1;
    }

    /**
     * creates a result with the given found flag
     *
     * @param found
     * @param ec
     * @param time
     */
    public SydeNorResult(boolean found, long ec, long time) {
        // idx is left at 0, not -1, and idxInDb at false.
        this.found = found;
        this.ec = ec;
        this.time = time;
    }

    /**
     * creates a result with the given found flag
     *
     * @param found
     * @param ec
     * @param time
     * @param dataidx
     */
    public SydeNorResult(boolean found, long ec, long time, long dataidx) {
        this.found = found;
        this.ec = ec;
        this.time = time;
        this.dataidx = dataidx;
    }

    /**
     * creates a found result at the beginning of the ec
     *
     * @param ec
     */
    public SydeNorResult(long ec) {
        this.found = true;
        this.ec = ec;
        this.time = 0;
        this.idx = 0;
        this.idxInDb = false;
    }

    public SydeNorResult(long ec, long time) {
        this.found = true;
        this.ec = ec;
        this.time = time;
    }

    public SydeNorResult(long ec, long time, long idx) {
        this.found = true;
        this.ec = ec;
        this.time = time;
        this.idx = idx;
    }

    public SydeNorResult(JDDiagDb4EcData data, int idx) {
        this.found = true;
        this.ec = data.getEc();
        this.time = data.getTimeInMillis();
        // The idx argument is a position in data's item list and must be within its bounds or
        // List.get throws; the stored idx is that item's own index inside the ec.
        this.idx = data.getData().get(idx).getIdxInEc();
        this.dataidx = data.getData().get(idx).getId();
    }

    public SydeNorResult(long ec, long time, long idx, long dataidx) {
        this.found = true;
        this.ec = ec;
        this.time = time;
        this.idx = idx;
        this.dataidx = dataidx;
    }

    public SydeNorResult(long ec, long time, long idx, boolean isIdxInDb) {
        this.found = true;
        this.ec = ec;
        this.time = time;
        this.idx = idx;
        this.idxInDb = isIdxInDb;
    }

    public SydeNorResult(JDDiagDb4ItemAndEcHolder holder) {
        this.found = true;
        this.ec = holder.getEc().getEc();
        this.time = holder.getEc().getTimeInMillis();
        this.idx = holder.getIdxInEc();
        this.dataidx = holder.getDitem().getId();
        this.objId = holder.getDitem().getObjId();
        this.value = holder.getDitem().getValue();
    }

    public SydeNorResult(SydeNorResult fr) {
        this.found = fr.found;
        this.ec = fr.ec;
        this.time = fr.time;
        this.idx = fr.idx;
        this.idxInDb = fr.idxInDb;
        this.objId = fr.objId;
        this.value = fr.value;
        this.dataidx = fr.dataidx;
    }

    public void setPosFromItemAndEcHolder(JDDiagDb4ItemAndEcHolder holder) {
        JDAssert.REQUIRE(holder.getEc() != null, "!(holder.getEc()!=null)");
        JDAssert.REQUIRE(holder.getDitem() != null, "!(holder.getDitem()!=null)");
        this.found = true;
        this.ec = holder.getEc().getEc();
        this.time = holder.getEc().getTimeInMillis();
        // idx and dataidx both receive the item id, and idxInDb marks idx as a db index; the
        // asserts require both the ec and the item in the holder.
        this.idx = holder.getDitem().getId();
        this.idxInDb = true;
        this.objId = holder.getDitem().getObjId();
        this.value = holder.getDitem().getValue();
        this.dataidx = holder.getDitem().getId();
    }

    /**
     * Resets only found, ec, time and idx; idxInDb, dataidx, objId and value keep their old
     * values.
     */
    public void clear() {
        found = false;
        ec = -1;
        time = -1;
        idx = -1;
    }

    public boolean isFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public long getEc() {
        return ec;
    }

    public long getTime() {
        return time;
    }

    public long getIdx() {
        return idx;
    }

    /**
     * True index in the DB.
     *
     * @return
     */
    public boolean isIdxInDb() {
        return idxInDb;
    }

    public void setEc(long ec) {
        this.ec = ec;
    }

    public boolean isEcValid() {
        // -1 is the no-ec marker set by the no-argument constructor and by clear.
        return ec != -1;
    }

    public String getPositionAsString() {
        String idxInDbStr = "tableIdx";
        // Labels the index dbIdx or tableIdx according to idxInDb.
        if (idxInDb) {
            idxInDbStr = "dbIdx";
        }
        String res = "Position ec=" + ec + ", idx=" + idx + ", idxInDb=" + idxInDbStr + ", dataidx=" + dataidx + ", objId=" + objId + ", value=" + value;
        return res;
    }

    @Override
    public String toString() {
        return "SydeNorResult{" + "found=" + found + ", ec=" + ec + ", time=" + JDTimeDate.getTimeDateString4StaticTimeZone(time) + ", idx=" + idx + ", idxInDb=" + idxInDb + ", dataidx=" + dataidx + ", objId=" + objId + ", value=" + value + '}';
    }

    public static SydeNorResult getInvalidResult() {
        return invalidResult;
    }

    public long getObjId() {
        return objId;
    }

    public long getValue() {
        return value;
    }

    public long getDataidx() {
        return dataidx;
    }

}
