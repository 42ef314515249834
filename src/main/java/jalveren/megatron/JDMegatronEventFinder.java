/*
 * Builds one finder per database from a scenario's event pairs, sorts the finders into cause and
 * effect groups, then sweeps a time interval in fixed windows. The constructor fills the map keyed
 * by database id, links every event to its finder, classifies the finders and adds RESTART and OVF
 * entries. startFind must run before find, because find reads the interval, report and state that
 * startFind stores. In each window cause finders search before effect finders. After the sweep,
 * the pairs still in progress on effect finders are reported.
 */
package jalveren.megatron;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jdbase.JDAssert;
import jdbase.JDLogger;
import jdbase.JDTimeDate;

public class JDMegatronEventFinder
{
	/**
	 * Window length for the sweep. An interval running from 0 to 10000 ms is searched in windows
	 * starting at 0, 4000 and 8000, and the last window reaches past the end.
	 */
	private int                 timePerWindowInMillis = 4000;
	
	/**
	 * Keyed by the unique db data type name, so each database gets a single finder however many
	 * pairs name it.
	 */
	private Map<String, JDMegatronEvents4DbFinder>  eventMap                  = new HashMap<String, JDMegatronEvents4DbFinder>();
	private JDMegatronSettings                      settings                  = null; 
	/**
	 * Filled by filterMap; a finder that has both causes and effects is placed in neither list.
	 */
	private List<JDMegatronEvents4DbFinder>         causes                    = new LinkedList<JDMegatronEvents4DbFinder>();
	private List<JDMegatronEvents4DbFinder>         effects                   = new LinkedList<JDMegatronEvents4DbFinder>();
	private JDFindInterval                          findInterval              = null;
	private JDIDocReportMegatron                    report                    = null;

	private JDMegatronFinderState                   state                     = null;
	private JDMegatronScenario                      scenario                = null;

	/**
	 * Start of the current window. startFind sets it and find advances it.
	 */
	long findWindowStartTime;
	long lastCause;

	/**
	 * A pair inside one database is registered once, under its cause's database. Any other pair
	 * registers its cause in the cause's finder and its effect in the effect's finder, so a pair
	 * spanning databases A and B creates or reuses two finders.
	 */
	private static void createEventMap4Dbs(JDMegatronScenario eventPairs, List<JDMegatronSpecificDb> diagDbs, JDMegatronSettings settings, Map<String, JDMegatronEvents4DbFinder> eventsMap) throws JDMegatronException
	{
		List<JDEventPair> pairs = eventPairs.getPairs();
		for (JDEventPair pair : pairs)
		{
			if ( pair.isInternalDatabaseEventPair())
			{
				JDDBaseEvent    cause =  pair.getCause();
				String dbaseId = cause.getDbaseId();
				
				JDMegatronEvents4DbFinder dbase = eventsMap.get(dbaseId);
				if ( dbase == null)
				{
					dbase = createFinder(diagDbs, dbaseId, settings);
					eventsMap.put(dbaseId, dbase);
				}
				dbase.getEvents().addInDbEvent(pair);
			}
			else
			{
				JDDBaseEvent    cause =  pair.getCause();
				String dbaseId = cause.getDbaseId();
				
				JDMegatronEvents4DbFinder dbase = eventsMap.get(dbaseId);
				if ( dbase == null)
				{
					dbase = createFinder(diagDbs, dbaseId, settings);
					eventsMap.put(dbaseId, dbase);
				}
				dbase.getEvents().addCause(pair);

				JDDBaseEvent    effect =  pair.getEffect();
				String effectDbaseId = effect.getDbaseId();
				JDMegatronEvents4DbFinder effectDbase = eventsMap.get(effectDbaseId);
				if ( effectDbase == null)
				{
					effectDbase = createFinder(diagDbs, effectDbaseId, settings);
					eventsMap.put(effectDbaseId, effectDbase);
				}
				effectDbase.getEvents().addEffect(pair);
			}
		}
	}

	/**
	 * Recurses into nested multi-scenarios; list elements of any other type are skipped.
	 */
	private static void createEventMap4Dbs(JDMegatronMultiScenario eventPairs, List<JDMegatronSpecificDb> diagDbs, JDMegatronSettings settings, Map<String, JDMegatronEvents4DbFinder> eventsMap) throws JDMegatronException
	{
		List pairs = eventPairs.getMultiScenarios();
		for (Object pair : pairs)
		{
			if ( pair instanceof JDMegatronScenario)
			{
				JDMegatronScenario scn = (JDMegatronScenario) pair;
				createEventMap4Dbs(scn, diagDbs, settings, eventsMap);
			}
			else if ( pair instanceof JDMegatronMultiScenario)
			{
				JDMegatronMultiScenario scn = (JDMegatronMultiScenario) pair;
				createEventMap4Dbs(scn, diagDbs, settings, eventsMap);
			}
		}
	}
	
	/**
	 * Linear search over the databases; it throws when no database has the id. Each call builds a
	 * new finder, so callers store the result in the map.
	 */
	private static JDMegatronEvents4DbFinder createFinder( List<JDMegatronSpecificDb> diagDbs, String dbaseid, JDMegatronSettings _settings) throws JDMegatronException
	{
		for (JDMegatronSpecificDb diagDb : diagDbs)
		{
			String thisDbId = diagDb.getUniqueDbDataTypeName();
			if ( thisDbId.equals(dbaseid ))
			{
				return new JDMegatronEvents4DbFinder(diagDb, _settings);
			}
		}
		throw new JDMegatronException("unknown dbaseid:"+ dbaseid);
	}

	/**
	 * Gives every cause a finder; an effect gets one only when it is not empty.
	 */
	private static void linkEvents2Map(Map<String, JDMegatronEvents4DbFinder> eventMap, JDMegatronScenario eventPairs) throws JDMegatronException
	{
		List<JDEventPair> pairs = eventPairs.getPairs();
		for (JDEventPair pair : pairs)
		{
			linkEvent2Db(pair.getCause(), eventMap);
			if ( !pair.getEffect().isEmpty())
			{
				linkEvent2Db(pair.getEffect(), eventMap);
			}
		}
	}

	private static void linkMultiEvents2Map(Map<String, JDMegatronEvents4DbFinder> eventMap, JDMegatronMultiScenario eventPairs) throws JDMegatronException
	{
		List pairs = eventPairs.getMultiScenarios();
		for (Object pair : pairs)
		{
			if ( pair instanceof JDMegatronScenario)
			{
				JDMegatronScenario scn = (JDMegatronScenario) pair;
				linkEvents2Map(eventMap, scn);
			}
			else if ( pair instanceof JDMegatronMultiScenario)
			{
				JDMegatronMultiScenario scn = (JDMegatronMultiScenario) pair;
				linkMultiEvents2Map(eventMap, scn);
			}
		}
	}

	/**
	 * The map's finders were created by matching the same db data type name, so a miss here means
	 * the id is absent and an exception is thrown.
	 */
	private static void linkEvent2Db(JDDBaseEvent event,	Map<String, JDMegatronEvents4DbFinder> eventMap ) throws JDMegatronException
	{
		for (JDMegatronEvents4DbFinder diagDb : eventMap.values())
		{
			String uniqueDbDataTypeName = diagDb.getDiagDb().getUniqueDbDataTypeName();
			if ( uniqueDbDataTypeName.equals(event.getDbaseId()))
			{
				event.setDbFinder(diagDb);
				return;
			}
		}
		throw new JDMegatronException("dbase id:" + event.getDbaseId() + " not exist");
	}
	
	/**
	 * The order matters: linking needs the filled map, and classification needs the events that
	 * createEventMap4Dbs added.
	 */
	public JDMegatronEventFinder(JDMegatronScenario eventPairs, List<JDMegatronSpecificDb> diagDbs, JDMegatronSettings _settings) throws JDMegatronException
	{
		settings = _settings;
		scenario  = eventPairs;
		
		eventMap = new HashMap<String, JDMegatronEvents4DbFinder>();
		
		createEventMap4Dbs(eventPairs, diagDbs, _settings, eventMap);
		linkEvents2Map(eventMap, eventPairs);
		filterMap(eventMap.values());
		addResAndOvfValues(eventMap.values());
	}
	
	private void  filterMap(Collection<JDMegatronEvents4DbFinder> finders)
	{
		for (JDMegatronEvents4DbFinder finder : finders)
		{
			// A finder with both kinds is reported through JDAssert.FAIL and not put in any list.
			if ( finder.getEvents().hasCause() && finder.getEvents().hasEffect() )
			{
				JDAssert.FAIL("mixed cause & effect isn't supported !!!");
			}
			else if ( finder.getEvents().hasCause())
			{
				causes.add(finder);
			}
			else if ( finder.getEvents().hasEffect())
			{
				effects.add(finder);
			}else if ( (!finder.getEvents().hasEffect()) && (!finder.getEvents().hasCause()) )
			{
				effects.add(finder);
			}
		}
	}
	
	public void startFind(JDFindInterval _findInterval, JDIDocReportMegatron _report, JDMegatronFinderState _state )
	{
		this.findInterval = _findInterval;
		this.report         = _report;
		this.state            = _state;

		findWindowStartTime = findInterval.getStartTime();
		String findWindowStartTimeS = JDTimeDate.getTimeDateStringInUTC(findWindowStartTime);
		JDLogger.MsgI("UTC findWindowStartTime:" + findWindowStartTimeS);
		
		// Every finder in the map is started, including one left out of both lists.
		for (JDMegatronEvents4DbFinder diagDb : eventMap.values())
		{
			diagDb.startFind(_findInterval, _report,_state);
		}
	}
	
	public void find() throws JDMegatronFindException
	{
		// Ends at the interval end or when the state asks to stop; the current time is published
		// before each window is searched.
		while ( (findWindowStartTime < findInterval.getEndTime()) )
		{
			if ( state.isStopMe())
				break;

			state.setCurrentTime(findWindowStartTime);
			
			findInTimeWindow(findWindowStartTime);
			findWindowStartTime += timePerWindowInMillis;
		}

		// end runs on every effect finder even after a stop request.
		for (JDMegatronEvents4DbFinder effect : effects)
		{
			JDLogger.MsgI("--- [Time flow check ]------------------------");
			effect.end();
			JDLogger.MsgI("----------------------------------------------");
		}
		
		for (JDMegatronEvents4DbFinder effect : effects)
		{
			List<JDEventPairInProgress> allInProgress = effect.getEvents().getAllInProgress();
			for (JDEventPairInProgress eventInPrgs : allInProgress)
			{
				report.addEvent(eventInPrgs);
				// This break leaves only the inner loop, so each remaining effect finder still
				// reports one event before the next check.
				if ( state.isStopMe() )
					break;
			}
		}
		// The canceled state is set only when a stop was requested; otherwise the state is left as
		// it was.
		if ( state.isStopMe() )
		{
			state.setState(JDMegatronFinderState.STATE_CANCELED);
		}
	}

	private void findInTimeWindow(long windowStart) throws JDMegatronFindException
	{
		// Causes are searched before effects within the same window.
		for (JDMegatronEvents4DbFinder cause : causes)
		{
			cause.findCausesInWindow(windowStart, timePerWindowInMillis);
		}
		for (JDMegatronEvents4DbFinder effect : effects)
		{
			effect.findEffectsInWindow(windowStart, timePerWindowInMillis);
		}
		
	}

	private void addResAndOvfValues(Collection<JDMegatronEvents4DbFinder> values)
	{
		for (JDMegatronEvents4DbFinder value : values)
		{
			if ( value.getEvents().hasInternalCauses())
			{
				String uniqueDbDataTypeName = value.getDiagDb().getUniqueDbDataTypeName();
				
				// Sentinel events at Long.MAX_VALUE and Long.MAX_VALUE - 1 are added only to
				// finders that hold internal causes.
				value.getEvents().addInDbEvent( new JDEventPair( new JDDBaseEvent(value.getDiagDb().getUniqueDbDataTypeName(), Long.MAX_VALUE, "RESTART", 0, "RESTART")));
				value.getEvents().addInDbEvent( new JDEventPair( new JDDBaseEvent(value.getDiagDb().getUniqueDbDataTypeName(), Long.MAX_VALUE - 1, "OVF", 0, "OVF")));
			}
		}
	}

	/**
	 * Returns the name of the scenario given to the constructor.
	 */
	public String getScenarioName()
	{
		return scenario.getScenarioName();
	}
}
