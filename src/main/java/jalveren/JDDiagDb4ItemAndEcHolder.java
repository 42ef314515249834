/*
 * Bundles a data item, optionally the item before it, and the ec record it belongs to, so they can
 * be passed around as one value. The two-argument set clears the previous item and the
 * three-argument set stores it. isSameAsPrev compares object ids only when a previous item is
 * present. toDb4Position wraps the holder in a position marked as not found.
 */
package jalveren;

/**
 * This is a holder object for a data-item and a ec.
 *
 */
public class JDDiagDb4ItemAndEcHolder {

    private JDDiagDb4Item prevditem;

    private JDDiagDb4Item ditem;
    private JDDiagDb4EcData ec;

    public JDDiagDb4ItemAndEcHolder() {
    }

    public JDDiagDb4ItemAndEcHolder(JDDiagDb4Item ditem, JDDiagDb4EcData ec) {
        this.ditem = ditem;
        this.ec = ec;
    }

    /**
     * Resets prevditem to null so a previous item from an earlier fill of this holder cannot make
     * isSameAsPrev return true.
     */
    public void set(JDDiagDb4Item ditem, JDDiagDb4EcData ec) {
        this.prevditem = null;
        this.ditem = ditem;
        this.ec = ec;
    }

    /**
     * @return the ditem
     */
    public JDDiagDb4Item getDitem() {
        return ditem;
    }

    public void set(JDDiagDb4Item ditem, JDDiagDb4Item prevditem, JDDiagDb4EcData ec) {
        this.prevditem = prevditem;
        this.ditem = ditem;
        this.ec = ec;
    }

    /**
     * @return the prevditem
     */
    public JDDiagDb4Item getPrevditem() {
        return prevditem;
    }

    /**
     * @return the ec
     */
    public JDDiagDb4EcData getEc() {
        return ec;
    }

    @Override
    public String toString() {
        return "JDDiagDb4ItemAndEcHolder{" + "ditem=" + ditem + ", ec=" + ec + '}';
    }

    public long getIdxInEc() {
        return ditem.getIdxInEc();
    }

    /**
     * True only when a previous item exists and both items share the same objId; type and value
     * are not compared.
     */
    public boolean isSameAsPrev() {
        boolean res = false;
        if (prevditem != null) {
            if (prevditem.getObjId() == ditem.getObjId()) {
                res = true;
            }
        }
        return res;
    }

    /**
     * The position is built from this holder, and setFound(false) is applied afterwards.
     */
    public JDDiagDb4Position toDb4Position() {
        JDDiagDb4Position p = new JDDiagDb4Position(this);
        p.setFound(false);
        return p;
    }
}
