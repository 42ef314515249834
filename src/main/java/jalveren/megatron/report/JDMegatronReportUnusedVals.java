/*
 * Collects unused-value statistics per database and writes them, together with a scenario
 * description, into a document supplied at construction. addUnusedValStats only stores entries and
 * addUnusedValsReport writes them later, so every entry must be added before that call. The
 * unused-values section appears only when the settings flag addEventsOnObjectsInScenario2Report is
 * set; it nests captions at levels two, three and four and leaves each one with goToUpperElement.
 * addEventPairsInfo writes an author and scenario table and a table listing each event pair.
 */
package jalveren.megatron.report;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jalveren.megatron.JDEventPair;
import jalveren.megatron.JDMegatronScenario;
import jalveren.megatron.JDMegatronSettings;
import jalveren.megatron.JDUnusedObjectValsInDB;
import jalveren.megatron.JDUnusedValueStatistics;
import jalveren.megatron.JDUnusedValuesInObjStatistics;

import jddocgen.JDDoc;
import jddocgen.JDTable;

/**Add documentation for megatron*/

public class JDMegatronReportUnusedVals
{

	private JDDoc doc;
	/**
	 * Filled by addUnusedValStats, one entry per call; the same object added twice appears twice
	 * in the report.
	 */
	private List<JDUnusedObjectValsInDB> unusedVals = new ArrayList<JDUnusedObjectValsInDB>();
	private JDMegatronSettings settings;

	/** Writes its sections into doc, as the given settings ask. */
	public JDMegatronReportUnusedVals(JDDoc doc, JDMegatronSettings settings)
	{
		this.doc = doc;
		this.settings = settings;
	}

	public void addUnusedValStats(JDUnusedObjectValsInDB unusedVals)
	{
		this.unusedVals.add(unusedVals);

	}

	public void addUnusedValsReport()
	{
		if (settings.addEventsOnObjectsInScenario2Report)
		{
			doc.addCaptionElement(2, "Unused Values Statistics", true);

			for (JDUnusedObjectValsInDB unusedVal : unusedVals)
			{
				String dbNmame = unusedVal.getDbNmame();
				doc.addCaptionElement(3, "DataBase " + dbNmame, true);
				Collection<JDUnusedValuesInObjStatistics> unusedEventStats = unusedVal.getUnusedEventStats();
				for (JDUnusedValuesInObjStatistics unusedEventStat : unusedEventStats)
				{
					// Each object gets its own level-four caption and a two-column table of value
					// text and count.
					doc.addCaptionElement(4, "Object " + unusedEventStat.toREportNameString(), true);
					JDTable tbl = new JDTable(2);
					String[] colHead =
					{ "Name", "Value" };
					tbl.addHead(colHead);

					Collection<JDUnusedValueStatistics> values = unusedEventStat.getValues();
					for (JDUnusedValueStatistics value : values)
					{
						tbl.addRow();
						tbl.addTextValueWithBg2CurrentRow(value.toReportString(), Color.LIGHT_GRAY);
						tbl.addTextValue2CurrentRow(value.getCount() + "");
					}
					doc.addTable(tbl);
					// Each goToUpperElement closes the innermost caption opened above: this one
					// the object, the next the database, the last the section caption.
					doc.goToUpperElement();
				}
				doc.goToUpperElement();
			}

			doc.goToUpperElement();
		}
	}

	public void addEventPairsInfo(JDMegatronScenario eventPairs)
	{
		doc.addCaptionElement(1, "Scenario Information", true);
		String scenarioName = eventPairs.getScenarioName();
		String author = eventPairs.getAuthor();
		JDTable tbl = new JDTable(2);

		//Set Header
		String infoHead[] =
		{ "Name", "Value" };
		tbl.addHead(infoHead);
		tbl.addRow();

		tbl.addTextValueWithBg2CurrentRow("Author", Color.LIGHT_GRAY);
		tbl.addTextValue2CurrentRow(author);
		tbl.addRow();
		tbl.addTextValueWithBg2CurrentRow("Scenario", Color.LIGHT_GRAY);
		tbl.addTextValue2CurrentRow(scenarioName);
		doc.addTable(tbl);

		doc.addCaptionElement(2, "Event Pairs", true);
		List<JDEventPair> rows = eventPairs.getPairs();

		JDTable tbl1 = new JDTable(3);
		String[] colHead =
		{ "Pair ID", "Cause", "Effect" };
		tbl1.addHead(colHead);

		for (int ri = 0; ri < rows.size(); ri++)
		{
			tbl1.addRow();
			JDEventPair pair = rows.get(ri);

			String causeString = pair.getCause().toReportString() + " objID:" + pair.getCause().getObjId();
			String effectString = pair.getEffect().toReportString() + " objID:" + pair.getEffect().getObjId();
			// The pair id is the zero-based position in the scenario's pair list, so the first
			// pair shows 0.
			tbl1.addTextValue2CurrentRow("" + ri);
			tbl1.addTextValue2CurrentRow(causeString);
			tbl1.addTextValue2CurrentRow(effectString);

			pair.getStatistics();
		}

		doc.addTable(tbl1);

		doc.goToUpperElement();

	}

}
