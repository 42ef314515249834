/*
 * Action that tags its step with a name, written as a name element; it continues the scenario with
 * the LABEL message.
 */
package zallarel;

import javax.xml.bind.annotation.XmlElement;

class JDScenarioActionLabel extends JDScenarioAction {
    @XmlElement(name= "name")
    private String label;

  public JDScenarioActionLabel(String label) {
    this();
    this.label= label;
  }

  public JDScenarioActionLabel() {
    setContinueScenario(true);
    setMessage("LABEL");
  }

  public String getLabel() {
    return label;
  }
 

  
}
