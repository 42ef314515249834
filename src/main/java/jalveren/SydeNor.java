/*
 * Combines two JDIDiagDb4Find searchers: a search goes first to the cache and, if it finds
 * nothing, is repeated on the db. The findInCacheOnly flag stops change and query searches after a
 * cache miss, while time conversions and status searches fall back to the db regardless. Searches
 * with a packet finder or text go only to the cache, and only when it also implements
 * JDIDiagDb4FindBin; otherwise they return the shared invalid result. Queries marked for raw
 * finding in the db skip the cache altogether.
 */
package jalveren;

import java.util.List;

import jdbase.JDAssert;
import jdbase.JDLogger;

import sydenor.JDDb4Query4Find;
import sydenor.JDDb4Value4Find;

import bririvik.JDBririVik;

import welrelio.JDIFindInPacket;

/**
 * this class provides database searching. It searches in the cache first and
 * then, unless only the cache is to be searched, in the db. Searching with
 * pcktFinder or text goes through the cache only, if it supports it.
 *
 */
public class SydeNor implements JDIDiagDb4Find, JDIDiagDb4FindBin {

    private JDIDiagDb4Find cache; //search in the cache first
    /**
     * Null unless the cache passed to the constructor implements JDIDiagDb4FindBin.
     */
    private JDIDiagDb4FindBin cacheFindBin; //for looking to the whole cache
    private JDIDiagDb4Find db;
    /**
     * When true, change and query searches return the cache's miss instead of asking the db.
     */
    private boolean findInCacheOnly = false;

    /**
     * The searches call cache and db directly, so both are needed for any search that reaches
     * them; the bin view is decided once here and never updated.
     */
    public SydeNor(JDIDiagDb4Find cache, JDIDiagDb4Find db) {
        this.cache = cache;
        if (cache instanceof JDIDiagDb4FindBin) {
            cacheFindBin = (JDIDiagDb4FindBin) cache; //may look also to the full cache
        }
        this.db = db;
    }

    @Override
    public SydeNorResult getEcOfNextChange(long _objId, long _currentEc, long _offsetInEc, long _lengthInEcs) {
        SydeNorResult fr = cache.getEcOfNextChange(_objId, _currentEc, _offsetInEc, _lengthInEcs);
        if (fr.isFound()) {
            return fr;
        }
        if (findInCacheOnly) {
            return fr;
        }
        long dataIdx = cache.getCurrentDataPos(_currentEc, _offsetInEc);
        JDLogger.MsgW("dataIdx:" + dataIdx);
        return db.getEcOfNextChange(_objId, _currentEc, dataIdx, _lengthInEcs);
    }

    @Override
    public SydeNorResult getEcOfPrevChange(long _objId, long _currentEc, long _offsetInEc, long _lengthInEcs) {
        SydeNorResult fr = cache.getEcOfPrevChange(_objId, _currentEc, _offsetInEc, _lengthInEcs);
        if (fr.isFound()) {
            return fr;
        }
        if (findInCacheOnly) {
            return fr;
        }
        long dataIdx = cache.getCurrentDataPos(_currentEc, _offsetInEc);
        JDLogger.MsgW("dataIdx:" + dataIdx);
        return db.getEcOfPrevChange(_objId, _currentEc, dataIdx, _lengthInEcs);
    }

    @Override
    public SydeNorResult getEcOfNextChange(List<Long> _objIds, long _currentEc, long _offsetInEc, long _lengthInEcs) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public SydeNorResult getEcOfPrevChange(List<Long> _objIds, long _currentEc, long _offsetInEc, long _lengthInEcs) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public SydeNorResult getEcOfNextChange2Value(long _currentEc, long _offsetInEc, long _objId, long _value, long _lengthInEcs) {
        SydeNorResult fr = cache.getEcOfNextChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInEcs);
        if (fr.isFound()) {
            return fr;
        }
        if (findInCacheOnly) {
            return fr;
        }
        return db.getEcOfNextChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInEcs);
    }

    @Override
    public SydeNorResult getEcOfPrevChange2Value(long _currentEc, long _offsetInEc, long _objId, long _value, long _lengthInEcs) {
        SydeNorResult fr = cache.getEcOfPrevChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInEcs);
        if (fr.isFound()) {
            return fr;
        }
        if (findInCacheOnly) {
            return fr;
        }
        return db.getEcOfPrevChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInEcs);
    }

    @Override
    public long getEc4TimeInMillis(long time) {
        long ec = cache.getEc4TimeInMillis(time);
        if (ec != -1) {
            return ec;
        }
        return db.getEc4TimeInMillis(time);
    }

    @Override
    public long getTimeInMillis4Ec(long ec) {
        long time = cache.getTimeInMillis4Ec(ec);
        if (time != -1) {
            return time;
        }
        return db.getTimeInMillis4Ec(ec);
    }

    @Override
    public SydeNorResult getEcOfNextStatusChange(long _currentEc, int _flag, long _lengthInEcs) {
        // Status searches ignore findInCacheOnly and always fall back to db on a miss. The cache
        // checks the current EC itself, the db leaves out its start EC: it starts one EC earlier.
        SydeNorResult fr = cache.getEcOfNextStatusChange(_currentEc, _flag, _lengthInEcs);
        if (fr.isFound()) {
            return fr;
        }
        // The end of the range is kept: current 100 with length 10 becomes 99 with length 11, and
        // 100+10 and 99+11 both give 110.
        return db.getEcOfNextStatusChange(_currentEc - 1, _flag, _lengthInEcs + 1);
    }

    @Override
    public SydeNorResult getEcOfPrevStatusChange(long _currentEc, int _flag, long _lengthInEcs) {
        SydeNorResult fr = cache.getEcOfPrevStatusChange(_currentEc, _flag, _lengthInEcs);
        if (fr.isFound()) {
            return fr;
        }
        // Mirror of the next search: current 100 with length 10 becomes 101 with length 11, so
        // start minus length stays 90.
        return db.getEcOfPrevStatusChange(_currentEc + 1, _flag, _lengthInEcs + 1);
    }

    @Override
    public SydeNorResult getEcOfNextChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc) {
        if (cacheFindBin != null) {
            return cacheFindBin.getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
        }
        return SydeNorResult.getInvalidResult();
    }

    @Override
    public SydeNorResult getEcOfPrevChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc) {
        if (cacheFindBin != null) {
            return cacheFindBin.getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
        }
        return SydeNorResult.getInvalidResult();
    }

    @Override
    public SydeNorResult getEcOfNextChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc, String text4find) {
        if (cacheFindBin != null) { // the cache may not be bin
            return cacheFindBin.getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text4find);
        }
        return SydeNorResult.getInvalidResult();
    }

    @Override
    public SydeNorResult getEcOfPrevChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc, String text4find) {
        if (cacheFindBin != null) { // the cache may not be bin
            return cacheFindBin.getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text4find);
        }
        return SydeNorResult.getInvalidResult();
    }

    @Override
    public JDDiagDb4ItemAndEcHolder getItemOnPosition(SydeNorResult fr) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public long getFirstEc() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public long getLastEc() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean isFindInCacheOnly() {
        return findInCacheOnly;
    }

    /**
     * Affects only change and query searches; time conversions, status searches and packet
     * searches ignore it.
     */
    public void setFindInCacheOnly(boolean findInCacheOnly) {
        this.findInCacheOnly = findInCacheOnly;
    }

    @Override
    public int getFirstRow4Ec(long ec) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public long getCurrentDataPos(long _currentEc, long _offsetInEc) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public SydeNorResult getEcOfNextChange(JDDb4Query4Find query, JDDiagDb4Position position, long _lengthInEcs) {
        List<JDDb4Value4Find> vals = query.getValues4Find();
        JDAssert.REQUIRE(vals.size() == 1, "!(vals.size()==1)");
        if (query.isRawFindInDb()) {
            return  db.getEcOfNextChange(query, position, _lengthInEcs);
        }
        SydeNorResult fr = cache.getEcOfNextChange(query, position, _lengthInEcs);
        if (fr.isFound()) {
            return fr;
        }
        if (findInCacheOnly) {
            return fr;
        }
        return db.getEcOfNextChange(query, position, _lengthInEcs);
    }

    @Override
    public SydeNorResult getEcOfPrevChange(JDDb4Query4Find query, JDDiagDb4Position position, long _lengthInEcs) {
        List<JDDb4Value4Find> vals = query.getValues4Find();
        JDAssert.REQUIRE(vals.size() == 1, "!(vals.size()==1)");
        if (query.isRawFindInDb()) {
            return  db.getEcOfPrevChange(query, position, _lengthInEcs);
        }
        SydeNorResult fr = cache.getEcOfPrevChange(query, position, _lengthInEcs);
        if (fr.isFound()) {
            return fr;
        }
        if (findInCacheOnly) {
            return fr;
        }
        return db.getEcOfPrevChange(query, position, _lengthInEcs);
    }

    @Override
    public long getDataCount() {
        return db.getDataCount();
    }

}
