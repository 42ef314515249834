/*
 * Pairs one query with the action taken for it, forming a single scenario step in the XML.
 */
package zallarel;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

public class JDDb4ScenarioItem {
  
  @XmlElement(name= "query")
  private JDDb4Query4FindUni query;
  
  /**
   * The element name picks the concrete action class when reading; for example, an ActionGoTo
   * element is read back as JDScenarioActionGoTo.
   */
  @XmlElements({
  @XmlElement(name= "ActionIf", type= JDScenarioActionIf.class),
  @XmlElement(name= "NoAction", type= JDScenarioActionNoAction.class),
  @XmlElement(name= "ActionStop", type= JDScenarioActionStopOK.class),
  @XmlElement(name= "ActionFail", type= JDScenarioActionStopFail.class),
  @XmlElement(name= "ActionLabel", type= JDScenarioActionLabel.class),
  @XmlElement(name= "ActionGoTo", type= JDScenarioActionGoTo.class)
  })
  private JDScenarioAction action;

  /**
   * No-argument constructor for XML reading; query and action stay null until filled from the
   * document.
   */
  public JDDb4ScenarioItem() {
  }

  public JDDb4ScenarioItem(JDDb4Query4FindUni query) {
    this.query= query;
    // Defaults to the shared no-action instance, so every step built this way holds the same
    // object.
    action= JDScenarioAction.getNoAction();
  }

  public JDDb4ScenarioItem(JDDb4Query4FindUni query, JDScenarioAction action) {
    this.query= query;
    this.action= action;
  }

  public JDDb4Query4FindUni getQuery() {
    return query;
  }

  public JDScenarioAction getAction() {
    return action;
  }
  
}
