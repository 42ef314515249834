/*
 * Turns a list of in-progress event pairs into a filtered list, exposing descriptions and
 * statistics.
 */
package jalveren.megatron;

import java.util.List;

import jalveren.megatron.report.JDDocReportMegatronStatistic;

public interface JDIEventListFilter {
  public List<JDEventPairInProgress> filter(List<JDEventPairInProgress> events);
  public List<String> getFilterDescriptions();
  public JDDocReportMegatronStatistic getStats();
}
