/*
 * Holds one value, an optional description and a count, which starts at 1 because creating the
 * entry records the first sighting.
 */
package jalveren.megatron;

/**
 * Unused value statistic
 */
public class JDUnusedValueStatistics
  {
  private long value;
  private String description;
  private int count;

  public JDUnusedValueStatistics(long value, String description)
    {
    this.value = value;
    this.description = description;
    count = 1;
    }

  public JDUnusedValueStatistics(long value)
    {
    this.value = value;
    count = 1;
    }

  public void add()
    {
    count++;
    }

  /**
   * With description "open", value 3 and count 5 this gives "open(3):5"; with no description it
   * gives "val(3):5".
   */
  public String toReportString()
    {
    if (description!=null)
      return description+"("+value+"):"+count;
    else
      return "val("+value+"):"+count;
    }

  public long getValue()
    {
    return value;
    }

  public String getDescription()
    {
    return description;
    }

  public int getCount()
    {
    return count;
    }
  }
