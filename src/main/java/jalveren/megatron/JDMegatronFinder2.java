package jalveren.megatron;

import java.util.List;

import jalveren.megatron.report.JDDocReportMegatron3Div2Files;
import jalveren.megatron.report.JDDocReportMegatronStatistic;

/**
 * Runs a scenario over all DBs. It finds a common interval, runs the event finder, and generates
 * the report. The state is set to RUNNING while working and to FAILED with a text on failure.
 */
public class JDMegatronFinder2 {
    public static final int CONTINUE = 1;
    public static final int END = 0;
    public static final int CANCEL = -1;

    private int ecsPerCycle = 1000;
    private List<JDMegatronSpecificDb> digDbs;
    private JDMegatronEventFinder eventFinder;
    private JDFindInterval findInterval;
    private JDIDocReportMegatron report;
    private JDMegatronFinderState state;
    private long lastProcessedCauseTime = 0;
    /**
     * Set to -1 while no cause time has been recorded in the current window.
     */
    private long minimalProcessedCauseTime = 0; //in milliseconds
    private JDDocReportMegatronStatistic stats;
    private JDDocReportMegatronStatistic statsFiltered;

    public JDMegatronFinder2(JDIEventListFilterFactory filterFactory, JDMegatronFinderState state, List<JDMegatronSpecificDb> diagDbs, JDMegatronScenario eventPairs, JDMegatronSettings settings, String outputDir)
                       throws JDMegatronException{
        digDbs = diagDbs;
        this.state = state;
        eventFinder = new JDMegatronEventFinder(eventPairs, diagDbs, settings);
        JDIEventListFilter filter = filterFactory.createFilter4Name(eventPairs.getFilter(), diagDbs);
        report = new JDDocReportMegatron3Div2Files(diagDbs, eventPairs, settings, filter, outputDir);
        findInterval = new JDFindInterval();
    }


    public void find() {
        //1. find time interval to find for all dbases
        state.setState(JDMegatronFinderState.STATE_RUNNING, "Finding time interval in all dbases");
        findInterval.findInterval(digDbs);
        if (findInterval.isValidInterval()) {
            state.setState(JDMegatronFinderState.STATE_RUNNING, "Finding " + eventFinder.getScenarioName() + " ...");
            long startTime = findInterval.getStartTime();
            long endTime = findInterval.getEndTime();
            report.setInterval(findInterval);
            findStartEcs(startTime);
            // Setting -1 makes the next setLastMinCauseTime take its value unconditionally.
            startLastMinCauseTimeNewWindow();
            state.setStartTime(startTime);
            state.setStopTime(endTime);
            state.setCurrentTime(startTime);
            eventFinder.startFind(findInterval, report, state);
            try {
                eventFinder.find();
            } catch (JDMegatronFindException ex) {
                // A find exception ends the search with its reason text as FAILED, so the report
                // step below is skipped.
                state.setState(JDMegatronFinderState.STATE_FAILED, ex.getReasonTxt());
            }
             // The report and statistics are produced only if the state is still RUNNING. Otherwise
             // getStats and getStatsFiltered stay null.
             if (state.getState() == JDMegatronFinderState.STATE_RUNNING) {
                 state.setState(JDMegatronFinderState.STATE_RUNNING,"Generating report");
                 report.generateReport();
               stats = report.getStats();
               statsFiltered =report.getStatsFiltered();
                 state.setState(JDMegatronFinderState.STATE_RUNNING,"");
             }
        } else {
             state.setState(JDMegatronFinderState.STATE_FAILED, "Failed (Interval for find not found)");
        }
    }

    public JDDocReportMegatronStatistic getStats() {
        return stats;
    }

    public JDDocReportMegatronStatistic getStatsFiltered() {
        return statsFiltered;
    }

    private void findStartEcs(long startTime) {
        for(JDMegatronSpecificDb diagDb : digDbs) {
            diagDb.getReader().getEc4TimeInMillis(startTime);
        }
    }

    /**
     * Keeps the smallest cause time seen since the window started. A negative value means none has
     * been recorded yet.
     */
    private void setLastMinCauseTime(long lastCause) {
        if (minimalProcessedCauseTime < 0) {
            minimalProcessedCauseTime = lastCause;
        } else if (lastCause < minimalProcessedCauseTime) {
                minimalProcessedCauseTime = lastCause;
        }
    }

    private void startLastMinCauseTimeNewWindow() {
        minimalProcessedCauseTime = -1;
    }

     /**
      * Drops the report and closes every DB, so this finder cannot search again.
      */
     void closeAll() {
         report = null;
        for(JDMegatronSpecificDb digDb : digDbs) {
            digDb.getDiagDb().closeDb();
        }
    }

    public JDFindInterval getFindInterval() {
        return findInterval;
    }
}
