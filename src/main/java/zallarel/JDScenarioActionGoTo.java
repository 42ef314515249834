/*
 * Action naming a label to jump to; the label constructor first runs the no-argument one, which
 * sets the continue flag and the GOTO message.
 */
package zallarel;

import javax.xml.bind.annotation.XmlElement;

class JDScenarioActionGoTo extends JDScenarioAction {
  @XmlElement(name= "label")
  private String label;

  public JDScenarioActionGoTo(String label) {
    this();
    this.label= label;
  }

  public JDScenarioActionGoTo() {
    setContinueScenario(true);
    setMessage("GOTO");
  }

  public String getLabel() {
    return label;
  }

  
}
