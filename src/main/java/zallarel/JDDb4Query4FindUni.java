/*
 * Holds one search query as a list of value conditions plus a timeout, bound to XML with each
 * condition written as a value element. The convenience constructors add a single equality
 * condition; more can be added through the list returned by getValues4Find.
 */
package zallarel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import jalveren.JDDiagDb4Type;

public class JDDb4Query4FindUni {
  /**
   * Stays -1 unless set; the constructors without a timeout keep this default.
   */
  private long timeOutInMillis= -1L;
  
  @XmlElement(name= "value")
  private List<JDDb4Value4FindUni> values4Find= new ArrayList<> ();

  public JDDb4Query4FindUni() {
  }
  
  public JDDb4Query4FindUni(JDDiagDb4Type dbtype, String obj, String value) {
    values4Find.add(new JDDb4Value4FindUni(dbtype, obj, value));
  }

  public JDDb4Query4FindUni(JDDiagDb4Type dbtype, String obj, String value, long timeOutInMillis) {
    values4Find.add(new JDDb4Value4FindUni(dbtype, obj, value));
    this.timeOutInMillis= timeOutInMillis;
  }

  public List<JDDb4Value4FindUni> getValues4Find() {
    return values4Find;
  }

  public void setTimeOutInMillis(long timeOutInMillis) {
    this.timeOutInMillis= timeOutInMillis;
  }

  public long getTimeOutInMillis() {
    return timeOutInMillis;
  }
}
