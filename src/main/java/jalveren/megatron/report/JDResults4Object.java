package jalveren.megatron.report;

import java.util.LinkedList;
import java.util.List;

import jalveren.megatron.JDEventPairInProgress;

/**
 * Event pair results for object
 */
public class JDResults4Object
{
	/**
	 * Filled from outside through getRes().add(...), as sortByEventPair does.
	 */
	private List<JDEventPairInProgress> res = new LinkedList<>();
	private String srcDbaseId;
	private long srcObjId = -1;
	private String srcObjName;

	private String dstDbaseId;
	private long dstObjId = -1;
	private String dstObjName;

	public JDResults4Object(String srcDbaseId, long srcObjId, String srcObjName, String dstDbaseId, long dstObjId,
		String dstObjName)
	{
		super();
		this.srcDbaseId = srcDbaseId;
		this.srcObjId = srcObjId;
		this.srcObjName = srcObjName;
		this.dstDbaseId = dstDbaseId;
		this.dstObjId = dstObjId;
		this.dstObjName = dstObjName;
	}

	/**
	 * @return the res
	 */
	public List<JDEventPairInProgress> getRes()
	{
		// This returns the live list, not a copy; adding to it changes this object.
		return res;
	}

	/**
	 * @return the srcDbaseId
	 */
	public String getSrcDbaseId()
	{
		return srcDbaseId;
	}

	/**
	 * @return the srcObjId
	 */
	public long getSrcObjId()
	{
		return srcObjId;
	}

	/**
	 * @return the srcObjName
	 */
	public String getSrcObjName()
	{
		return srcObjName;
	}

	/**
	 * @return the dstDbaseId
	 */
	public String getDstDbaseId()
	{
		return dstDbaseId;
	}

	/**
	 * @return the dstObjId
	 */
	public long getDstObjId()
	{
		return dstObjId;
	}

	/**
	 * @return the dstObjName
	 */
	public String getDstObjName()
	{
		return dstObjName;
	}

	/**
	 * Get source to destination description 
	 */
	public String getSrcDstDesc()
	{
		// For example, source "A"/"x" and destination "B"/"y" give "A:x <-> B:y".
		return srcDbaseId + ":" + srcObjName + " <-> " + dstDbaseId + ":" + dstObjName;
	}
}
