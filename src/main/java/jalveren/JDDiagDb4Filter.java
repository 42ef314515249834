package jalveren;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class is used for holding information about filter using by db. It
 * encapsulates constructing a filtering sql statement representing the content
 * of the hash map of object ids and boolean values. For each object id there is
 * a flag filtered indicating if the object should be used in filtering or not.
 *
 */
public class JDDiagDb4Filter {

    //hashmap contains object id and boolean indicating if it is filtered or not
    private final LinkedHashMap<Long, Boolean> hashMap = new LinkedHashMap<Long, Boolean>();
    /**
     * Count of ids whose flag is true. add and clear keep it equal to the number of true values in
     * hashMap, and getFilterString depends on that to know which entry is the last one without "
     * OR ".
     */
    private int objsInFilter;
    //notification run after a change from extern
    private Runnable notifi;
    private boolean ignoreEmptyEcs;
    private final List<Long> emptyEcObjList = new ArrayList<>();

    public JDDiagDb4Filter() {
    }

    /**
     * Creates a filter with all given objects filtered
     *
     * @param objIds
     */
    public JDDiagDb4Filter(List<Long> objIds) {
        for (Long objId : objIds) {
            hashMap.put(objId, true);
        }
        objsInFilter = hashMap.size();
    }

    public void setNotifi(Runnable notifi) {
        this.notifi = notifi;
    }

    public void add(long id, boolean filtered) {
        // A new id added with false leaves the count unchanged. Only a switch from true to false
        // decrements it.
        Boolean b = hashMap.get(id);
        if (b != null) {
            if (filtered == b) {
                return; // no change in filtering
            }
            if (filtered == false) {
                objsInFilter--;//remove object from filter
            }
        }
        if (filtered) {
            objsInFilter++;//add object to filter
        }
        hashMap.put(id, filtered);
    }

    /**
     * Receives object filtering from extern and notifies about it
     *
     * @param id
     * @param filtered
     */
    public void addFromExtern(long id, boolean filtered) {
        add(id, filtered);
        if (notifi != null) {
            notifi.run();
        }
    }

    public String getFilterString() {
        // Builds an SQL condition in insertion order. For example, ids 5 and 9 filtered give
        // "objId = 5 OR objId = 9", and no filtered ids give "".
        String res = "";
        Set<Map.Entry<Long, Boolean>> objs = hashMap.entrySet();
        int counter = 0;
        for (Map.Entry<Long, Boolean> obj : objs) {
            if (obj.getValue()) {
                if (counter == objsInFilter - 1) {
                    res += "objId = " + obj.getKey();
                } else {
                    res += "objId = " + obj.getKey() + " OR ";
                }
                counter++;
            }
        }
        return res;
    }

    /**
     * Returns the live map. Putting into it directly bypasses the objsInFilter count.
     */
    public LinkedHashMap<Long, Boolean> getHashMap() {
        return hashMap;
    }

    public boolean isFiltered(long objId) {
        // Ids never added count as not filtered.
        if (hashMap.get(objId) == null) {
            return false;
        }
        return hashMap.get(objId);
    }

    public int getObjsInFilterCount() {
        return this.objsInFilter;
    }

    public int getObjsCount() {
        return hashMap.size();
    }

    @Override
    public String toString() {
        return "JDDiagDb4Filter{ " + getObjsInFilterCount() + "oo" + getObjsCount() + " Filter:\n" + getFilterString() + "\n" + '}';
    }

    public void clear() {
        // emptyEcObjList and ignoreEmptyEcs are not reset here.
        hashMap.clear();
        this.objsInFilter = 0;
    }

    public boolean isIgnoreEmptyEcs() {
        return ignoreEmptyEcs;
    }

    public void setIgnoreEmptyEcs(boolean ignoreEmptyEcs) {
        this.ignoreEmptyEcs = ignoreEmptyEcs;
    }

    public void addObj2EmptyEcFilter(long objId) {
        // Duplicates are kept, and isEmptyECObjId scans the whole list.
        emptyEcObjList.add(objId);
    }

    public boolean isEmptyECObjId(long objId) {
        for (Long emptyEcObjList1 : emptyEcObjList) {
            // The Long is unboxed for the comparison with long, so ids compare by value, not by
            // reference.
            if (emptyEcObjList1 == objId) {
                return true;
            }
        }
        return false;
    }
}
