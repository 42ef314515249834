/*
 * Sorts in-progress event pairs into a queue of succeeded pairs and describes the filter.
 */
package jalveren.megatron;

import java.util.List;

import jdbase.JDQueue;

public interface JDIEventFilter {
  public void filterQueue(JDQueue<JDEventPairInProgress> succeeded, List<JDEventPairInProgress> events, boolean isFiltered);
  public String getFilterDescription();
}
