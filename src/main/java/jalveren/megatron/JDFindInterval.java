/*
 * Computes the common time range of several intervals. The latest start and earliest end form the
 * intersection, and the earliest start and latest end form the outer bounds. The gaps between the
 * two pairs are the lengths not covered at each end. findInterval fills these fields and the
 * getters read them afterwards, while esaTimeDrift is only stored and returned.
 */
package jalveren.megatron;

import java.util.List;

import jdbase.JDLogger;
import jdbase.JDTimeDate;

import jalveren.JDITimeAndID;

public class JDFindInterval {
  
  private long startTime, endTime;
  private JDITimeAndID startTimeDB, endTimeDB;
  private long startTimeMin, endTimeMax;
  private JDITimeAndID startTimeMinDB, endTimeMaxDB;
  
  private long esaTimeDrift;
  
  public JDFindInterval() {
    esaTimeDrift = 0;
  }
  
  public JDFindInterval(long startTime, long endTime, long startTimeMin, long endTimeMax) {
    esaTimeDrift = 0;
    this.startTime = startTime;
    this.endTime = endTime;
    this.startTimeMin = startTimeMin;
    this.endTimeMax = endTimeMax;
  }

  /**
   * Example: [10,50] and [20,40] give startTime 20, endTime 40, startTimeMin 10, endTimeMax 50, so
   * 10 is uncovered at each end. Strict comparisons keep the first interval on ties. An empty list
   * leaves 0..Long.MAX_VALUE as a valid range and the DB references unchanged.
   */
  public void findInterval(List<? extends JDITimeAndID> intervals) {
    
    startTimeMin = Long.MAX_VALUE;
    startTime = 0;
    
    for (JDITimeAndID interval : intervals) {
      if (interval.getStartTimeInMillis() > startTime) {
        startTime = interval.getStartTimeInMillis();
        startTimeDB = interval;
      } 
      if (interval.getStartTimeInMillis() < startTimeMin) {
        startTimeMin = interval.getStartTimeInMillis();
        startTimeMinDB = interval;
      }
    }
    
    endTime = Long.MAX_VALUE;
    endTimeMax = 0;
    for (JDITimeAndID interval : intervals) {
      if (interval.getEndTimeInMillis() < endTime) {
        endTime = interval.getEndTimeInMillis();
        endTimeDB = interval;        
      }
      if (interval.getEndTimeInMillis() > endTimeMax) {
        endTimeMax = interval.getEndTimeInMillis();
        endTimeMaxDB = interval;        
      }
    }
    
    // Disjoint intervals such as [10,20] and [30,40] give start 30 and end 20. Both are zeroed so
    // isValidInterval returns false, while the outer bounds are kept.
    if (endTime < startTime) {
      JDLogger.MsgW("!!! intersection doesn't exist !!!");
      JDLogger.MsgW("startTime:" + JDTimeDate.getTimeDateStringInUTC(startTime));
      JDLogger.MsgW("endTime:" + JDTimeDate.getTimeDateStringInUTC(endTime));
      for (JDITimeAndID interval : intervals) {
        JDLogger.MsgI("DB:" + interval.getUniqueDbDataTypeName() + " Interval:" + interval.getStartTimeInMillis() + "<-> " + interval.getEndTimeInMillis());
      }

      endTime = 0;
      startTime = 0;
    }
  }
  
  /**
   * Equal start and end, including the zeroed no-overlap case, count as invalid.
   */
  public boolean isValidInterval() {
    return (startTime < endTime);
  }
  
  public long getStartTime() {
    return startTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public long getStartTimeMin() {
    return startTimeMin;
  }

  public long getEndTimeMax() {
    return endTimeMax;
  }

  public long getNotCoveredStartLength() {
    return startTime - startTimeMin;
  }
  
  public long getNotCoveredEndLength() {
    return endTimeMax - endTime;
  }
  
  public long getEsaTimeDrift() {
    return esaTimeDrift;
  }
  
  public void setEsaTimeDrift(long esaTimeDrift) {
    this.esaTimeDrift = esaTimeDrift;
  }
}
