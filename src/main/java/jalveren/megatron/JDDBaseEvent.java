/*
 * Describes one event source by a database id, an object id and a value, with optional display
 * texts, colours, a value-decoder name and a timeout, and turns it into report strings. An object
 * id of -1 marks the event as empty: the default constructor produces such an event and isEmpty
 * tests for it. A timeout of -1 means the event has none. The report methods look up a decoder by
 * name in a JDKnownDecoders registry only when both the name and the registry are given; otherwise
 * they print the raw number. isSameAs and getObjValId build identity checks and keys from the id,
 * value and timeout fields only.
 */
package jalveren.megatron;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Repraesentation eines Objekts
 *
 * Ein Objekt wird beschrieben durch die Datenbank, die das Objekt bereitstellt,
 * die ID des Objekts, sowie durch einen evtl. vom Default-Wert
 * abweichenden Wert, der eine Unterscheidung innerhalb eines Objektes erm√∂glicht.
 *
 * Dabei werden zur Beschreibung hier der Zugriffsname der Datenbank, ID des Objekts
 * und der Wert verwendet.
 *
 */
public class JDDBaseEvent {

    /**
     * Three distinct marker values taken from the very top of the long range, one directly below
     * the other.
     */
    public static final long RESTART = Long.MAX_VALUE;
    public static final long OVF = Long.MAX_VALUE-1;
    public static final long MSG = Long.MAX_VALUE-2;
    
    /**
     * Value of timeOutInMillis that means no timeout; isTimeoutSet compares against it, and the
     * report methods test the same -1 literally.
     */
    public static final int TIMEOUT_NOT_SET = -1;

    /**
     * Wildcard value -1; getObjValId drops the value part when the value equals -1, so an event
     * with this value is keyed by its object id alone.
     */
    public static final int ANY_VALUE = -1;
    /**
     * identifier of the database
     */
    private String dbaseId;
    
    /**
     * reference of the DB finder.
     */
    private JDMegatronEvents4DbFinder dbFinder;

    /**
     * id of element (unique within the database)
     */
    private long objId = -1;

    /**
     * description text of the element
     */
    private String objectDescription;

    /**
     * Background and foreground colour texts for the object description; they are filled only by
     * the seven-argument constructor or their setters and appear in neither toString nor isSameAs.
     */
    private String objectDescriptionColorBg;
    private String objectDescriptionColorFg;
    
    /**
     * value of this event
     */
    private long value;

    /**
     * description text of value
     */
    private String valueDescription;

    /**
     * Starts as TIMEOUT_NOT_SET, so only the constructors taking timeOutInMillis, or
     * setTimeOutInMillis, give an event a timeout.
     */
    private long timeOutInMillis = TIMEOUT_NOT_SET;

    /**
     * decoder for the value
     */
    private String valueDecoderName = null;

    /**
     * Leaves objId at -1, so the new event reports isEmpty() as true and prints as NOT_SET until
     * an object id is set.
     */
    public JDDBaseEvent() {
    }

    public JDDBaseEvent(final String dbaseId, final long objectId, final long value) {
        this.dbaseId = dbaseId;
        this.objId = objectId;
        this.value = value;
    }

    public JDDBaseEvent(final String dbaseId, final long objectId, final long value, long timeOutInMillis) {
        this.dbaseId = dbaseId;
        this.objId = objectId;
        this.value = value;
        this.timeOutInMillis = timeOutInMillis;
    }

    public JDDBaseEvent(final String dbaseId, final long objectId, final String objectDescription, final long value, final String valueDescription) {
        this.dbaseId = dbaseId;
        this.objId = objectId;
        this.objectDescription = objectDescription;
        this.value = value;
        this.valueDescription = valueDescription;
    }

    public JDDBaseEvent(final String dbaseId, final long objectId, final String objectDescription, final String objectDescriptionColorBg, final String objectDescriptionColorFg, final long value, final String valueDescription) {
        this.dbaseId = dbaseId;
        this.objId = objectId;
        this.objectDescription = objectDescription;
        this.objectDescriptionColorBg = objectDescriptionColorBg;
        this.objectDescriptionColorFg = objectDescriptionColorFg;
        this.value = value;
        this.valueDescription = valueDescription;
    }

    public JDDBaseEvent(final String dbaseId, final long objectId, final String objectDescription, final long value, final String valueDescription, long timeOutInMillis) {
        this.dbaseId = dbaseId;
        this.objId = objectId;
        this.objectDescription = objectDescription;
        this.value = value;
        this.valueDescription = valueDescription;
        this.timeOutInMillis = timeOutInMillis;
    }

    public String getDbaseId() {
        return dbaseId;
    }

    public void setDbaseId(String dbaseId) {
        this.dbaseId = dbaseId;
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

    public long getTimeOutInMillis() {
        return timeOutInMillis;
    }

    public void setTimeOutInMillis(long timeOutInMillis) {
        this.timeOutInMillis = timeOutInMillis;
    }
    
    public boolean isTimeoutSet() {
        return this.timeOutInMillis != TIMEOUT_NOT_SET;
    }
    
    public String getObjectDescription() {
        return objectDescription;
    }

    public void setObjectDescription(String objectDescription) {
        this.objectDescription = objectDescription;
    }

    public String getValueDescription() {
        return valueDescription;
    }

    public void setValueDescription(String valueDescription) {
        this.valueDescription = valueDescription;
    }

    /**
     * The decoder is resolved on each call from valueDecoderName, and the raw value is printed
     * when either the name or knwonDecoders is null. An empty event returns "NOT_SET" before any
     * formatting. Otherwise the text starts with a space: objectDescription "Pump",
     * valueDescription "on", value 1 and timeout 500 give " OBJ:Pump VAL:on (1) timeout:500ms".
     * With a decoder, the bracket instead holds the decoder's text for the value narrowed to int.
     */
    public String toReportString(JDKnownDecoders knwonDecoders) {
        final JDValueDecoder decoder4Name;

        if (this.valueDecoderName == null || knwonDecoders == null) {
            decoder4Name = null;
        } else {
            decoder4Name = knwonDecoders.getDecoder4Name(this.valueDecoderName);
        }

        if (isEmpty()) {
            return "NOT_SET";
        } else {
            String res;
            if (decoder4Name != null) {
                res = " OBJ:" + objectDescription + " VAL:" + valueDescription + " (" + decoder4Name.getValueAsString((int) value) + ")";
            
            } else {
                res = " OBJ:" + objectDescription + " VAL:" + valueDescription + " (" + value + ")";
            }
            if (timeOutInMillis != -1) {
                res = res + " timeout:" + timeOutInMillis + "ms";
            }
            return res;
        }
    }

    /**
     * Same layout and decoder rules as toReportString, but the bracket shows the caller's endValue
     * instead of this event's own value, so one event description can be printed with an observed
     * value.
     */
    public String toReportStringEndValue(JDKnownDecoders knwonDecoders, int endValue) {
        final JDValueDecoder decoder4Name;

        if (this.valueDecoderName == null || knwonDecoders == null) {
            decoder4Name = null;
        } else {
            decoder4Name = knwonDecoders.getDecoder4Name(this.valueDecoderName);
        }

        if (isEmpty()) {
            return "NOT_SET";
        } else {
            String res;
            if (decoder4Name != null) {
                res = " OBJ:" + objectDescription + " VAL:" + valueDescription + " (" + decoder4Name.getValueAsString(endValue) + ")";

            } else {
                res = " OBJ:" + objectDescription + " VAL:" + valueDescription + " (" + endValue + ")";
            }
            if (timeOutInMillis != -1) {
                res = res + " timeout:" + timeOutInMillis + "ms";
            }
            return res;
        }
    }

    /**
     * Passes a null registry, so no decoder is applied and the raw value is printed.
     */
    public String toReportString() {
        return toReportString(null);
    }

    /**
     * get value of field 'dbFinder'.
     * @return dbFinder value
     */
    public JDMegatronEvents4DbFinder getDbFinder() {
        return dbFinder;
    }

    /**
     * Emptiness depends only on objId being -1; the other fields may still hold values.
     */
    public boolean isEmpty() {
        return this.objId == -1;
    }

    /**
     * set value of field 'dbFinder'.
     * @param dbFinder new value for field
     */
    @XmlTransient
    public void setDbFinder(JDMegatronEvents4DbFinder dbFinder) {
        // The @XmlTransient annotation on this setter keeps the dbFinder property out of JAXB XML
        // binding.
        this.dbFinder = dbFinder;
    }

    @Override
    public String toString() {
        // Leaves out the colour fields, the decoder name and dbFinder.
        return "JDDBaseEvent{" + "dbaseId=" + dbaseId + ", objId=" + objId + ", objectDescription=" + objectDescription + ", value=" + value + ", valueDescription=" + valueDescription + ", timeOutInMillis=" + timeOutInMillis + '}';
    }

    /**
     * Two events match when database id, object id, value and timeout are equal; descriptions,
     * colours, decoder name and finder are ignored. dbaseId is dereferenced, so this event needs a
     * non-null database id, and obj must be non-null.
     */
    public boolean isSameAs(JDDBaseEvent obj) {
        if (dbaseId.equals(obj.dbaseId)
         && this.objId == obj.objId
         && this.value == obj.value
         && this.timeOutInMillis == obj.timeOutInMillis) {
            return true;
        } else {
            return false;
        }
    }
    
    public String getObjValId() {
        return getObjValId(this.objId, this.value);
    }

    /**
     * Builds a text key: objId 42 with value -1 gives "42", and with value 3 gives "42:3".
     */
    public static String getObjValId(long objId, long value) {
        if (value == -1) {
            return "" + objId;
        } else {
            return "" + objId +":" + value;
        }
    }
    
    public String getValueDecoderName() {
        return valueDecoderName;
    }

    public void setValueDecoderName(String valueDecoderName) {
        this.valueDecoderName = valueDecoderName;
    }

    public String getObjectDescriptionColorBg() {
        return objectDescriptionColorBg;
    }

    public void setObjectDescriptionColorBg(String objectDescriptionColorBg) {
        this.objectDescriptionColorBg = objectDescriptionColorBg;
    }

    public String getObjectDescriptionColorFg() {
        return objectDescriptionColorFg;
    }

    public void setObjectDescriptionColorFg(String objectDescriptionColorFg) {
        this.objectDescriptionColorFg = objectDescriptionColorFg;
    }

}
