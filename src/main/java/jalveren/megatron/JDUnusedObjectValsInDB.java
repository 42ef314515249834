/*
 * Counts, per object id, how often each value was added for one database, and attaches a text
 * description when the object's event names a value decoder.
 */
package jalveren.megatron;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Unused values in megatron object
 */
public class JDUnusedObjectValsInDB
  {
  /**
   * Static, so all instances look up decoders in the same set.
   */
  private static JDKnownDecoders decoders = new JDKnownDecoders();
  private String dbNmame;
  private Map<Long, JDUnusedValuesInObjStatistics> unusedEventStats = new HashMap<Long, JDUnusedValuesInObjStatistics>();
  private int count;

  public JDUnusedObjectValsInDB(String dbNmame)
    {
    this.dbNmame = dbNmame;
    }

  /**
   * count grows on every call, repeats included. The object's name is taken from the first event
   * seen for that id and not updated later. The value is cast to int before decoding, so values
   * outside the int range wrap. Without a decoder name the description is "".
   */
  public void add(long objId, long value, JDDBaseEvent event4ObjId)
    {
    count++;
    JDUnusedValuesInObjStatistics unusedStats4Obj = unusedEventStats.get(objId);
    if (unusedStats4Obj==null)
      {
      unusedStats4Obj = new JDUnusedValuesInObjStatistics(objId, event4ObjId.getObjectDescription());
      unusedEventStats.put(objId,unusedStats4Obj);
      }
    String desc = "";
    if (event4ObjId.getValueDecoderName()!=null)
      {
      JDValueDecoder decoder4Name = decoders.getDecoder4Name(event4ObjId.getValueDecoderName());
      desc = decoder4Name.getValueAsString((int)value);
      }
    unusedStats4Obj.addValue(value,desc);
    }

  public String getDbNmame()
    {
    return dbNmame;
    }

  public Collection<JDUnusedValuesInObjStatistics> getUnusedEventStats()
    {
    // Returns the map's values view, so later add calls show through it.
    return unusedEventStats.values();
    }

  public int getCount()
    {
    return count;
    }
  }
