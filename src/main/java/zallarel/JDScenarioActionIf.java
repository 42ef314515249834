/*
 * Action holding two scenarios for the true and false outcomes of its step, stored as nested
 * scenario elements so branches can nest further; it continues with the IF message.
 */
package zallarel;

import javax.xml.bind.annotation.XmlElement;

class JDScenarioActionIf extends JDScenarioAction {
    @XmlElement(name= "scnTrue")
    private JDDb4Scenario scnTrue;

    @XmlElement(name= "scnFalse")
    private JDDb4Scenario scnFalse;

  public JDScenarioActionIf() {
    setContinueScenario(true);
    setMessage("IF");
  }

  public JDScenarioActionIf(JDDb4Scenario scnTrue, JDDb4Scenario scnFalse) {
    this();
    this.scnTrue= scnTrue;
    this.scnFalse= scnFalse;
  }

  public JDDb4Scenario getScnTrue() {
    return scnTrue;
  }

  public JDDb4Scenario getScnFalse() {
    return scnFalse;
  }
  
}
