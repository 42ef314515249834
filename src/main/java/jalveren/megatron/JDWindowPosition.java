/*
 * Records the EC numbers and times of the first and last records of a sequence, and is marked
 * valid only when the sequence has data.
 */
package jalveren.megatron;

import jalveren.JDDiagDb4EcData;
import jalveren.JDDiagDb4SeqData;

/**
 * window position
 */
public class JDWindowPosition
  {
  boolean valid = false;

  public void setFromSeqData(JDDiagDb4SeqData seqData)
    {
    // The first and last list entries are used as they stand, and no ordering is checked. An empty
    // list leaves the four fields as they were, so callers should check isValid before using the
    // getters.
    if (seqData.getData().isEmpty())
      valid = false;
    else
      {
      valid = true;
      JDDiagDb4EcData ecS = seqData.getData().get(0);
      minEc = ecS.getEc();
      minTime = ecS.getTimeInMillis();
      JDDiagDb4EcData ecE = seqData.getData().get(seqData.getData().size() - 1);
      maxEc = ecE.getEc();
      maxTime = ecE.getTimeInMillis();
      }

    }

  /**
   * Only clears the flag; the stored EC numbers and times stay.
   */
  public void invalidate()
    {
    valid = false;
    }

  public boolean isValid()
    {
    return valid;
    }

  private long minEc;
  private long maxEc;
  private long minTime;
  private long maxTime;

  public long getMinEc()
    {
    return minEc;
    }

  public long getMaxEc()
    {
    return maxEc;
    }

  public long getMinTime()
    {
    return minTime;
    }

  public long getMaxTime()
    {
    return maxTime;
    }
  }
