/*
 * Builds an event list filter from string arguments and the databases compared.
 */
package jalveren.megatron;

import java.util.List;

public interface JDIEventListFilterFactory {
  public JDIEventListFilter createFilter4Name(List<String> args, List<JDMegatronSpecificDb> dbsToCompare);
}
