/*
 * Reads one diagnostic DB in windows of up to 1000 EC records and matches each item against the
 * scenario events held in events. startFind must run first: it hands the report to the time-flow
 * checker and loads the first window at the interval start. Both window methods then read that
 * window through the shared cursor ecdata and lastECIdx, loading the next window when the cursor
 * runs off the end. The cause pass hands each matching cause to the events of the finder that owns
 * the pair's effect. The effect pass feeds each EC to the time-flow checker and lets its items
 * complete or fail pending effects.
 */
package jalveren.megatron;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jdbase.JDAssert;

import jalveren.JDDiagDb4EcData;
import jalveren.JDDiagDb4Item;
import jalveren.JDDiagDb4SeqData;
import jalveren.JDIDiagDb4Read;

public class JDMegatronEvents4DbFinder {
    /**
     * Not found objects in scenario
     */
    private JDUnusedObjectValsInDB unusedVals;
    /**
     * Number of EC records requested by each loadWindow call, so a window starting at EC 4000 asks
     * the reader for ECs 4000 to 5000.
     */
    private static int ecsPerLoad = 1000;
    private static long maxDiff2Start = 1000;
    /**
     * Scenario lookups for this DB: causes by object and value, internal causes, events by object
     * id and per-object lists of effects in progress. Other finders add causes to it through
     * getEvents during their cause pass.
     */
    private JDEventsForFind4Db events = new JDEventsForFind4Db();
    private JDMegatronSpecificDb diagDb;
    private JDMegatronSettings settings;
    /**
     * Given the report in startFind, fed every EC of the effect pass before its items are matched,
     * and finished by end().
     */
    private JDITimeFlowConsistencyChecker timeFlowChecker;
    private long lastEC;
    /**
     * Index of the next unprocessed EC in ecdata; both window methods advance it and every
     * loadWindow resets it to 0.
     */
    private int lastECIdx;
    private long lastTimeSource = -1;
    /**
     * Current window of EC records; stays null until startFind loads the first one.
     */
    private JDDiagDb4SeqData ecdata = null;
    /**
     * Updated from each newly loaded window; both window methods throw when it is not valid.
     */
    private JDWindowPosition windowPosition = new JDWindowPosition();
    private JDFindInterval findInterval;
    private JDIDocReportMegatron report;
    private JDMegatronFinderState state;
    private int counter = 0;
    
    /**
     * The unknown-value store and the time-flow checker are both tagged with the DB's unique data
     * type name.
     */
    public JDMegatronEvents4DbFinder(JDMegatronSpecificDb diagDb, JDMegatronSettings settings) {
        this.diagDb = diagDb;
        this.settings = settings;
        unusedVals = new JDUnusedObjectValsInDB(diagDb.getUniqueDbDataTypeName());
        timeFlowChecker = new JDTimeFlowChecker4EsaSyncTime();
        timeFlowChecker.setDbName(diagDb.getUniqueDbDataTypeName());
    }

    /**
     * Processes ECs from the cursor while their time is before windowStartTime + lengthInMillis.
     * The first EC at or past that end stays at the cursor for the next call. For example, with
     * start 5000 and length 200, ECs at 5000 to 5199 are processed and one at 5200 is left.
     * windowStartTime only sets the end, so older ECs still at the cursor are processed as well.
     */
    public void findCausesInWindow(long windowStartTime, int lengthInMillis)  throws JDMegatronFindException {
        if (windowPosition.isValid()) {
            int maxEcIdx = ecdata.getData().size();
            // An empty window means no data was read, so the cursor is left as it is.
            if (maxEcIdx == 0) {
                return;
            }
            long endTime = windowStartTime + lengthInMillis;
            // Despite its name, this is the next unprocessed EC at the cursor.
            JDDiagDb4EcData lastProcessed = ecdata.getData().get(lastECIdx);
            while(lastProcessed.getTimeInMillis() < endTime) {
                findCausesInEc(lastProcessed);
                ++lastECIdx;
                if (lastECIdx == maxEcIdx) {
                    // The window is used up, so the next one starts just after the last processed
                    // EC number.
                    loadWindow(lastProcessed.getEc() + 1, ecsPerLoad);
                    maxEcIdx = ecdata.getData().size();
                    lastECIdx = 0;
                }
                // A fresh window with no records means the reader has nothing past the previous
                // window.
                if (lastECIdx == 0 && ecdata.getData().size() == 0) {
                    //DB end reached
                    return;
                }
                JDAssert.REQUIRE(ecdata.getData().size() > lastECIdx, "!(ecdata.getData().size() > lastECIdx)");
                lastProcessed = ecdata.getData().get(lastECIdx);
            }
        } else {
            // Reason code 3, whose text is "invalid window position".
            throw new JDMegatronFindException(JDMegatronFindException.FAIL_INVALID_WINDOW_POSITION);
        }
    }

    /**
     * Walks the cursor the same way as findCausesInWindow, but gives each EC to the time-flow
     * checker before matching its items against pending effects. Both passes share lastECIdx and
     * ecdata, so each call continues where the previous one stopped.
     */
    public void findEffectsInWindow(long windowStartTime, int lengthInMillis) throws JDMegatronFindException {

        if (windowPosition.isValid()) {
            int maxEcIdx = ecdata.getData().size();
            if (maxEcIdx == 0) {
                return;
            }
            long endTime = windowStartTime + lengthInMillis;
            JDDiagDb4EcData lastProcessed = ecdata.getData().get(lastECIdx);
            while(lastProcessed.getTimeInMillis() < endTime) {
                timeFlowChecker.addNextEc(lastProcessed);
                findEffectsInEcOnlyOldest(lastProcessed);
                ++lastECIdx;
                if (lastECIdx == maxEcIdx) {
                    loadWindow(lastProcessed.getEc() + 1, ecsPerLoad);
                    maxEcIdx = ecdata.getData().size();
                    lastECIdx = 0;
                }
                // Breaking here has the same effect as returning, since nothing follows the loop.
                if (lastECIdx == 0 && ecdata.getData().size() == 0) {
                    //DB end reached
                    break;
                }
                lastProcessed = ecdata.getData().get(lastECIdx);
            }
        } else {
            throw new JDMegatronFindException(JDMegatronFindException.FAIL_INVALID_WINDOW_POSITION);
        }
    }

    public JDEventsForFind4Db getEvents() {
        return events;
    }

    public JDMegatronSpecificDb getDiagDb() {
        return diagDb;
    }

    /**
     * Only the report and the find interval are used by the shown code; the first window is loaded
     * at the EC that the reader maps to the interval start time.
     */
    public void startFind(JDFindInterval findInterval, JDIDocReportMegatron report, JDMegatronFinderState state) {
        this.findInterval = findInterval;
        this.report = report;
        this.state = state;
        timeFlowChecker.setReport(report);
        findStartEC(findInterval.getStartTime());
    }
    
     private void findStartEC(long startTime) {
       JDIDiagDb4Read reader = diagDb.getReader();
       long ec = diagDb.getReader().getEc4TimeInMillis(startTime);
       loadWindow(ec, ecsPerLoad);
    }
    
    /**
     * Replaces the current window with a new buffer sized ecCount, filled by the reader for
     * startEc to startEc + ecCount. Records already held are dropped, and the cursor restarts at
     * 0.
     */
    private void loadWindow(long startEc, int ecCount) {
        JDIDiagDb4Read reader = diagDb.getReader();
        ecdata = new JDDiagDb4SeqData(ecCount);
        reader.getSeqData4Interval(startEc, startEc+ecCount, ecdata);
        windowPosition.setFromSeqData(ecdata);
        lastEC = startEc;
        lastECIdx = 0;
    }

    /**
     * First reports an internal cause chosen by the EC's record flag. Then, for each item, it
     * reports internal events and looks up causes by object id and value. Each matching pair is
     * passed to the events of its effect's finder, which starts tracking it from this EC's time
     * and system EC. Items with no cause go to addUnknownValue4ObjId.
     */
    private void findCausesInEc(JDDiagDb4EcData ecData) {
        // An EC number of -1 fails this assertion.
        JDAssert.REQUIRE(ecData.getEc() != -1, "!(ecData.getEc() != -1)");
        
        long sysEc = ecData.getSysEc();
        long timeInMillis = ecData.getTimeInMillis();
        long recFlag = ecData.getRecFlag();

        // Flag 3 looks up the internal cause stored under object id Long.MAX_VALUE, and flag 1 the
        // one under Long.MAX_VALUE - 1, both with value 0. A pair found there is reported at once
        // as a completed single event. Other flags report nothing here.
        if (recFlag == 3) {
            JDEventPairListHolder internalCauses = events.getInternalCause4ObjAndValue(Long.MAX_VALUE, 0);
            if (internalCauses != null) {
                JDEventPair event = internalCauses.getEvent();
                JDEventPairInProgress prgs = new JDEventPairInProgress(event, timeInMillis, sysEc);
                prgs.setAsCompletedSingle();
                report.addEvent(prgs);
            }
        } else if (recFlag == 1) {
            JDEventPairListHolder internalCauses = events.getInternalCause4ObjAndValue(Long.MAX_VALUE - 1, 0);
            if (internalCauses != null) {
                JDEventPair event = internalCauses.getEvent();
                JDEventPairInProgress prgs = new JDEventPairInProgress(event, timeInMillis, sysEc);
                prgs.setAsCompletedSingle();
                report.addEvent(prgs);
            }
        }

        List<JDDiagDb4Item> data = ecData.getData();
        for (JDDiagDb4Item item : data) {
            // The result is ignored here, so one item can be reported as an internal event and
            // also as a cause or an unknown value.
            find4InternalEvents(item, timeInMillis, sysEc);
            JDEventPairListHolder eventPair = events.getCause4ObjAndValue(item.getObjId(), item.getValue());
            if (eventPair != null) {
                // A single pair or a list of pairs can share one object and value, and every pair
                // in the list is started.
                if (eventPair.isSingle()) {
                    JDEventPair event = eventPair.getEvent();
                    event.getEffect().getDbFinder().getEvents().addCause2Progress(event, timeInMillis, sysEc, report);
                } else {
                    List<JDEventPair> events1 = eventPair.getEvents();
                    for (JDEventPair eventPair1 : events1) {
                        eventPair1.getEffect().getDbFinder().getEvents().addCause2Progress(eventPair1, timeInMillis, sysEc, report);
                    }
                }
            } else {
                addUnknownValue4ObjId(item, timeInMillis, sysEc);
            }
        }
    }

    /**
     * Does nothing unless the setting is on, or if the object has no event in the scenario.
     * Otherwise the item is reported as completed with an unknown value, using the observed value
     * as its start value, and it is recorded in unusedVals.
     */
    private void addUnknownValue4ObjId(JDDiagDb4Item item, long timeInMillis, long sysEc){
        if (settings.addEventsOnObjectsInScenario2Report) {
            JDDBaseEvent evnt = events.getEvent4ObjId(item.getObjId());
            if (evnt != null) {
                JDEventPairInProgress evProg = new JDEventPairInProgress(evnt,timeInMillis,sysEc);
                evProg.setAsCompletedUnknownValue();
                evProg.setStartValue(item.getValue());
                report.addEvent(evProg);
                unusedVals.add(item.getObjId(), item.getValue(), evnt);
            }
        }
    }

    private void findEffectsInEc(JDDiagDb4EcData ecData) {
        long sysEc = ecData.getEc();
        long timeInMillis = ecData.getTimeInMillis();
        long recFlag = ecData.getRecFlag();
        if (recFlag == 3) {
            JDEventPairListHolder internalCauses = events.getInternalCause4ObjAndValue(Long.MAX_VALUE, 0);
            if (internalCauses != null) {
                JDEventPair event = internalCauses.getEvent();
                JDEventPairInProgress prgs = new JDEventPairInProgress(event, timeInMillis, sysEc);
                prgs.setAsCompletedSingle();
                report.addEvent(prgs);
            }
        } else if (recFlag == 1) {
            JDEventPairListHolder internalCauses = events.getInternalCause4ObjAndValue(Long.MAX_VALUE - 1, 0);
            if (internalCauses != null) {
                JDEventPair event = internalCauses.getEvent();
                JDEventPairInProgress prgs = new JDEventPairInProgress(event, timeInMillis, sysEc);
                prgs.setAsCompletedSingle();
                report.addEvent(prgs);
            }
        }
        {
            events.remove2MaxTime(timeInMillis, sysEc, report);
            
            boolean existsEffect;
            
            List<JDDiagDb4Item> data = ecData.getData();
            for (JDDiagDb4Item item : data) {
                boolean processed = find4InternalEvents(item, timeInMillis, sysEc);
                LinkedList<JDEventPairInProgress> effectsOnObj = events.getInProgressEffects4Id(item.getObjId());
                if (effectsOnObj != null) {
                    existsEffect = false;
                    Iterator<JDEventPairInProgress> it = effectsOnObj.iterator();
                    while(it.hasNext()) {
                        JDEventPairInProgress evInProg = it.next();
                        if (timeInMillis >= evInProg.getStartTime()) {
                            if (evInProg.getPair().getEffect().getValue() == item.getValue()) {
                                //effect detected!!
                                existsEffect = true;
                                if (evInProg.isInProgress()) {
                                    evInProg.setAsCompleted(timeInMillis, sysEc);
                                    if (settings.addFoundEventsToReport) {
                                        report.addEvent(evInProg);
                                    } else {
                                        report.addFoundDiff((int)evInProg.getStartEndDiffTimeInMillis());
                                    }
                                    it.remove();
                                } else {
                                    it.remove();
                                }
                            } else {
                                //it is different value on found effect id
                                if (evInProg.isInProgress()) {
                                    if (!evInProg.getPair().isIgnore()) {
                                        evInProg.setAsFailedInvalidValue(timeInMillis, sysEc, item.getValue(), "invalid value");
                                        report.addEvent(evInProg);
                                        it.remove();
                                        existsEffect = true;
                                    } else {
                                        it.remove();
                                    }
                                }
                            }
                        }
                    }
                    if (!existsEffect) {
                        addUnknownValue4ObjId(item, timeInMillis, sysEc);
                    }
                } else {
                    if (!processed) {//only internal events are skipped
                        addUnknownValue4ObjId(item, timeInMillis, sysEc);
                    }
                }
            }
        }
    }
    
    /**
     * Reports record-flag internal causes as in the cause pass, then lets remove2MaxTime act on
     * the pending effects with this EC's time before any item is matched. Each item then resolves
     * at most one pending effect on its object, walking the list from its head. With pending A and
     * B both expecting 1, an item with value 1 completes A and leaves B. An item with value 2
     * fails A and leaves B, unless A is ignored, in which case A is dropped and B fails.
     */
    private void findEffectsInEcOnlyOldest(JDDiagDb4EcData ecData) {
        long sysEc = ecData.getEc();
        long timeInMillis = ecData.getTimeInMillis();
        long recFlag = ecData.getRecFlag();
        if (recFlag == 3) {
            JDEventPairListHolder internalCauses = events.getInternalCause4ObjAndValue(Long.MAX_VALUE, 0);
            if (internalCauses != null) {
                JDEventPair event = internalCauses.getEvent();
                JDEventPairInProgress prgs = new JDEventPairInProgress(event, timeInMillis, sysEc);
                prgs.setAsCompletedSingle();
                report.addEvent(prgs);
            }
        } else if (recFlag == 1) {
            JDEventPairListHolder internalCauses = events.getInternalCause4ObjAndValue(Long.MAX_VALUE - 1, 0);
            if (internalCauses != null) {
                JDEventPair event = internalCauses.getEvent();
                JDEventPairInProgress prgs = new JDEventPairInProgress(event, timeInMillis, sysEc);
                prgs.setAsCompletedSingle();
                report.addEvent(prgs);
            }
        }

        {
            events.remove2MaxTime(timeInMillis, sysEc, report);
            boolean existsEffect;
            List<JDDiagDb4Item> data = ecData.getData();
            for (JDDiagDb4Item item : data) {
                // Its result matters only when the object has no pending effects, where an item
                // already reported as an internal event is not also reported as unknown.
                boolean processed = find4InternalEvents(item, timeInMillis, sysEc);
                LinkedList<JDEventPairInProgress> effectsOnObj = events.getInProgressEffects4Id(item.getObjId());
                if (effectsOnObj != null) {
                    existsEffect = false;
                    Iterator<JDEventPairInProgress> it = effectsOnObj.iterator();
                    // only the oldest matching effect in progress is resolved
                    while(it.hasNext()) {
                        JDEventPairInProgress evInProg = it.next();
                        // Entries whose start time is after this EC are skipped and stay in the
                        // list.
                        if (timeInMillis >= evInProg.getStartTime()) {
                            if (evInProg.getPair().getEffect().getValue() == item.getValue()) {
                                //effect detected!!
                                existsEffect = true;
                                if (evInProg.isInProgress()) {
                                    evInProg.setAsCompleted(timeInMillis, sysEc);
                                    // With the setting off, only the start-to-end time difference
                                    // goes to the report, cast to int.
                                    if (settings.addFoundEventsToReport) {
                                        report.addEvent(evInProg);
                                    } else {
                                        report.addFoundDiff((int)evInProg.getStartEndDiffTimeInMillis());
                                    }
                                    it.remove();
                                } else {
                                    // An entry that matches but is no longer in progress is
                                    // dropped without being reported.
                                    it.remove();
                                }
                                // Stopping here keeps later entries that expect the same value for
                                // later ECs.
                                break;
                            } else {
                                //it is different value on found effect id
                                if (evInProg.isInProgress()) {
                                    if (!evInProg.getPair().isIgnore()) {
                                        evInProg.setAsFailedInvalidValue(timeInMillis, sysEc, item.getValue(), "invalid value");
                                        report.addEvent(evInProg);
                                        it.remove();
                                        existsEffect = true;
                                        break;
                                    } else {
                                        // Ignored pairs are dropped silently and the walk goes on,
                                        // so a later entry can still match or fail.
                                        it.remove();
                                    }
                                }
                            }
                        }
                    }
                    // This is also reached when only ignored entries were dropped or every entry
                    // started later. In those cases the value is handled as unknown.
                    if (!existsEffect) {
                        addUnknownValue4ObjId(item, timeInMillis, sysEc);
                    }
                } else {
                    if (!processed) {//only internal events are skipped
                        addUnknownValue4ObjId(item, timeInMillis, sysEc);
                    }
                }
            }
        }
    }
    
    /**
     * Reports internal events triggered by the item.
     * @param item
     * @param timeInMillis
     * @param sysEc
     * @return true if any internal event was reported
     */
    private boolean find4InternalEvents(JDDiagDb4Item item, long timeInMillis, long sysEc) {
        // Does nothing and returns false unless events has internal causes. It makes two lookups:
        // one keyed by the object id with -1, reported with the item's value as its start value,
        // and one keyed by the exact object id and value. Both lookups can report for the same
        // item.
        boolean res = false;
        if (events.hasInternalCauses()) {
            JDEventPairListHolder internalEvent = events.getInternalCause4ObjAndValue(item.getObjId(), -1);
            if (internalEvent != null) {
                if (internalEvent.isSingle()) {
                    if (internalEvent.getEvent().getEffect().isEmpty()) {
                        JDEventPairInProgress prgs = new JDEventPairInProgress(internalEvent.getEvent(),timeInMillis,sysEc);
                        prgs.setAsCompletedSingle();
                        prgs.setStartValue(item.getValue());
                        report.addEvent(prgs);
                        res = true;
                    } else {
                        JDAssert.FAIL("todo");
                    }
                } else {
                    List<JDEventPair> events1 = internalEvent.getEvents();
                    for (JDEventPair eventPair1 : events1) {
                        if (eventPair1.getEffect().isEmpty()) {
                            JDEventPairInProgress prgs = new JDEventPairInProgress(eventPair1,timeInMillis,sysEc);
                            prgs.setAsCompletedSingle();
                            prgs.setStartValue(item.getValue());
                            report.addEvent(prgs);
                            res = true;
                        } else {
                            JDAssert.FAIL("todo");
                        }
                    }
                }
            }
            JDEventPairListHolder internalEvent2 = events.getInternalCause4ObjAndValue(item.getObjId(), item.getValue());
            if (internalEvent2 != null) {
                if (internalEvent2.isSingle()) {
                    if (internalEvent2.getEvent().getEffect().isEmpty()) {
                        JDEventPairInProgress prgs = new JDEventPairInProgress(internalEvent2.getEvent(),timeInMillis,sysEc);
                        prgs.setAsCompletedSingle();
                        report.addEvent(prgs);
                        res = true;
                    } else {
                        JDAssert.FAIL("todo");
                    }
                } else {
                    List<JDEventPair> events1 = internalEvent2.getEvents();
                    for (JDEventPair eventPair1 : events1) {
                        if (eventPair1.getEffect().isEmpty()) {
                            JDEventPairInProgress event = new JDEventPairInProgress(eventPair1,timeInMillis,sysEc);
                            event.setAsCompletedSingle();
                            report.addEvent(event);
                            res = true;
                        } else {
                            JDAssert.FAIL("todo");
                        }
                    }
                }
            }
        }
        return res;
    }
    
    /**
     * Finishes the time-flow checker; call it after the last effect window.
     */
    public void end() {
        timeFlowChecker.end();
    }
}
