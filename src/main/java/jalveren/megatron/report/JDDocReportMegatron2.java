/*
 * Collects the find interval, the evaluated event pairs and per-database unused-value statistics
 * through setInterval, addEvent and addUnusedValStats, then generateReport builds one JDDoc and
 * writes it as HTML. The sections go in a fixed order: databases, find interval, unused values
 * (only when the setting is on), and the event table. setInterval must be called before
 * generateReport, because addIntervalInfo dereferences the interval without a null check.
 * saveReport uses the doc created by generateReport, so calling it first finds doc still null.
 * Both statistics getters return null, so callers must handle that.
 */
package jalveren.megatron.report;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import jdbase.JDFilePath;
import jdbase.JDGetColor4Id;
import jdbase.JDTimeDate;

import jalveren.megatron.JDEventPair;
import jalveren.megatron.JDEventPairInProgress;
import jalveren.megatron.JDEventPairStatistic;
import jalveren.megatron.JDFindInterval;
import jalveren.megatron.JDIDocReportMegatron;
import jalveren.megatron.JDKnownDecoders;
import jalveren.megatron.JDMegatronMultiScenario;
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

public class JDDocReportMegatron2 implements JDIDocReportMegatron {

	/**
	 * File name that saveReport joins onto outputDir; each save writes to this same name.
	 */
	private final static String defaultReportName = "report.html";
	/**
	 * Passed to the event's cause and reason formatters so they can render decoded values.
	 */
	private JDKnownDecoders knownDecoder = new JDKnownDecoders();
	private List<JDMegatronSpecificDb> diagDbs; 
	private JDMegatronMultiScenario eventPairs; 
	private JDMegatronSettings settings;
	private String outputDir;
	private JDFindInterval interval; 
	private JDDoc doc;
	/**
	 * Kept in addEvent order; the table row Id is the list position plus one, so the third added
	 * event shows Id 3.
	 */
	private List<JDEventPairInProgress> foundEvents = new LinkedList<JDEventPairInProgress>();
	
	/**
	 * Gets one entry per addUnusedValStats call, with no merging of duplicates; it is rendered
	 * only when settings.addEventsOnObjectsInScenario2Report is true.
	 */
	private List<JDUnusedObjectValsInDB> unusedVals = new ArrayList<JDUnusedObjectValsInDB>();
	
	public JDDocReportMegatron2(List<JDMegatronSpecificDb> diagDbs, JDMegatronMultiScenario eventPairs, 
											JDMegatronSettings settings, String outputDir) {
		this.diagDbs = diagDbs;
		this.eventPairs = eventPairs;
		this.settings = settings;
		this.outputDir = outputDir;
	}

	/**
	 * Does nothing, so differences passed in are not recorded or reported.
	 */
	@Override
	public void addFoundDiff(int diff) {
		//not needed in report2
	}

	@Override
	public void setInterval(JDFindInterval interval) {
		this.interval = interval;
	}
	
	@Override
	public void addEvent(JDEventPairInProgress event) {
		foundEvents.add(event);
	}
	

	/**
	 * Creates a new doc on each call, so a second call rebuilds the report rather than appending
	 * to it. The section methods add captions in call order, so reordering these calls reorders
	 * the HTML. addEventPairsInfo and addEventPairStatistics are not part of this sequence.
	 */
	@Override
	public void generateReport() {
		doc = new JDDoc("MegatronReport", JDAppInfo.getTitle());

		addDBasesInfo(diagDbs);
		
		addIntervalInfo(interval);
		
		addUnusedValsReport();
		
		generateEventsReportNew();

		saveReport();

	}
	
	/**
	 * Prints the whole doc into the HTML writer and then closes it.
	 */
	@Override
	public void saveReport() {
		//create final report
		JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, defaultReportName));
		doc.printDoc2DocOut(docOutHtml);
		docOutHtml.close();
	}
	
	/**
	 * Adds one row per database in list order, showing its unique name and its database file name.
	 */
	private void addDBasesInfo(List<JDMegatronSpecificDb> diagDbs) {
		doc.addCaptionElement(1,"Databases Information", true);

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
	 * Writes an Author/Scenario table, then a level-2 "Event Pairs" caption with one row per pair.
	 */
	private void addEventPairsInfo(JDMegatronScenario eventPairs) {
		doc.addCaptionElement(1,"Scenario Information", true);

		// scenario meta-information
		String scenarioName = eventPairs.getScenarioName();
		String author = eventPairs.getAuthor();
		JDTable tbl = new JDTable(2);
		String[] infoHead = {"Name", "Value"};
		tbl.addHead(infoHead);
		tbl.addRow();
		tbl.addTextValueWithBg2CurrentRow("Author", Color.LIGHT_GRAY);
		tbl.addTextValue2CurrentRow(author);
		tbl.addRow();
		tbl.addTextValueWithBg2CurrentRow("Scenario", Color.LIGHT_GRAY);
		tbl.addTextValue2CurrentRow(scenarioName);
		doc.addTable(tbl);
		
		doc.addCaptionElement(2,"Event Pairs", true);

		List<JDEventPair> rows = eventPairs.getPairs();
		JDTable tbl1 = new JDTable(3); // pair id, cause, effect
		
		String[] colHead = {"Pair ID", "Cause", "Effect"};
		tbl1.addHead(colHead);
		for (int ri = 0; ri < rows.size(); ri++) {
			tbl1.addRow();				
			JDEventPair pair = rows.get(ri);
			String causeString = pair.getCause().toReportString() + " objID:"+pair.getCause().getObjId();
			String effectString = pair.getEffect().toReportString() + " objID:"+pair.getEffect().getObjId(); 
			// Pair ID is the zero-based list index, so the first pair shows 0, while the events
			// table numbers from 1.
			tbl1.addTextValue2CurrentRow(""+ri);
			tbl1.addTextValue2CurrentRow(causeString);
			tbl1.addTextValue2CurrentRow(effectString);
			pair.getStatistics();
		}
		doc.addTable(tbl1);
		// Steps back out of the level-2 caption opened above, so that later captions are not
		// nested under it.
		doc.goToUpperElement();
	}
	
	/**
	 * When the interval is invalid, only the validity row is written; the six time rows appear
	 * only for a valid interval.
	 */
	private void addIntervalInfo(JDFindInterval interval) {
		doc.addCaptionElement(1,"Find Interval Information", true);

		JDTable tbl = new JDTable(2);
		String[] infoHead = {"Name", "Value"};
		tbl.addHead(infoHead);
		tbl.addRow();
		tbl.addTextValueWithBg2CurrentRow("Time Interval valid", Color.LIGHT_GRAY);
		tbl.addTextValue2CurrentRow(""+interval.isValidInterval());
		if (interval.isValidInterval()) {
			tbl.addRow();
			tbl.addTextValueWithBg2CurrentRow("Start Time Min", Color.LIGHT_GRAY);
			tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(interval.getStartTimeMin()));
			tbl.addRow();
			tbl.addTextValueWithBg2CurrentRow("Start Time Not Covered", Color.LIGHT_GRAY);
			// The not-covered length is divided by 1000 and labelled in seconds, so it is treated
			// as milliseconds.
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
	 * Fills the last five cells of an event row: end time, time difference, effect database,
	 * effect and reason. The given color is used for every cell except the effect-database cell.
	 */
	private void addReason2Table(JDEventPairInProgress event, JDTable tbl, Color color) {
		tbl.addTextValueWithBg2CurrentRow(event.toReportStringEndTime(),color);
		tbl.addTextValueWithBg2CurrentRow(event.toReportStringStartEndDiff(),color);
		
		// For a pair that crosses databases, the effect-database cell is tinted by that database's
		// position, so each database keeps one color. Internal pairs get an empty gray cell
		// instead.
		if (!event.getPair().isInternalDatabaseEventPair()) {
			String dbaseId = event.getPair().getEffect().getDbaseId();
			// Any name not found in diagDbs maps to 0, so it gets the same tint as id 0.
			int dbid = getId4UniqueDBName(dbaseId);
			tbl.addTextValueWithBg2CurrentRow(dbaseId, JDGetColor4Id.getColor4Id(dbid));
		} else {
			tbl.addTextValueWithBg2CurrentRow("",Color.LIGHT_GRAY); 
		}
		tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(),color);
		tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder),color);
	}	
	
		
	/**
	 * Every row must get exactly nine cells. This method writes the first four, and either
	 * addReason2Table or the in-progress branch writes the last five. The branches are checked in
	 * order: completed message gives red, in progress gives blank white cells, OK gives green,
	 * timeout magenta, nested orange, and anything else red.
	 */
	private void generateEventsReportNew() {
		doc.addCaptionElement(1,"Reported Events", true);

		JDTable tbl = new JDTable(9);
		String[] infoHead = {"Id", "Start Time", "Cause DB", "Cause", "End Time", "TimeDiff [ms]","Effect DB","Effect", "Found"};
		tbl.addHead(infoHead);
		for (int i=0; i<foundEvents.size(); i++) {
			JDEventPairInProgress event = foundEvents.get(i);
			tbl.addRow();
			tbl.addTextValueWithBg2CurrentRow(""+(i+1), Color.LIGHT_GRAY);
			tbl.addTextValue2CurrentRow(event.toReportStringStartTime());
			String dbaseId = event.getPair().getCause().getDbaseId();
			int dbid = getId4UniqueDBName(dbaseId);
			// The cause-database cell takes its color from JDReportNiceColor4Id, while the
			// effect-database cell in addReason2Table uses JDGetColor4Id.
			tbl.addTextValueWithBg2CurrentRow(dbaseId, JDReportNiceColor4Id.getColor4Id(dbid));

			// When the cause object has a foreground HTML color, it becomes the cell background;
			// otherwise the cell is left plain.
			if (event.getPair().getCause().getObjectDescriptionColorFg() != null) {
				tbl.addTextValueWithBg2CurrentRow(event.toReportStringCause(knownDecoder),JDGetColor4Id.getColor4HtmlColor(event.getPair().getCause().getObjectDescriptionColorFg()));
			} else {
				tbl.addTextValue2CurrentRow(event.toReportStringCause(knownDecoder));
			}
			
			// Completed messages are tested before the in-progress state, so an event that is both
			// gets a red row.
			if (event.isCompletedMessage()) {
				//completed messages
				addReason2Table(event, tbl, Color.RED); 
			} else {
				// The end time, time difference and effect database stay blank, but the expected
				// effect and the current reason are still shown.
				if (event.isInProgress()) {
					tbl.addTextValueWithBg2CurrentRow("", Color.WHITE); 
					tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
					tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
					tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(),Color.WHITE);
					tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder),Color.WHITE);
				} else {
					if (event.isOK()) {
						addReason2Table(event, tbl, Color.GREEN); 
					} else {
						if (event.isTimeout()) {
							addReason2Table(event, tbl, Color.MAGENTA); 
						} else {
							if (event.isNested()) {
								addReason2Table(event, tbl, Color.ORANGE);  
							} else {
								addReason2Table(event, tbl, Color.RED);  
							}
						}
					}
				}
			}
		}
		doc.addTable(tbl);
	}
	
	/**
	 * Builds a seven-header events table with no database columns and no completed-message branch.
	 */
	private void generateEventsReport() {
		doc.addCaptionElement(1,"Reported Events", true);

		JDTable tbl = new JDTable(7);
		String[] infoHead = {"Id", "Start Time", "Cause", "End Time", "TimeDiff [ms]","Effect", "Found"};
		tbl.addHead(infoHead);
		for (int i=0; i<foundEvents.size(); i++) {
			JDEventPairInProgress event = foundEvents.get(i);
			tbl.addRow();
			tbl.addTextValueWithBg2CurrentRow(""+(i+1), Color.LIGHT_GRAY);
			tbl.addTextValue2CurrentRow(event.toReportStringStartTime());
			
			tbl.addTextValue2CurrentRow(event.toReportStringCause(knownDecoder));
			
			if (event.isInProgress()) {
				tbl.addTextValueWithBg2CurrentRow("", Color.WHITE); 
				tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
				tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(),Color.WHITE);
				tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder),Color.WHITE);
			} else {
				if (event.isOK()) {
					addReason2Table(event, tbl, Color.GREEN); 
				} else {
					if (event.isTimeout()) {
						addReason2Table(event, tbl, Color.MAGENTA); 
					} else {
						if (event.isNested()) {
							addReason2Table(event, tbl, Color.ORANGE);  
						} else {
							addReason2Table(event, tbl, Color.RED);  
						}
					}
				}
			}
		}
		doc.addTable(tbl);
	}	

	
	/**
	 * For each pair, adds a cause/effect table and a count table, and adds each count to a running
	 * total. The cumulated "All" value is the sum of the four totals. Example: pairs with found 3,
	 * failed 1 and found 2, timeout 1 give Found 5, Failed 1, Timeout 1, Nested 0, All 7.
	 */
	private void addEventPairStatistics(JDMegatronScenario eventPairs) {
		doc.addCaptionElement(1,"Event Pair Statistics", true);

		int foundAll = 0;
		int failedAll = 0;
		int failedTimeOutAll = 0;
		int failedNestedAll = 0;

		for (JDEventPair pair: eventPairs.getPairs()) {
			doc.addCaptionElement(2,"Event Pair", true);

			//first, print here pair structure
			JDTable tbl = new JDTable(2);
			String[] colHead = {"Cause", "Effect"};
			tbl.addHead(colHead);
			tbl.addRow();				
			String causeString = pair.getCause().toReportString();
			String effectString = pair.getEffect().toReportString(); 
			tbl.addTextValue2CurrentRow(causeString);
			tbl.addTextValue2CurrentRow(effectString);
			doc.addTable(tbl);			
			
			// now print statistics
			JDEventPairStatistic statistics = pair.getStatistics();
			int found = statistics.getFound();
			int failed = statistics.getFailed();
			int failedTimeOut = statistics.getFailedTimeOut();
			int failedNested = statistics.getFailedNested();
			
			JDTable tbl1 = new JDTable(2);
			String[] colHead1 = {"Name", "Value"};
			tbl1.addHead(colHead1);
			tbl1.addRow();
			tbl1.addTextValueWithBg2CurrentRow("Found", Color.GREEN);
			tbl1.addTextValue2CurrentRow(""+found);
			foundAll += found;
			tbl1.addRow();
			tbl1.addTextValueWithBg2CurrentRow("Failed", Color.RED);
			tbl1.addTextValue2CurrentRow(""+failed);
			failedAll += failed;
			tbl1.addRow();
			tbl1.addTextValueWithBg2CurrentRow("Timeout", Color.MAGENTA);
			tbl1.addTextValue2CurrentRow(""+failedTimeOut);
			failedTimeOutAll += failedTimeOut;
			tbl1.addRow();
			tbl1.addTextValueWithBg2CurrentRow("Nested", Color.ORANGE);
			tbl1.addTextValue2CurrentRow(""+failedNested);
			failedNestedAll += failedNested;
			doc.addTable(tbl1);
			
			// Closes this pair's level-2 caption, so the next pair is a sibling rather than a
			// child.
			doc.goToUpperElement();
		}

		doc.addCaptionElement(2,"Cumulated Statistics", true);

		int found = foundAll;
		int failed = failedAll;
		int failedTimeOut = failedTimeOutAll;
		int failedNested = failedNestedAll;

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
		tbl.addTextValueWithBg2CurrentRow("Nested", Color.ORANGE);
		tbl.addTextValue2CurrentRow(""+failedNested);
		tbl.addRow();
		tbl.addTextValueWithBg2CurrentRow("All", Color.GRAY);
		tbl.addTextValue2CurrentRow(""+(found+failed+failedTimeOut+failedNested));
		doc.addTable(tbl);
	    
		// Two steps up: first out of "Cumulated Statistics", then out of "Event Pair Statistics".
		doc.goToUpperElement();
		doc.goToUpperElement();
	}


	/**
	 * Searches the list in order and returns the first match's index, so with duplicate names the
	 * earlier database wins. Returns 0 when nothing matches.
	 */
	private int getId4UniqueDBName(String name) {
		for (JDMegatronSpecificDb diagDb: diagDbs) {
			if (diagDb.getUniqueDbDataTypeName().equals(name)) {
				return diagDb.getDbaseIdInList();
			}
		}
		return 0;
	}

	public void addUnusedValStats(JDUnusedObjectValsInDB unusedVals) {
		this.unusedVals.add(unusedVals);
		
	}

	/**
	 * Nests captions three levels deep: database at level 3, object at level 4, then a table with
	 * one row per value and its count. Each goToUpperElement closes one of those captions.
	 * Removing any of them would shift every later section one level deeper.
	 */
	public void addUnusedValsReport() {
		if (settings.addEventsOnObjectsInScenario2Report)  {
			doc.addCaptionElement(2,"Unused Values Statistics", true);
			// traverse through unused values per database
			for (JDUnusedObjectValsInDB unusedVal : unusedVals) {
				String dbNmame = unusedVal.getDbNmame();
				doc.addCaptionElement(3,"DataBase "+dbNmame, true);
	
				Collection<JDUnusedValuesInObjStatistics> unusedEventStats = unusedVal.getUnusedEventStats();
				for (JDUnusedValuesInObjStatistics unusedEventStat : unusedEventStats) {
	
					doc.addCaptionElement(4,"Object "+unusedEventStat.toREportNameString(), true);				
	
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
	 * Always returns null.
	 */
	@Override
	public JDDocReportMegatronStatistic getStats() {
		// we have only full reports here
		return null;
	}

	/**
	 * Always returns null.
	 */
	@Override
	public JDDocReportMegatronStatistic getStatsFiltered() {
		// we have only full reports here
		return null;
	}

	public static void main(String[] args) {
	}

}
