/*
 * Counts how often each value occurs for one object id, keeping one entry per distinct value.
 */
package jalveren.megatron;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * List unsued values for object
 */
public class JDUnusedValuesInObjStatistics
  {
  private long objId;
  private String objName;


  private Map<Long,JDUnusedValueStatistics> valMap = new HashMap<Long, JDUnusedValueStatistics>();

  public JDUnusedValuesInObjStatistics(long objId, String objName)
    {
    this.objId = objId;
    this.objName = objName;
    }

  /**
   * A new value gets an entry with count 1 and this description; a repeated value only raises the
   * count, so the first description seen is kept.
   */
  public void addValue(long value,String description)
    {
    JDUnusedValueStatistics stats = valMap.get(value);
    if (stats==null)
      {
      stats = new JDUnusedValueStatistics(value,description);
      valMap.put(value,stats);
      }
    else
      stats.add();
    }

  public long getObjId()
    {
    return objId;
    }

  public String getObjName()
    {
    return objName;
    }

  /**
   * For example, "name(Id:7)".
   */
  public String toREportNameString()
    {
    return objName+"(Id:"+objId+")";
    }

  /**
   * Values view of the map, which reflects later addValue calls.
   */
  public Collection<JDUnusedValueStatistics> getValues()
    {
    return valMap.values();
    }
  }
