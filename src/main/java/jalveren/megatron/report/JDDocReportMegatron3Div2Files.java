/*
 * Collects matched event pairs and their start-to-end time differences, then writes a set of
 * linked HTML files into outputDir: report.html as the main document, plus evpairs.html,
 * evpairstats.html, allevents.html and objevrep.html. The main document is held in the doc field
 * and is filled by several helpers in turn. The secondary files are each built in their own JDDoc
 * and written as soon as they are complete. generateReport fixes the order of work: it numbers the
 * events, writes the pair files, computes the totals that later sections read, adds the event
 * tables and only then saves report.html. setInterval must be called before report generation, and
 * events and diffs must be added before it.
 */
package jalveren.megatron.report;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jdbase.JDFilePath;
import jdbase.JDGetColor4Id;
import jdbase.JDIntervalStatistics;
import jdbase.JDLogger;
import jdbase.JDTimeDate;

import jalveren.megatron.JDEventPair;
import jalveren.megatron.JDEventPairInProgress;
import jalveren.megatron.JDEventPairStatistic;
import jalveren.megatron.JDFindInterval;
import jalveren.megatron.JDIDocReportMegatron;
import jalveren.megatron.JDIEventListFilter;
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

/**
 * Megatron report split into several HTML files (main report, event pairs,
 * event pair statistics, all events and events per object pair).
 */
public class JDDocReportMegatron3Div2Files implements JDIDocReportMegatron {

    /**
     * Main report file name; saveReport resolves it against outputDir.
     */
    private static final String defaultReportName = "report.html";

    /**
     * Passed to every toReportString...(knownDecoder) call so cause and reason texts are rendered
     * through the same decoder instance.
     */
    private JDKnownDecoders knownDecoder = new JDKnownDecoders();

    /**
     * Databases in list order. They are listed in the report and also searched by
     * getId4UniqueDBName to pick a color index for a database name.
     */
    private List<JDMegatronSpecificDb> diagDbs;

    /**
     * Scenario whose pairs and per-pair statistics feed the scenario, cumulated and per-pair
     * statistics sections.
     */
    private JDMegatronScenario eventPairs;
    private JDMegatronSettings settings;
    private String outputDir;

    /**
     * Set only through setInterval. addIntervalInfo dereferences it, so it must be non-null before
     * generateReport or generateEvReport runs.
     */
    private JDFindInterval interval;

    /**
     * Built by computeAllTimeStats and stays null until then; generateEventsReportFiltered reads
     * its empty flag.
     */
    private JDDocReportMegatronStatistic stats;
    /**
     * Assigned only when a filter is present and generateEventsReportFiltered has run; otherwise
     * it stays null.
     */
    private JDDocReportMegatronStatistic statsFiltered;

    /**
     * Histogram of millisecond differences; both addEvent and addFoundDiff count into it.
     */
    private JDIntervalStatistics diffTimeStatistics = new JDIntervalStatistics();


    /**
     * Created anew by each generateReport call. Later sections, including addUnusedValsReport,
     * append to whatever document is current.
     */
    private JDDoc doc;

    /**
     * Events in arrival order. A list index becomes the event's id4list, and index plus one is the
     * row number and anchor name shown in the tables.
     */
    private List<JDEventPairInProgress> foundEvents = new LinkedList<JDEventPairInProgress>();
    /**
     * Per-database unused value results, reported in the order they were added.
     */
    private List<JDUnusedObjectValsInDB> unusedVals = new ArrayList<JDUnusedObjectValsInDB>();

    /**
     * Optional; when null, the filtered events section and statsFiltered are skipped.
     */
    private JDIEventListFilter filter;


    public JDDocReportMegatron3Div2Files(List<JDMegatronSpecificDb> diagDbs,
                                         JDMegatronScenario eventPairs,
                                         JDMegatronSettings settings,
                                         JDIEventListFilter filter,
                                         String outputDir) {
        // Stores the references as given; the two lists passed in are kept, not copied here.
        this.diagDbs = diagDbs;
        this.eventPairs = eventPairs;
        this.settings = settings;
        this.outputDir = outputDir;

        // create intervals for statistics
        diffTimeStatistics.addInterval(0, 1000);
        // Consecutive buckets use adjacent integer bounds, so no integer between 0 and
        // Integer.MAX_VALUE lies in a gap between two ranges.
        diffTimeStatistics.addInterval(1001, 2000);
        diffTimeStatistics.addInterval(2001, 3000);
        diffTimeStatistics.addInterval(3001, 4000);
        diffTimeStatistics.addInterval(4001, 5000);
        diffTimeStatistics.addInterval(5001, 6000);
        // The last range is open-ended up to Integer.MAX_VALUE, so every large positive difference
        // still lands in a bucket.
        diffTimeStatistics.addInterval(6001, Integer.MAX_VALUE);

        // May be null; generateEventsReportFiltered checks it.
        this.filter = filter;
    }

    @Override
    public void setInterval(JDFindInterval interval) {
        // Must be called before generateReport, because the interval section reads validity and
        // times from this object.
        this.interval = interval;
    }

    /**
     * Each event is counted in the histogram and kept for the tables. Its long millisecond
     * difference is narrowed to int before counting. The order of addEvent calls determines each
     * event's id and row number.
     */
    @Override
    public void addEvent(JDEventPairInProgress event) {
        // count event in statistics
        diffTimeStatistics.addInt((int) event.getStartEndDiffTimeInMillis());
        // add event to event list
        foundEvents.add(event);
    }

    /**
     * Counts a difference without storing an event, so histogram totals can exceed the number of
     * event rows in the tables.
     */
    @Override
    public void addFoundDiff(int diff) {
        diffTimeStatistics.addInt(diff);
    }

    /**
     * The order matters. Ids are assigned before any table uses them, and computeAllTimeStats runs
     * before the sections that read its totals or stats. report.html is written only after all
     * main sections have been added.
     */
    @Override
    public void generateReport() {
        // Replaces any previous main document, so calling this twice rebuilds the report from
        // scratch but keeps the same foundEvents.
        doc = new JDDoc("MegatronReport", JDAppInfo.getTitle());

        addReportInfoShort(doc);

        addDBasesInfo(doc, diagDbs);

        addIntervalInfo(doc, interval);

        // enumerate events
        for (int i = 0; i < foundEvents.size(); i++) {
            JDEventPairInProgress event = foundEvents.get(i);
            // The list index is stored on the event so that filtered and per-object tables can
            // link to the matching row_N anchor in allevents.html.
            event.setId4list(i);
        }
        // The short table links to evpairs.html, which the next call writes into the same
        // directory.
        addScenarioInfoShort(eventPairs, doc);

        generateEvPairs2Report();

        // Must precede addEventPairStatisticsShort, which reads the foundAll counters, and
        // generateEvPairStatsReport and generateEventsReportFiltered, which read stats.
        computeAllTimeStats();

        addEventPairStatisticsShort(eventPairs, doc);
        generateEvPairStatsReport();

        addTimeDiffStatistics(doc);

        // Writes allevents.html and adds to the main document only those events that are not plain
        // OK results.
        generateEventsReportNewLinks();
        generateEventsReportFiltered();

        // Sections added to doc after this point, such as the unused values statistics, reach
        // report.html only if saveReport is called again.
        saveReport();
        diffTimeStatistics.printStatics();

        JDLogger.MsgI("generate obj ev report");
        // Builds the per-object report in objevrep.html. It numbers the events again itself, so
        // its links stay consistent.
        generateEvReport();
    }

    @Override
    public void saveReport() {
        // Writes the current doc to outputDir/report.html. It throws NullPointerException if
        // generateReport has not created doc yet.
        JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, defaultReportName));
        doc.printDoc2DocOut(docOutHtml);
        docOutHtml.close();
    }

    /**
     * Adds one row per database with its name, file and start and end times, formatted in the
     * static time zone. An empty list gives a table with only the header row.
     */
    private void addDBasesInfo(JDDoc doc, List<JDMegatronSpecificDb> diagDbs) {
        doc.addCaptionElement(1, "Databases Information", true);

        List<JDMegatronSpecificDb> rows = diagDbs;

        // The column count matches the four header names and the four values added per row.
        JDTable tbl = new JDTable(4);

        String colHead[] = {"DataBase ID", "Data Base File", "Start Time", "End Time"};
        tbl.addHead(colHead);

        for (int ri = 0; ri < rows.size(); ri++) {
            tbl.addRow();
            tbl.addTextValue2CurrentRow(rows.get(ri).getUniqueDbDataTypeName());
            tbl.addTextValue2CurrentRow(rows.get(ri).getDiagDb().getDbFileName());
            tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(rows.get(ri).getDiagDb().getStartTimeInMillis()));
            tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(rows.get(ri).getDiagDb().getEndTimeInMillis()));
        }
        doc.addTable(tbl);
    }

    /**
     * Adds one row per histogram bucket in the order getIntervals returns them, showing the
     * interval label and how many differences fell into it.
     */
    private void addTimeDiffStatistics(JDDoc docEvPairs) {
        docEvPairs.addCaptionElement(1, "Time Diff Statistics", true);

        JDTable tbl = new JDTable(2);
        String infoHead[] = {"Interval", "Count"};
        tbl.addHead(infoHead);

        List<JDIntervalStatistics.JDInterval> intervals = diffTimeStatistics.getIntervals();
        for (JDIntervalStatistics.JDInterval interval : intervals) {
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow(interval.getIntervalAsTime(), Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow("" + interval.getCount());

        }
        docEvPairs.addTable(tbl);
        // Pairs with the addCaptionElement above, so the next caption is added at the same level
        // as this one.
        docEvPairs.goToUpperElement();
    }


    /**
     * Shows author and scenario name and a relative link to evpairs.html. The link only resolves
     * because generateEvPairs2Report writes that file into the same outputDir.
     */
    private void addScenarioInfoShort(JDMegatronScenario scenario, JDDoc docEvPairs) {
        docEvPairs.addCaptionElement(1, "Scenario Information", true);

        String scenarioName = scenario.getScenarioName();
        String author = scenario.getAuthor();

        JDTable tbl = new JDTable(2);
        String infoHead[] = {"Name", "Value"};
        tbl.addHead(infoHead);

        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Author", Color.LIGHT_GRAY);
        tbl.addTextValue2CurrentRow(author);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Scenario", Color.LIGHT_GRAY);
        tbl.addTextValue2CurrentRow(scenarioName);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Details", Color.LIGHT_GRAY);
        tbl.addAddressValue2CurrentRow("Event Pairs", "evpairs.html");

        docEvPairs.addTable(tbl);
        docEvPairs.goToUpperElement();
    }

    /**
     * Author comes from the license holder's name and surname. The Generated value is the system
     * time at the moment this section is built, not when events were found.
     */
    private void addReportInfoShort(JDDoc docEvPairs) {
        docEvPairs.addCaptionElement(1, "Report Information", true);

        JDTable tbl = new JDTable(2);
        String infoHead[] = {"Name", "Value"};
        tbl.addHead(infoHead);

        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Author", Color.LIGHT_GRAY);
        tbl.addTextValue2CurrentRow(JDAppInfo.getLic().getName() + " " + JDAppInfo.getLic().getSurname());
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("PDD Version", Color.LIGHT_GRAY);
        tbl.addTextValue2CurrentRow(JDAppInfo.getSwVersion().getNameAndVersion());

        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Generated", Color.LIGHT_GRAY);
        tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(System.currentTimeMillis()));
        docEvPairs.addTable(tbl);
        docEvPairs.goToUpperElement();
    }

    /**
     * Shows the scenario header plus a table of every pair. The Pair ID is the zero-based index in
     * getPairs, while event tables number rows from one.
     */
    private void addScenarioInfoLong(JDMegatronScenario scenario, JDDoc docEvPairs) {
        docEvPairs.addCaptionElement(1, "Scenario Information", true);

        String scenarioName = scenario.getScenarioName();
        String author = scenario.getAuthor();

        JDTable tbl = new JDTable(2);
        String infoHead[] = {"Name", "Value"};
        tbl.addHead(infoHead);

        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Author", Color.LIGHT_GRAY);
        tbl.addTextValue2CurrentRow(author);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Scenario", Color.LIGHT_GRAY);
        tbl.addTextValue2CurrentRow(scenarioName);
        docEvPairs.addTable(tbl);

        // This level-2 caption sits under the scenario caption. The single goToUpperElement at the
        // end returns from there.
        docEvPairs.addCaptionElement(2, "Event Pairs", true);
        List<JDEventPair> rows = scenario.getPairs();

        JDTable tbl1 = new JDTable(3);
        String colHead[] = {"Pair ID", "Cause", "Effect"};

        tbl1.addHead(colHead);

        for (int ri = 0; ri < rows.size(); ri++) {
            tbl1.addRow();

            JDEventPair pair = rows.get(ri);

            // Example: if toReportString gives "sig" and the object id is 7, causeString is "sig
            // objID:7". With database id "D1" the prefix below makes it "DB:D1sig objID:7", with
            // no separator after the id.
            String causeString = pair.getCause().toReportString() + " objID:" + pair.getCause().getObjId();
            String effectString = pair.getEffect().toReportString() + " objID:" + pair.getEffect().getObjId();
            // A null database id leaves the string without any DB prefix.
            if (pair.getCause().getDbaseId() != null) {
                causeString = "DB:" + pair.getCause().getDbaseId() + causeString;
            }
            if (pair.getEffect().getDbaseId() != null) {
                effectString = "DB:" + pair.getEffect().getDbaseId() + effectString;
            }

            tbl1.addTextValue2CurrentRow("" + ri);
            tbl1.addTextValue2CurrentRow(causeString);
            tbl1.addTextValue2CurrentRow(effectString);
        }
        docEvPairs.addTable(tbl1);

        docEvPairs.goToUpperElement();
    }

    /**
     * Builds a separate document and writes it as evpairs.html. That name must stay in step with
     * the link added by addScenarioInfoShort.
     */
    private void generateEvPairs2Report() {
        JDDoc docEvPairs = new JDDoc("Event Pairs", JDAppInfo.getTitle());

        addScenarioInfoLong(eventPairs, docEvPairs);

        JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, "evpairs.html"));
        docEvPairs.printDoc2DocOut(docOutHtml);
        docOutHtml.close();
    }

    /**
     * The first row always shows whether the interval is valid. The min/max times, consolidated
     * times, uncovered lengths (divided by 1000 and labelled in seconds) and the ESA drift setting
     * in milliseconds are added only for a valid interval.
     */
    private void addIntervalInfo(JDDoc doc, JDFindInterval interval) {
        doc.addCaptionElement(1, "Find Interval Information", true);

        JDTable tbl = new JDTable(2);
        String infoHead[] = {"Name", "Value"};
        tbl.addHead(infoHead);

        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Time Interval valid", Color.LIGHT_GRAY);
        tbl.addTextValue2CurrentRow("" + interval.isValidInterval());
        if (interval.isValidInterval()) {
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow("Start Time Min", Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(interval.getStartTimeMin()));
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow("Start Time Not Covered", Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow("" + (interval.getNotCoveredStartLength() / 1000) + "s");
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
            tbl.addTextValue2CurrentRow("" + (interval.getNotCoveredEndLength() / 1000) + "s");
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow("ESA time drift", Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow("" + settings.esaTimeDrift + "ms");
        }
        doc.addTable(tbl);

    }

    /**
     * Fills the five cells that follow the cause columns: end time, difference, effect DB, effect
     * and reason. Events completed as a message or as an unknown value get five empty grey cells
     * instead. Four leading cells plus these five fill the nine-column tables.
     */
    private void addReason2Table(JDEventPairInProgress event, JDTable tbl, Color color) {
        if (!event.isCompletedMessage() && !event.isCompletedUnknownValue()) {
            tbl.addTextValueWithBg2CurrentRow(event.toReportStringEndTime(), color);
            tbl.addTextValueWithBg2CurrentRow(event.toReportStringStartEndDiff(), color);
            // Pairs inside one database leave the effect DB cell blank and grey. Cross-database
            // pairs color it by the effect database's list position.
            if( !event.getPair().isInternalDatabaseEventPair() ) {
                String dbaseId=event.getPair().getEffect().getDbaseId();
                // An unknown database name maps to index 0.
                int id4UniqueDBName = getId4UniqueDBName(dbaseId);
                tbl.addTextValueWithBg2CurrentRow(dbaseId,JDReportNiceColor4Id.getColor4Id(id4UniqueDBName));
            }else{
                tbl.addTextValueWithBg2CurrentRow("",Color.LIGHT_GRAY);
            }
            tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(), color);

            tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder), color);
        } else {
            tbl.addTextValueWithBg2CurrentRow("",Color.LIGHT_GRAY);
            tbl.addTextValueWithBg2CurrentRow("",Color.LIGHT_GRAY);
            tbl.addTextValueWithBg2CurrentRow("",Color.LIGHT_GRAY);
            tbl.addTextValueWithBg2CurrentRow("",Color.LIGHT_GRAY);
            tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
        }
    }

    @SuppressWarnings("unused")
    private void generateEventsReportNew() {
        doc.addCaptionElement(1, "Reported Events", true);
        JDTable tbl = new JDTable(9);
        String infoHead[] = {"Id", "Start Time", "Cause DB", "Cause", "End Time", "TimeDiff [ms]", "Effect DB", "Effect", "Found"};
        tbl.addHead(infoHead);
        for (int i = 0; i < foundEvents.size(); i++) {
            JDEventPairInProgress event = foundEvents.get(i);
            tbl.addRow();
            tbl.addTextValueWithBg2CurrentRow("" + (i + 1), Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow(event.toReportStringStartTime());
            String dbaseId = event.getPair().getCause().getDbaseId();
            int dbid = getId4UniqueDBName(dbaseId);
            tbl.addTextValueWithBg2CurrentRow(dbaseId, JDGetColor4Id.getColor4Id(dbid));
            // When the cause carries a foreground color, that color is used as the cell
            // background; otherwise the cell keeps the table's default style.
            if(event.getPair().getCause().getObjectDescriptionColorFg()!=null){
                tbl.addTextValueWithBg2CurrentRow(event.toReportStringCause(knownDecoder), JDGetColor4Id.getColor4HtmlColor(event.getPair().getCause().getObjectDescriptionColorFg()));
            }else {
                tbl.addTextValue2CurrentRow(event.toReportStringCause(knownDecoder));
            }

            if (event.isInProgress()) {
                tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
                tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
                tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(), Color.WHITE);
                tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder), Color.WHITE);
            } else if (event.isOK()) {
                addReason2Table(event, tbl, Color.GREEN);
            } else if (event.isTimeout()) {
                addReason2Table(event, tbl, Color.MAGENTA);
            } else if (event.isNested()) {
                addReason2Table(event, tbl, Color.ORANGE);
            } else {
                addReason2Table(event, tbl, Color.RED);
            }
        }

        doc.addTable(tbl);
    }


    /**
     * Builds two nine-column tables in one pass. Every event goes into allevents.html with an
     * anchored Id. Only events that are not plain OK go into the main document, each with an Id
     * linking to its anchor. Example: an OK event at index 4 with none of the single, unknown
     * value or message flags appears only in allevents.html as row_5. A timeout at index 5 appears
     * in both, and its main row links to allevents.html#row_6.
     */
    private void generateEventsReportNewLinks() {
        JDDoc docAllEvents = new JDDoc("All Events", JDAppInfo.getTitle());

        docAllEvents.addCaptionElement(1, "Reported Events", true);
        JDTable allEvTbl = new JDTable(9);


        doc.addCaptionElement(1, "Reported Events", true);
        JDTable tbl = new JDTable(9);
        String infoHead[] = {"Id", "Start Time", "Cause DB", "Cause", "End Time", "TimeDiff [ms]", "Effect DB", "Effect", "Found"};
        tbl.addHead(infoHead);
        allEvTbl.addHead(infoHead);
        for (int i = 0; i < foundEvents.size(); i++) {
            JDEventPairInProgress event = foundEvents.get(i);

            // Plain OK means OK and none of the single, unknown value or message variants. All
            // other events, including the OK variants, are also listed in the main report.
            if(event.isOK() && !event.isOKSingle() && !event.isOKUnknownValue() && !event.isOKMSg() ) {
                addEvent2Report(event, allEvTbl, i, true, false);
            }else {
                addEvent2Report(event, tbl, i, false, true);
                addEvent2Report(event, allEvTbl, i, true, false);
            }


        }

        doc.addTable(tbl);

        docAllEvents.addTable(allEvTbl);

        // allevents.html is written here immediately; report.html is saved later by
        // generateReport.
        JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, "allevents.html"));
        docAllEvents.printDoc2DocOut(docOutHtml);
        docOutHtml.close();

    }

    private void generateEventsReport() {
        doc.addCaptionElement(1, "Reported Events", true);
        JDTable tbl = new JDTable(7);
        String infoHead[] = {"Id", "Start Time", "Cause", "End Time", "TimeDiff [ms]", "Effect", "Found"};
        tbl.addHead(infoHead);

        // enumeration
        for (int i = 0; i < foundEvents.size(); i++) {
            JDEventPairInProgress event = foundEvents.get(i);
            // Sets the same zero-based ids that generateReport assigns.
            event.setId4list(i);
        }

        for (int i = 0; i < foundEvents.size(); i++) {
            JDEventPairInProgress event = foundEvents.get(i);
            tbl.addRow();

            tbl.addTextValueWithBg2CurrentRow("" + (i + 1), Color.LIGHT_GRAY);
            tbl.addTextValue2CurrentRow(event.toReportStringStartTime());
            tbl.addTextValue2CurrentRow(event.toReportStringCause(knownDecoder));

            if (event.isInProgress()) {
                tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
                tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
                tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(), Color.WHITE);
                tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder), Color.WHITE);
            } else if (event.isOK()) {
                addReason2Table(event, tbl, Color.GREEN);
            } else if (event.isTimeout()) {
                addReason2Table(event, tbl, Color.MAGENTA);
            } else if (event.isNested()) {
                addReason2Table(event, tbl, Color.ORANGE);
            } else {
                addReason2Table(event, tbl, Color.RED);
            }
        }

        doc.addTable(tbl);
    }

    /**
     * Totals shared between computeAllTimeStats, the short statistics table and the filtered
     * statistics. They are reset on each computation so repeated runs do not double-count.
     */
    private int foundAll = 0;
    private int failedAll = 0;
    private int failedTimeOutAll = 0;
    private int unusedValueAll = 0;

    /**
     * Sums found, failed and timeout counts over all scenario pairs and counts unknown-value
     * events among foundEvents. It then wraps these in a new stats object together with the
     * scenario's empty flag and name. Example: two pairs with found 3 and 2 and failed 1 and 0
     * give foundAll 5 and failedAll 1. Nested failures are not part of these totals.
     */
    private void computeAllTimeStats() {
        foundAll = 0;
        failedAll = 0;
        failedTimeOutAll = 0;
        unusedValueAll = 0;

        for (JDEventPair pair : eventPairs.getPairs()) {
            JDEventPairStatistic statistics = pair.getStatistics();

            // get statistics for pair
            int found = statistics.getFound();
            int failed = statistics.getFailed();
            int failedTimeOut = statistics.getFailedTimeOut();

            foundAll += found;
            failedAll += failed;
            failedTimeOutAll += failedTimeOut;

        }

        // The unused count comes from the found events, not from pair statistics, so it depends on
        // the isOKUnknownValue flag of each event.
        for (JDEventPairInProgress ev : foundEvents) {
            if (ev.isOKUnknownValue()) {
                unusedValueAll++;
            }
        }

        // create statistics object

        stats = new JDDocReportMegatronStatistic(foundAll, failedAll, failedTimeOutAll, unusedValueAll, eventPairs.isEmpty(),
                eventPairs.getScenarioName());

    }

    /**
     * Reads the foundAll counters rather than pair statistics, so computeAllTimeStats must run
     * first. The All row adds the four counts; for example 5 found, 1 wrong, 2 timeouts and 3
     * unused give 11.
     */
    private void addEventPairStatisticsShort(JDMegatronScenario eventPairs, JDDoc docStats) {
        docStats.addCaptionElement(1, "Cumulated Statistics", true);

        int found = foundAll;
        int failed = failedAll;
        int failedTimeOut = failedTimeOutAll;


        JDTable tbl = new JDTable(2);
        String colHead[] = {"Name", "Value"};
        tbl.addHead(colHead);

        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Found", Color.GREEN);
        tbl.addTextValue2CurrentRow("" + found);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Wrong Value", Color.RED);
        tbl.addTextValue2CurrentRow("" + failed);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Timeout", Color.MAGENTA);
        tbl.addTextValue2CurrentRow("" + failedTimeOut);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Unused", Color.ORANGE);
        tbl.addTextValue2CurrentRow("" + unusedValueAll);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("All", Color.GRAY);
        tbl.addTextValue2CurrentRow("" + (found + failed + failedTimeOut + unusedValueAll));
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Details", Color.LIGHT_GRAY);
        // Relative link to the file that generateEvPairStatsReport writes into the same directory.
        tbl.addAddressValue2CurrentRow("Event Pair Statistics", "evpairstats.html");
        docStats.addTable(tbl);
        docStats.goToUpperElement();
    }


    /**
     * Renders any statistic object with a level-2 caption. It is used both for the cumulated
     * totals and for the filtered statistics, and All is the sum of the four counts.
     */
    private void addAllTimeStats2Doc(JDDoc docStats, String title, JDDocReportMegatronStatistic stats) {
        docStats.addCaptionElement(2, title, true);

        int found = stats.getFound();
        int failed = stats.getFailed();
        int failedTimeOut = stats.getFailedTimeOut();
        int unusedValue = stats.getUnusedValue();


        JDTable tbl = new JDTable(2);
        String colHead[] = {"Name", "Value"};
        tbl.addHead(colHead);

        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Found", Color.GREEN);
        tbl.addTextValue2CurrentRow("" + found);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Wrong Value", Color.RED);
        tbl.addTextValue2CurrentRow("" + failed);
        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Timeout", Color.MAGENTA);
        tbl.addTextValue2CurrentRow("" + failedTimeOut);

        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("Unused", Color.ORANGE);
        tbl.addTextValue2CurrentRow("" + unusedValue);

        tbl.addRow();
        tbl.addTextValueWithBg2CurrentRow("All", Color.GRAY);
        tbl.addTextValue2CurrentRow("" + (found + failed + failedTimeOut + unusedValue));
        docStats.addTable(tbl);
        docStats.goToUpperElement();
    }

    /**
     * Starts with the cumulated totals from stats, then adds for each pair a cause/effect table
     * and a table of its found, wrong value and timeout counts. The per-pair tables have no Unused
     * or All row.
     */
    private void addEventPairStatisticsLong(JDMegatronScenario eventPairs, JDDoc docEvPairStats) {
        docEvPairStats.addCaptionElement(1, "Event Pair Statistics", true);

        addAllTimeStats2Doc(docEvPairStats, "Cumulated Statistics", stats);

        for (JDEventPair pair : eventPairs.getPairs()) {
            docEvPairStats.addCaptionElement(2, "Event Pair", true);

            JDTable tbl = new JDTable(2);
            String colHead[] = {"Cause", "Effect"};
            tbl.addHead(colHead);

            tbl.addRow();

            String causeString = pair.getCause().toReportString();
            String effectString = pair.getEffect().toReportString();

            tbl.addTextValue2CurrentRow(causeString);
            tbl.addTextValue2CurrentRow(effectString);

            docEvPairStats.addTable(tbl);

            JDEventPairStatistic statistics = pair.getStatistics();

            // get statistics for pair
            int found = statistics.getFound();
            int failed = statistics.getFailed();
            int failedTimeOut = statistics.getFailedTimeOut();
            @SuppressWarnings("unused")
            int failedNested = statistics.getFailedNested();

            JDTable tbl1 = new JDTable(2);
            String colHead1[] = {"Name", "Value"};
            tbl1.addHead(colHead1);

            tbl1.addRow();
            tbl1.addTextValueWithBg2CurrentRow("Found", Color.GREEN);
            tbl1.addTextValue2CurrentRow("" + found);
            tbl1.addRow();
            tbl1.addTextValueWithBg2CurrentRow("Wrong Value", Color.RED);
            tbl1.addTextValue2CurrentRow("" + failed);
            tbl1.addRow();
            tbl1.addTextValueWithBg2CurrentRow("Timeout", Color.MAGENTA);
            tbl1.addTextValue2CurrentRow("" + failedTimeOut);

            docEvPairStats.addTable(tbl1);
            // Closes each per-pair caption so the next pair starts at the same level. The call
            // after the loop closes the top-level caption.
            docEvPairStats.goToUpperElement();
        }
        docEvPairStats.goToUpperElement();

    }

    /**
     * Writes evpairstats.html. It relies on stats being set, so it has to follow
     * computeAllTimeStats.
     */
    private void generateEvPairStatsReport() {
        JDDoc docEvPairs = new JDDoc("Event Pair Statistics", JDAppInfo.getTitle());

        addEventPairStatisticsLong(eventPairs, docEvPairs);

        JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, "evpairstats.html"));
        docEvPairs.printDoc2DocOut(docOutHtml);
        docOutHtml.close();
    }

    /**
     * Linear search by exact name match in list order; the first match wins and returns that
     * database's position in the list. When no database matches, it returns 0, and the color
     * lookups then use index 0.
     */
    private int getId4UniqueDBName(String name) {

        for( JDMegatronSpecificDb diagDb :diagDbs) {
            if(diagDb.getUniqueDbDataTypeName().equals(name)){
                return diagDb.getDbaseIdInList();
            }
        }
        return 0;

    }


    /**
     * Appends one database's unused value results. They are reported in the order added, and the
     * entries are kept as given.
     */
    public void addUnusedValStats(JDUnusedObjectValsInDB unusedVals) {
        this.unusedVals.add(unusedVals);

    }

    /**
     * Only runs when settings.addEventsOnObjectsInScenario2Report is set. It writes into doc, so
     * it must follow generateReport, and saveReport must run again for the section to appear in
     * report.html. Levels 2, 3 and 4 are nested per database and per object, and each is closed by
     * a matching goToUpperElement.
     */
    public void addUnusedValsReport() {
        if (settings.addEventsOnObjectsInScenario2Report) {

            doc.addCaptionElement(2, "Unused Values Statistics", true);
            for (JDUnusedObjectValsInDB unusedVal : unusedVals) {
                String dbNmame = unusedVal.getDbNmame();
                doc.addCaptionElement(3, "DataBase " + dbNmame, true);

                Collection<JDUnusedValuesInObjStatistics> unusedEventStats = unusedVal.getUnusedEventStats();
                for (JDUnusedValuesInObjStatistics unusedEventStat : unusedEventStats) {
                    doc.addCaptionElement(4, "Object " + unusedEventStat.toREportNameString(), true);

                    JDTable tbl = new JDTable(2);
                    String colHead[] = {"Name", "Value"};
                    tbl.addHead(colHead);


                    Collection<JDUnusedValueStatistics> values = unusedEventStat.getValues();

                    for (JDUnusedValueStatistics value : values) {
                        tbl.addRow();

                        tbl.addTextValueWithBg2CurrentRow(value.toReportString(), Color.LIGHT_GRAY);
                        tbl.addTextValue2CurrentRow("" + value.getCount());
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
     * Adds one nine-cell row. The Id shows i plus one, as an anchor when addAsAnchor is set (this
     * takes precedence), as a link into allevents.html when addAsLink is set, and as plain text
     * otherwise. The cause cell is red for completed messages, orange for completed unknown
     * values, else the object's foreground color when set, else uncolored.
     */
    private void addEvent2Report(JDEventPairInProgress event, JDTable tbl, int i, boolean addAsAnchor, boolean addAsLink) {
        tbl.addRow();

        if(addAsAnchor ) {
            // Example: i of 4 creates anchor id row_5, which is exactly what the link form below
            // targets for the same event.
            tbl.addTextValueWithBg2CurrentRow("<A id=\"row_" + (i + 1) + "\">" + (i + 1) + "</A>", Color.LIGHT_GRAY);
        }else {
            if (addAsLink) {
                tbl.addTextValueWithBg2CurrentRow("<A href=\"allevents.html#row_" + (i + 1) + "\">" + (i + 1) + "</A>", Color.LIGHT_GRAY);
            } else {
                tbl.addTextValueWithBg2CurrentRow("" + (i + 1), Color.LIGHT_GRAY);
            }
        }
        tbl.addTextValue2CurrentRow(event.toReportStringStartTime());
        String dbaseId = event.getPair().getCause().getDbaseId();
        int dbid = getId4UniqueDBName(dbaseId);
        // The cause database's list position selects the cell color; an unknown name uses index 0.
        tbl.addTextValueWithBg2CurrentRow(dbaseId, JDReportNiceColor4Id.getColor4Id(dbid));
        if (event.isCompletedMessage()) {
            tbl.addTextValueWithBg2CurrentRow(event.toReportStringCause(knownDecoder), Color.RED);
        } else if (event.isCompletedUnknownValue()) {
            tbl.addTextValueWithBg2CurrentRow(event.toReportStringCause(knownDecoder), Color.ORANGE);
        } else if (event.getPair().getCause().getObjectDescriptionColorFg() != null) {
            tbl.addTextValueWithBg2CurrentRow(event.toReportStringCause(knownDecoder), JDGetColor4Id.getColor4HtmlColor(event.getPair().getCause().getObjectDescriptionColorFg()));
        } else {
            tbl.addTextValue2CurrentRow(event.toReportStringCause(knownDecoder));
        }

        // Rows still in progress end with five white cells.
        if (event.isInProgress()) {
            tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
            tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
            tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
            tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(), Color.WHITE);
            tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder), Color.WHITE);
        } else if (event.isOK()) {
            addReason2Table(event, tbl, Color.GREEN);
        } else if (event.isTimeout()) {
            addReason2Table(event, tbl, Color.MAGENTA);
        } else if (event.isNested()) {
            addReason2Table(event, tbl, Color.ORANGE);
        } else {
            addReason2Table(event, tbl, Color.RED);
        }
    }

    /**
     * Uses each event's stored id4list, not its position in the filtered list, so every Id links
     * to that event's row in allevents.html. Example: a filtered list holding only the event with
     * id 7 shows Id 8 linking to row_8. The ids must be assigned first.
     */
    private void addFilteredEventsTable2Report(JDDoc doc, List<JDEventPairInProgress> filtered) {
        doc.addCaptionElement(2, "Filtered Table", true);
        JDTable tbl = new JDTable(9);
        String infoHead[] = {"Id", "Start Time", "Cause DB", "Cause", "End Time", "TimeDiff [ms]", "Effect DB", "Effect", "Found"};
        tbl.addHead(infoHead);

        for (int i = 0; i < filtered.size(); i++) {
            JDEventPairInProgress event = filtered.get(i);
            addEvent2Report(event, tbl, event.getId4list(), false, true);
        }
        doc.addTable(tbl);
        doc.goToUpperElement();

    }


    /**
     * Rows use zero-based ids in the order getFilterDescriptions returns them.
     */
    private void addFilterDescription(JDDoc doc, List<String> filterDescriptions) {

        JDTable tbl = new JDTable(2);
        String colHead[] = {"Id", "Filter"};
        tbl.addHead(colHead);

        for (int i = 0; i < filterDescriptions.size(); i++) {
            String filter = filterDescriptions.get(i);

            tbl.addRow();

            tbl.addTextValue2CurrentRow("" + i);
            tbl.addTextValue2CurrentRow(filter);
        }
        doc.addTable(tbl);

    }

    /**
     * Does nothing without a filter. Otherwise it lists the filter descriptions, runs the filter
     * over all found events and takes its statistics. It copies the scenario name, the empty flag
     * and the found total from the unfiltered results into those statistics. It needs stats, so
     * computeAllTimeStats must have run.
     */
    private void generateEventsReportFiltered() {

        if (filter != null) {

            doc.addCaptionElement(1, "Filtered Events", true);
            List<String> filterDescriptions = filter.getFilterDescriptions();

            addFilterDescription(doc, filterDescriptions);


            List<JDEventPairInProgress> filtered = filter.filter(foundEvents);
            this.statsFiltered = filter.getStats();
            statsFiltered.setScenarioName(eventPairs.getScenarioName());
            statsFiltered.setEmpty(stats.isEmpty());
            // The Found value in the filtered statistics is replaced by the unfiltered total,
            // while the other counts come from the filter.
            statsFiltered.setFound(foundAll);

            addAllTimeStats2Doc(doc,"Filtered Statistics",statsFiltered);


            addFilteredEventsTable2Report(doc, filtered);

            doc.goToUpperElement();
        }
    }

    /**
     * Builds objevrep.html independently of report.html. It repeats the database and interval
     * sections, numbers the events again and adds one linked event table per group from
     * sortByEventPair, in the order the map's values are returned.
     */
    public void generateEvReport() {
        JDDoc jdDoc = new JDDoc("MegatronEvReport", JDAppInfo.getTitle());


        addDBasesInfo(jdDoc, diagDbs);
        addIntervalInfo(jdDoc, interval);
        // enumerate events
        for (int i = 0; i < foundEvents.size(); i++) {
            JDEventPairInProgress event = foundEvents.get(i);
            event.setId4list(i);
        }
        addScenarioInfoShort(eventPairs, jdDoc);

        Map<String, JDResults4Object> sortByEventPair = JDDocReportMegatronSupport.sortByEventPair(foundEvents);

        Collection<JDResults4Object> values = sortByEventPair.values();

        jdDoc.addCaptionElement(1, "Events for Object Pairs", true);
        for( JDResults4Object value: values ) {
            jdDoc.addCaptionElement(2, "Events for pair: "+value.getSrcDstDesc(), true);
            List<JDEventPairInProgress> res = value.getRes();
            addFilteredEventsTable2Report(jdDoc,res);
            jdDoc.goToUpperElement();
        }



        // Called again here, in addition to the call in generateReport, so a full run invokes it
        // twice.
        diffTimeStatistics.printStatics();

        JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, "objevrep.html"));
        jdDoc.printDoc2DocOut(docOutHtml);
        docOutHtml.close();
    }

    /**
     * Returns null until generateReport has run computeAllTimeStats.
     */
    @Override
    public JDDocReportMegatronStatistic getStats() {
        return stats;
    }

    /**
     * Stays null when no filter was given or before generateReport has run.
     */
    @Override
    public JDDocReportMegatronStatistic getStatsFiltered() {
        return statsFiltered;
    }

}
