/*
 * Two database kinds, each carrying an integer code returned by getType.
 */
package jalveren;

public enum JDDiagDb4Type {
    RBC(0),ESA(1);

    private int op;

    JDDiagDb4Type(int state) {
        op = state;
    }

    public int getType() {
        return op;
    }
}
