/*
 * Takes a database name and report, then successive EC data items, and finishes with end().
 */
package jalveren.megatron;

import jalveren.JDDiagDb4EcData;

public interface JDITimeFlowConsistencyChecker {
  
  public void setDbName(String dbName);
  public void setReport(JDIDocReportMegatron report);
  
  public void addNextEc(JDDiagDb4EcData nextEc);
  
  public void end();
  
}
