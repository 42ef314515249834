/*
 * A find query made of value conditions joined by OR, rendered as an SQL fragment by toSqlString
 * or checked in memory by isExpressionAsOrOk4, plus a timeout check between item times. Every
 * constructor except the empty one starts the list with one condition; getValues4Find returns the
 * list itself, so adding to it extends the query.
 */
package sydenor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import jdbase.JDAssert;

public class JDDb4Query4Find {

    private boolean rawFindInDb;
    /**
     * -1 means unset; isTimeout requires a positive value, so setTimeOutInMillis must be called
     * before it.
     */
    private long timeOutInMillis = -1;
    @XmlElement(name = "value")
    private List<JDDb4Value4Find> values4Find = new ArrayList<>();

    public JDDb4Query4Find() {
    }

    public JDDb4Query4Find(long id) {
        values4Find.add(new JDDb4Value4Find(id));
    }

    public JDDb4Query4Find(long id, long value) {
        values4Find.add(new JDDb4Value4Find(id, value));
    }

    public JDDb4Query4Find(long id, long value, int operator) {
        values4Find.add(new JDDb4Value4Find(id, value, operator));
    }

    public JDDb4Query4Find(long id, long value, String operator) throws Exception {
        values4Find.add(new JDDb4Value4Find(id, value, operator));
    }

    public List<JDDb4Value4Find> getValues4Find() {
        return values4Find;
    }

    /**
     * Conditions c1 and c2, each rendered by JDDb4Value4Find.toSqlString, give "(c1 OR c2)"; an
     * empty list gives "()".
     */
    public String toSqlString() {

        String res = "(";
        for (int i = 0; i < values4Find.size(); i++) {
            JDDb4Value4Find val = values4Find.get(i);
            if (i < (values4Find.size() - 1)) {
                res += val.toSqlString() + " OR ";
            } else {
                res += val.toSqlString();
            }
        }
        res += ")";
        return res;
    }

    public boolean isRawFindInDb() {
        return rawFindInDb;
    }

    public void setRawFindInDb(boolean rawFindInDb) {
        this.rawFindInDb = rawFindInDb;
    }

    /**
     * True only when more than the timeout has passed: with prevItemTime 1000 and a timeout of
     * 500, currentTime 1600 gives true but 1500 gives false.
     */
    public boolean isTimeout(long currentTime, long prevItemTime) {
        JDAssert.REQUIRE(currentTime >= prevItemTime, "!(currentTime > prevItemTime)");
        JDAssert.REQUIRE(timeOutInMillis > 0, "!(timeOutInMillis>0)");

        if ((prevItemTime + timeOutInMillis) < currentTime) {
            return true;
        }
        return false;
    }

    /**
     * Only the first condition with a matching objid decides; later ones for the same id are
     * skipped, and an id with no condition gives false.
     */
    public boolean isExpressionAsOrOk4(long objid, long value) {
        for (JDDb4Value4Find value4find : values4Find) {
            if (value4find.getObjId() == objid) {
                return value4find.isValueAccepted(value);
            }
        }
        return false;
    }

    public void setTimeOutInMillis(long timeOutInMillis) {
        this.timeOutInMillis = timeOutInMillis;
    }

    public long getTimeOutInMillis() {
        return timeOutInMillis;
    }

    @Override
    public String toString() {
        return "JDDb4Query4Find{" + "rawFindInDb=" + rawFindInDb + ", timeOutInMillis=" + timeOutInMillis + ", values4Find="
                + values4Find + '}';
    }

    public static void main(String[] args) {
        JDDb4Query4Find query = new JDDb4Query4Find();
        query.getValues4Find().add(new JDDb4Value4Find(1));

        System.out.println(query.toSqlString());
    }
}
