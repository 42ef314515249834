/*
 * Indexes event pairs for a search. Cause pairs, effect pairs and in-database cause pairs are
 * grouped into holders keyed by an object-value id string, and each added cause or effect event is
 * also stored by its object id for getEvent4ObjId. addCause2Progress files a started pair in two
 * places: a list per effect object id, and one queue ordered by last valid time. remove2MaxTime
 * later drops expired entries from both, passing those still in progress to the report as
 * timed-out failures. getAllInProgress reads the ordered queue.
 */
package jalveren.megatron;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.List;
import java.util.Map;

public class JDEventsForFind4Db {

  /**
   * Cause pairs grouped by the cause's object-value id; every pair sharing that id goes into the
   * same holder.
   */
  private Map<String, JDEventPairListHolder> causeMapObjVal;
  private Map<String, JDEventPairListHolder> effectMapObjVal;
  private Map<String, JDEventPairListHolder> inDbEventsCauseMapObjVal;
  private Map<String, JDEventPairListHolder> inDbEventsEffectMapObjVal;
  /**
   * A later event with the same object id replaces the earlier one, whichever of the three add
   * methods stored it.
   */
  private Map<Long, JDDBaseEvent> inDbObjects4Find;
  
  /**
   * Keyed by the effect's object id, so several pairs waiting on the same effect object share one
   * list.
   */
  private Map<Long, LinkedList<JDEventPairInProgress> > inProgressMap;
  
  /**
   * Holds the same entries as inProgressMap, kept in ascending order of getLastValidTime.
   */
  private LinkedList<JDEventPairInProgress> eventsInProgressSortedByTimeout;

  public JDEventsForFind4Db() {
    causeMapObjVal = new HashMap<String, JDEventPairListHolder>();
    effectMapObjVal = new HashMap<String, JDEventPairListHolder>();
    inDbEventsCauseMapObjVal = new HashMap<String, JDEventPairListHolder>();
    inDbEventsEffectMapObjVal = new HashMap<String, JDEventPairListHolder>();
    inDbObjects4Find = new HashMap<Long, JDDBaseEvent>();
    
    inProgressMap = new HashMap<Long, LinkedList<JDEventPairInProgress> >();
    eventsInProgressSortedByTimeout = new LinkedList<JDEventPairInProgress>();
  }
  
  public void addInDbEvent(JDEventPair cause) {
    addEvent2Map(cause.getCauseObjValId(), cause, inDbEventsCauseMapObjVal);
    inDbObjects4Find.put(cause.getCause().getObjId(), cause.getCause());
  }

  public void addCause(JDEventPair cause) {
    addEvent2Map(cause.getCauseObjValId(), cause, causeMapObjVal);
    inDbObjects4Find.put(cause.getCause().getObjId(), cause.getCause());
  }
  
  public Collection<JDEventPairListHolder> getCauses() {
    return causeMapObjVal.values();
  }
  
  public Collection<JDEventPairListHolder> getEffects() {
    return effectMapObjVal.values();
  }

  public void addEffect(JDEventPair effect) {
    addEvent2Map(effect.getEffectObjValId(), effect, effectMapObjVal);
    inDbObjects4Find.put(effect.getEffect().getObjId(), effect.getEffect());
  }

  /**
   * The first pair for an id creates the holder around it, and later pairs are appended. For
   * example, two causes with key "A" give one holder with two pairs.
   */
  private static void addEvent2Map(String id, JDEventPair eventPair, Map<String, JDEventPairListHolder> map) {
    JDEventPairListHolder arr = map.get(id);
    if (arr == null) {
      arr = new JDEventPairListHolder(eventPair);
      map.put(id, arr);
    } else {
      arr.addEvent(eventPair);
    }
  }
  
  /**
   * Builds the key with JDDBaseEvent.getObjValId, the same way the pairs' ids are compared on
   * insert; returns null when no cause pair has that object and value.
   */
  public JDEventPairListHolder getCause4ObjAndValue(long objId, long value) {
    String objValId =  JDDBaseEvent.getObjValId(objId, value);
    return causeMapObjVal.get(objValId);
  }

  public boolean hasCause() {
    return !causeMapObjVal.isEmpty();
  }
  
  public boolean hasEffect() {
    return !effectMapObjVal.isEmpty();
  }
  
  public boolean hasInternalCauses() {
    return !inDbEventsCauseMapObjVal.isEmpty();
  }
  
  public JDEventPairListHolder getInternalCause4ObjAndValue(long objId, long value) {
    String objValId =  JDDBaseEvent.getObjValId(objId, value);
    return inDbEventsCauseMapObjVal.get(objValId);
  }
  
  public boolean hasInternalEffects() {
    return !inDbEventsEffectMapObjVal.isEmpty();
  }

  public boolean hasEventInProgress() {
    return !inProgressMap.isEmpty(); 
  }
  
  /**
   * Returns null when no pair has ever waited on that object id.
   */
  public LinkedList<JDEventPairInProgress> getInProgressEffects4Id(long id) {
    return inProgressMap.get(id);    
  }

  public void addCause2Progress(JDEventPair pair, long time, long ec, JDIDocReportMegatron report) {
    
    LinkedList<JDEventPairInProgress> inPrgs = inProgressMap.get(pair.getEffect().getObjId());
    
    JDEventPairInProgress newInPrg = new JDEventPairInProgress(pair, time, ec);
    if (inPrgs != null) {
      inPrgs.add(newInPrg);
    } else {
      LinkedList<JDEventPairInProgress> ll = new LinkedList<JDEventPairInProgress>();
      ll.add(newInPrg);
      inProgressMap.put(pair.getEffect().getObjId(), ll);
    }
    // the timeout queue stays sorted by each pair's last valid time
    ListIterator<JDEventPairInProgress> it = eventsInProgressSortedByTimeout.listIterator(eventsInProgressSortedByTimeout.size());
    // Walks back from the tail to the last entry whose time is <= the new one, and next() steps
    // past it so add() inserts right after it. Equal times keep arrival order, and with no such
    // entry the iterator ends at the head. Example: queue 10, 20, 30 and new 25 skips 30, stops at
    // 20, and gives 10, 20, 25, 30.
    while (it.hasPrevious()) {
      if (it.previous().getLastValidTime() <= newInPrg.getLastValidTime()) {
        it.next();
        break;
      }
    }
    it.add(newInPrg);
    newInPrg.addIsInTimeoutQueue();
  }
  
  /**
   * An entry expires when its last valid time is strictly below maxTimeInMillis; an entry exactly
   * at the limit stays.
   */
  public void remove2MaxTime(long maxTimeInMillis, long maxEc, JDIDocReportMegatron report) {
    // the queue is sorted by last valid time, so the expired entries are at its head
    while (!eventsInProgressSortedByTimeout.isEmpty()
        && eventsInProgressSortedByTimeout.getFirst().getLastValidTime() < maxTimeInMillis) {
      eventsInProgressSortedByTimeout.removeFirst();
    }
    Collection<LinkedList<JDEventPairInProgress> > values = inProgressMap.values();
    // The per-object lists are unsorted, so each one is scanned in full. Expired ignored pairs and
    // pairs no longer in progress are just dropped. Expired in-progress pairs are marked failed
    // with the limit time and ec, reported, then removed. Emptied lists stay in the map, so
    // hasEventInProgress can remain true.
    for (LinkedList<JDEventPairInProgress> value : values) {
      Iterator<JDEventPairInProgress> it = value.iterator();
      while (it.hasNext()) {
        JDEventPairInProgress item = it.next();
        if (item.getLastValidTime() < maxTimeInMillis) {
          if (item.getPair().isIgnore()) {
            it.remove();
          } else if (item.isInProgress()) {
            item.setAsFailedTimeout(maxTimeInMillis, maxEc);
            report.addEvent(item);
            it.remove();
            item.removeFromTimeoutQueue();
          } else {
            it.remove();
          }
        } 
      }
    }    
  }

  /**
   * Copies into a new list in timeout order, keeping only entries still in progress, so callers
   * can change the result without touching the queue.
   */
  public List<JDEventPairInProgress> getAllInProgress() {
    List<JDEventPairInProgress> linkedList = new LinkedList<JDEventPairInProgress>();
    Iterator<JDEventPairInProgress> it = eventsInProgressSortedByTimeout.iterator();
    while (it.hasNext()) {
      JDEventPairInProgress item = it.next();
      if (item.isInProgress()) linkedList.add(item);
    }
    return linkedList;
  }

  /**
   * Returns null for an object id never added.
   */
  public JDDBaseEvent getEvent4ObjId(long objId) {
    return inDbObjects4Find.get(objId);
  }
}
