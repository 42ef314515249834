/*
 * Builds the statistics HTML page. generate creates one document and adds a short table on who
 * made the report, with which version and when. It then adds one statistics table over all
 * scenarios and, when a filtered list is given, a second one, and finally prints the document into
 * statistic.html under the output directory. Each section helper opens a level-one caption, adds
 * its table and then calls goToUpperElement, so the next section starts at the same level. The
 * statistics helper sorts the list it receives in place, so the caller's lists end up ordered by
 * scenario name.
 */
package jalveren.megatron.report;

import java.awt.Color;
import java.util.Comparator;
import java.util.List;

import jdbase.JDFilePath;
import jdbase.JDTimeDate;

import jalveren.megatron.JDFindInterval;

import jddocgen.JDDoc;
import jddocgen.JDDocOutHtml;
import jddocgen.JDTable;

import jdloginmanager.JDAppInfo;

/**
 * Generate html report on megatron stats
 */
public class JDDocReportMegatronStatsReport
{
	/**
	 * Generate html report on statistic
	 */
	public static void generate(List<JDDocReportMegatronStatistic> stats,
		List<JDDocReportMegatronStatistic> statsFiltered, JDFindInterval interval, String outputDir, String exportName)
	{
		JDDoc doc = new JDDoc("MegatronReport", JDAppInfo.getTitle());

		//report creator info
		addReportInfoShort(doc);

		//statistic info
		addStatisticInfo(doc, "", interval, stats, exportName);

		//filtered statistic if any
		if (statsFiltered != null)
			addStatisticInfo(doc, "filtered", interval, statsFiltered, exportName);

		// The file name is fixed, so a second run with the same output directory writes over the
		// previous page.
		JDDocOutHtml docOutHtml = new JDDocOutHtml(JDFilePath.getPathToFile(outputDir, "statistic.html"));
		// The document is printed into the output before it is closed, so the whole content
		// reaches the file.
		doc.printDoc2DocOut(docOutHtml);
		docOutHtml.close();

	}

	//==========================================================================
	//private static Part
	//==========================================================================

	/**
	 * Add table with report author, version and generation time
	 */
	private static void addReportInfoShort(JDDoc docEvPairs)
	{
		docEvPairs.addCaptionElement(1, "Report Information", true);
		JDTable tbl = new JDTable(2);

		//Set Header
		String infoHead[] =
		{ "Name", "Value" };
		tbl.addHead(infoHead);
		// Each addRow starts a new row; the add calls after it fill that row's cells left to
		// right, a grey label cell and then its value.
		tbl.addRow();

		//Autor
		tbl.addTextValueWithBg2CurrentRow("Author", Color.LIGHT_GRAY);
		tbl.addTextValue2CurrentRow(JDAppInfo.getLic().getName() + " " + JDAppInfo.getLic().getSurname());
		tbl.addRow();

		//Generator Name
		tbl.addTextValueWithBg2CurrentRow("PDD Version", Color.LIGHT_GRAY);
		tbl.addTextValue2CurrentRow(JDAppInfo.getSwVersion().getNameAndVersion());
		tbl.addRow();

		//Time of generation
		tbl.addTextValueWithBg2CurrentRow("Generated", Color.LIGHT_GRAY);
		// This time stamp is the moment of generation, not a time from the statistics interval.
		tbl.addTextValue2CurrentRow(JDTimeDate.getTimeDateString4StaticTimeZone(System.currentTimeMillis()));

		docEvPairs.addTable(tbl);

		//go up
		docEvPairs.goToUpperElement();
	}

	/**
	 * Add statistics table, one column per scenario sorted by scenario name
	 */
	private static void addStatisticInfo(JDDoc doc, String title, JDFindInterval interval,
		List<JDDocReportMegatronStatistic> stats, String exportName)
	{
		//sort
		stats.sort(new Comparator<JDDocReportMegatronStatistic>()
		{
			@Override
			public int compare(JDDocReportMegatronStatistic o1, JDDocReportMegatronStatistic o2)
			{
				// Scenario names are ordered with String.compareTo, so the order is
				// case-sensitive, e.g. "Zeta" sorts before "alpha".
				return o1.getScenarioName().compareTo(o2.getScenarioName());
			}
		});

		//descpription
		doc.addCaptionElement(1, "Statistics " + title, true);
		int size = stats.size();
		// Two fixed columns for name and interval plus one per scenario; with three scenarios the
		// table has 5 columns.
		JDTable tbl = new JDTable(size + 2);

		//create tabel header
		String infoHead[] = new String[size + 2];
		infoHead[0] = "Name";
		infoHead[1] = "Interval";
		for (int i = 2; i < infoHead.length; i++)
		{
			// Header index i maps to list index i - 2, so column 2 shows the first scenario after
			// sorting.
			JDDocReportMegatronStatistic get = stats.get(i - 2);
			if (get != null)
				infoHead[i] = get.getScenarioName() + "\n";
			else
				infoHead[i] = "NULL";
		}
		tbl.addHead(infoHead);
		tbl.addRow();

		// legend and time interval
		tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY); //name
		// These two grey blanks sit under the name and interval columns, so each legend cell lands
		// under its own scenario column.
		tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY); //interval

		//add legen
		String desc = "[OK/WrongValue/TimeOut/UnusedVal]";
		for (int i = 0; i < stats.size(); i++)
		{
			tbl.addTextValueWithBg2CurrentRow(desc, Color.LIGHT_GRAY);
		}
		tbl.addRow();
		// The data row starts with the export name and the interval's start and end times joined
		// by "<->", then one cell per scenario in the same sorted order as the header.
		tbl.addTextValueWithBg2CurrentRow(exportName, Color.LIGHT_GRAY); //name
		tbl.addTextValueWithBg2CurrentRow("" + JDTimeDate.getTimeDateString4StaticTimeZone(interval.getStartTime()) + "<->"
			+ JDTimeDate.getTimeDateString4StaticTimeZone(interval.getEndTime()), Color.LIGHT_GRAY); //interval

		//add data
		for (int i = 0; i < stats.size(); i++)
		{
			JDDocReportMegatronStatistic get = stats.get(i);
			if (get != null)
				tbl.addTextValueWithBg2CurrentRow(get.getStatsAsString(), get.getStatsAsColor());
			else
				tbl.addTextValueWithBg2CurrentRow("NULL", Color.LIGHT_GRAY);
		}

		//mk table
		doc.addTable(tbl);

		//go up
		doc.goToUpperElement();
	}

}
