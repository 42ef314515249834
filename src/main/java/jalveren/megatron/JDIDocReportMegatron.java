/*
 * Collects in-progress event results, the search interval and found-difference counts, then
 * generates and saves a report, with raw and filtered statistics.
 */
package jalveren.megatron;

import jalveren.megatron.report.JDDocReportMegatronStatistic;

public interface JDIDocReportMegatron {
  public void addEvent(JDEventPairInProgress event);
  public void generateReport();
  public void saveReport();
  public void setInterval(JDFindInterval findInterval);
  public void addFoundDiff(int foundLinkCount);
  public JDDocReportMegatronStatistic getStats();
  public JDDocReportMegatronStatistic getStatsFiltered();
}
