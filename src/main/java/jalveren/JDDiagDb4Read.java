/*
 * Reads a recorded diagnostics database through JDBC, where the time table holds one row per cycle
 * (EC) and the data table holds the items. The EC is the time row's rowid, and each time row
 * carries the cycle's real time, the data row where its items begin and their count. The
 * constructor prepares each of the nine parameterised queries once, and the public methods reuse
 * them. Interval reads first turn time rows into cycle objects in the result, then stream the
 * matching data rows and hand them to the cycles in order, by each cycle's item count. Find
 * methods search data rows by object id or by a formatted SQL condition and map the found row back
 * to its cycle; status finds search the time table's record flag instead.
 */
package jalveren;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import jdbase.JDAssert;
import jdbase.JDLogger;

import sydenor.JDDb4Query4Find;

public class JDDiagDb4Read implements JDIDiagDb4Read {

	private static final boolean addEcAndOvfTags = true;
	private static final boolean filterEmptyEc = false;

	/**
	 * Result columns are 1-based and column 1 is the rowid added by "SELECT rowid,*", so the EC
	 * read at index 1 is the time table's rowid and the table's own columns start at 2.
	 */
	public static final int TIME_EC_IDX = 1;
	public static final int TIME_REAL_TIME_IDX = 2;
	public static final int TIME_BEGIN_IDX_DATA_IDX = 3;
	public static final int TIME_DATA_ITEM_COUNT_IDX = 4;
	// these two use the same place, database differs
	public static final int BEGIN_IDX_BLOB_IDX = 5; // DB version 2
	public static final int DIFF_IDX = 5; // DB version 3
	/**
	 * Index 6 is shared the same way: blob item count in version 2, time source flag in version 3.
	 */
	public static final int BLOB_ITEM_COUNT_IDX = 6;
	public static final int TIMESOURCE_FLAG__IDX = 6;
	public static final int RECFLAG_IDX = 7;
	/**
	 * Only read for versions 2 and 3; see processEcFromResultSet.
	 */
	public static final int TIME_SYSEC_IDX = 8;
	public static final String SELECT_2_TIME_TABLE = "SELECT rowid,* "
			+ "FROM timeTable WHERE rowid >= ? AND rowid < ?;";
	public static final String SELECT_2_TIME_TABLE_TIME = "SELECT rowid,* "
			+ "FROM timeTable WHERE realTime >= ? limit 1;";
	public static final String SELECT_2_TIME_TABLE_BEGINIDX = "SELECT rowid,* "
			+ "FROM timetable WHERE beginIdxData < %d ORDER BY rowid DESC limit 1;";
	public static final String SELECT_2_TIME_TABLE4EC = "SELECT rowid,* "
			+ "FROM timeTable WHERE rowid = ?;";
	public static final String SELECT_2_TIME_TABLE4STATUS_N = "SELECT rowid,* FROM "
			+ "timeTable WHERE rowId > ? AND rowId < ? AND recFlag = ? limit 1;";

	public static final String SELECT_2_TIME_TABLE4STATUS_P = "SELECT rowid,* FROM "
			+ "timeTable WHERE rowId > ? AND rowId < ? AND recFlag = ? ORDER BY rowId DESC limit 1;";

	// EC is a logical value that identifies a cycle
	// EC has the form [0.. BIG]
	// A GUI has know its position in time by EC and time of EC and time range
	// of EC
	// that depends on the timer period.
	// ------------------------------------------------------------------------
	// DATA TABLE:
	public static final int DATA_IDX = 1;
	/**
	 * As in the time table, column 1 is the data row's rowid, which the time table's beginIdxData
	 * values point into.
	 */
	public static final int DATA_OBJTYPE_IDX = 2;
	public static final int DATA_OBJID_IDX = 3;
	public static final int DATA_VALUE_IDX = 4;
	public static final int DATA_VALFLAG_IDX = 5; // overflow...
	public static final int DATA_BVALUE_IDX = 6; // text

	/**
	 * Open below and closed above: for a first cycle beginning at 100 with 5 items in total, rows
	 * 101 to 105 are read.
	 */
	public static final String SELECT_2_DATA_TABLE = "SELECT rowid,* FROM dataTable WHERE rowid > ? AND rowid <= ?;";

	public static final String SELECT_2_DATA_TABLE_FILTERED = "SELECT rowid,* FROM dataTable WHERE (rowid > %d AND rowid <= %d) AND (%s);";

	public static final String SELECT_2_DATA_TABLE_FIND_N = "SELECT rowid,* FROM dataTable WHERE ((rowid > ? AND rowid <= ?) AND (objId = ?)) limit 1;";
	/**
	 * The %s part is a raw SQL condition inserted by String.format, and the %d bounds are
	 * inclusive at both ends, unlike the prepared variants.
	 */
	public static final String SELECT_2_DATA_TABLE_FIND_N_MULTI = "SELECT rowid,* FROM dataTable WHERE ((rowid >= %d AND rowid <= %d) AND (%s)) limit 1;";

	public static final String SELECT_2_DATA_TABLE_FIND_P = "SELECT rowid,* FROM dataTable WHERE ((rowid >= ? AND rowid < ?) AND (objId = ?)) ORDER BY rowid DESC limit 1;";
	public static final String SELECT_2_DATA_TABLE_FIND_P_MULTI = "SELECT rowid,* FROM dataTable WHERE ((rowid >= %d AND rowid <= %d) AND (%s)) ORDER BY rowid DESC limit 1;";

	public static final String SELECT_2_BLOB_TABLE = "SELECT rowid,* FROM blobTable WHERE rowid > ? AND rowid <= ?;";

	/**
	 * Source of the connection, the database version and the totals returned by the getters.
	 */
	JalveRen db;
	PreparedStatement select2TimeTable;
	PreparedStatement select2BlobTable;
	PreparedStatement select2DataTable;
	PreparedStatement select2TimeTableTime;
	PreparedStatement select2TimeTableEc;
	PreparedStatement select2TimeTableStatusN;
	PreparedStatement select2TimeTableStatusP;
	PreparedStatement select2DataTableFindN;
	PreparedStatement select2DataTableFindP;
	/**
	 * Plain statement for the queries built with String.format; by JDBC rules, executing it again
	 * closes the result set it returned before.
	 */
	Statement sqlStat;

	/**
	 * Output buffer shared by the find methods and overwritten by each interval helper call, so
	 * its content holds only until the next call.
	 */
	final long[] intervalInDataTable = { -1, -1 };

	private final static int EC_CACHE_LENGTH = 100000;
	/**
	 * Per-slot caches filled by the interval helpers: slot i holds the i-th time row's
	 * beginIdxData and real time.
	 */
	long[] ecsDataStart = new long[EC_CACHE_LENGTH];
	long[] timeDataStart = new long[EC_CACHE_LENGTH];

	/**
	 * Prepares all queries once; on an SQLException the trace is printed and JDAssert.FAIL is
	 * called.
	 */
	protected JDDiagDb4Read(JalveRen db) {
		this.db = db;
		try {
			select2TimeTable = db.conn
					.prepareStatement(SELECT_2_TIME_TABLE);
			select2BlobTable = db.conn
					.prepareStatement(SELECT_2_BLOB_TABLE);
			select2DataTable = db.conn
					.prepareStatement(SELECT_2_DATA_TABLE);
			select2TimeTableTime = db.conn
					.prepareStatement(SELECT_2_TIME_TABLE_TIME);
			select2TimeTableEc = db.conn
					.prepareStatement(SELECT_2_TIME_TABLE4EC);
			select2TimeTableStatusN = db.conn
					.prepareStatement(SELECT_2_TIME_TABLE4STATUS_N);
			select2TimeTableStatusP = db.conn
					.prepareStatement(SELECT_2_TIME_TABLE4STATUS_P);
			select2DataTableFindN = db.conn
					.prepareStatement(SELECT_2_DATA_TABLE_FIND_N);
			select2DataTableFindP = db.conn
					.prepareStatement(SELECT_2_DATA_TABLE_FIND_P);
			sqlStat = db.conn.createStatement();
		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}

	}

	/**
	 * Fills _result with the cycles whose EC lies in [_ecStart, _ecEnd) and all their items. The
	 * time rows are read first because they give the data row range and each cycle's item count,
	 * which the data pass relies on.
	 */
	@Override
	public void getSeqData4Interval(long _ecStart, long _ecEnd,
			JDDiagDb4SeqData _result) {
		_result.getData().clear();
		try {

			select2TimeTable.setLong(1, _ecStart);
			select2TimeTable.setLong(2, _ecEnd);
			ResultSet rsEcs = select2TimeTable.executeQuery();
			processEcFromResultSet(rsEcs, _result);
			rsEcs.close();
			// b is the first cycle's beginIdxData and e adds the result's data size to it, e.g.
			// b=100 and size 5 select rows 101 to 105.
			long b = _result.getBeginIdxData();
			long e = _result.getBeginIdxData() + _result.getDataSize();
			select2DataTable.setLong(1, b);
			select2DataTable.setLong(2, e);
			ResultSet rsData = select2DataTable.executeQuery();
			processDataFromResultSetFiltered(rsData, null, _result);
			rsData.close();
			// Called last, once every cycle holds its items.
			_result.recountData4View();
		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}
	}

	/**
	 * for both Db's (v2 and v3)
	 *
	 * @param rsEcs
	 */
	private void processEcFromResultSet(ResultSet rsEcs, JDDiagDb4SeqData _result) {

		// Only the first row's beginIdxData becomes the begin index of the whole result.
		boolean first = true;
		long sysEc = -1;
		try {
			while (rsEcs.next()) {
				long ec = rsEcs.getLong(TIME_EC_IDX); // ec
				long realTime = rsEcs.getLong(TIME_REAL_TIME_IDX); // real time
				long beginIdxData = rsEcs.getLong(TIME_BEGIN_IDX_DATA_IDX); // begin data idx
				long dataItemCount = rsEcs.getLong(TIME_DATA_ITEM_COUNT_IDX); // data item count
				long timeFlag = rsEcs.getLong(TIMESOURCE_FLAG__IDX); // time flag
				long timeDiff = rsEcs.getLong(DIFF_IDX); // diff
				long flag = rsEcs.getLong(RECFLAG_IDX);
                                if (db.getDbVersion() == JalveRen.DB_VERSION_2 || db.getDbVersion() == JalveRen.DB_VERSION_3) {
					sysEc = rsEcs.getLong(TIME_SYSEC_IDX);
				}
				if (first) {
					first = false;

					_result.setBeginIdxData(beginIdxData);
				}

				JDDiagDb4EcData ecData = null;
				// Version 2 keeps blob data in columns 5 and 6 instead of time diff and time
				// source flag, so zeros are passed for those.
				if (db.getDbVersion() == JalveRen.DB_VERSION_2) {
					ecData = new JDDiagDb4EcData(
                                                        realTime,
							ec,
							flag,
							dataItemCount,
							0,
							0,
							beginIdxData,
							sysEc
						);
				} else if (db.getDbVersion()==JalveRen.DB_VERSION_3) {
					ecData = new JDDiagDb4EcData(
                                                        realTime,
							ec,
							flag,
							dataItemCount,
							timeDiff,
							(int) timeFlag,
							beginIdxData,
							sysEc
					);
				} else {
					JDAssert.FAIL("UNKNOWN_DB_VERSION");
				}
				_result.addEc(ecData);

			}

		} catch (Exception e) {
			e.printStackTrace();
			JDAssert.FAIL("sql error");
		}
	}

	/**
	 * Walks the cycles in list order and consumes exactly getDataCount rows per cycle from rsData,
	 * so the data rows must arrive in the same order as the cycles. A shortfall makes getLong fail
	 * on an exhausted cursor and ends in the catch. Rows rejected by the filter are still consumed
	 * to keep this alignment.
	 */
	private void processDataFromResultSetFiltered(
			ResultSet rsData,
			JDDiagDb4Filter _filter,
			JDDiagDb4SeqData _result) {
		boolean first = true;

		// With no cycles nothing is attached and the cursor is left unread.
		if (_result.getData().size() == 0) {
			return;
		}

		int ecIdx = 0;

		try {
			for (; ecIdx < _result.getData().size(); ++ecIdx ) {
				JDDiagDb4EcData ec = _result.getData().get(ecIdx);
				long dataCount = ec.getDataCount();

				// Each cycle with items or a nonzero record flag first gets a header item carrying
				// its begin index, data size and record flag, with 0x0ffffff as type and object
				// id.
				if (dataCount > 0 || ec.getRecFlag() != 0) {
					ec.addItem(
						new JDDiagDb4Item(
							ec.getBeginIdxData(),
							ec.getDataSize(),
							0x0ffffff,
							0x0ffffff,
							ec.getRecFlag(),
							1
						)
					);
				}
				// A cycle without items consumes no data rows.
				if (dataCount == 0) {
					continue;
				}

				for (int i = 0; i < dataCount; ++i) {
					// The cursor is advanced once before the first row and then after each row, so
					// at the top of the loop it always sits on the next unread row.
					if (first) {
						rsData.next();
						first = false;
					}
					long id = rsData.getLong(DATA_IDX); // dat idx
					long typeId = rsData.getLong(DATA_OBJTYPE_IDX); // objType
					long objId = rsData.getLong(DATA_OBJID_IDX); // objId
					long vlaue = rsData.getLong(DATA_VALUE_IDX); // value
					long flag = rsData.getLong(DATA_VALFLAG_IDX); // flag
					byte[] bvalue = rsData.getBytes(DATA_BVALUE_IDX); // bval
					// A null filter keeps every item; otherwise only objects for which isFiltered
					// returns true are kept.
					if (_filter == null || _filter.isFiltered(objId)) {
						// Rows with a blob value use the constructor that also takes the bytes.
						if (bvalue != null) {
							ec.addItem(new JDDiagDb4Item(
								id,
								ec.getDataSize(),
								typeId,
								objId,
								vlaue,
								flag,
								bvalue));
						} else {
							ec.addItem(new JDDiagDb4Item(
								id,
								ec.getDataSize(),
								typeId,
								objId,
								vlaue,
								flag));
						}
					}
					rsData.next();
				} //for i
			} // for ecIdx

		} catch (Exception e) {
			e.printStackTrace();
			JDAssert.FAIL(
                                "dbase is corrupted " +
                                "datatable and timetable have different count of data !!!");
		}
	}

	/**
	 * Reads the cycles of the given interval, caches their data start indexes
	 * and times, stores the data index range into res and returns the number
	 * of cycles read.
	 */
	private int getIntervalInDataTable(long _ecStart, long _ecEnd, long res[]) {
		long startDataIdx = -1;
		long dataCount = 0;
		int ec = 0;
		// The caches grow to the range width plus one when the range exceeds them, and they never
		// shrink. The query returns at most _ecEnd - _ecStart rows, so a width of 100000 still
		// fits the default length.
		if (_ecEnd - _ecStart > ecsDataStart.length) {
			ecsDataStart = new long[(int) (_ecEnd - _ecStart + 1)];
			timeDataStart = new long[(int) (_ecEnd - _ecStart + 1)];
		}
		try {

			select2TimeTable.setLong(1, _ecStart);
			select2TimeTable.setLong(2, _ecEnd);


			try (ResultSet rs = select2TimeTable.executeQuery()) {
				boolean startidxfound = false;
				while (rs.next()) {

					if (startidxfound == false) {
						startDataIdx = rs.getLong(TIME_BEGIN_IDX_DATA_IDX);
						startidxfound = true;
					}

					// Callers take slot i as EC _ecStart + i.
					ecsDataStart[ec] = rs.getLong(TIME_BEGIN_IDX_DATA_IDX);
					timeDataStart[ec] = rs.getLong(TIME_REAL_TIME_IDX);
					ec++;

					dataCount += rs.getLong(TIME_DATA_ITEM_COUNT_IDX);

				}
				rs.close();
			}

		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}
		// With no rows both bounds stay -1; otherwise, e.g. a begin of 100 and counts 2 and 3 give
		// [100, 105].
		res[0] = startDataIdx;
		res[1] = startDataIdx + dataCount;
		return ec;
	}

	/**
	 * Like getIntervalInDataTable, but the upper bound is the beginIdxData of the range's last row
	 * instead of the begin plus the item count.
	 */
	private int getIntervalInDataTableWithoutData(long _ecStart, long _ecEnd, long res[]) {
		long startDataIdx = -1;
		long endDataIdx = -1;
		long dataCount = 0;
		int ec = 0;
		if (_ecEnd - _ecStart > ecsDataStart.length) {
			ecsDataStart = new long[(int) (_ecEnd - _ecStart + 1)];
			timeDataStart = new long[(int) (_ecEnd - _ecStart + 1)];
		}
		try {

			select2TimeTable.setLong(1, _ecStart);
			select2TimeTable.setLong(2, _ecEnd);

			try (ResultSet rs = select2TimeTable.executeQuery()) {
				boolean startidxfound = false;
				boolean endidxfound = false;
				while (rs.next()) {
					if (startidxfound == false) {
						startDataIdx = rs.getLong(TIME_BEGIN_IDX_DATA_IDX);
						startidxfound = true;
					}

					ecsDataStart[ec] = rs.getLong(TIME_BEGIN_IDX_DATA_IDX);
					timeDataStart[ec] = rs.getLong(TIME_REAL_TIME_IDX);
					ec++;
					// The test holds after the (_ecEnd - _ecStart)-th row: for range [5, 8) that
					// is the third row, EC 7 when no rowid is missing.
					if (endidxfound == false && ec + _ecStart == _ecEnd) {
						endDataIdx = rs.getLong(TIME_BEGIN_IDX_DATA_IDX);
						endidxfound = true;
					}

					dataCount += rs.getLong(TIME_DATA_ITEM_COUNT_IDX);

				}
				rs.close();
			}

		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}

		// When fewer rows than the range width come back, the end stays -1; only a warning is
		// logged and -1 is returned in res[1].
		if (endDataIdx == -1) {
                          JDLogger.MsgW("endDataIdx not found!!!");
		}

		res[0] = startDataIdx;
		res[1] = endDataIdx;
		return ec;
	}

	/**
	 * Same two passes as getSeqData4Interval, but items whose object _filter rejects are dropped
	 * while header items are still added.
	 */
	@Override
	public void getSeqDataFiltered4Interval(
			long _ecStart,
			long _ecEnd,
			JDDiagDb4Filter _filter,
			JDDiagDb4SeqData _result) {


		_result.getData().clear();

		try {
			select2TimeTable.setLong(1, _ecStart);
			select2TimeTable.setLong(2, _ecEnd);

			ResultSet rsEcs = select2TimeTable.executeQuery();

			processEcFromResultSet(rsEcs, _result);
			rsEcs.close();
			long b = _result.getBeginIdxData();
			long e = _result.getBeginIdxData() + _result.getDataSize();
			select2DataTable.setLong(1, b);
			select2DataTable.setLong(2, e);
			ResultSet rsData = select2DataTable.executeQuery();

			processDataFromResultSetFiltered(rsData, _filter, _result);
			rsData.close();
			_result.recountData4View();
		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}
	}

	/**
	 * Finds the first row of object _objId after data row _offsetInEc, up to the end of the data
	 * of cycles [currentEc, currentEc + _lengthInEcs), and returns its EC, time and data index.
	 */
	@Override
	public SydeNorResult getEcOfNextChange(long _objId, long _currentEc,
			long _offsetInEc, long _lengthInEcs) {

		long currentEc = 0;
		// Non-positive ECs are clamped to 1.
		if (_currentEc <= 0) {
			currentEc = 1;
		} else {
			currentEc = _currentEc;
		}
		int count = getIntervalInDataTable(currentEc, currentEc + _lengthInEcs,
				intervalInDataTable);
		// -1 means the time table returned no rows for the range.
		if (intervalInDataTable[0] != -1) {
			SydeNorResult res = null;

			try {
				// _offsetInEc acts as an absolute data row index and is an exclusive lower bound.
				select2DataTableFindN.setLong(1, _offsetInEc);
				select2DataTableFindN.setLong(2, intervalInDataTable[1]);
				select2DataTableFindN.setLong(3, _objId);
				ResultSet rs = select2DataTableFindN.executeQuery();
				long dataIdx = -1;
				// limit 1 yields at most one row; dataIdx stays -1 when none matches.
				while (rs.next()) {
					dataIdx = rs.getLong(DATA_IDX);
				}
				rs.close();
				// Walk back to the last cached cycle whose beginIdxData is below the found row
				// (its rows follow beginIdxData); its slot plus currentEc is the EC. With no match dataIdx is -1, no slot
				// qualifies, and the invalid result is returned.
				for (int i = count - 1; i >= 0; --i) {
					if (ecsDataStart[i] < dataIdx) {
						res = new SydeNorResult(currentEc + i,
								timeDataStart[i], dataIdx, true);
						break;
					}
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
				JDAssert.FAIL("sql db error!!!");
			}
			if (res != null) {
				return res;
			} else {
				return SydeNorResult.getInvalidResult();
			}
		}

		return SydeNorResult.getInvalidResult();
	}

	/**
	 * Backward counterpart of getEcOfNextChange: finds the last row of _objId before data row
	 * _offsetInEc, searching from the data start of cycle minEc.
	 */
	@Override
	public SydeNorResult getEcOfPrevChange(long _objId, long _currentEc,
		final long _offsetInEc, final long _lengthInEcs) {
		long currentEc = 0;
		if (_currentEc <= 0) {
			currentEc = 1;
		} else {
			currentEc = _currentEc;
		}
		long minEc = 0;
		// minEc = max(1, currentEc - _lengthInEcs): currentEc 10 with length 20 gives 1, with
		// length 4 gives 6.
		if (currentEc - _lengthInEcs <= 0) {
			minEc = 1;
		} else {
			minEc = currentEc - _lengthInEcs;
		}

		// The end is currentEc + 1 because the upper EC bound is exclusive, so currentEc's own row
		// is cached; only res[0] is used below.
		int count = getIntervalInDataTableWithoutData(minEc, currentEc + 1, intervalInDataTable);

		if (intervalInDataTable[0] != -1) {
			SydeNorResult res = null;
			try {
				select2DataTableFindP.setLong(1, intervalInDataTable[0]);
				select2DataTableFindP.setLong(2, _offsetInEc);
				select2DataTableFindP.setLong(3, _objId);
				ResultSet rs = select2DataTableFindP.executeQuery();
				long dataIdx = -1;
				while (rs.next()) {
					dataIdx = rs.getLong(DATA_IDX);
				}
				rs.close();
				// Same slot walk as the forward search, but slots are counted from minEc.
				for (int i = count - 1; i >= 0; --i) {
					if (ecsDataStart[i] < dataIdx) {
						res = new SydeNorResult(
							minEc + i,
							timeDataStart[i],
							dataIdx,
							true);
						break;
					}
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
				JDAssert.FAIL("sql db error!!!");
			}
			if (res != null) {
				return res;
			} else {
				return SydeNorResult.getInvalidResult();
			}
		}

		return SydeNorResult.getInvalidResult();
	}

	@Override
	public SydeNorResult getEcOfNextChange2Value(long _currentEc,
			long _offsetInEc, long _objId, long _value, long _lengthInEcs) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public SydeNorResult getEcOfPrevChange2Value(long _currentEc,
			long _offsetInEc, long _objId, long _value, long _lengthInEcs) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public SydeNorResult getEcOfNextChange(List<Long> _objIds,
			long _offsetInEc, long _currentEc, long _lengthInEcs) {
		JDAssert.FAIL("todo");

		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public SydeNorResult getEcOfPrevChange(List<Long> _objIds,
			long _currentEc, long _offsetInEc, long _lengthInEcs) {
		JDAssert.FAIL("todo");

		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Returns the EC of the row the query yields for realTime >= time, or -1 when no cycle lies at
	 * or after that time.
	 */
	@Override
	public long getEc4TimeInMillis(long time) {
		long res = -1;
		try {

			select2TimeTableTime.setLong(1, time);
			ResultSet rs = select2TimeTableTime.executeQuery();
			while (rs.next()) {
				res = rs.getLong(TIME_EC_IDX);
			}
			rs.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}

		return res;
	}

	/**
	 * Stays -1 when no time row has that rowid.
	 */
	@Override
	public long getTimeInMillis4Ec(long ec) {
		long res = -1;
		try {
			select2TimeTableEc.setLong(1, ec);
			ResultSet rs = select2TimeTableEc.executeQuery();
			while (rs.next()) {
				res = rs.getLong(JDDiagDb4Read.TIME_REAL_TIME_IDX);
			}
			rs.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}

		return res;
	}

	/**
	 * Searches rows strictly between _currentEc and _currentEc + _lengthInEcs for recFlag ==
	 * _flag, e.g. current 10 with length 5 scans ECs 11 to 14. An invalid result means no match.
	 */
	@Override
	public SydeNorResult getEcOfNextStatusChange(
		long _currentEc,
		int _flag,
		long _lengthInEcs) {
		SydeNorResult res = null;
		try {

			select2TimeTableStatusN.setLong(1, _currentEc);
			select2TimeTableStatusN.setLong(2, _currentEc + _lengthInEcs);
			select2TimeTableStatusN.setLong(3, _flag);
			ResultSet rs = select2TimeTableStatusN.executeQuery();
			while (rs.next()) {
				long time = rs.getLong(TIME_REAL_TIME_IDX);
				long ec = rs.getLong(JDDiagDb4Read.TIME_EC_IDX);
				res = new SydeNorResult(ec, time);
			}
			rs.close();

		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}
		if (res != null) {
			return res;
		} else {
			return SydeNorResult.getInvalidResult();
		}

	}

	/**
	 * Both bounds are exclusive and the order is descending, so current 10 with length 5 scans 9
	 * down to 6 and returns the nearest match; the lower bound is clamped at 0.
	 */
	@Override
	public SydeNorResult getEcOfPrevStatusChange(
		long _currentEc,
		int _flag,
		long _lengthInEcs) {
		SydeNorResult res = null;
		try {
			long endOfInterval = _currentEc - _lengthInEcs;
			if (endOfInterval < 0) {
				endOfInterval = 0;
			}
			select2TimeTableStatusP.setLong(1, endOfInterval);
			select2TimeTableStatusP.setLong(2, _currentEc);
			select2TimeTableStatusP.setLong(3, _flag);
			ResultSet rs = select2TimeTableStatusP.executeQuery();
			while (rs.next()) {
				long time = rs.getLong(TIME_REAL_TIME_IDX);
				long ec = rs.getLong(JDDiagDb4Read.TIME_EC_IDX);
				res = new SydeNorResult(ec, time);
			}
			rs.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}
		if (res != null) {
			return res;
		} else {
			return SydeNorResult.getInvalidResult();
		}

	}

	@Override
	public JDDiagDb4ItemAndEcHolder getItemOnPosition(SydeNorResult fr) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public long getFirstEc() {
		return 0;
	}

	@Override
	public long getLastEc() {
		return db.getEcCount();
	}

	@Override
	public long getDataCount() {
		return db.getDataCount();
	}

	@Override
	public int getFirstRow4Ec(long ec) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public long getCurrentDataPos(long _currentEc, long _offsetInEc) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Searches data rows dataidx through dataidx + _lengthInEcs * 1000, both inclusive, for the
	 * first row matching the query's SQL condition; dataidx 500 with length 2 gives rows 500 to
	 * 2500.
	 */
	@Override
	public SydeNorResult getEcOfNextChange(
		JDDb4Query4Find query,
		JDDiagDb4Position position,
		long _lengthInEcs) {
		long dataidx = position.getDataidx();
		ResultSet rs;
		String sqlQuery = String.format(SELECT_2_DATA_TABLE_FIND_N_MULTI,
				dataidx, dataidx + _lengthInEcs * 1000, query.toSqlString());
		// The built SQL is printed to standard output on every call.
		System.out.println(sqlQuery);
		long data_idx = 0;
		boolean found = false;
		try {
			rs = sqlStat.executeQuery(sqlQuery);
			while (rs.next()) {
				// Only the row index is kept; the other getLong calls discard their values.
				data_idx = rs.getLong(JDDiagDb4Read.DATA_IDX); // dat idx
				rs.getLong(JDDiagDb4Read.DATA_OBJTYPE_IDX); // objtype
				rs.getLong(JDDiagDb4Read.DATA_OBJID_IDX); // objId
				rs.getLong(JDDiagDb4Read.DATA_VALUE_IDX); // val
				rs.getLong(JDDiagDb4Read.DATA_VALFLAG_IDX); // flag
				found = true;
			}
			rs.close();
			if (found) {
				// The row index is mapped to its EC through the time table.
				return getFindResult4DataIdx(data_idx);
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}

		// Not found: the result carries the window's end, with found set to false.
		SydeNorResult fr = new SydeNorResult(-1, -1, -1, dataidx
				+ _lengthInEcs * 1000);
		fr.setFound(false);
		return fr;
	}

	/**
	 * Backward counterpart: the window runs from max(0, dataidx - _lengthInEcs * 1000) to dataidx,
	 * newest row first, e.g. dataidx 500 with length 2 gives rows 0 to 500.
	 */
	@Override
	public SydeNorResult getEcOfPrevChange(
		JDDb4Query4Find query,
		JDDiagDb4Position position,
		long _lengthInEcs) {
		long dataidxEnd = position.getDataidx();
		long dataidxStart = position.getDataidx() - _lengthInEcs * 1000;
		if (dataidxStart < 0) {
			dataidxStart = 0;
		}

		ResultSet rs;
		String sqlQuery = String.format(SELECT_2_DATA_TABLE_FIND_P_MULTI,
				dataidxStart, dataidxEnd, query.toSqlString());
		System.out.println(sqlQuery);
		long data_idx = 0;
		boolean found = false;
		try {
			rs = sqlStat.executeQuery(sqlQuery);
			while (rs.next()) {
				data_idx = rs.getLong(JDDiagDb4Read.DATA_IDX); // dat idx
				rs.getLong(JDDiagDb4Read.DATA_OBJTYPE_IDX); // objtype
				rs.getLong(JDDiagDb4Read.DATA_OBJID_IDX); // objId
				rs.getLong(JDDiagDb4Read.DATA_VALUE_IDX); // val
				rs.getLong(JDDiagDb4Read.DATA_VALFLAG_IDX); // flag
				found = true;
			}

			rs.close();
			if (found) {
				return getFindResult4DataIdx(data_idx);
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
			JDAssert.FAIL("sql db error!!!");
		}

		// Not found: the result carries the window's start.
		SydeNorResult fr = new SydeNorResult(-1, -1, -1,
				dataidxStart);
		fr.setFound(false);
		return fr;
	}

	/**
	 * Finds the last cycle whose beginIdxData is below the data index, since a cycle's rows follow
	 * its beginIdxData. Example: cycles 2 and 3 begin at 105 and 110, so data index 110 yields EC 2
	 * and 111 EC 3. The time is always -1; the data index is kept to continue a search from.
	 */
	private SydeNorResult getFindResult4DataIdx(long data_idx)
			throws SQLException {
		// Stays -1 when no cycle begins below data_idx.
		long ec = -1L;
		String sqlQuery
				= String.format(JDDiagDb4Read.SELECT_2_TIME_TABLE_BEGINIDX,
						data_idx);
		ResultSet rs = sqlStat.executeQuery(sqlQuery);
		while (rs.next()) {
			ec = rs.getLong(JDDiagDb4Read.TIME_EC_IDX);
			rs.getLong(JDDiagDb4Read.TIME_REAL_TIME_IDX);
		}
		rs.close();
		SydeNorResult res = new SydeNorResult(ec, -1L, data_idx, true);
		res.dataidx = data_idx;
		return res;
	}

	@Override
	public String getUniqueDbDataTypeName() {
		return db.getUniqueDbDataTypeName();
	}

	@Override
	public long getStartTimeInMillis() {
		return db.getStartTimeInMillis();
	}

	@Override
	public long getEndTimeInMillis() {
		return db.getEndTimeInMillis();
	}

}
