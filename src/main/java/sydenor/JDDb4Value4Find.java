/*
 * One find condition: an object id, a value and an operator index that picks a comparison.
 * toSqlString renders it as an SQL fragment, and isValueAccepted applies the same comparison in
 * memory with the given value as the left operand. The operator can be passed as one of the int
 * constants or as one of the strings in operations.
 */
package sydenor;

import jdbase.JDAssert;

public class JDDb4Value4Find {

    /**
     * The order here must match the constants below, because the string constructor turns a symbol
     * into its position: ">=" becomes 3, which is MORE_OR_EQ.
     */
    private static final String[] operations = new String[]{"Any", "==", ">", ">=", "<", "<="};

    public static final int ANY = 0;
    public static final int EQUAL = 1;
    public static final int MORE = 2;
    public static final int MORE_OR_EQ = 3;
    public static final int LESS = 4;
    public static final int LESS_OR_EQ = 5;

    private long objId;
    private long value;
    private int operator;

    public JDDb4Value4Find() {
    }

    /**
     * Operator stays 0, which is ANY, so the condition matches every value of this id.
     */
    public JDDb4Value4Find(long objId) {
        this.objId = objId;
    }

    /**
     * Giving a value without an operator means equality.
     */
    public JDDb4Value4Find(long objId, long value) {
        this.objId = objId;
        this.value = value;
        this.operator = EQUAL;
    }

    public JDDb4Value4Find(long objId, long value, int operator) {
        this.objId = objId;
        this.value = value;
        this.operator = operator;
    }

    private void setAll(long objId, long value, int operator) {
        this.objId = objId;
        this.value = value;
        this.operator = operator;
    }

    /**
     * Matching is exact and case-sensitive, so "=" or "any" throw, and a null operator fails on
     * equals with a NullPointerException.
     */
    public JDDb4Value4Find(long objId, long value, String operator) throws Exception {
        int op = -1;
        for (int i = 0; i< operations.length; i++) {
            String operation = operations[i];
            if( operator.equals(operation) ){
                op= i;
                break;
            }
        }
        if (op >= 0) {
            setAll(objId, value, op);
        } else {
            throw new Exception("Invalid operator type:"+operator);
        }
    }


    public long getObjId() {
        return objId;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        return "JDDb4Value4Find{" + "objId=" + objId + ", value=" + value + ", operator=" + operator + '}';
    }

    /**
     * For objId 7, value 5 and MORE the result is "((objId = 7) AND (value > 5))"; ANY gives just
     * "(objId = 7)". An operator outside 0 to 5 reaches JDAssert.FAIL.
     */
    public String toSqlString() {
        String res = "(objId = " + objId + ")";
        switch (operator) {
            case ANY:
                return res;
            case EQUAL:
                return "(" + res + " AND (value = " + value + "))";
            case MORE:
                return "(" + res + " AND (value > " + value + "))";
            case MORE_OR_EQ:
                return "(" + res + " AND (value >= " + value + "))";
            case LESS:
                return "(" + res + " AND (value < " + value + "))";
            case LESS_OR_EQ:
                return "(" + res + " AND (value <= " + value + "))";
        }
        JDAssert.FAIL("invalid operator");
        return "";
    }

    // same semantics as toSqlString: the given value is compared against the stored one
    public boolean isValueAccepted(long value) {
        String res = "(objId = " + objId + ")";
        switch (operator) {
            case ANY:
                return true;
            case EQUAL:
                return value == this.value;
            // A stored value of 5 with MORE accepts 6 but not 5.
            case MORE:
                return value > this.value;
            case MORE_OR_EQ:
                return value >= this.value;
            case LESS:
                return value < this.value;
            case LESS_OR_EQ:
                return value <= this.value;
        }
        JDAssert.FAIL("invalid operator");
        return false;
    }
    

    /**
     * Prints the SQL for an ANY condition, an EQUAL one, and one condition for each operator index
     * from 0 to 5.
     */
    public static void main(String[] args) {
        JDDb4Value4Find val = new JDDb4Value4Find(123456);
        System.out.println(val.toSqlString());

        JDDb4Value4Find val1 = new JDDb4Value4Find(123456, 1);
        System.out.println(val1.toSqlString());

        for (int i = 0; i < 6; i++) {
            JDDb4Value4Find val2 = new JDDb4Value4Find(123456, 1, i);
            System.out.println(val2.toSqlString());
        }
    }
    
    
}
