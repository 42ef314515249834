/*
 * Holds a time-ordered sequence of EC entries, each with a timestamp, a status flag and a list of
 * items, and answers navigation queries over it. The queries are next or previous item for an
 * object id, a value, a status flag, a packet filter, a text or a query, plus conversions between
 * EC, time and flat view row. Entries are appended with addEc or copied in by getSeqData4Interval,
 * and recountData4View or removeEmptyEcs rebuild each entry's start row and the total row count
 * used by getItem4Idx, getIdx4Position and getFirstRow4Ec. Most searches turn an EC number into a
 * list index by subtracting the first EC, so they presume one entry per consecutive EC in
 * ascending order. The item searches then walk forward or backward, starting at the given offset
 * inside the starting EC and covering every item in the others.
 */
package jalveren;

import java.util.ArrayList;
import java.util.List;

import jdbase.JDAssert;
import jdbase.JDBuff;
import jdbase.JDLogger;
import jdbase.JDTimeDate;

import sydenor.JDDb4Query4Find;
import sydenor.JDDb4Value4Find;

import bririvik.JDBririVik;

import welrelio.JDIFindInPacket;

import packetparser.JDPacketParserException;

/**
 * Implements the read, find and binary-find interfaces over an in-memory list; getData exposes
 * that list itself, so a caller that changes it must call recountData4View to keep view rows and
 * getDataSize consistent.
 */
public class JDDiagDb4SeqData implements JDIDiagDb4Read, JDIDiagDb4Find, JDIDiagDb4FindBin
{
	/**
	 * Returned by getUniqueDbDataTypeName; stays null until setDbIdentifier is called.
	 */
	private String dbIdentifier;
	/**
	 * EC entries in ascending EC order; the searches index this list with currentEc minus the
	 * first EC, which relies on that order.
	 */
	private List<JDDiagDb4EcData> data;
	/**
	 * Total view rows: addEc builds it from each entry's dataCount, recountData4View from the
	 * actual item counts; getDataSize returns it.
	 */
	private int sizeInItems;
	private long beginIdxData;
	private long beginIdxBlob;
	private int maxSize;
	private int currentData;
	
	/**
	 * Mutable bound for the binary search in getIdx4Position: search() moves start and end in
	 * place, and the caller reads the result from start once the loop stops.
	 */
	private static class Pos4Search
	{
		int idx;
		JDDiagDb4EcData data;
		
		public Pos4Search(int idx, JDDiagDb4EcData data)
		{
			this.idx = idx;
			this.data = data;
		}

		public int getIdx()
		{
			return idx;
		}

		public void setIdx(int idx)
		{
			this.idx = idx;
		}

		public JDDiagDb4EcData getData()
		{
			return data;
		}

		public void setData(JDDiagDb4EcData data)
		{
			this.data = data;
		}	
	}

	public JDDiagDb4SeqData()
	{
		data = new ArrayList<>();
	}
	
	/**
	 * maxSize only sets the list's initial capacity; addEc does not limit the list to it.
	 */
	public JDDiagDb4SeqData(int maxSize)
	{
		data = new ArrayList<>(maxSize);
		this.maxSize = maxSize;
	}
		
    
	public void setDbIdentifier(String dbIdentifier)
	{
		this.dbIdentifier = dbIdentifier;
	}
	
	
	public long getBeginIdxData()
	{
		return beginIdxData;
	}

	public void setBeginIdxData(long beginIdxData)
	{
		this.beginIdxData = beginIdxData;
	}

	public long getBeginIdxBlob()
	{
		return beginIdxBlob;
	}

	public void setBeginIdxBlob(long beginIdxBlob)
	{
		this.beginIdxBlob = beginIdxBlob;
	}
	
	/**
	 * The EC starts right after the rows counted so far, so ECs must be added in view order. The
	 * count here uses dataCount (the reader reads that many data rows), while recountData4View
	 * uses the actual list size, marker rows included.
	 */
	public void addEc(JDDiagDb4EcData ecData)
	{
		if (data.isEmpty())
			sizeInItems = 0; // the list was cleared through getData()
		ecData.setStartIdxInView(sizeInItems);
		sizeInItems += ecData.dataCount;		
		data.add(ecData);
	}
	
	/**
	 * Assigns each entry its first row as a running sum of real item counts, e.g. sizes 2, 0, 3
	 * give starts 0, 2, 2 and sizeInItems 5; run it after any change to the list or to an entry's
	 * items.
	 */
	public void recountData4View()
	{
		int size=0;
		for (JDDiagDb4EcData data1 : data) 
		{
			data1.setStartIdxInView(size);
			size+= data1.getData().size();
		}
		sizeInItems = size;
	}
	
	/**
	 * Returns -1 on an empty list, so range checks in the searches compare against -1 in that
	 * case.
	 */
	@Override
	public long getFirstEc()
	{
		if (!data.isEmpty())
		{
			return data.get(0).getEc();
		}
		return -1L;
	}

	@Override
	public long getLastEc()
	{
		if (!data.isEmpty())
		{
			return data.get(data.size()-1).getEc();
		}
		return -1L;
	}

	/**
	 * Returns -1 when empty, unlike getStartTimeInMillis, which returns 0.
	 */
	public long getStartTime()
	{
		if (!data.isEmpty())
		{
			return data.get(0).getTimeInMillis();
		}
		return -1L;
	}
	public long getEndTime()
	{
		if (!data.isEmpty())
		{
			return data.get(data.size()-1).getTimeInMillis();
		}
		return -1L;
	}

	/**
	 * Returns the live list, not a copy; clearing it is what the empty check in addEc handles.
	 */
	public List<JDDiagDb4EcData> getData()
	{
		return data;
	}

	/**
	 * Finds the next item with the given object id at or after _offsetInEc in _currentEc, then in
	 * later ECs from their first item; a hit carries EC, time, offset in the EC and the item's id.
	 */
	@Override
	public SydeNorResult getEcOfNextChange(long _objId, long _currentEc, long _offsetInEc, long _lengthInChangeRecs)
	{
		if (data.isEmpty())
			return new SydeNorResult();
		long startEc = getFirstEc();
		long endEc = getLastEc();
		// An EC outside the first..last range skips the search and goes straight to the not-found
		// result below.
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;
			// Every time the time changes the EC is changed
			// object id -2 requests the next EC that contains any data
			if (_objId == -2L && _currentEc < endEc)
			{
				// Starts one entry after the current EC and returns the first EC that has any
				// item, at offset 0.
				for(int i=(int) ecIdx+1; i<data.size(); i++)
				{					
					JDDiagDb4EcData ecData = data.get(i);
					if (ecData.getData().size()>0)
					{
						return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), 0L);
					}
				}
			}
			
			// Also reached for object id -2 when no later EC has items; the scan then looks for
			// items whose object id is -2.
			for(int i=(int) ecIdx; i<data.size(); i++)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==_currentEc)
				{
					// process next records in the same EC
					for(int j=(int) _offsetInEc; j<ecData.getData().size(); j++)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId() == _objId)
						{
							return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j, dbitem.getId());
						}						
					}
				}
				else
				{
					for(int j=0; j<ecData.getData().size(); j++)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId() == _objId)
						{
							return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j, dbitem.getId());
						}						
					}
				}
			}
			// Not found: points past the last stored row, e.g. beginIdxData 500 and dataCount 20
			// give 520.
			JDDiagDb4EcData ecdata = data.get(data.size()-1);
			return new SydeNorResult(false, endEc, ecdata.getTimeInMillis(), 
					ecdata.getBeginIdxData()+ecdata.getDataCount());

		}
		JDDiagDb4EcData ecdata = data.get(data.size()-1);
		return new SydeNorResult(false, endEc, ecdata.getTimeInMillis(), 
				ecdata.getBeginIdxData()+ecdata.getDataCount());
	}

	/**
	 * Backward counterpart of the object-id search; the item at _offsetInEc itself is included,
	 * and a negative offset is treated as 0.
	 */
	@Override
	public SydeNorResult getEcOfPrevChange(long _objId, long _currentEc, long _offsetInEc, long _lengthInChangeRecs)
	{
		if (_offsetInEc < 0){
            _offsetInEc = 0;
        }
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;
			// Every time the time changes the EC is changed
			// object id -2 requests the previous EC that contains any data
			if (_objId == -2L && _currentEc > startEc)
			{
				// Walks back from the entry before the current EC and returns the first earlier EC
				// with any item, at offset 0.
				for(int i=(int) ecIdx-1; i>=0; i--)
				{					
					JDDiagDb4EcData ecData = data.get(i);
					if (ecData.getData().size()>0)
					{
						return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), 0L);
					}
				}
			}
			
			for(int i=(int) ecIdx; i>=0; i--)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==_currentEc)
				{
					// process previous records in the same EC
					for(int j=(int) Math.min(_offsetInEc, ecData.getData().size()-1); j>=0; j--)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId() == _objId)
						{
							return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
						}						
					}
				}
				else
				{
					for(int j=ecData.getData().size()-1; j>=0; j--)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId() == _objId)
						{
							return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
						}						
					}
				}
			}
			// Not found: reports the first EC and its time.
			return new SydeNorResult(false, startEc, data.get(0).getTimeInMillis());
		}
		return new SydeNorResult();
	}
       

	/**
	 * Like the object-id search forward, but an item must also carry exactly _value; the not-found
	 * result is empty, with no fallback position.
	 */
	@Override
	public SydeNorResult getEcOfNextChange2Value(long _currentEc, long _offsetInEc, long _objId, long _value, long _lengthInChangeRecs)
	{
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;			
			for(int i=(int) ecIdx; i<data.size(); i++)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==_currentEc)
				{
					// process next records in the same EC
					for(int j=(int) _offsetInEc; j<ecData.getData().size(); j++)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId() == _objId)
						{
							if (dbitem.getValue() == _value)
							{
								return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							}
						}						
					}
				}
				else
				{
					for(int j=0; j<ecData.getData().size(); j++)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId() == _objId)
						{
							if (dbitem.getValue() == _value)
							{
								return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							}
						}						
					}
				}
			}
			return new SydeNorResult();
		}
		return new SydeNorResult();
	}

	/**
	 * Backward search for an item with both the object id and _value, from the offset in the
	 * current EC and from the last item in earlier ECs.
	 */
	@Override
	public SydeNorResult getEcOfPrevChange2Value(long _currentEc, long _offsetInEc, long _objId, long _value, long _lengthInChangeRecs)
	{
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;			
			for(int i=(int) ecIdx; i>=0; i--)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==_currentEc)
				{
					long offsetInEc = _offsetInEc;
					// Offset 0 means the end of the EC, e.g. 5 items start at index 4; item 0 is
					// still reached by the downward loop.
					if (offsetInEc == 0)
						offsetInEc = ecData.getData().size()-1;
					// process previous records in the same EC
					for(int j=(int) offsetInEc; j>=0; j--)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId() == _objId)
						{
							if (dbitem.getValue() == _value)
							{
								return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							}
						}						
					}
				}
				else
				{
					for(int j=ecData.getData().size()-1; j>=0; j--)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId() == _objId)
						{
							if (dbitem.getValue() == _value)
							{
								return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							}
						}						
					}
				}
			}
			return new SydeNorResult();
		}
		return new SydeNorResult();
	}
        		
	
	/**
	 * Linear scan for the first EC whose time is at or after the requested time, e.g. EC times
	 * 100, 200, 300 and request 150 give the EC at 200; returns -1 outside the stored time span.
	 */
	@Override
	public long getEc4TimeInMillis(long time)
	{
		long startTime = getStartTime();
		long endTime = getEndTime();
		if (time >= startTime && time <= endTime )
		{
			for(int i=0; i<data.size(); i++)
			{
				JDDiagDb4EcData ec = data.get(i);
				if (ec.getTimeInMillis() >= time)
				{
					JDLogger.MsgI("time requested:" + JDTimeDate.getTimeDateStringInUTC(time) + 
								" time for best match EC:" + JDTimeDate.getTimeDateStringInUTC(ec.getTimeInMillis()));
					return ec.getEc();
				}
			}
		}
		return -1;
	}

	/**
	 * Indexes the list directly: first EC 100 and ec 103 read entry 3.
	 */
	@Override
	public long getTimeInMillis4Ec(long ec)
	{
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (ec >= startEc && ec <= endEc)
		{
			// find 
			long ecIdx = ec-startEc;
			JDDiagDb4EcData ecData = data.get((int) ecIdx);
			return ecData.getTimeInMillis();
		}
		return -1;
	}			
	
	/**
	 * Returns the first EC at or after _currentEc whose record flag equals _flag; the current EC
	 * is checked too and _lengthInEcs does not limit the scan.
	 */
	@Override
	public SydeNorResult getEcOfNextStatusChange(long _currentEc, int _flag, long _lengthInEcs)
	{
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;			
			for(int i=(int) ecIdx; i<data.size(); i++)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getRecFlag() == _flag)
				{
					return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis());
				}
			}
			return new SydeNorResult();
		}
		return new SydeNorResult();
	}


	/**
	 * Backward counterpart: checks the current EC first, then earlier ones, for the record flag.
	 */
	@Override
	public SydeNorResult getEcOfPrevStatusChange(long _currentEc, int _flag, long _lengthInEcs)
	{
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;			
			for(int i=(int) ecIdx; i>=0; i--)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getRecFlag() == _flag)
				{
					return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis());
				}
			}
			return new SydeNorResult();
		}
		return new SydeNorResult();
	}

	/**
	 * Same walk as the single-id search, but an item matches if its object id equals any id in the
	 * list; the first matching item in item order wins, whatever the id's place in the list.
	 */
	@Override
	public SydeNorResult getEcOfNextChange(List<Long> _objIds, long _currentEc, long _offsetInEc,
			long _lengthInChangeRecs)
	{
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;
			
			for(int i=(int) ecIdx; i<data.size(); i++)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==_currentEc)
				{
					// process next records in the same EC
					for(int j=(int) _offsetInEc; j<ecData.getData().size(); j++)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						for (Long _objId  : _objIds)
						{
							if (dbitem.getObjId() == _objId)
							{
								return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							}		
						}
					}
				}
				else
				{
					for(int j=0; j<ecData.getData().size(); j++)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						for (Long _objId  : _objIds)
						{
							if (dbitem.getObjId() == _objId)
							{
								return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							}		
						}
					}
				}
			}
			return new SydeNorResult();
		}
		return new SydeNorResult();
	}

	/**
	 * Backward multi-id search; as in getEcOfPrevChange2Value, an offset of 0 starts at the EC's
	 * last item.
	 */
	@Override
	public SydeNorResult getEcOfPrevChange(List<Long> _objIds, long _currentEc, long _offsetInEc,
			long _lengthInChangeRecs)
	{
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;
			
			for(int i=(int) ecIdx; i>=0; i--)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==_currentEc)
				{
					long offsetInEc = _offsetInEc;
					if (offsetInEc == 0)
						offsetInEc = ecData.getData().size()-1;
					// process previous records in the same EC
					for(int j=(int) offsetInEc; j>=0; j--)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						for (Long _objId  : _objIds)
						{
							if (dbitem.getObjId() == _objId)
							{
								return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							}		
						}
					}
				}
				else
				{
					for(int j=ecData.getData().size()-1; j>=0; j--)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						for (Long _objId  : _objIds)
						{
							if (dbitem.getObjId() == _objId)
							{
								return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							}		
						}
					}
				}
			}
			return new SydeNorResult();
		}
		return new SydeNorResult();
	}

	/**
	 * Maps a flat view row to its item by summing item counts: sizes 3 and 4 with idx 5 reach 7 >
	 * 5 in the second EC, giving offset 5 - 3 = 2, so item 2 and its predecessor item 1 are set.
	 * Offset 0 sets the item alone. Returns false when idx is at or past the total.
	 */
	public boolean getItem4Idx(int idx, JDDiagDb4ItemAndEcHolder res)
	{
		int itemCount=0;
		for(int i=0; i<data.size(); i++)
		{
			JDDiagDb4EcData ec = data.get(i);
			itemCount+= ec.getData().size();
			if (itemCount > idx)
			{
				itemCount-= ec.getData().size();
				int idxinThisEc = idx - itemCount;
				if (idxinThisEc > 0)
					res.set(ec.getData().get(idxinThisEc),  ec.getData().get(idxinThisEc-1), ec);
				else
					res.set(ec.getData().get(idxinThisEc), ec); 
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Converts an EC position to a view row: binary search for the EC, then add the offset within
	 * it; -1 when the list is empty or the EC is outside the stored range.
	 */
	public int getIdx4Position(JDDiagDb4Position pos)
	{
		JDLogger.MsgW("---> find 4 EC:" +pos.getPositionAsString());
		if (data.size()==0)
			return -1;		
		// first do binary search of EC
		JDDiagDb4EcData ecFirst = data.get(0);		
		JDDiagDb4EcData ecLast = data.get(data.size()-1);
		long ecOffset = pos.getEc();
		
		// check boundaries
		if (ecOffset >= ecFirst.getEc() && ecOffset <= ecLast.getEc())
		{			
			Pos4Search start = new Pos4Search(0, ecFirst);
			Pos4Search end = new Pos4Search(data.size()-1, ecLast);
			// Each call to search narrows the bounds by one step; the loop stops once search
			// reports done.
			for(boolean done=false; !done; done = search(start, end, data, pos.getEc()) );
			
			JDDiagDb4EcData ecData4Pos = data.get(start.getIdx());
			int res = (int)ecData4Pos.getStartIdxInView();
			// The position's idx is an offset inside the EC, e.g. a start row of 40 and idx 3 give
			// row 43.
			if (!pos.isIdxInDb())
			{
				JDLogger.MsgW("Position for EC + idx: " + (int)ecData4Pos.getStartIdxInView()+  (int)pos.getIdx());
				return res + (int)pos.getIdx();
			}
			// search for idx in DB
			JDLogger.MsgW("Position for EC ONLY: " + (int)ecData4Pos.getStartIdxInView());
			List<JDDiagDb4Item> rawData4Ec = ecData4Pos.getData();
			// Otherwise idx is an item id, so the items are scanned for that id.
			for(int i=0; i<rawData4Ec.size(); i++)
			{
				JDDiagDb4Item item = rawData4Ec.get(i);
				if (item.getId() == pos.getIdx())
				{
					JDLogger.MsgW("idx in EC found:" + i + " resRow:" + (res+i));
					return res + i;
				}
			}
			JDLogger.MsgW("Position not found position 4 EC ONLY : " + (int)ecData4Pos.getStartIdxInView());
			// If the id is absent, the row of the EC's first item is returned.
			return res;
		}		
		JDLogger.MsgW("Position not found");
		return -1;
	}
	
	/**
	 * One bisection step, keeping start.ec <= target <= end.ec, which the caller's bounds check
	 * sets up. E.g. for ECs 10..17 at indices 0..7 and target 17, start moves to 3, 5 and 6, then
	 * the final step takes end, index 7. If the EC is absent, start stays on the nearest lower
	 * entry.
	 */
	private static boolean search(Pos4Search start, Pos4Search end, List<JDDiagDb4EcData> data, long ecforfind)
	{
		boolean res=false;
		int interval = end.getIdx() - start.getIdx();
		if (interval > 1)
		{
			int inmiddle = start.getIdx() + interval/2;
			JDDiagDb4EcData dataInMiddle = data.get(inmiddle);
			if (dataInMiddle.getEc()==ecforfind)
			{
				start.setData(dataInMiddle);
				start.setIdx(inmiddle);
				res = true;
			}
			else if (dataInMiddle.getEc() > ecforfind)
			{
				// partition [ start .. mid]
				end.setData(dataInMiddle);
				end.setIdx(inmiddle); 
			}
			else if (dataInMiddle.getEc() < ecforfind)
			{
				// partition [ mid .. end]
				start.setData(dataInMiddle);
				start.setIdx(inmiddle); 
			}
			else
				JDAssert.FAIL("never");
		}
		else
		{
			// finish; the EC sought may be the end bound
			if (end.data.getEc() == ecforfind)
			{
				start.setData(end.data);
				start.setIdx(end.getIdx());
			}
			res = true;
		}
		return res;
	}	

	public int getDataSize()
	{
		return sizeInItems;
	}

	/**
	 * Resolves a found result to its item and EC by scanning ECs for an equal number; the index is
	 * an item id or an offset depending on isIdxInDb, and null is returned when nothing matches or
	 * the result is not found.
	 */
	@Override
	public JDDiagDb4ItemAndEcHolder getItemOnPosition(SydeNorResult fr)
	{
		if (fr.isFound())
		{
			long ec = fr.getEc();
			long idx = fr.getIdx();
			for(JDDiagDb4EcData data1 : data)
			{
				if (data1.getEc() == ec)
				{
					List<JDDiagDb4Item> ecdata = data1.getData();
					for(int i=0; i<ecdata.size(); i++)
					{
						JDDiagDb4Item ecdata1 = ecdata.get(i);
						if (fr.isIdxInDb())
						{
							if (ecdata1.getId() == idx)
							{
								JDDiagDb4ItemAndEcHolder res = new JDDiagDb4ItemAndEcHolder(ecdata1, data1);
								return res;
							}
						}
						else
						{
							if (i == idx)
							{
								JDDiagDb4ItemAndEcHolder res = new JDDiagDb4ItemAndEcHolder(ecdata1, data1);
								return res;
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Forward search for the object id whose item data also passes the packet filter; each
	 * candidate's raw data is wrapped in a new JDBuff and checked against pdesc.
	 */
	@Override
	public SydeNorResult getEcOfNextChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc)
	{
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;
			
			for(int i=(int) ecIdx; i<data.size(); i++)
			{				
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==_currentEc)
				{
					// process next records in the same EC
					for(int j=(int) _offsetInEc; j<ecData.getData().size(); j++)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId()==_objId)
						{
							try
							{
								if (pcktFinder.isMatchingFilter(new JDBuff(dbitem.getData()), pdesc))
									return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							} catch (JDPacketParserException ex)
							{
								JDLogger.MsgE(ex.getMessage());
								return SydeNorResult.getInvalidResult();
							}
						}
					}
				}
				else
				{
					for(int j=0; j<ecData.getData().size(); j++)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId()==_objId)
						{
							try
							{
								if (pcktFinder.isMatchingFilter(new JDBuff(dbitem.getData()), pdesc))
									return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							} catch (JDPacketParserException ex)
							{
								JDLogger.MsgE(ex.getMessage());
								return SydeNorResult.getInvalidResult();
							}
						}
					}
				}
			}
			// Not found: reports the last EC and its time, without a row position.
			return new SydeNorResult(false, endEc, data.get(data.size()-1).getTimeInMillis());
		}
		return new SydeNorResult();
	}

	
	@Override
	public SydeNorResult getEcOfPrevChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc)
	{
		// The offset is stepped back first so the item at the current offset is skipped, e.g. 3
		// starts at 2; offset 0 becomes -1, then 0, so item 0 is still checked.
		_offsetInEc--;
		if (_offsetInEc < 0)
			_offsetInEc=0;
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;
			
			for(int i=(int) ecIdx; i>=0; i--)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==_currentEc)
				{
					// process previous records in the same EC
					for(int j=(int) Math.min(_offsetInEc, ecData.getData().size()-1); j>=0; j--)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId()==_objId)
						{
							try
							{
								if (pcktFinder.isMatchingFilter(new JDBuff(dbitem.getData()), pdesc))
									return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							} catch (JDPacketParserException ex)
							{
								JDLogger.MsgE(ex.getMessage());
								return SydeNorResult.getInvalidResult();
							}
						}
					}
				}
				else
				{
					for(int j=ecData.getData().size()-1; j>=0; j--)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId()==_objId)
						{
							try
							{
								if (pcktFinder.isMatchingFilter(new JDBuff(dbitem.getData()), pdesc))
									return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							} catch (JDPacketParserException ex)
							{
								JDLogger.MsgE(ex.getMessage());
								return SydeNorResult.getInvalidResult();
							}
						}
					}
				}
			}
			return new SydeNorResult(false, startEc, data.get(0).getTimeInMillis());
		}
		return new SydeNorResult();
	}
	
	/**
	 * Same walk as the packet-filter search, but an item matches when isMatchingTxt finds the text
	 * with pdesc.
	 */
	@Override
	public SydeNorResult getEcOfNextChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc, String text)
	{
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;
			
			for(int i=(int) ecIdx; i<data.size(); i++)
			{				
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==_currentEc)
				{
					// process next records in the same EC
					for(int j=(int) _offsetInEc; j<ecData.getData().size(); j++)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId()==_objId)
						{
							try
							{
								if (pcktFinder.isMatchingTxt(new JDBuff(dbitem.getData()), pdesc, text))
								{
									return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
								}
							} catch (JDPacketParserException ex)
							{
								JDLogger.MsgE(ex.getMessage());
								return SydeNorResult.getInvalidResult();
							}
						}
					}
				}
				else
				{
					for(int j=0; j<ecData.getData().size(); j++)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId()==_objId)
						{
							try
							{
								if (pcktFinder.isMatchingTxt(new JDBuff(dbitem.getData()), pdesc, text))
									return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							} catch (JDPacketParserException ex)
							{
								JDLogger.MsgE(ex.getMessage());
								return SydeNorResult.getInvalidResult();
							}
						}
					}
				}
			}
			return new SydeNorResult(false, endEc, data.get(data.size()-1).getTimeInMillis());
		}
		return new SydeNorResult();
	}

	
	@Override
	public SydeNorResult getEcOfPrevChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc, String text)
	{
		// Steps back past the current item as in the packet-filter search, with 0 clamped so item
		// 0 stays in the scan.
		_offsetInEc--;
		if (_offsetInEc < 0)
			_offsetInEc=0;
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (_currentEc >= startEc && _currentEc <= endEc)
		{
			// find 
			long ecIdx = _currentEc-startEc;
			
			for(int i=(int) ecIdx; i>=0; i--)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==_currentEc)
				{
					// process previous records in the same EC
					for(int j=(int) Math.min(_offsetInEc, ecData.getData().size()-1); j>=0; j--)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId()==_objId)
						{
							try
							{
								if (pcktFinder.isMatchingTxt(new JDBuff(dbitem.getData()), pdesc, text))
									return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							} catch (JDPacketParserException ex)
							{
								JDLogger.MsgE(ex.getMessage());
								return SydeNorResult.getInvalidResult();
							}
						}
					}
				}
				else
				{
					for(int j=ecData.getData().size()-1; j>=0; j--)
					{
						JDDiagDb4Item dbitem = ecData.getData().get(j);
						if (dbitem.getObjId()==_objId)
						{
							try
							{
								if (pcktFinder.isMatchingTxt(new JDBuff(dbitem.getData()), pdesc, text))
									return new SydeNorResult(ecData.getEc(), ecData.getTimeInMillis(), j);
							} catch (JDPacketParserException ex)
							{
								JDLogger.MsgE(ex.getMessage());
								return SydeNorResult.getInvalidResult();
							}
						}
					}
				}
			}
			return new SydeNorResult(false, startEc, data.get(0).getTimeInMillis());
		}
		return new SydeNorResult();
	}

	/**
	 * Linear lookup of an EC's first view row; -1 if the EC is not stored.
	 */
	@Override
	public int getFirstRow4Ec(long ec)
	{
		int res=-1;
		for(JDDiagDb4EcData data1 : data)
		{
			if (data1.getEc() == ec)
			{
				res = (int)data1.getStartIdxInView();
				break;
			}
		}
		return res;
	}
	
	/**
	 * Returns the item id stored at the offset in that EC, or the EC's beginIdxData when that id
	 * is -1; -1 if the EC is absent or the offset is past its items.
	 */
	@Override
	public long getCurrentDataPos(long _currentEc, long _offsetInEc)
	{
		for(int i=0; i<data.size(); i++)
		{
			JDDiagDb4EcData ecData = data.get(i);
			if (ecData.getEc()==_currentEc)
			{
				if (ecData.getData().size()>_offsetInEc)
				{
					JDDiagDb4Item dbi = ecData.getData().get((int) _offsetInEc);
					if (dbi.getId() == -1)
					{
						return ecData.getBeginIdxData();
					}
					else
						return dbi.getId();
				}
			}			
		}
		return -1; 		
	}
	

	/**
	 * Query-driven forward search; the current EC starts at the position's idx and later ECs at 0;
	 * the not-found result points past the last stored row as in the object-id search.
	 */
	@Override
	public SydeNorResult getEcOfNextChange(JDDb4Query4Find query, JDDiagDb4Position position, long _lengthInEcs)
	{
		if (data.isEmpty())
			return new SydeNorResult();
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (position.getEc() >= startEc && position.getEc() <= endEc)
		{
			// find 
			long ecIdx = position.getEc()-startEc;
			
			for(int i=(int) ecIdx; i<data.size(); i++)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==position.getEc())
				{
					// process next records in the same EC
					SydeNorResult fr = findQueryInEC(ecData, query, (int)position.getIdx());
					if (fr.isFound())
						return fr;
				}
				else
				{
					SydeNorResult fr = findQueryInEC(ecData, query,0 );
					if (fr.isFound())
						return fr;
				}
			}
			
			JDDiagDb4EcData ecdata = data.get(data.size()-1);
			return new SydeNorResult(false, endEc, ecdata.getTimeInMillis(), 
					ecdata.getBeginIdxData()+ecdata.getDataCount());

		}
		JDDiagDb4EcData ecdata = data.get(data.size()-1);
		return new SydeNorResult(false, endEc, ecdata.getTimeInMillis(), 
				ecdata.getBeginIdxData()+ecdata.getDataCount());
		
		
	}

	@Override
	public SydeNorResult getEcOfPrevChange(JDDb4Query4Find query, JDDiagDb4Position position, long _lengthInEcs)
	{
		// A negative offset becomes 0 before the backward scan.
		long offsetInEc = position.getIdx();
		if (offsetInEc < 0)
            offsetInEc = 0;
        
		long startEc = getFirstEc();
		long endEc = getLastEc();
		if (position.getEc() >= startEc && position.getEc() <= endEc)
		{
			// find 
			long ecIdx = position.getEc()-startEc;
			
			for(int i=(int) ecIdx; i>=0; i--)
			{
				JDDiagDb4EcData ecData = data.get(i);
				if (ecData.getEc()==position.getEc())
				{
					// process previous records in the same EC
					SydeNorResult fr = findQueryInEC(ecData, query, (int)offsetInEc, true);
					if (fr.isFound())
						return fr;
				}
				else
				{
					// Earlier ECs start at their last item; for an empty EC that is -1, so the
					// loop does not run.
					SydeNorResult fr = findQueryInEC(ecData, query, ecData.getData().size()-1, true);
					if (fr.isFound())
						return fr;
				}
			}
			return new SydeNorResult(false, startEc, data.get(0).getTimeInMillis());
		}
		return new SydeNorResult();
	}

	@Override
	public long getDataCount()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Forward scan helper.
	 */
	private SydeNorResult findQueryInEC(JDDiagDb4EcData ecData, JDDb4Query4Find query, int fromidx)
	{
		return findQueryInEC(ecData, query, fromidx, false);
	}
	
	/**
	 * Scans items from fromidx, upward or downward, and returns the first item matching the query.
	 * Downward, a fromidx past the EC's items starts at its last item.
	 */
	private SydeNorResult findQueryInEC(JDDiagDb4EcData ecData, JDDb4Query4Find query, int fromidx, boolean reverse)
	{
		List<JDDb4Value4Find> vals = query.getValues4Find();
		List<JDDiagDb4Item> data = ecData.getData();
		if (reverse)
		{
			for(int i=Math.min(fromidx, data.size()-1); i>=0; i--)
			{
				JDDiagDb4Item item = data.get(i);
				SydeNorResult fr = findInItem(item, vals, ecData, i);
				if (fr.isFound())
					return fr;
			}
		}
		else
		{
			for(int i=fromidx; i<data.size(); i++)
			{
				JDDiagDb4Item item = data.get(i);
				SydeNorResult fr = findInItem(item, vals, ecData, i);
				if (fr.isFound())
					return fr;
			}
		}
		return SydeNorResult.getInvalidResult();
	}

	/**
	 * Checks an item against each query value with the same object id; a failed comparison moves
	 * on to the next value, so values act as alternatives. Operator 0 matches any value, and
	 * operators 1 to 5 compare the item value as ==, >, >=, < and <=.
	 */
	private SydeNorResult findInItem(JDDiagDb4Item item, List<JDDb4Value4Find> vals, JDDiagDb4EcData ecData, int i)
	{
		for (JDDb4Value4Find val : vals)
		{
			if (item.getObjId() == val.getObjId())
			{
				long value = val.getValue();
				switch (val.getOperator())
				{
					case 0: // any value
						return new SydeNorResult(ecData, i);					
					case 1: // ==
						if (item.getValue()==value)
							return new SydeNorResult(ecData, i);
						break;
					case 2: // >
						if (item.getValue() > value)
							return new SydeNorResult(ecData, i);
						break;
					case 3: // >=
						if (item.getValue() >= value)
							return new SydeNorResult(ecData, i);
						break;
					case 4: // <
						if (item.getValue() < value)
							return new SydeNorResult(ecData, i);
						break;
					case 5: // <=
						if (item.getValue() <= value)
							return new SydeNorResult(ecData, i);
						break;
					default:
						JDAssert.FAIL("todo");
				}
			}
		}
		return SydeNorResult.getInvalidResult();
	}
	

	/**
	 * Clears _result, then adds every entry whose EC lies in [_ecStart, _ecEnd]; the entry objects
	 * are shared, so addEc and recountData4View rewrite their view start rows to positions in
	 * _result.
	 */
	@Override
	public void getSeqData4Interval(long _ecStart, long _ecEnd, JDDiagDb4SeqData _result)
	{
		_result.getData().clear();
		for(int i=0; i<data.size(); i++)
		{
			if (data.get(i).getEc() >= _ecStart && data.get(i).getEc() <= _ecEnd )
			{
				_result.addEc(data.get(i));
			}
			else if (data.get(i).getEc() > _ecEnd )
				break;
		}
		// addEc counted dataCount; recounting switches to the actual item counts.
		_result.recountData4View();
	}
	

	@Override
	public void getSeqDataFiltered4Interval(long _ecStart, long _ecEnd, JDDiagDb4Filter _filter, JDDiagDb4SeqData _result)
	{
		_result.getData().clear();
	}

	public static void main(String[] args)
	{
	}

	@Override
	public String getUniqueDbDataTypeName()
	{
		return dbIdentifier;
	}

	/**
	 * Returns 0 when empty, unlike getStartTime's -1.
	 */
	@Override
	public long getStartTimeInMillis()
	{
		if (data.size()>0)
		{
			JDDiagDb4EcData ec = data.get(0);
			return ec.getTimeInMillis();
		}
		return 0;
	}

	@Override
	public long getEndTimeInMillis()
	{
		if (data.size()>0)
		{
			JDDiagDb4EcData ec = data.get(data.size()-1);
			return ec.getTimeInMillis();
		}
		return 0;
	}

	/**
	 * Keeps only ECs with more than one item and then recounts rows; ECs with zero or one item are
	 * dropped.
	 */
	public void removeEmptyEcs()
	{
		List<JDDiagDb4EcData> dataFiltered = new ArrayList<>(data.size());
		for(JDDiagDb4EcData jDDiagDb4EcData : data)
		{
			if (jDDiagDb4EcData.getData().size() > 1)
				dataFiltered.add(jDDiagDb4EcData);
			else
			{
				// A single item with this object id is removed from its EC object, which is
				// dropped from the list either way.
				if (jDDiagDb4EcData.getData().size() == 1 && jDDiagDb4EcData.getData().get(0).getObjId() == 16777215L)
				{
					jDDiagDb4EcData.getData().remove(0);
				}
			}
		}
		data = dataFiltered;
		recountData4View();
	}
	
}
