/*
 * Adapts one in-memory sequence data object to the database interface. openDb and setDbName only
 * record a name. setData stores the data and rebuilds the hidden info list with a single
 * UNIQUE_DB_ID entry. Reads go straight to that object, which getReader hands out as the reader.
 * The directory path is a fixed marker, not a location.
 */
package sellelor;

import java.util.ArrayList;
import java.util.List;

import jalveren.JDDbInfoItem;
import jalveren.BrataTix;
import jalveren.JDDiagDb4EcData;
import jalveren.JDDiagDb4SeqData;
import jalveren.JDIDiagDb4;
import jalveren.JDIDiagDb4Read;
import jalveren.JDIDiagDb4Write;

/**
 * This is helper class to wrap {@link JDDiagDb4SeqData} directly into 
 * {@link JDIDiagDb4} implementation. 
 * 
 */
public class SelleLor implements JDIDiagDb4 {
  /**
   * Null until setData runs, so before then getReader returns null and the getters that delegate
   * to it throw.
   */
  private JDDiagDb4SeqData data;
  private String dbName;
  private List<JDDbInfoItem> infoHidden= new ArrayList<> ();

  @Override
  public boolean createDb(String dbName) {
    throw new UnsupportedOperationException("Not supported yet."); // TODO
  }

  @Override
  public boolean openDb(String dbName) {
    // Touches no storage, and the result is always true.
    this.dbName= dbName;
    return true;
  }
  
  public void setData(JDDiagDb4SeqData data) {
    // A fresh list rather than clear(), so a list a caller got earlier from getDbInfoHidden keeps
    // its old entry.
    infoHidden= new ArrayList<> ();
    infoHidden.add(new JDDbInfoItem("UNIQUE_DB_ID", data.getUniqueDbDataTypeName()));
    this.data = data;
  }

  @Override
  public void closeDb() {
  }

  @Override
  public JDIDiagDb4Read getReader() {
    return data;
  }

  @Override
  public JDIDiagDb4Write getWriter() {
    throw new UnsupportedOperationException("Not supported yet."); // TODO
  }

  @Override
  public boolean writeDataDecoder(int decType, String decName, byte[] dataDecoder) {
    return false; // TODO
  }

  @Override
  public boolean writeDataDecoder(List<BrataTix> decoders) {
    return false; // TODO
  }

  @Override
  public List<BrataTix> getDecoders() {
    throw new UnsupportedOperationException("Not supported yet."); // TODO
  }

  @Override
  public List<JDDbInfoItem> getDbInfoRestarts() {
    throw new UnsupportedOperationException("Not supported yet."); // TODO
  }

  @Override
  public List<JDDbInfoItem> getDbInfo() {
    throw new UnsupportedOperationException("Not supported yet."); // TODO
  }

  @Override
  public List<JDDbInfoItem> getDbInfoHidden() {
    return infoHidden;
  }

  @Override
  public boolean writeDbInfoItem(String key, String value, boolean hidden) {
    throw new UnsupportedOperationException("Not supported yet."); // TODO
  }

  @Override
  public String getDbName() {
    return dbName;
  }

  @Override
  public String getDbFileName() {
    // Same value as getDbName, since no file backs this database.
    return dbName;
  }

  @Override
  public String getPath2DbDir() {
    return "<<<IN_MEM_DB>>>";
  }

  @Override
  public long getEcCount() {
    // The last element is read as the count, so the list must be ordered by count. An empty list
    // gives -1.
    if (!data.getData().isEmpty()) {
      // For ec values 1, 4, 9 this gives 9, not the element count 3.
      return data.getData().get(data.getData().size()-1).getEc();
    }
    return -1L;
  }

  @Override
  public long getDataCount() {
    throw new UnsupportedOperationException("Not supported yet."); // TODO
  }

  public void setDbName(String dbName) {
    this.dbName= dbName;
  }

  /**
   * Forwards to the stored data, as do the two time getters below.
   */
  @Override
  public String getUniqueDbDataTypeName() {
    return data.getUniqueDbDataTypeName();
  }

  @Override
  public long getStartTimeInMillis() {
    return data.getStartTimeInMillis();
  }

  @Override
  public long getEndTimeInMillis() {
    return data.getEndTimeInMillis();
  }
}
