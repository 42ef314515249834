/*
 * Base for step actions, holding a message and a flag for whether the scenario continues, both set
 * only by subclass constructors. A single no-action instance is shared through getNoAction.
 */
package zallarel;

public abstract class JDScenarioAction {
  private static final JDScenarioAction noAction= new JDScenarioActionNoAction();
  private String message;
  private boolean continueScenario;

  protected void setMessage(String message) {
        this.message= message;
    }

    protected void setContinueScenario(boolean continueScenario) {
        this.continueScenario= continueScenario;
    }


  public String getMessage() {
    return message;
  }

  public boolean isContinue() {
    return continueScenario;
  }

  public static JDScenarioAction getNoAction() {
    return noAction;
  }
  
  
}
