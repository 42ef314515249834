/*
 * Maps integer codes of one value type to description texts; addValue with an existing code
 * replaces its description.
 */
package jalveren.megatron;

import java.util.HashMap;
import java.util.Map;

/**
 * Value decoder
 */
public class JDValueDecoder
  {
  private String valueTypeName;
  private Map<Integer,String> knownValues = new HashMap<Integer, String>();

  public JDValueDecoder(String valueTypeName)
    {
    this.valueTypeName = valueTypeName;
    }

  public void addValue(int value, String valueDescription)
    {
    knownValues.put(value,valueDescription);
    }

  /**
   * Never returns null; an unregistered code such as 5 comes back as "unknown:5".
   */
  public String getValueAsString(int value)
    {
    String res = knownValues.get(value);
    if (res!=null)
      return res;
    else
      return "unknown:"+value;
    }
  }
