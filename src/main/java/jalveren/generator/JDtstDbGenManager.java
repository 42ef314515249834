/*
 * Turns a saved scenario into per-database test data, simulated one event cycle at a time. The
 * constructor loads the scenario and splits its events per database, and generateGenerators must
 * run before any generateData method, since those only iterate generatorMap. Each generateData
 * loop advances the cycle time by ecLength and calls its per-cycle method for every database. In a
 * cause database, a cause starts a pair and records it in progressMap. In an effect database, the
 * matching effect is written once time2event has passed, and the entry is then removed. Writers
 * are flushed every 1000 cycles and at the end, and then every database is closed.
 */
package jalveren.generator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jdbase.JDAssert;
import jdbase.JDLogger;

import jalveren.megatron.JDDBaseEvent;
import jalveren.megatron.JDEventPair;
import jalveren.megatron.JDEventPairInProgress;
import jalveren.megatron.JDEventPairListHolder;
import jalveren.megatron.JDEventsForFind4Db;
import jalveren.megatron.JDMegatronScenario;

public class JDtstDbGenManager {

    private String scnFile;
    private JDMegatronScenario scenario;
    /**
     * Maps each database name to the causes and effects it must carry; it is built once from the
     * scenario.
     */
    private Map<String, JDEventsForFind4Db> eventMap4Dbs;
    private Map<String, JDTstDbGen> generatorMap = new HashMap<>();
    private String dbDir;
    /**
     * The key is the effect's object/value id. An entry means its cause has been written and the
     * effect is still pending; the map is shared by all variants and persists between calls.
     */
    private Map<String, JDEventPairInProgress> progressMap = new HashMap<>();
    /**
     * Counts effects that generateData3 altered or withheld. It is never reset, so it keeps
     * growing if generateData3 runs again on the same instance.
     */
    private int fuckedCounter;
    /**
     * Counts every effect that generateData3 completes, deviant ones included; its value decides
     * which completion deviates.
     */
    private int okCounter;

    public JDtstDbGenManager(String scnFile, String dbDir) {
        this.scnFile = scnFile;
        this.scenario = JDMegatronScenario.loadObjectTree(scnFile);
        this.eventMap4Dbs = JDMegatronScenario.createEventMap4Dbs(scenario);
        this.dbDir = dbDir;
    }

    /**
     * Creates one database file and writer per name. Each JDTstDbGen is keyed by that database
     * name, so later lookups and flushes reach every database.
     */
    public void generateGenerators() {
        Set<Map.Entry<String, JDEventsForFind4Db>> entrySet = eventMap4Dbs.entrySet();
        for (Map.Entry<String, JDEventsForFind4Db> entry : entrySet) {
            String dbName = entry.getKey();
            JDEventsForFind4Db dbEvents = entry.getValue();
            JDTstDbGen dbGen = new JDTstDbGen(dbName,dbDir,dbEvents);
            generatorMap.put(dbName,dbGen);
        }
    }


    public void generateData1(long startTimeInMillis, int ecLength, int ecCount, int maxEventCount, int time2event) {
        int eventCount = 0;
        long ecStartTimeInMillis=startTimeInMillis;
        // The cycle time starts at startTimeInMillis and grows by ecLength after each cycle, so
        // cycle n runs at start + n*ecLength.
        for (long ec=0;ec<ecCount;ec++) {
            // Here the returned count is the number of causes started, so maxEventCount caps new
            // pairs, not completed effects.
            eventCount += generateEcData1(ec, ecStartTimeInMillis, eventCount, time2event);
            ecStartTimeInMillis+=ecLength;

            if (eventCount>=maxEventCount) {
                JDLogger.MsgI("Max event count reached:"+eventCount);
                break;
            }

            // ec%1000 is also 0 for the first cycle, so a flush happens right after cycle 0, and
            // then after cycles 1000, 2000, and so on.
            if ((ec%1000)==0) {
                Collection<JDTstDbGen> values = generatorMap.values();
                for (JDTstDbGen value : values) {
                    value.getWr().copyTmpDb2RealDb();
                }
            }
        }

        // Flushes and closes every database after either the cap or the cycle count ends the loop,
        // so nothing written since the last periodic flush is lost.
        Collection<JDTstDbGen> values = generatorMap.values();
        for (JDTstDbGen value : values) {
            value.getWr().copyTmpDb2RealDb();
            value.getDb4().closeDb();
        }

        JDLogger.MsgI("Event count:"+eventCount);
    }


    /**
     * Writes one cycle to every database and returns how many causes were started in it. Because
     * generatorMap is a HashMap, the order of databases within a cycle is not fixed.
     */
    private int generateEcData1(long ec, long ecTimeInMillis, int eventCount, int time2event) {
        int addEventCounter=0;
        Collection<JDTstDbGen> values = generatorMap.values();
        for (JDTstDbGen value : values) {
            // Each database's values for this cycle are written between addEc and addEcFinish.
            value.getWr().addEc(ec,ecTimeInMillis,0,0);
            JDEventsForFind4Db events = value.getEvents();
            // A database holding both causes and effects is treated as an error, and neither
            // branch runs for it.
            if (events.hasEffect() && events.hasCause()) {
                JDAssert.FAIL("cause and effect in one DB");
            }
            else if (events.hasCause()) {
                Collection<JDEventPairListHolder> causes = events.getCauses();
                for (JDEventPairListHolder cause : causes) {
                    JDEventPair event = cause.getEvent();
                    String effectObjValId = event.getEffectObjValId();
                    //have context?
                    JDEventPairInProgress prgs = progressMap.get(effectObjValId);
                    // A pair starts only when no entry exists for its effect id. A pair cannot
                    // restart until its effect is written, and if several causes share one effect
                    // id, only the first one that finds no entry starts a pair.
                    if (prgs==null) {
                        prgs = new JDEventPairInProgress(event,ecTimeInMillis,ec);
                        progressMap.put(prgs.getPair().getEffectObjValId(),prgs);
                        JDLogger.MsgI("EC:"+ec+"-->C:"+value.getId()+":"+prgs.getPair().getCause().getObjValId()+"->E:"+prgs.getPair().getEffectObjValId());
                        value.getWr().addValue(0,prgs.getPair().getCause().getObjId(),1,prgs.getPair().getCause().getValue());
                        addEventCounter++;
                    }
                }
            }
            else if (events.hasEffect()) {
                Collection<JDEventPairListHolder> effects = events.getEffects();
                for (JDEventPairListHolder effect : effects) {
                    JDDBaseEvent effect1 = effect.getEvent().getEffect();
                    String objValId = effect1.getObjValId();
                    JDEventPairInProgress evInPrgs = progressMap.get(objValId);
                    if (evInPrgs!=null) {
                        long nextE = evInPrgs.getStartTime()+time2event;
                        JDLogger.MsgI("nextE:"+nextE+" current:"+ecTimeInMillis);
                        // The comparison is strict. With ecLength 400 and time2event 1000, a cause
                        // at t0 is answered at the cycle at t0+1200, because t0+800 fails and
                        // t0+1200 > t0+1000.
                        if ((evInPrgs.getStartTime()+time2event) < ecTimeInMillis) {
                            JDLogger.MsgI("EC:"+ec+"<--E:"+value.getId()+":"+objValId);
                            value.getWr().addValue(0,effect1.getObjId(),1,effect1.getValue());
                            progressMap.remove(objValId);
                        }
                    }
                }
            }
            value.getWr().addEcFinish(0);
        }
        return addEventCounter;
    }

    /**
     * Same loop as generateData1, but the per-cycle step makes some effects deviate, chosen by
     * fuckRatio.
     */
    public void generateData2(long startTimeInMillis, int ecLength, int ecCount, int maxEventCount, int time2event, int fuckRatio) {
        int eventCount = 0;
        long ecStartTimeInMillis=startTimeInMillis;
        for (long ec=0;ec<ecCount;ec++) {
            eventCount += generateEcData2(ec, ecStartTimeInMillis, eventCount, time2event, fuckRatio);
            ecStartTimeInMillis+=ecLength;

            if (eventCount>=maxEventCount) {
                JDLogger.MsgI("Max event count reached:"+eventCount);
                break;
            }

            if ((ec%1000)==0) {
                Collection<JDTstDbGen> values = generatorMap.values();
                for (JDTstDbGen value : values) {
                    value.getWr().copyTmpDb2RealDb();
                }
            }
        }

        Collection<JDTstDbGen> values = generatorMap.values();
        for (JDTstDbGen value : values) {
            value.getWr().copyTmpDb2RealDb();
            value.getDb4().closeDb();
        }

        JDLogger.MsgI("Event count:"+eventCount);
    }

    /**
     * Like generateEcData1, except that each completed effect bumps its pair's found count. When
     * that count is a multiple of fuckRatio, the effect is written with value+1 instead of its
     * scenario value.
     */
    private int generateEcData2(long ec, long ecTimeInMillis, int eventCount, int time2event, int fuckRatio) {
        int myEventCount=eventCount;
        int addEventCounter=0;

        Collection<JDTstDbGen> values = generatorMap.values();

        for (JDTstDbGen value : values) {
            value.getWr().addEc(ec,ecTimeInMillis,0,0);
            JDEventsForFind4Db events = value.getEvents();
            if (events.hasEffect() && events.hasCause()) {
                JDAssert.FAIL("cause and effect in one DB");
            }
            else if (events.hasCause()) {
                Collection<JDEventPairListHolder> causes = events.getCauses();
                for (JDEventPairListHolder cause : causes) {
                    JDEventPair event = cause.getEvent();
                    String effectObjValId = event.getEffectObjValId();
                    //have context?
                    JDEventPairInProgress prgs = progressMap.get(effectObjValId);
                    if (prgs==null) {
                        prgs = new JDEventPairInProgress(event,ecTimeInMillis,ec);
                        progressMap.put(prgs.getPair().getEffectObjValId(),prgs);
                        JDLogger.MsgI("EC:"+ec+"-->C:"+value.getId()+":"+prgs.getPair().getCause().getObjValId()+"->E:"+prgs.getPair().getEffectObjValId());
                        value.getWr().addValue(0,prgs.getPair().getCause().getObjId(),1,prgs.getPair().getCause().getValue());
                        addEventCounter++;
                    }
                }
            }
            else if (events.hasEffect()) {
                Collection<JDEventPairListHolder> effects = events.getEffects();
                for (JDEventPairListHolder effect : effects) {
                    JDDBaseEvent effect1 = effect.getEvent().getEffect();
                    String objValId = effect1.getObjValId();
                    JDEventPairInProgress evInPrgs = progressMap.get(objValId);
                    if (evInPrgs!=null) {
                        long nextE = evInPrgs.getStartTime()+time2event;
                        JDLogger.MsgI("nextE:"+nextE+" current:"+ecTimeInMillis);
                        if ((evInPrgs.getStartTime()+time2event) < ecTimeInMillis) {
                            evInPrgs.getPair().getStatistics().addFound();
                            int found = evInPrgs.getPair().getStatistics().getFound();
                            JDLogger.MsgW("found:"+found);
                            // The count read here is the pair's own found count. With fuckRatio 3,
                            // that pair's 3rd, 6th, and later multiples are written off by one. A
                            // fuckRatio of 0 makes % throw ArithmeticException.
                            if ((found%fuckRatio)==0) {
                                JDLogger.MsgI("EC:" +ec+"<--FUCKED-E:" +value.getId()+":" +objValId);
                                value.getWr().addValue(0,effect1.getObjId(),1,effect1.getValue()+1);
                                progressMap.remove(objValId);
                            }
                            else {
                                JDLogger.MsgI("EC:" +ec+"<--E:" +value.getId()+":" +objValId);
                                value.getWr().addValue(0,effect1.getObjId(),1,effect1.getValue());
                                progressMap.remove(objValId);
                            }
                        }
                    }
                }
            }

            value.getWr().addEcFinish(0);
        }
        return addEventCounter;
    }

    /**
     * Unlike the first two variants, this one counts completed effects, deviant ones included,
     * toward maxEventCount. It also runs the periodic flush for the cycle that reaches the cap
     * before the loop stops.
     */
    public void generateData3(long startTimeInMillis, int ecLength, int ecCount, int maxEventCount, int time2event, int fuckRatio, boolean fuckAsTimeout, int randomDataPerEc, long startId4Random) {
        int eventCount = 0;
        long ecStartTimeInMillis = startTimeInMillis;
        boolean stop = false;
        for (long ec=0;ec<ecCount;ec++) {
            eventCount += generateEcData3(ec, ecStartTimeInMillis, eventCount, time2event, fuckRatio,fuckAsTimeout,randomDataPerEc,startId4Random);
            ecStartTimeInMillis+=ecLength;

            if (eventCount>=maxEventCount) {
                JDLogger.MsgI("Max event count reached:"+eventCount);
                stop = true;
            }

            if ((ec%1000)==0) {
                Collection<JDTstDbGen> values = generatorMap.values();
                for (JDTstDbGen value : values) {
                    value.getWr().copyTmpDb2RealDb();
                }
            }

            // The loop breaks only after the periodic flush, so the cycle that hits the cap is
            // still checked for a flush.
            if (stop) break;
        }

        Collection<JDTstDbGen> values = generatorMap.values();
        for (JDTstDbGen value : values) {
            value.getWr().copyTmpDb2RealDb();
            value.getDb4().closeDb();
        }

        JDLogger.MsgI("Event count:"+eventCount);
        JDLogger.MsgI("Fail count:"+fuckedCounter);
    }

    /**
     * Differs from the earlier per-cycle methods in three ways. It writes optional filler values
     * first, does not count started causes, and counts each completed effect. Deviant effects are
     * chosen by the shared okCounter rather than a per-pair count.
     */
    private int generateEcData3(long ec, long ecTimeInMillis, int eventCount, int time2event, int fuckRatio, boolean fuckAsTimeout, int randomDataPerEc, long startId4Random) {
        int myEventCount=eventCount;
        int addEventCounter=0;

        Collection<JDTstDbGen> values = generatorMap.values();

        for (JDTstDbGen value : values) {
            value.getWr().addEc(ec,ecTimeInMillis,0,0);

            // For each cycle in every database, it writes values 0 to randomDataPerEc-1 under
            // object id startId4Random, ahead of the scenario events.
            if (randomDataPerEc>0) {
                for (long i = 0; i < randomDataPerEc; i++) {
                    value.getWr().addValue(0, startId4Random, 1, i);
                }
            }

            JDEventsForFind4Db events = value.getEvents();
            if (events.hasEffect() && events.hasCause()) {
                JDAssert.FAIL("cause and effect in one DB");
            }
            else if (events.hasCause()) {
                Collection<JDEventPairListHolder> causes = events.getCauses();
                for (JDEventPairListHolder cause : causes) {
                    JDEventPair event = cause.getEvent();
                    String effectObjValId = event.getEffectObjValId();
                    //have context?
                    JDEventPairInProgress prgs = progressMap.get(effectObjValId);
                    if (prgs==null) {
                        prgs = new JDEventPairInProgress(event,ecTimeInMillis,ec);
                        progressMap.put(prgs.getPair().getEffectObjValId(),prgs);
                        JDLogger.MsgI("EC:"+ec+"-->C:"+value.getId()+":"+prgs.getPair().getCause().getObjValId()+"->E:"+prgs.getPair().getEffectObjValId());
                        value.getWr().addValue(0,prgs.getPair().getCause().getObjId(),1,prgs.getPair().getCause().getValue());
                    }
                }
            }
            else if (events.hasEffect()) {
                Collection<JDEventPairListHolder> effects = events.getEffects();
                for (JDEventPairListHolder effect : effects) {
                    JDDBaseEvent effect1 = effect.getEvent().getEffect();
                    String objValId = effect1.getObjValId();
                    JDEventPairInProgress evInPrgs = progressMap.get(objValId);
                    if (evInPrgs!=null) {
                        long nextE = evInPrgs.getStartTime()+time2event;
                        if ((evInPrgs.getStartTime()+time2event) < ecTimeInMillis) {
                            JDLogger.MsgW("found:"+okCounter);
                            // okCounter starts at 0, so the very first completion is deviant. With
                            // fuckRatio 10, completions 0, 10, 20 and so on deviate, which is one
                            // in ten. A fuckRatio of 0 or less turns deviation off.
                            if (fuckRatio>0 && (okCounter%fuckRatio)==0) {
                                JDLogger.MsgI("EC:" +ec+"<--FUCKED-E:" +value.getId()+":" +objValId);
                                // When fuckAsTimeout is true, nothing is written and the pending
                                // entry is still removed, so the effect appears never to have
                                // happened. Otherwise, value+1 is written.
                                if (!fuckAsTimeout) {
                                    value.getWr().addValue(0, effect1.getObjId(), 1, effect1.getValue() + 1);
                                }
                                progressMap.remove(objValId);
                                // Deviant and normal completions alike add to the returned count
                                // and to okCounter.
                                addEventCounter++;
                                fuckedCounter++;
                                okCounter++;
                            }
                            else {
                                JDLogger.MsgI("EC:" +ec+"<--E:" +value.getId()+":" +objValId);
                                value.getWr().addValue(0,effect1.getObjId(),1,effect1.getValue());
                                progressMap.remove(objValId);
                                addEventCounter++;
                                okCounter++;
                            }
                        }
                    }
                }
            }

            value.getWr().addEcFinish(0);
        }
        return addEventCounter;
    }

    /**
     * Returns the total number of deviant effects from generateData3 on this instance.
     */
    public int getFuckedCounter() {
        return fuckedCounter;
    }
}
