/*
 * Action that clears the continue flag and carries a failure message.
 */
package zallarel;

class JDScenarioActionStopFail extends JDScenarioAction {
  public JDScenarioActionStopFail() {
    setContinueScenario(false);
    setMessage("scenario failed");
  }
}
