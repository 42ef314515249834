/*
 * Holds two private lists, data sources and scenarios, both initially null.
 */
package zallarel;

import java.util.List;

import jalveren.JDDiagdDb4DsHolder;

public class JDDb4ScenarioFinder {
  private List<JDDiagdDb4DsHolder> dataSources4Find;
  private List<JDDb4Scenario> scenarios4Find;
}
