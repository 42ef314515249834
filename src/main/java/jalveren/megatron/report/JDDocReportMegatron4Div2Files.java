/*
 * Builds a set of linked HTML pages that report the event pairs found in several databases.
 * Callers first pass in events, extra time differences and the search interval. generateReport
 * then writes evpairs.html, evpairstats.html, allevents.html and the main report.html, and ends by
 * writing objevrep.html. The main document is kept in a field and shared by saveReport and
 * addUnusedValsReport, so those need generateReport to have run first. Each event's place in the
 * collected list is its id, and tables on every page use it to link rows to the matching anchor in
 * allevents.html.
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

public class JDDocReportMegatron4Div2Files implements JDIDocReportMegatron {

	/**
	 * Written into outputDir next to the side pages; the pages link to each other by bare file
	 * names, so they must all share that directory.
	 */
	private static final String defaultReportName = "report.html";
	
	/**
	 * Passed to every cause and reason formatting call so event values are rendered through the
	 * known decoders.
	 */
	private JDKnownDecoders knownDecoder = new JDKnownDecoders();
	
	/**
	 * Searched by getId4UniqueDBName to turn a database name into the index that picks a cell
	 * colour.
	 */
	private List<JDMegatronSpecificDb> diagDbs; 
	private JDMegatronScenario eventPairs;
	private JDMegatronSettings settings;
	private String outputDir;
	private JDFindInterval interval;
	/**
	 * Histogram of start-to-end time differences in milliseconds; its buckets are set in the
	 * constructor.
	 */
	private JDIntervalStatistics diffTimeStatistics = new JDIntervalStatistics();
	/**
	 * Main document for report.html; it stays null until generateReport runs, and saveReport and
	 * the events sections dereference it.
	 */
	private JDDoc doc;
	/**
	 * Kept in arrival order: the event at index i gets id i and is shown as i+1, with anchor
	 * row_(i+1) in allevents.html.
	 */
	private List<JDEventPairInProgress> foundEvents = new LinkedList<JDEventPairInProgress>();
	private List<JDUnusedObjectValsInDB> unusedVals = new ArrayList<JDUnusedObjectValsInDB>(); 
	/**
	 * May be null, in which case the filtered-events section is left out.
	 */
	private JDIEventListFilter filter;
	/**
	 * Set by computeAllTimeStats; getStats returns null until generateReport has run.
	 */
	private JDDocReportMegatronStatistic stats;

	public JDDocReportMegatron4Div2Files(List<JDMegatronSpecificDb> diagDbs, JDMegatronScenario eventPairs, JDMegatronSettings settings, JDIEventListFilter filter, String outputDir) {
		super();
		this.diagDbs = diagDbs;
		this.eventPairs = eventPairs;
		this.settings = settings;
		this.outputDir = outputDir;
		
		
		// Seven adjacent millisecond ranges up to 7000; a 1500 ms difference, for example, is
		// counted in the 1001-2000 bucket.
		diffTimeStatistics.addInterval(0,1000);
		diffTimeStatistics.addInterval(1001,2000);
		diffTimeStatistics.addInterval(2001,3000);
		diffTimeStatistics.addInterval(3001,4000);
		diffTimeStatistics.addInterval(4001,5000);
		diffTimeStatistics.addInterval(5001,6000);
		diffTimeStatistics.addInterval(6001,7000);
		
		this.filter = filter;

	}

	@Override
	public void setInterval(JDFindInterval interval) {
		this.interval = interval;
	}

	@Override
	public void addEvent(JDEventPairInProgress event) {
		// Every event is counted in the histogram and also kept for the event tables.
		diffTimeStatistics.addInt((int)event.getStartEndDiffTimeInMillis());
		foundEvents.add(event);
	}

	@Override
	public void addFoundDiff(int diff) {
		// Only counts the value in the histogram and stores no event, so the histogram total can
		// exceed the number of event rows.
		diffTimeStatistics.addInt(diff);
	}

	@Override
	public void generateReport() {
		doc = new JDDoc("MegatronReport", JDAppInfo.getTitle());
		addDBasesInfo(doc, diagDbs);
		addIntervalInfo(doc, interval);
		
		// Ids are set before any table is built so that object and filtered tables, which read
		// getId4list, link to the same anchors as allevents.html.
		for (int i = 0; i< foundEvents.size(); i++) {
			JDEventPairInProgress event = foundEvents.get(i);
			event.setId4list(i);
		}

		// Order matters: computeAllTimeStats fills the totals that addEventPairStatisticsShort
		// reads, so swapping them would print stale or zero counts.
		addScenarioInfoShort(eventPairs, doc);
		generateEvPairs2Report();
		computeAllTimeStats();
		addEventPairStatisticsShort(eventPairs, doc);
		generateEvPairStatsReport();
		addTimeDiffStatistics(doc);
		generateEventsReportNewLinks();
		generateEventsReportFiltered();
		
		// report.html is written here; later changes to doc reach the file only if saveReport is
		// called again.
		saveReport();
		diffTimeStatistics.printStatics();
		
		JDLogger.MsgI("generate obj ev report");
		generateEvReport();
		
	}

	
	/**
	 * Writes objevrep.html with the events grouped by their source/destination object pair. Ids
	 * are assigned again exactly as generateReport assigns them, so row links into allevents.html
	 * stay valid. That page is written only by generateReport, as are the evpairs.html page linked
	 * from the scenario table and the interval set through setInterval.
	 */
	public void generateEvReport() {
		JDDoc doc = new JDDoc("MegatronEvReport", JDAppInfo.getTitle());
		addDBasesInfo(doc, diagDbs);
		addIntervalInfo(doc, interval);
		
		for (int i = 0; i< foundEvents.size(); i++) {
			JDEventPairInProgress event = foundEvents.get(i);
			event.setId4list(i);
		}
		
		
		addScenarioInfoShort(eventPairs, doc);
		
		// Groups come from JDDocReportMegatronSupport.sortByEventPair, and the groups appear in
		// whatever order that map iterates.
		Map<String, JDResults4Object> sortByEventPair = JDDocReportMegatronSupport.sortByEventPair(foundEvents);
		Collection<JDResults4Object> values = sortByEventPair.values();

		
		doc.addCaptionElement(1, "Events for Object Pairs", true);
		
		for (JDResults4Object value : values) {
			doc.addCaptionElement(2, "Events for pair: "+value.getSrcDstDesc(), true);
			List<JDEventPairInProgress> res = value.getRes();
			addFilteredEventsTable2Report(doc, res);
			// Closes the level-2 caption of this group so that the next group becomes its sibling
			// instead of being nested inside it.
			doc.goToUpperElement();
		}
		
		diffTimeStatistics.printStatics();

		JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, "objevrep.html"));
		doc.printDoc2DocOut(docOutHtml);
		docOutHtml.close();
		
	}

	@Override
	public void saveReport() {
		JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, defaultReportName));
		doc.printDoc2DocOut(docOutHtml);
		docOutHtml.close();
		
	}

	/**
	 * One row per database, in list order, showing its unique name and file name.
	 */
	private void addDBasesInfo(JDDoc doc, List<JDMegatronSpecificDb> diagDbs) {
		doc.addCaptionElement(1, "Databases Information", true);

		List<JDMegatronSpecificDb> rows = diagDbs;

		JDTable tbl = new JDTable(2);
		String[] colHead = {"DataBase ID", "Data Base File"};
		tbl.addHead(colHead);

		for (int ri = 0; ri < rows.size(); ri++) {
			tbl.addRow();
			tbl.addTextValue2CurrentRow(rows.get(ri).getUniqueDbDataTypeName());
			tbl.addTextValue2CurrentRow(rows.get(ri).getDiagDb().getDbFileName());
		}
		
		doc.addTable(tbl);
	}

	/**
	 * One row per bucket in the order getIntervals returns them, showing the bucket as a time
	 * range and its count.
	 */
	private void addTimeDiffStatistics(JDDoc docEvPairs) {
		docEvPairs.addCaptionElement(1, "Time Diff Statistics", true);

		JDTable tbl = new JDTable(2);
		String[] infoHead = {"Interval","Count"};
		tbl.addHead(infoHead);
		
		List<JDIntervalStatistics.JDInterval> intervals = diffTimeStatistics.getIntervals();
		for (JDIntervalStatistics.JDInterval interval : intervals) {
			tbl.addRow();
			tbl.addTextValueWithBg2CurrentRow(interval.getIntervalAsTime(), Color.LIGHT_GRAY);
			tbl.addTextValue2CurrentRow(""+interval.getCount());
		}

		docEvPairs.addTable(tbl);
		docEvPairs.goToUpperElement();
		
	}

	/**
	 * Short form for report.html and objevrep.html; the Details row links to evpairs.html, which
	 * generateEvPairs2Report writes.
	 */
	private void addScenarioInfoShort(JDMegatronScenario scenario, JDDoc docEvPairs) {
		docEvPairs.addCaptionElement(1, "Scenario Information", true);

		String scenarioName = scenario.getScenarioName();
		String author 		= scenario.getAuthor();

		JDTable tbl = new JDTable(2);
		String[] infoHead = {"Name","Value"};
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
	 * Long form for evpairs.html: the name and author table, then every pair numbered from 0. When
	 * a side has a database id it is prefixed with no separator, so database "A" with cause text
	 * "X objID:5" becomes "DB:AX objID:5".
	 */
	private void addScenarioInfoLong(JDMegatronScenario scenario, JDDoc docEvPairs) {
		docEvPairs.addCaptionElement(1, "Scenario Information", true);

		String scenarioName = scenario.getScenarioName();
		String author 		= scenario.getAuthor();

		JDTable tbl = new JDTable(2);
		String[] infoHead = {"Name","Value"};
		tbl.addHead(infoHead);
		tbl.addRow();
		tbl.addTextValueWithBg2CurrentRow("Author", Color.LIGHT_GRAY);
		tbl.addTextValue2CurrentRow(author);
		tbl.addRow();
		tbl.addTextValueWithBg2CurrentRow("Scenario", Color.LIGHT_GRAY);
		tbl.addTextValue2CurrentRow(scenarioName);
		docEvPairs.addTable(tbl);
		
		docEvPairs.addCaptionElement(2, "Event Pairs", true);

		List<JDEventPair> rows = scenario.getPairs();

		JDTable tbl1 = new JDTable(3);
		String[] colHead = {"Pair ID", "Cause", "Effect"};
		tbl1.addHead(colHead);
		

		for (int ri = 0; ri < rows.size(); ri++) {
			tbl1.addRow();
			JDEventPair pair = rows.get(ri);
			
			String causeString = pair.getCause().toReportString()+" objID:"+pair.getCause().getObjId();
			String effectString = pair.getEffect().toReportString()+" objID:"+pair.getEffect().getObjId();
			
			if (pair.getCause().getDbaseId() != null) {
				causeString = "DB:"+pair.getCause().getDbaseId()+causeString;
			}
			
			if (pair.getEffect().getDbaseId() != null) {
				effectString = "DB:"+pair.getEffect().getDbaseId()+effectString;
			}
			
			tbl1.addTextValue2CurrentRow(""+ri);
			tbl1.addTextValue2CurrentRow(causeString);
			tbl1.addTextValue2CurrentRow(effectString);
		}
		
		docEvPairs.addTable(tbl1);
		docEvPairs.goToUpperElement();
		
	}

	
	/**
	 * Builds and writes evpairs.html as a separate document; it does not touch the shared doc
	 * field.
	 */
	private void generateEvPairs2Report() {
		JDDoc docEvPairs = new JDDoc("Event Pairs", JDAppInfo.getTitle());

		addScenarioInfoLong(eventPairs, docEvPairs);

		JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, "evpairs.html"));
		docEvPairs.printDoc2DocOut(docOutHtml);
		docOutHtml.close();
	}

	
	/**
	 * Needs setInterval to have been called, since interval is dereferenced at once. The detail
	 * rows appear only when the interval is valid.
	 */
	private void addIntervalInfo(JDDoc doc, JDFindInterval interval) {
		doc.addCaptionElement(1, "Find Interval Information", true);

		JDTable tbl = new JDTable(2);
		String[] infoHead = {"Name","Value"};
		tbl.addHead(infoHead);
		
		tbl.addRow();
		tbl.addTextValueWithBg2CurrentRow("Time Interval valid", Color.LIGHT_GRAY);
		tbl.addTextValue2CurrentRow(""+interval.isValidInterval());
		
		if ( interval.isValidInterval()) {
			tbl.addRow();
			tbl.addTextValueWithBg2CurrentRow("Start Time Min", Color.LIGHT_GRAY);
			tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(interval.getStartTimeMin()));
			
			tbl.addRow();
			tbl.addTextValueWithBg2CurrentRow("Start Time Not Covered", Color.LIGHT_GRAY);
			// The not-covered length is divided by 1000 and given an "s" suffix for display.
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
			
			tbl.addRow();
			tbl.addTextValueWithBg2CurrentRow("ESA time drift", Color.LIGHT_GRAY);
			// Drift comes straight from the settings, in milliseconds.
			tbl.addTextValue2CurrentRow(""+settings.esaTimeDrift+"ms");
			
		}
		
		doc.addTable(tbl);
	}

	/**
	 * Fills exactly the last five of the nine columns (End Time, TimeDiff, Effect DB, Effect,
	 * Found), so the caller must already have added the first four. Completed-message and
	 * completed-unknown-value events get five blank grey cells instead. The Effect DB cell is
	 * coloured by database index only for pairs that are not internal to one database.
	 */
	private void addReason2Table(JDEventPairInProgress event, JDTable tbl, Color color) {
		if (event.isCompletedMessage() || event.isCompletedUnknownValue()) {
			tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
			tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
			tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
			tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
			tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);

		} else {
		
			tbl.addTextValueWithBg2CurrentRow(event.toReportStringEndTime(), color);
			tbl.addTextValueWithBg2CurrentRow(event.toReportStringStartEndDiff(), color);
			if (!event.getPair().isInternalDatabaseEventPair()) {
				String dbaseId = event.getPair().getEffect().getDbaseId(); 
				int dbid = getId4UniqueDBName(dbaseId);
				tbl.addTextValueWithBg2CurrentRow(dbaseId, JDReportNiceColor4Id.getColor4Id(dbid));
			} else {
				tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
			}
			tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(), color);
			tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder), color);
		}
	}

	
	/**
	 * Single-table form of the event list: one row per event with status colours in this order: in
	 * progress white, OK green, timeout magenta, nested orange, anything else red. The first check
	 * that matches wins.
	 */
	private void generateEventsReportNew() {
		doc.addCaptionElement(1, "Reported Events", true);

		JDTable tbl = new JDTable(9);
		String[] infoHead = {"Id", "Start Time", "Cause DB", "Cause", "End Time", "TimeDiff [ms]", "Effect DB", "Effect", "Found"};
		tbl.addHead(infoHead);
		for (int i = 0; i< foundEvents.size(); i++) {
			JDEventPairInProgress event = foundEvents.get(i);
			tbl.addRow();
			tbl.addTextValueWithBg2CurrentRow(""+(i+1), Color.LIGHT_GRAY);
			tbl.addTextValue2CurrentRow(event.toReportStringStartTime());
			String dbaseId = event.getPair().getCause().getDbaseId();
			int dbid = getId4UniqueDBName(dbaseId);
			tbl.addTextValueWithBg2CurrentRow(dbaseId, JDGetColor4Id.getColor4Id(dbid));
			
			if (event.getPair().getCause().getObjectDescriptionColorFg() != null) {
				tbl.addTextValueWithBg2CurrentRow(
					event.toReportStringCause(knownDecoder),  
					JDGetColor4Id.getColor4HtmlColor(event.getPair().getCause().getObjectDescriptionColorFg())
				);
			} else {
				tbl.addTextValue2CurrentRow(event.toReportStringCause(knownDecoder));
			}
			
			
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
		
		doc.addTable(tbl);

	}

	/**
	 * Splits the events across two tables. report.html gets every event that is not a plain OK,
	 * with its id linking into allevents.html. allevents.html gets every event with an anchor. For
	 * example, the event at index 4 is shown as 5 and carries anchor row_5.
	 */
	private void generateEventsReportNewLinks() {
		JDDoc docAllEvents = new JDDoc("All Events", JDAppInfo.getTitle());
		docAllEvents.addCaptionElement(1, "Reported Events", true);
		
		JDTable allEvTbl = new JDTable(9);
		
		// Reuses the main doc, so the main events table lands after the sections generateReport
		// added before this call.
		doc.addCaptionElement(1, "Reported Events", true);

		JDTable tbl = new JDTable(9);
		String[] infoHead = {"Id", "Start Time", "Cause DB", "Cause", "End Time", "TimeDiff [ms]", "Effect DB", "Effect", "Found"};
		tbl.addHead(infoHead);
		allEvTbl.addHead(infoHead);
		for (int i = 0; i< foundEvents.size(); i++) {
			JDEventPairInProgress event = foundEvents.get(i);
			// plain OK events only go to the all-events page
			if (event.isOK() && !event.isOKSingle() && !event.isOKUnknownValue() && !event.isOKMSg()) {
				addEvent2Report(event, allEvTbl, i, true, false);
			} else  {
				addEvent2Report(event, tbl, i, false, true);
				addEvent2Report(event, allEvTbl, i, true, false);
			}
			
		}
		
		doc.addTable(tbl);
		
		docAllEvents.addTable(allEvTbl);

		// Writes allevents.html now; report.html is written later by saveReport.
		JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, "allevents.html"));
		docAllEvents.printDoc2DocOut(docOutHtml);
		docOutHtml.close();
		
	}

	/**
	 * Seven-column form with no database columns. It also renumbers the ids before building its
	 * rows.
	 */
	private void generateEventsReport() {
		doc.addCaptionElement(1, "Reported Events", true);

		JDTable tbl = new JDTable(7);
		String[] infoHead = {"Id", "Start Time", "Cause", "End Time", "TimeDiff [ms]", "Effect", "Found"};
		tbl.addHead(infoHead);
		
		for (int i = 0; i< foundEvents.size(); i++) {
			JDEventPairInProgress event = foundEvents.get(i);
			event.setId4list(i);
		}
		
		for (int i = 0; i< foundEvents.size(); i++) {
			JDEventPairInProgress event = foundEvents.get(i);
			tbl.addRow();
			tbl.addTextValueWithBg2CurrentRow(""+(i+1), Color.LIGHT_GRAY);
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
	 * Totals summed over all pairs; computeAllTimeStats resets them first, so repeated runs do not
	 * add up twice.
	 */
	private int foundAll = 0;
	private int failedAll = 0;
	private int failedTimeOutAll = 0;

	/**
	 * Adds up the found, failed and timeout counts of every pair and wraps them, with the
	 * scenario's emptiness and name, into the stats object that getStats returns.
	 */
	private void computeAllTimeStats() {

		int found;
		int failed;
		int failedTimeOut;
		
		foundAll = 0;
		failedAll = 0;
		failedTimeOutAll = 0;

		
		for (JDEventPair pair : eventPairs.getPairs()) {
			JDEventPairStatistic statistics = pair.getStatistics();
			found = statistics.getFound();
			failed = statistics.getFailed();
			failedTimeOut = statistics.getFailedTimeOut();
			
			foundAll+=found;
			failedAll+=failed;
			failedTimeOutAll+=failedTimeOut;
		}
		
		stats = new JDDocReportMegatronStatistic(foundAll, failedAll, failedTimeOutAll, -1, eventPairs.isEmpty(), eventPairs.getScenarioName());
	}


	/**
	 * Reads the totals left by computeAllTimeStats. "All" is the sum of the three shown counts, so
	 * 7 found, 2 failed and 1 timeout give 10. The Details row links to evpairstats.html.
	 */
	private void addEventPairStatisticsShort(JDMegatronScenario eventPairs, JDDoc docStats) {
		docStats.addCaptionElement(1, "Cumulated Statistics", true);
		
		int found = foundAll;
		int failed = failedAll;
		int failedTimeOut = failedTimeOutAll;

		JDTable tbl = new JDTable(2);
		String[] colHead = {"Name", "Value"};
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
	    tbl.addTextValueWithBg2CurrentRow("All", Color.GRAY);
	    tbl.addTextValue2CurrentRow(""+(found + failed + failedTimeOut));

	    tbl.addRow();
		tbl.addTextValueWithBg2CurrentRow("Details", Color.LIGHT_GRAY);
		tbl.addAddressValue2CurrentRow("Event Pair Statistics", "evpairstats.html");
	    
	    docStats.addTable(tbl);
	    
	    docStats.goToUpperElement();

	}


	/**
	 * Same totals table as the short form but under a level-2 caption and without the link, for
	 * the statistics page.
	 */
	private void addAllTimeStats2Doc(JDDoc docStats) {
		docStats.addCaptionElement(2, "Cumulated Statistics", true);
		

		int found = foundAll;
		int failed = failedAll;
		int failedTimeOut = failedTimeOutAll;

		JDTable tbl = new JDTable(2);
		String[] colHead = {"Name", "Value"};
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
	    tbl.addTextValueWithBg2CurrentRow("All", Color.GRAY);
	    tbl.addTextValue2CurrentRow(""+(found + failed + failedTimeOut));
		
	    docStats.addTable(tbl);
	    
	    docStats.goToUpperElement();

	    
	}

	/**
	 * For each pair: a level-2 caption, a cause/effect table and a found/failed/timeout table.
	 * Each caption is closed inside the loop, and the final goToUpperElement closes the level-1
	 * caption.
	 */
	private void addEventPairStatisticsLong(JDMegatronScenario eventPairs, JDDoc docEvPairStats) {
		docEvPairStats.addCaptionElement(1, "Event Pair Statistics", true);
		
		addAllTimeStats2Doc(docEvPairStats);
			
		
		for (JDEventPair pair : eventPairs.getPairs()) {
			
			docEvPairStats.addCaptionElement(2, "Event Pair", true);
			
			JDTable tbl = new JDTable(2);
			String[] colHead = {"Cause", "Effect"};
			tbl.addHead(colHead);
			tbl.addRow();
			
			String causeString = pair.getCause().toReportString();
			String effectString = pair.getEffect().toReportString();
			
			tbl.addTextValue2CurrentRow(causeString);
			tbl.addTextValue2CurrentRow(effectString);
			
			docEvPairStats.addTable(tbl);
			
			JDEventPairStatistic statistics = pair.getStatistics();
			int found = statistics.getFound();
			int failed = statistics.getFailed();
			int failedTimeOut = statistics.getFailedTimeOut();
			statistics.getFailedNested();
			
			JDTable tbl1 = new JDTable(2);
			String[] colHead1 = {"Name", "Value"};
			tbl1.addHead(colHead1);
			
			tbl1.addRow();
			tbl1.addTextValueWithBg2CurrentRow("Found", Color.GREEN);
			tbl1.addTextValue2CurrentRow(""+found);
			
			tbl1.addRow();
			tbl1.addTextValueWithBg2CurrentRow("Failed", Color.RED);
			tbl1.addTextValue2CurrentRow(""+failed);
			
			tbl1.addRow();
			tbl1.addTextValueWithBg2CurrentRow("Timeout", Color.MAGENTA);
			tbl1.addTextValue2CurrentRow(""+failedTimeOut);
			
			docEvPairStats.addTable(tbl1);
			
			docEvPairStats.goToUpperElement();
		}
		
		docEvPairStats.goToUpperElement();
	}

	/**
	 * Builds and writes evpairstats.html; it relies on computeAllTimeStats having already filled
	 * the totals shown at its top.
	 */
	private void generateEvPairStatsReport() {
		JDDoc docEvPairs = new JDDoc("Event Pair Statistics", JDAppInfo.getTitle());

		addEventPairStatisticsLong(eventPairs, docEvPairs);

		JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, "evpairstats.html"));
		docEvPairs.printDoc2DocOut(docOutHtml);
		docOutHtml.close();
	}


	/**
	 * Returns the list index of the database whose unique name matches. When nothing matches,
	 * including a null name, it returns 0, so unknown databases share the colour of index 0.
	 */
	private int getId4UniqueDBName(String name) {
		for (JDMegatronSpecificDb diagDb: diagDbs ) {
			if (diagDb.getUniqueDbDataTypeName().equals(name)) {
				return diagDb.getDbaseIdInList();
			}
		}
		return 0;
	}

	/**
	 * Collected here but shown only by addUnusedValsReport.
	 */
	public void addUnusedValStats(JDUnusedObjectValsInDB unusedVals) {
		this.unusedVals.add(unusedVals);
	}

	/**
	 * Adds nothing unless the settings flag is set. It needs doc, so it must run after
	 * generateReport, and saveReport must be called again for the section to reach report.html.
	 * Captions nest at levels 2, 3 and 4, and each is closed by its own goToUpperElement.
	 */
	public void addUnusedValsReport() {
		
		if (settings.addEventsOnObjectsInScenario2Report) {
			doc.addCaptionElement(2, "Unused Values Statistics", true);
			
			for (JDUnusedObjectValsInDB unusedVal : unusedVals) {
				String dbNmame = unusedVal.getDbNmame();
				doc.addCaptionElement(3, "DataBase "+dbNmame, true);
				
				Collection<JDUnusedValuesInObjStatistics> unusedEventStats = unusedVal.getUnusedEventStats();
				for (JDUnusedValuesInObjStatistics unusedEventStat : unusedEventStats) {
					String nameString = unusedEventStat.toREportNameString();
					doc.addCaptionElement(4, "Object "+nameString, true);
					
					JDTable tbl = new JDTable(2);
					String[] colHead = {"Name", "Value"};
					tbl.addHead(colHead);
					
					Collection<JDUnusedValueStatistics> values = unusedEventStat.getValues();
					for (JDUnusedValueStatistics value : values) {
						tbl.addRow();
						tbl.addTextValueWithBg2CurrentRow(value.toReportString(), Color.LIGHT_GRAY);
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
	 * Adds one nine-column row. The shown id is i+1, and when both flags are true the anchor takes
	 * precedence over the link. The cause cell is red for completed-message and unknown-value
	 * events, otherwise it uses the cause's HTML foreground colour when one is set, otherwise it
	 * is plain.
	 */
	private void addEvent2Report(JDEventPairInProgress event, JDTable tbl,int i, boolean addAsAnchor, boolean addAsLink) {
		tbl.addRow();
		if (addAsAnchor) {
			tbl.addTextValueWithBg2CurrentRow("<A id=\"row_"+(i+1)+"\">"+(i+1)+"</A>", Color.LIGHT_GRAY);
		} else if (addAsLink) {
			tbl.addTextValueWithBg2CurrentRow("<A href=\"allevents.html#row_"+(i+1)+"\">"+(i+1)+"</A>", Color.LIGHT_GRAY);
		} else {
			tbl.addTextValueWithBg2CurrentRow(""+(i+1), Color.LIGHT_GRAY);
		}
		tbl.addTextValue2CurrentRow(event.toReportStringStartTime());
		String dbaseId = event.getPair().getCause().getDbaseId();
		int dbid = getId4UniqueDBName(dbaseId);
		tbl.addTextValueWithBg2CurrentRow(dbaseId, JDReportNiceColor4Id.getColor4Id(dbid));
		
		if (event.isCompletedMessage()) {
			tbl.addTextValueWithBg2CurrentRow(
				event.toReportStringCause(knownDecoder),  
				Color.RED
			);
		} else if (event.isCompletedUnknownValue()) {
			tbl.addTextValueWithBg2CurrentRow(
				event.toReportStringCause(knownDecoder), 
				Color.RED
			);
		} else if (event.getPair().getCause().getObjectDescriptionColorFg() != null) {
			tbl.addTextValueWithBg2CurrentRow(
				event.toReportStringCause(knownDecoder),  
				JDGetColor4Id.getColor4HtmlColor(event.getPair().getCause().getObjectDescriptionColorFg())
			);
		} else {
			tbl.addTextValue2CurrentRow(event.toReportStringCause(knownDecoder));
		}
		
		
		// In-progress events show only the expected effect and the reason on white. Other statuses
		// pass their colour to addReason2Table, which fills the same five columns.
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
 	 * Uses each event's stored id instead of its position in the filtered list, so an event with
 	 * id 12 links to row_13 in allevents.html. This relies on the ids having been assigned
 	 * beforehand.
 	 */
 	private void addFilteredEventsTable2Report(JDDoc doc, List<JDEventPairInProgress> filtered) {
		
		JDTable tbl = new JDTable(9);
		String[] infoHead = {"Id", "Start Time", "Cause DB", "Cause", "End Time", "TimeDiff [ms]", "Effect DB", "Effect", "Found"};
		tbl.addHead(infoHead);

		for (int i = 0; i< filtered.size(); i++) {
			
			JDEventPairInProgress event = filtered.get(i);
			
			int id = event.getId4list();
			
			addEvent2Report(event, tbl, id, false, true);
		}
		
		doc.addTable(tbl);
		
	}

	/**
	 * Filter descriptions are numbered from 0 in list order.
	 */
	private void addFilterDescription(JDDoc doc, List<String> filterDescriptions) {
		
		JDTable tbl = new JDTable(2);
		String[] infoHead = {"Id", "Filter"};
		tbl.addHead(infoHead);
		
		for (int i = 0; i< filterDescriptions.size(); i++) {
			String filter = filterDescriptions.get(i);
			tbl.addRow();
			tbl.addTextValue2CurrentRow(""+i);
			tbl.addTextValue2CurrentRow(filter);
		}

		doc.addTable(tbl);
	}

	/**
	 * Skipped entirely when no filter was given. The filter receives the whole event list, and its
	 * result is shown with links back to allevents.html.
	 */
	private void generateEventsReportFiltered() {
		if (filter != null) {
			doc.addCaptionElement(1, "Filtered Events", true);

			List<String> filterDescriptions = filter.getFilterDescriptions();
			addFilterDescription(doc, filterDescriptions);
			
			List<JDEventPairInProgress> filtered = filter.filter(foundEvents);
			addFilteredEventsTable2Report(doc, filtered);
			doc.goToUpperElement();
		}
	}

	@Override
	public JDDocReportMegatronStatistic getStats() {
		return stats;
	}

	/**
	 * This report keeps no separate filtered statistics, so this always returns null.
	 */
	@Override
	public JDDocReportMegatronStatistic getStatsFiltered() {
		return null;
	}
	
}
