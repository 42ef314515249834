package jalveren.megatron;

import javax.xml.bind.annotation.XmlTransient;

import jdbase.JDAssert;

/**
 * represents an cause event pair.
 * <p>
 * the cause event causes an action represented by the second event (in some
 * known time).
 *
 * <p>
 * The events can be located on the same machine (within the database) or 'on other locations' (in external databases).
 *
 * <p>
 * in extreme cases there can be one
 * 'cause-event' for which none suited matching 'effect-event' was found. In this
 * situation the 'effect' value should point to a meaning less (grave-yard) event.
 */
public class JDEventPair {

    private JDDBaseEvent cause;
    private JDDBaseEvent effect;

    /**
     * ignore this 'cause-effect-pair' in analysis
     */
    private boolean ignore = false;
    /**
     * allow to repeat this 'cause-effect-pair' before an effect was received
     */
    private boolean allowNesting = false;
    
    /**
     * Final, and excluded from XML binding through its getter, so the counts are not serialised
     * and start at zero for each new pair object.
     */
    private final JDEventPairStatistic statistics = new JDEventPairStatistic();

    /**
     * constructor for dserialisation
     */
    public JDEventPair() {
    }

    /**
     * The effect is empty, so the pair counts as internal. It has no timeout, so getLastValidTime
     * fails its REQUIRE for an in-progress entry of this pair.
     */
    public JDEventPair(JDDBaseEvent cause) {
        this.cause = cause;
        this.effect = new JDDBaseEvent();
    }

    /**
     * The cause must carry no timeout and the effect must carry one; the effect timeout defines
     * the deadline in JDEventPairInProgress.
     */
    public JDEventPair(JDDBaseEvent cause, JDDBaseEvent effect) {
        
        JDAssert.REQUIRE(!cause.isTimeoutSet(),"!(cause.isTimeoutSet()==false)" );
        this.cause = cause;
        
        JDAssert.REQUIRE(effect.isTimeoutSet(),"!(effect.isTimeoutSet()==true)" );
        this.effect = effect;
    }

    public JDDBaseEvent getCause() {
        return cause;
    }

    public JDDBaseEvent getEffect() {
        return effect;
    }

    public void setCause(JDDBaseEvent cause) {
        this.cause = cause;
    }

    public void setEffect(JDDBaseEvent effect) {
        this.effect = effect;
    }
    
    @Override
    public String toString() {
        return "JDEventPair{" + "cause=" + cause + ", effect=" + effect + '}';
    }

    public boolean isInternalDatabaseEventPair() {
        if (this.effect.isEmpty()) {
            return true;
        } else {
            return this.cause.getDbaseId().equals(this.effect.getDbaseId());
        }
    }

    /**
     * Built from database and object ids only, so pairs that differ only in their values give the
     * same string, e.g. "db1:5::db2:7".
     */
    public String toUniqueString() {
        String res = cause.getDbaseId() + ":" + cause.getObjId() + "::" + effect.getDbaseId() + ":" + effect.getObjId();
        return res;
    }

    /**
     * get value of field 'statistics'.
     * @return statistics value
     */
    @XmlTransient
    public JDEventPairStatistic getStatistics() {
        return statistics;
    }

    public boolean isAllowNesting() {
        return allowNesting;
    }

    public void setAllowNesting(boolean allowNesting) {
        this.allowNesting = allowNesting;
    }
    
    /**
     * The ignore flag is not compared.
     */
    public boolean isSameAs(JDEventPair obj) {
        if ( this.cause.isSameAs(obj.cause) 
          && (this.effect.isEmpty() ? obj.effect.isEmpty() : this.effect.isSameAs(obj.effect))
          && this.allowNesting == obj.allowNesting ) {
            return true;
        } else {
            return false;
        }
    }

    public String getCauseObjValId() {
        return cause.getObjValId();
    }

    public String getEffectObjValId() {
        return effect.getObjValId();
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }
    
}
