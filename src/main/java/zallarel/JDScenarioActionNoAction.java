/*
 * Default action: the scenario continues and the message is NO_ACTION.
 */
package zallarel;

class JDScenarioActionNoAction extends JDScenarioAction {

  public JDScenarioActionNoAction() {
    setContinueScenario(true);
    setMessage("NO_ACTION");
  }
  
}
