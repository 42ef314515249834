/*
 * Fills rows of an event table and groups events by pair. addEvent2Report writes one row per
 * event: a row number (plain, an anchor, or a link into allevents.html), the start time, the cause
 * database name coloured by its index in the given database list, and the cause text. Five more
 * cells follow for end time, duration, effect database, effect and reason. They are blanks for
 * events still in progress, or come from addReason2Table in a colour chosen by outcome: green for
 * OK, magenta for timeout, orange for nested and red otherwise. sortByEventPair groups events by
 * the unique string of their pair.
 */
package jalveren.megatron.report;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jdbase.JDGetColor4Id;

import jalveren.megatron.JDEventPairInProgress;
import jalveren.megatron.JDKnownDecoders;
import jalveren.megatron.JDMegatronSpecificDb;

import jddocgen.JDTable;

/**
 * Support for megatron report
 */
public class JDDocReportMegatronSupport
{
	//decoders for report strings
	private static JDKnownDecoders knownDecoder = new JDKnownDecoders();

	/**
	 * Add event in table
	 */
	public static void addEvent2Report(List<JDMegatronSpecificDb> diagDbs, JDEventPairInProgress event,
		JDTable tbl, int i, boolean addAsAnchor, boolean addAsLink)
	{
		tbl.addRow();

		// Row numbers are one-based: for i = 0 the anchor is row_1, and a link built with the same
		// i points to allevents.html#row_1, so anchors and links only match when both sides use
		// the same index.
		if (addAsAnchor)
			tbl.addTextValueWithBg2CurrentRow("<A id=\"row_" + (i + 1) + "\">" + (i + 1) + "</A>", Color.LIGHT_GRAY);
		else if (addAsLink)
			tbl.addTextValueWithBg2CurrentRow("<A href=\"" + "allevents.html" + "#row_" + (i + 1) + "\">" + (i + 1)
				+ "</A>", Color.LIGHT_GRAY);
		else
			tbl.addTextValueWithBg2CurrentRow("" + (i + 1), Color.LIGHT_GRAY);

		//time
		tbl.addTextValue2CurrentRow(event.toReportStringStartTime());

		//DB name
		String dbaseId = event.getPair().getCause().getDbaseId();
		// A name not found in the list yields id 0, so it gets the first colour of the palette.
		int dbid = getId4UniqueDBName(dbaseId, diagDbs);
		tbl.addTextValueWithBg2CurrentRow(dbaseId, JDReportNiceColor4Id.getColor4Id(dbid));

		//cause name
		if (event.isCompletedMessage())
		{
			tbl.addTextValueWithBg2CurrentRow(event.toReportStringCause(knownDecoder), Color.RED);
		} else if (event.isCompletedUnknownValue())
		{
			tbl.addTextValueWithBg2CurrentRow(event.toReportStringCause(knownDecoder), Color.RED);
		} else if (event.getPair().getCause().getObjectDescriptionColorFg() != null)
		{
			tbl.addTextValueWithBg2CurrentRow(event.toReportStringCause(knownDecoder),
				JDGetColor4Id.getColor4HtmlColor(event.getPair().getCause().getObjectDescriptionColorFg()));
		} else
		{
			tbl.addTextValue2CurrentRow(event.toReportStringCause(knownDecoder));
		}

		//add other fields
		if (event.isInProgress())
		{
			//empty end
			tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
			// Three blanks stand for end time, duration and effect database, which an event still
			// in progress does not have yet; with effect and reason below, the row keeps nine
			// cells like every other branch.
			tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);
			tbl.addTextValueWithBg2CurrentRow("", Color.WHITE);

			//effect
			tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(), Color.WHITE);
			tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder), Color.WHITE);

		} else if (event.isOK())
		{
			// Only the colour differs between these outcome branches; addReason2Table writes the
			// same five cells for each.
			addReason2Table(event, tbl, Color.GREEN, diagDbs);

		} else if (event.isTimeout())
		{
			addReason2Table(event, tbl, Color.MAGENTA, diagDbs);
		} else if (event.isNested())
		{
			addReason2Table(event, tbl, Color.ORANGE, diagDbs);
		} else
		{
			addReason2Table(event, tbl, Color.RED, diagDbs);
		}

	}

	/**
	 * Add end time, duration, effect and reason cells in given color
	 */
	private static void addReason2Table(JDEventPairInProgress event, JDTable tbl, Color color,
		List<JDMegatronSpecificDb> diagDbs)
	{
		// now check if completed message/unknown value
		if (event.isCompletedMessage() == false && event.isCompletedUnknownValue() == false)
		{
			// These five cells match the five grey blanks of the else branch, so each row has the
			// same width whatever the outcome.
			tbl.addTextValueWithBg2CurrentRow(event.toReportStringEndTime(), color);
			tbl.addTextValueWithBg2CurrentRow(event.toReportStringStartEndDiff(), color);

			//if not internal event create normal description
			if (event.getPair().isInternalDatabaseEventPair() == false)
			{
				String dbaseId = event.getPair().getEffect().getDbaseId();
				int dbid = getId4UniqueDBName(dbaseId, diagDbs);
				tbl.addTextValueWithBg2CurrentRow(dbaseId, JDReportNiceColor4Id.getColor4Id(dbid));
			} else
			{
				// Internal pairs get a blank grey cell in place of an effect database name.
				tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
			}
			tbl.addTextValueWithBg2CurrentRow(event.getPair().getEffect().toReportString(), color);
			tbl.addTextValueWithBg2CurrentRow(event.toReportStringReason(knownDecoder), color);
		} else
		{
			//leave Empty 5 elements
			tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
			// Completed messages and unknown values already show their text in the red cause cell,
			// so the five trailing cells stay grey and empty.
			tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
			tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
			tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
			tbl.addTextValueWithBg2CurrentRow("", Color.LIGHT_GRAY);
		}
	}

	/**
	 * Get list id of data base with given unique name, 0 if not found
	 */
	private static int getId4UniqueDBName(String name, List<JDMegatronSpecificDb> diagDbs)
	{
		for (JDMegatronSpecificDb diagDb : diagDbs)
		{
			// The first database whose unique name equals the given one wins; equals makes the
			// match case-sensitive.
			if (diagDb.getUniqueDbDataTypeName().equals(name))
				return diagDb.getDbaseIdInList();
		}
		return 0;
	}

	/**
	 * Sort events by dbID and objID
	 */
	public static Map<String, JDResults4Object> sortByEventPair(List<JDEventPairInProgress> results)
	{
		// A HashMap gives no defined order of groups; events inside one group keep the order of
		// the input list.
		Map<String, JDResults4Object> res = new HashMap<>();

		for (JDEventPairInProgress result : results)
		{
			//get
			JDResults4Object res4dbObj = res.get(result.getPair().toUniqueString());

			//create if not exists
			if (res4dbObj == null)
			{
				// The first event seen for a pair supplies the cause and effect database, object
				// id and description; later events of the same pair only add themselves to its
				// list.
				res4dbObj = new JDResults4Object(result.getPair().getCause().getDbaseId(), //
					result.getPair().getCause().getObjId(), //
					result.getPair().getCause().getObjectDescription(), //
					result.getPair().getEffect().getDbaseId(), //
					result.getPair().getEffect().getObjId(), //
					result.getPair().getEffect().getObjectDescription());

				res.put(result.getPair().toUniqueString(), res4dbObj);
			}

			//add result
			res4dbObj.getRes().add(result);
		}
		return res;
	}

}
