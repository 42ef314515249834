/*
 * Checks a stream of EC records from one database for gaps and irregular timing. Each addNextEc
 * call first reports any change of time flag. For every record after the first, it also reports
 * skipped EC numbers and sorts the timestamp gap since the previous record. It tracks the largest
 * and smallest drift from a clock that advances ecLengthms per record, and every EC that is a
 * multiple of 100 it logs a warning when the time since the last such EC strays too far from 100
 * EC lengths. Events go to the report given by setReport, which must come first, since the first
 * record with a flag other than -1 already adds an event; end prints the totals.
 */
package jalveren.megatron;

import java.util.LinkedList;
import java.util.List;

import jdbase.JDLogger;

import jalveren.JDDiagDb4EcData;

/**
 * Checker for the ESA Sync EcData
 */
public class JDTimeFlowChecker4EsaSyncTime implements JDITimeFlowConsistencyChecker 
  {
  /**
   * Remembers the EC number at which the running maximum or minimum drift was pushed further, and
   * the new drift in ms.
   */
  public static class MaxMinChange
    {
    public long ec;
    public long diff;

    public MaxMinChange(long ec, long diff)
      {
      this.ec = ec;
      this.diff = diff;
      }

    @Override
    public String toString()
      {
      return "MaxMinChnage{" +  "ec=" + ec +  ", diff=" + diff +  '}' ;
      }
    }
  private String dbName;
  private JDIDocReportMegatron report;

  @Override
  public void setDbName(String dbName)
    {
    this.dbName = dbName;
    }
  private long count = 0;
  private long firstEcTime = -1;
  private long lastEcTime = -1;
  /**
   * Time of the last record whose EC is a multiple of 100; it starts as the first record's time,
   * so the first window is measured from there whatever that EC is.
   */
  private long prev100EcTime = -1;
  /**
   * maxDiff and minDiff start at 0, so only a positive drift can raise the maximum and only a
   * negative one can lower the minimum.
   */
  private long maxDiff = 0;
  private long minDiff  = 0;
  private List<MaxMinChange> maxMinChanges = new LinkedList<MaxMinChange>();
  /**
   * Expected ms per EC, used both for the predicted clock and for the 100-EC window (100 * 400 =
   * 40000 ms).
   */
  private long ecLengthms = 400;
  private long computedEcTime;
  private int ecTimer = 3;
  private long lastEc;
  private long missedEc;
  private boolean tooFastWarning = true;
  private boolean tooSlowWarning = true;
  private boolean tooFastWarningFirst = false;
  private boolean tooSlowWarningFirst = false;
  /**
   * Length of the current run of zero-ms gaps; any nonzero gap resets it.
   */
  private int ecDiffHeuristic = 0;
  private int negativeDiff;
  private int positive1;
  private int positive2;
  private int positiveMore;
  private int diff0moreThanTwice;
  private int diff0;
  /**
   * Starts at -1 so that a first record with flag 0, 1 or 2 logs a change from "N/A".
   */
  private int lastUsedTimeSource = -1;

  public JDTimeFlowChecker4EsaSyncTime()
    {
    }

  @Override
  public void addNextEc(JDDiagDb4EcData ec)
    {
    checkTimeSource(ec);
    count++;
    // The first record only seeds the reference values; none of the gap or drift checks run for
    // it.
    if (firstEcTime==-1)
      {
      firstEcTime = ec.getTimeInMillis();
      prev100EcTime = firstEcTime;
      computedEcTime = firstEcTime;
      lastEc = ec.getEc();
      lastEcTime = ec.getTimeInMillis();
      }
    else
      {
      // Any step other than +1, including a repeated or backward EC, counts as one missed EC, even
      // if several were skipped; from EC 10 to EC 13 the log names only EC 11 and missedEc grows
      // by 1.
      if (ec.getEc()-lastEc!=1)
        {
        JDLogger.MsgE("EC: " + (lastEc+1) + " lost!!!");
        report.addEvent(new JDEventPairInProgress(new JDDBaseEvent(dbName,-1,-1), ec.getTimeInMillis(), ec.getEc(), "EC lost"));
        missedEc++;
        }
      // lastEc is updated here, before the drift and 100-window checks, so those use the current
      // EC number.
      lastEc = ec.getEc();
      //check ec speed
      long ec2ecDiff = ec.getTimeInMillis()-lastEcTime;
      // Gaps of exactly 1000 or 2000 ms, or negative gaps, are counted without an event; gaps of 0
      // are reported as too slow once they run on (ecDiffHeuristic). Every other positive gap is
      // reported as too fast.
      if (ec2ecDiff == 0)
        {
        diff0++;
        ecDiffHeuristic++;
        // Only the third zero gap in a row and each one after it report; gaps 0, 0, 0, 0 give
        // events on the third and fourth.
        if (ecDiffHeuristic > 2)
          {
          diff0moreThanTwice++;
          report.addEvent(new JDEventPairInProgress(new JDDBaseEvent(dbName, -1, -1), ec.getTimeInMillis(), ec.getEc(), "time flow is too slow"));
          }
        }
      else if (ec2ecDiff == 1000)
        {
        positive1++;
        ecDiffHeuristic = 0;
        }
      else if (ec2ecDiff == 2000)
        {
        positive2++;
        ecDiffHeuristic = 0;
        }
      else if (ec2ecDiff < 0)
        {
        negativeDiff++;
        ecDiffHeuristic = 0;
        }
      else
        {
        JDLogger.MsgE("EC 2 EC diff is:" + ec2ecDiff + " EC:" + lastEc);
        report.addEvent(new JDEventPairInProgress(new JDDBaseEvent(dbName, -1, -1), ec.getTimeInMillis(), ec.getEc(), "time flow is too fast"));
        ecDiffHeuristic = 0;
        positiveMore++;
        }
      //check maximal and minimal deviations
      computedEcTime += ecLengthms;
      // The prediction advances by one EC length per record, not per EC number. Example: first
      // record at 0 ms, third record at 900 ms, prediction 800 ms, drift +100.
      long timeDiffPrediction = ec.getTimeInMillis() - computedEcTime;
      if (timeDiffPrediction > maxDiff)
        {
        maxDiff = timeDiffPrediction;
        maxMinChanges.add(new MaxMinChange(lastEc, maxDiff));
        }
      if (timeDiffPrediction < minDiff)
        {
        minDiff = timeDiffPrediction;
        maxMinChanges.add(new MaxMinChange(lastEc, minDiff));
        }

      //check too fast or too slow
      //each 100 ec
      if (lastEc % 100 == 0)
        {
        if (prev100EcTime == -1)
          {
          prev100EcTime = ec.getTimeInMillis();
          }
        else
          {
          long diffLast100Ec = ec.getTimeInMillis() - prev100EcTime;
          // Over 41000 ms logs "too fast" and under 39000 ms logs "too slow"; both go only to the
          // log, not the report.
          if (diffLast100Ec > (100 * ecLengthms) + 1000)
            {
            JDLogger.MsgW("too fast 100 EC:" + diffLast100Ec + " lastEC:" + lastEc);
            }
          else if (diffLast100Ec < (100 * ecLengthms) - 1000)
            {
            JDLogger.MsgW("too slow 100 EC:" + diffLast100Ec + " lastEC:" + lastEc);
            }
          prev100EcTime = ec.getTimeInMillis();
          }
        }
      // Updated last, so that the next call measures its gap from this record.
      lastEcTime = ec.getTimeInMillis();
      }

    }

  /**
   * Prints totals to the info log; the drift changes appear in the order they happened.
   */
  @Override
  public void end()
    {
    JDLogger.MsgI("Timeflow checker for:" + dbName);
    JDLogger.MsgI("EC count:" + count);
    JDLogger.MsgI("Missed EC count:" + missedEc);
    JDLogger.MsgI("max diff:" + maxDiff);
    JDLogger.MsgI("min diff:" + minDiff);
    JDLogger.MsgI("max min changes");
    for (MaxMinChange maxMinChange : maxMinChanges)
      {
      JDLogger.MsgI(maxMinChange.toString());
      }
    JDLogger.MsgI("EC 2 EC diff");
    JDLogger.MsgI("EC 2 EC diff negative:" + negativeDiff);
    JDLogger.MsgI("EC 2 EC diff positive1:" + positive1);
    JDLogger.MsgI("EC 2 EC diff positive2:" + positive2);
    JDLogger.MsgI("EC 2 EC diff diff0moreThanTwice:" + diff0moreThanTwice);
    JDLogger.MsgI("EC 2 EC diff more:" + positiveMore);
    JDLogger.MsgI("EC 2 EC diff 0:" + diff0 );
    }

  @Override
  public void setReport(JDIDocReportMegatron report)
    {
    this.report = report;
    }
  private static int TIME_FLAG_NO_SYNC = 0;
  private static int TIME_FLAG_CONC = 1;
  private static int TIME_FLAG_ESA_SYNC = 2;
  private static int UNKNOWN = -1;

  /**
   * Names time flags 0, 1 and 2; -1 and any other value give "N/A".
   */
  private String getTimeSource4Id(int timeSource)
    {
    switch (timeSource)
      {
      case 0:
        return "NO_SYNC";
      case 1:
        return "CONC_SYNC";
      case 2:
        return "ESA_SYNC";
      default:
        return "N/A";
      }
    }

  /**
   * Every change of flag, including the one on the first record, is logged and reported, and the
   * new flag is then kept for the next comparison.
   */
  private void checkTimeSource(JDDiagDb4EcData ecData)
    {
    if (ecData.getTimeFlag()!=lastUsedTimeSource)
      {
      String timeSourceMsg = "Time source changed from:" + getTimeSource4Id(lastUsedTimeSource)+" to:"+getTimeSource4Id(ecData.getTimeFlag());
      JDLogger.MsgW(timeSourceMsg);
      report.addEvent(new JDEventPairInProgress(new JDDBaseEvent(dbName,-1,-1), ecData.getTimeInMillis(), ecData.getEc(), timeSourceMsg));
      lastUsedTimeSource = ecData.getTimeFlag();
      }
    }

  /**
   * Warns and reports when getDiff is outside 350 to 450 ms; 451 is too long, 349 too short, and
   * 350 or 450 pass.
   */
  private void checkEcLength(JDDiagDb4EcData ecData)
    {
    if (ecData.getDiff()>450)
      {
      String ecLengthMsg = "EC too long length: "+ecData.getDiff()+"ms";
      JDLogger.MsgW(ecLengthMsg);
      report.addEvent(new JDEventPairInProgress(new JDDBaseEvent(dbName,-1,-1), ecData.getTimeInMillis(), ecData.getEc(),ecLengthMsg));
      }
    else if (ecData.getDiff()<350)
      {
      String ecLengthMsg = "EC too short length: "+ecData.getDiff()+"ms";
      JDLogger.MsgW(ecLengthMsg);
      report.addEvent(new JDEventPairInProgress(new JDDBaseEvent(dbName,-1,-1), ecData.getTimeInMillis(), ecData.getEc(),ecLengthMsg));
      }
    }
  }
