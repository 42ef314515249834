/*
 * Collects matched cause/effect event results and time differences, then renders them into a
 * single HTML document. Callers set the search interval with setInterval and feed results through
 * addEvent, addFoundDiff and addUnusedValStats. They then call generateReport, which builds the
 * document, saves it and prints the interval statistics. generateReport writes the sections in a
 * fixed order: databases, find interval, scenario and pairs, per-pair statistics, unused values,
 * then the events table. Every section appends to the one JDDoc held in the doc field, so all
 * section builders depend on generateReport having created it first.
 */
package jalveren.megatron.report;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import jdbase.JDFilePath;
import jdbase.JDGetColor4Id;
import jdbase.JDIntervalStatistics;
import jdbase.JDTimeDate;

import jalveren.megatron.JDEventPair;
import jalveren.megatron.JDEventPairInProgress;
import jalveren.megatron.JDEventPairStatistic;
import jalveren.megatron.JDFindInterval;
import jalveren.megatron.JDIDocReportMegatron;
import jalveren.megatron.JDKnownDecoders;
import jalveren.megatron.JDMegatronScenario;
import jalveren.megatron.JDMegatronSettings;
import jalveren.megatron.JDMegatronSpecificDb;
import jalveren.megatron.JDUnusedObjectValsInDB;
import jalveren.megatron.JDUnusedValueStatistics;
import jalveren.megatron.JDUnusedValuesInObjStatistics;

import jddocgen.JDDoc;
import jddocgen.JDDocOutHtml;
import jddocgen.JDTable;

import jdloginmanager.JDAppInfo;

public class JDDocReportMegatron implements JDIDocReportMegatron{
    private static final String defaultReportName="report.html";
    /**
     * Passed to every cause and reason string of the events table so raw values can be rendered
     * through the known decoders.
     */
    private JDKnownDecoders knownDecoder=new JDKnownDecoders();
    private List<JDMegatronSpecificDb> diagDbs=null;
    private JDMegatronScenario eventPairs=null;
    private JDMegatronSettings settings=null;
    private String outputDir=null;
    private JDFindInterval interval=null;
    /**
     * Histogram of start/end differences in milliseconds, fed by addEvent and addFoundDiff and
     * printed at the end of generateReport.
     */
    private JDIntervalStatistics  stistics=new JDIntervalStatistics();
    /**
     * Created only in generateReport; every add* and save method dereferences it, so calling them
     * earlier fails.
     */
    private JDDoc     doc=null;
    /**
     * Kept in insertion order; the events table numbers rows in this same order.
     */
    private List<JDEventPairInProgress> foundEvents=new LinkedList();
    private List<JDUnusedObjectValsInDB> unusedVals=new ArrayList();
    
    
    public   JDDocReportMegatron(List<JDMegatronSpecificDb> diagDbs, 
                                 JDMegatronScenario eventPairs, 
                                 JDMegatronSettings settings,String outputDir ) {
        this.diagDbs=diagDbs;
        this.eventPairs=eventPairs;
        this.settings=settings;
        this.outputDir=outputDir;
        
        //1s buckets from 0s up to 7s
        
            int len=1000;
            
            
            // The bounds passed are 0..1000, then 1001..2000, and so on up to 6001..7000, seven
            // buckets in total.
            stistics.addInterval(0, len);
            stistics.addInterval(len+1, len*2 );
            stistics.addInterval(len*2+1, len*3);
            stistics.addInterval(len*3+1, len*4);
            stistics.addInterval(len*4+1, len*5);
            stistics.addInterval(len*5+1, len*6);
            stistics.addInterval(len*6+1, len*7);
        
    }
    
    
    public void setInterval(JDFindInterval interval){
        this.interval=interval;
    }
    
    /**
     * Records the event for the events table and also feeds its start/end difference into the
     * histogram.
     */
    public void addEvent(JDEventPairInProgress event){
        // The long difference is narrowed with an int cast before bucketing, so only values within
        // int range keep their sign and magnitude.
        stistics.addInt((int)event.getStartEndDiffTimeInMillis());
        foundEvents.add(event); 
    }
    
    public void addFoundDiff(int diff){
        stistics.addInt(diff);
    }
    
    /**
     * setInterval must have been called before this method, because addIntervalInfo reads the
     * interval without a null check. Events and unused-value stats must be added before it too,
     * since the sections are rendered once here.
     */
    public void generateReport(){
        
        doc=new JDDoc("MegatronReport",JDAppInfo.getTitle()  );
        
        addDBasesInfo(diagDbs);
        addIntervalInfo(interval);
        
        addEventPairsInfo(eventPairs);
        addEventPairStatistics(eventPairs);
        addUnusedValsReport();
        generateEventsReportNew();
        
        // Saving comes after all sections are appended, so the written file contains the complete
        // document.
        saveReport();
        
        stistics.printStatics();
        
    }
    
    public void saveReport(){
        // The file name is always report.html inside outputDir, resolved through JDFilePath.
        JDDocOutHtml docOutHtml=new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, defaultReportName));
        doc.printDoc2DocOut(docOutHtml);
        docOutHtml.close();
    }
    
    private void addDBasesInfo(List<JDMegatronSpecificDb> diagDbs){
        // The level-1 caption opened here is never closed, so the next level-1 caption starts the
        // following section.
        doc.addCaptionElement(1,"Databases Information", true);
        
        List<JDMegatronSpecificDb> rows=diagDbs;
        
        JDTable tbl=new JDTable(2);
        String[] colHead={"DataBase ID","Data Base File"};        
        tbl.addHead(colHead);
        // Adds one row per database, pairing its unique type name with the file name of its
        // underlying diagnostic database.
        for(int ri=0;ri<rows.size();ri++){
            tbl.addRow();            
            tbl.addTextValue2CurrentRow(rows.get(ri).getUniqueDbDataTypeName());
            tbl.addTextValue2CurrentRow(rows.get(ri).getDiagDb().getDbFileName());
        }
        doc.addTable(tbl);
    }
    private void addEventPairsInfo(JDMegatronScenario eventPairs){
                doc.addCaptionElement(1,"Scenario Information", true);

        //Info about event pairs
        String scenarioName=eventPairs.getScenarioName();
        String author=eventPairs.getAuthor();
        
        JDTable tbl=new JDTable(2);
        String[] infoHead={"Name","Value"};        
        tbl.addHead(infoHead);

        // Builds a two-row key/value table, with the labels shaded light gray to set them apart
        // from the values.
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Author", Color.LIGHT_GRAY);
        tbl.addTextValue2CurrentRow(author);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Scenario", Color.LIGHT_GRAY);
        tbl.addTextValue2CurrentRow(scenarioName);
        doc.addTable(tbl);
        
        doc.addCaptionElement(2,"Event Pairs", true);
        
        
        List<JDEventPair> rows=eventPairs.getPairs();
        
        JDTable tbl1=new JDTable(3);
        String[] colHead3={"Pair ID",
                      "Cause",
                      "Effect"};                
        tbl1.addHead(colHead3);
        for(int ri=0;ri<rows.size();ri++){
            tbl1.addRow();
            JDEventPair pair=rows.get(ri);
            // Appends the object id to each side's report string so pairs sharing a description
            // can still be told apart.
            String causeString=pair.getCause().toReportString()+" objID:"+pair.getCause().getObjId();
            String effectString=pair.getEffect().toReportString()+" objID:"+pair.getEffect().getObjId();
            
            // Pair IDs here are zero-based list indexes, while the events table numbers its rows
            // from 1.
            tbl1.addTextValue2CurrentRow(""+ri);
            tbl1.addTextValue2CurrentRow(causeString);
            tbl1.addTextValue2CurrentRow(effectString);
            
            pair.getStatistics();
            
            
        }
        doc.addTable(tbl1);        
        // Balances the level-2 Event Pairs caption, so later captions are not nested under it.
        doc.goToUpperElement();
        
        
    }
    private void addIntervalInfo(JDFindInterval interval){
        doc.addCaptionElement(1,"Find Interval Information", true);
        //find interval
        JDTable tbl=new JDTable(2);
        String[] infoHead={"Name","Value"};        
        tbl.addHead(infoHead);

        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Time Interval valid", Color.LIGHT_GRAY);
        // Always shows the validity flag; the time rows below appear only when the interval is
        // valid.
        tbl.addTextValue2CurrentRow(""+interval.isValidInterval());
        if(interval.isValidInterval()){
            
            
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow("Start Time Min", Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(interval.getStartTimeMin()));
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow("Start Time Not Covered", Color.LIGHT_GRAY);
            // Division binds tighter than concatenation, so the length is divided by 1000 before
            // being turned into text with an s suffix.
            tbl.addTextValue2CurrentRow(""+interval.getNotCoveredStartLength()/1000+"s");            
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow("Start Time consolidated", Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(interval.getStartTime()));

            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow("End Time consolidated", Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(interval.getEndTime()));
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow("End Time Max", Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(interval.getEndTimeMax()));
            
            
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow("End Time Not Covered", Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow(""+interval.getNotCoveredEndLength()/1000+"s");

        }
        doc.addTable(tbl);
    }
    /**
     * Fills the five trailing cells of an event row: end time, time difference, effect database,
     * effect and reason. Together with the four leading cells written by generateEventsReportNew,
     * they make up the nine columns.
     */
    private void addReason2Table(JDEventPairInProgress event , JDTable tbl, Color color){
        
        tbl.addTextValueWithBg2CurrentRow(event.toReportStringEndTime(), color);
        tbl.addTextValueWithBg2CurrentRow(event.toReportStringStartEndDiff(), color);
        //Add effect db name
        if(event.getPair().isInternalDatabaseEventPair()==false){
            String dbaseId=event.getPair().getEffect().getDbaseId();
            int dbid=getId4UniqueDBName(dbaseId);
            tbl.addTextValueWithBg2CurrentRow(dbaseId, JDGetColor4Id.getColor4Id(dbid));
        }else
            tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
        
        tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(), color);
        tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder), color);
    }
    
    /**
     * Writes one row per recorded event, numbered 1, 2, 3 in insertion order. The cause database
     * cell is colored by getId4UniqueDBName, and the cause cell takes the cause's configured HTML
     * color as its background when one is set.
     */
    private void generateEventsReportNew(){
        doc.addCaptionElement(1,"Reported Events", true);
        JDTable tbl=new JDTable(9);
        String[] infoHead={"Id",
                           "Start Time",
                           "Cause DB",
                           "Cause",
                           "End Time",
                           "TimeDiff [ms]", 
                           "Effect DB",
                           "Effect", 
                           "Found"};        
        tbl.addHead(infoHead);
        
        for(int i=0;i<foundEvents.size();i++){
            JDEventPairInProgress event=foundEvents.get(i);
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow(""+(i+1), Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow(event.toReportStringStartTime());
            
            //Add Cause db
            String dbaseId=event.getPair().getCause().getDbaseId();
            int dbid=getId4UniqueDBName(dbaseId);
            tbl.addTextValueWithBg2CurrentRow(dbaseId, JDGetColor4Id.getColor4Id(dbid));
            
            if(event.getPair().getCause().getObjectDescriptionColorFg()!=null)
                tbl.addTextValueWithBg2CurrentRow(event.toReportStringCause(knownDecoder), 
                        JDGetColor4Id.getColor4HtmlColor(event.getPair().getCause().getObjectDescriptionColorFg()));
            else
                tbl.addTextValue2CurrentRow(event.toReportStringCause(knownDecoder));
            // Unfinished events have no end time, difference or effect database yet, so those
            // three cells stay blank. The expected effect and the reason are still shown, all in
            // white.
            if(event.isInProgress() ){
                tbl.addTextValueWithBg2CurrentRow("",Color.WHITE);
                tbl.addTextValueWithBg2CurrentRow("",Color.WHITE);
                tbl.addTextValueWithBg2CurrentRow("",Color.WHITE);                
                tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(),Color.WHITE);                
                tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder),Color.WHITE);                
            }
            else{
                // Only finished events are classified. The checks run in order OK, timeout,
                // nested, otherwise red, so an event matching several flags takes the first color.
                if(event.isOK() )
                    addReason2Table(event, tbl,Color.GREEN);
                else if(event.isTimeout() )
                    addReason2Table(event, tbl,Color.MAGENTA);
                else if(event.isNested() )
                    addReason2Table(event, tbl,Color.ORANGE);
                else
                    addReason2Table(event, tbl,Color.RED);
            }
            
        }
        
        doc.addTable(tbl);
        
        
    }
    
    /**
     * Builds a seven-column events table without the cause and effect database columns. It puts
     * three cells before addReason2Table, where generateEventsReportNew puts four.
     */
    private void generateEventsReport(){
        doc.addCaptionElement(1,"Reported Events", true);
        JDTable tbl=new JDTable(7);
        String[] infoHead={"Id",
                           "Start Time",
                           "Cause", 
                           "End Time",
                           "TimeDiff [ms]", 
                           "Effect", 
                           "Found"};        
        tbl.addHead(infoHead);
        
        for(int i=0;i<foundEvents.size();i++){
            JDEventPairInProgress event=foundEvents.get(i);
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow(""+(i+1), Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow(event.toReportStringStartTime());
            tbl.addTextValue2CurrentRow(event.toReportStringCause(knownDecoder));
            
            if(event.isInProgress() ){
                tbl.addTextValueWithBg2CurrentRow("",Color.WHITE);
                tbl.addTextValueWithBg2CurrentRow("",Color.WHITE);                
                tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(),Color.WHITE);                
                tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder),Color.WHITE);                
            }
            else{
                if(event.isOK() )
                    addReason2Table(event, tbl,Color.GREEN);
                else if(event.isTimeout() )
                    addReason2Table(event, tbl,Color.MAGENTA);
                else if(event.isNested() )
                    addReason2Table(event, tbl,Color.ORANGE);
                else
                    addReason2Table(event, tbl,Color.RED);
            }
            
        }
        
        doc.addTable(tbl);
        
        
    }
    
    /**
     * For each pair, writes a cause/effect table and a four-count table, and adds the counts into
     * running totals. A final Cumulated Statistics table shows those totals.
     */
    private void addEventPairStatistics(JDMegatronScenario eventPairs){
        doc.addCaptionElement(1,"Event Pair Statistics", true);
    
        int foundAll=0;
        int failedAll=0;
        int failedTimeOutAll=0;
        int failedNestedAll=0;
        for(JDEventPair pair: eventPairs.getPairs()){
            doc.addCaptionElement(2,"Event Pair", true);
            JDTable tbl=new JDTable(2);
            String[] colHead={"Cause",
                          "Effect"};        
            tbl.addHead(colHead);
            tbl.addRow();
            String causeString=pair.getCause().toReportString();
            String effectString=pair.getEffect().toReportString();

            tbl.addTextValue2CurrentRow(causeString);
            tbl.addTextValue2CurrentRow(effectString);
            doc.addTable(tbl);

            // The counts come from the statistics object held by each pair, not from foundEvents.
            JDEventPairStatistic statistics=pair.getStatistics();
            int found=statistics.getFound();
            int failed=statistics.getFailed();
            int failedTimeOut=statistics.getFailedTimeOut();
            int failedNested=statistics.getFailedNested();

            JDTable tbl1=new JDTable(2);
            String[] colHead1={"Name","Value"};        
            tbl1.addHead(colHead1);
            tbl1.addRow();
            tbl1.addTextValueWithBg2CurrentRow("Found", Color.GREEN);
            tbl1.addTextValue2CurrentRow(""+found);    
            
            foundAll+=found;
            
            tbl1.addRow();
            tbl1.addTextValueWithBg2CurrentRow("Failed", Color.RED);
            tbl1.addTextValue2CurrentRow(""+failed);            
            failedAll+=failed;
            tbl1.addRow();
            tbl1.addTextValueWithBg2CurrentRow("Timeout", Color.MAGENTA);
            tbl1.addTextValue2CurrentRow(""+failedTimeOut);
            failedTimeOutAll+=failedTimeOut;
            
            tbl1.addRow();
            tbl1.addTextValueWithBg2CurrentRow("Nested", Color.ORANGE);
            tbl1.addTextValue2CurrentRow(""+failedNested);            
            failedNestedAll+=failedNested;
            
            doc.addTable(tbl1);
            
            // Closes the per-pair level-2 caption, so each pair sits beside the previous one
            // rather than nested inside it.
            doc.goToUpperElement();
        }
        
        doc.addCaptionElement(2,"Cumulated Statistics", true);
        int found=foundAll;
        int failed=failedAll;
        int failedTimeOut=failedTimeOutAll;
        int failedNested=failedNestedAll;
        JDTable tbl=new JDTable(2);
        String[] colHead={"Name","Value"};        
        tbl.addHead(colHead);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Found", Color.GREEN);
        tbl.addTextValue2CurrentRow(""+found);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Failed", Color.RED);
        tbl.addTextValue2CurrentRow(""+failed);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Timeout", Color.MAGENTA);
        tbl.addTextValue2CurrentRow(""+failedTimeOut);            
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Nested", Color.ORANGE);
        tbl.addTextValue2CurrentRow(""+failedNested);            
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("All", Color.GRAY);
        // All is the plain sum of the four totals. For example, found 3, failed 1, timeout 2 and
        // nested 0 give All 6.
        tbl.addTextValue2CurrentRow(""+(found+failed+failedTimeOut+failedNested));            
        doc.addTable(tbl);
        
        
        // Two steps up close first the Cumulated Statistics caption and then the level-1 Event
        // Pair Statistics caption.
        doc.goToUpperElement();
        doc.goToUpperElement();
        
    }

    /**
     * Searches the database list in order, so the first database with a matching unique name wins.
     * When nothing matches it returns 0, so unknown names share the color chosen for id 0.
     */
    private int getId4UniqueDBName(String name){
        for(JDMegatronSpecificDb diagDb:diagDbs){
            if(diagDb.getUniqueDbDataTypeName().equals(name))
                return diagDb.getDbaseIdInList();
        }
        return 0;
    }
    
    @Override
    public JDDocReportMegatronStatistic getStats() {
        // Both statistics accessors return null, so callers of the interface must handle a null
        // result.
        return null;
    }

    @Override
    public JDDocReportMegatronStatistic getStatsFiltered() {
        return null;
    }

    /**
     * Each call appends one database's unused-value data. It reaches the report only if added
     * before generateReport and only when the settings flag is on.
     */
    public void addUnusedValStats(JDUnusedObjectValsInDB unusedVals){
        this.unusedVals.add(unusedVals);
    }
    
    public void  addUnusedValsReport(){
        // When the flag is off, the whole unused-values section, including its caption, is left
        // out.
        if(settings.addEventsOnObjectsInScenario2Report){

            doc.addCaptionElement(2,"Unused Values Statistics", true);

            // Nests captions three deep: one per database, one per object inside it, then a
            // name/count table for that object's values. Each goToUpperElement below closes the
            // matching caption.
            for(JDUnusedObjectValsInDB unusedVal:unusedVals){

                String dbNmame=unusedVal.getDbNmame();
                doc.addCaptionElement(3,"DataBase "+dbNmame, true);

                Collection<JDUnusedValuesInObjStatistics> unusedEventStats=unusedVal.getUnusedEventStats();
                for(JDUnusedValuesInObjStatistics unusedEventStat:unusedEventStats){
                    doc.addCaptionElement(4,"Object "+unusedEventStat.toREportNameString(), true);

                    JDTable tbl=new JDTable(2);
                    String[] colHead={"Name","Value"};        
                    tbl.addHead(colHead);

                    Collection<JDUnusedValueStatistics> values=unusedEventStat.getValues();
                    for(JDUnusedValueStatistics value:values){
                        tbl.addRow();
                        tbl.addTextValueWithBg2CurrentRow(value.toReportString(),Color.LIGHT_GRAY);
                        tbl.addTextValue2CurrentRow(""+value.getCount());
                    }
                    
                    doc.addTable(tbl);
                    doc.goToUpperElement();
                }
                doc.goToUpperElement();
            }
            doc.goToUpperElement();
        }
    }
    
    /**
     * Demonstrates a run: it loads the scenario from events.xml, uses an empty database list and
     * an interval near the current time, then adds three events. The scenario must hold at least
     * two pairs, because pair index 1 is used.
     */
    static public void main(String[] args){
        JDMegatronScenario eventPairs=JDMegatronScenario.loadObjectTree("events.xml");
        
        
        // With no databases, getId4UniqueDBName finds no match and returns 0 for every event's
        // database color.
        List<JDMegatronSpecificDb> diagDbs=new ArrayList();
        
        JDDocReportMegatron megaReport=new JDDocReportMegatron(diagDbs,eventPairs,new JDMegatronSettings(),"./") ;
        JDFindInterval fi=new JDFindInterval(System.currentTimeMillis(), System.currentTimeMillis()+10, System.currentTimeMillis()+100, System.currentTimeMillis()+1000);
        megaReport.setInterval(fi);

        
        // The first event is on pair 0 and marked completed; the next two use pair 1 and are
        // marked failed with an invalid value and failed by timeout.
        JDEventPairInProgress jdEventPairInProgress =new JDEventPairInProgress(eventPairs.getPairs().get(0),System.currentTimeMillis(),1000);
        jdEventPairInProgress.setAsCompleted(System.currentTimeMillis(),1010);
        megaReport.addEvent(jdEventPairInProgress);

        JDEventPairInProgress jdEventPairInProgress1 =new JDEventPairInProgress(eventPairs.getPairs().get(1),System.currentTimeMillis(),1000);
        jdEventPairInProgress1.setAsFailedInvalidValue(System.currentTimeMillis(),1010,10,"desc");
        megaReport.addEvent(jdEventPairInProgress1);

        JDEventPairInProgress jdEventPairInProgress2 =new JDEventPairInProgress(eventPairs.getPairs().get(1),System.currentTimeMillis(),1000);
        jdEventPairInProgress2.setAsFailedTimeout(System.currentTimeMillis(),1010);
        megaReport.addEvent(jdEventPairInProgress2);
        
        // Writes report.html to the current directory, because the output dir passed to the
        // constructor is "./".
        megaReport.generateReport();
        
        
    }


}
