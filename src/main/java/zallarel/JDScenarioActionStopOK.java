/*
 * Action carrying the completion message, with the continue flag set true.
 */
package zallarel;

class JDScenarioActionStopOK extends JDScenarioAction {
  public JDScenarioActionStopOK() {
    setContinueScenario(true);
    setMessage("scenario completed");
  }
}
