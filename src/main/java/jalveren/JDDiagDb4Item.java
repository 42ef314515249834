package jalveren;

/**
 * Data item.
 *
 */
public class JDDiagDb4Item {

    /**
     * Item id in database.
     */
    private final long id;

    /**
     * index of data-item in ec. first one is 0.
     */
    private final int idxInEc;

    /**
     * The object type.
     */
    private final long objType;

    /**
     * The object-id is used to identify a signal or parameter uniquely.
     */
    private final long objId;

    /**
     * The value of the data item.
     */
    private final long value;

    /**
     * The value can be new (1) or repeated (0).
     */
    private final long flag;
    
    /**
     * optional data.
     */
    private final byte[] data;

    /**
     * Creates a data item object.
     */
    public JDDiagDb4Item(final long id, int idxInEc, final long objType, final long objId, final long value, final long flag, final byte[] data) {
        // The data array is kept as passed, not copied, so later changes to the caller's array
        // show up in this item.
        this.id = id;
        this.idxInEc = idxInEc;
        this.objType = objType;
        this.objId = objId;
        this.value = value;
        this.flag = flag;
        this.data = data;
    }
    
    public JDDiagDb4Item(long id, int idxInEc, long objType, long objId, long value, long flag) {
        // Items without binary data carry a null data array, and readers of getData must allow for
        // that.
        this(id, idxInEc, objType, objId, value, flag, null);
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }
    
    /**
     * The index in the ec on which the date was reported.
     * @return the index in the ec
     */
    public int getIdxInEc() {
        return idxInEc;
    }

    /**
     * @return the objType
     */
    public long getObjType() {
        return objType;
    }

    /**
     * @return the objId
     */
    public long getObjId() {
        return objId;
    }

    /**
     * @return the value
     */
    public long getValue() {
        return value;
    }

    /**
     * @return the flag
     */
    public long getFlag() {
        return flag;
    }
    
    /**
     * Returns the stored array itself, which may be null.
     */
    public byte[]getData() {
        return data;
    }

    @Override
    public String toString() {
        // The index in the ec and the data array are not part of this text.
        return "JDDiagDb4Item{" + "id=" + id + ", objType=" + objType + ", objId=" + objId + ", value=" + value + ", flag=" + flag + '}';
    }
}
