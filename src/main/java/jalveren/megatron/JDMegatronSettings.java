package jalveren.megatron;

/**
 * Settings for generating of Megatron report.
 *
 */
public class JDMegatronSettings {

    // if true, all "good" events (satisfies megatron requirements) will added to the report
    // for all event pairs...
    public boolean addFoundEventsToReport = false;

    // if TRUE the events will added to the boxes related to the Megatron "elements"
    // category (RBC, BTM, ETC, ...)
    public boolean addEventsOnObjectsInScenario2Report = true;

    /**
     * A default time drift between header from recorder and actual esa time... in milliS
     */
    public long esaTimeDrift;

}
