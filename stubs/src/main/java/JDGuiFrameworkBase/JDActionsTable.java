/* Small replacement for the maker's library JDGuiFrameworkBase: the table of a panel's actions (a type only). */
package JDGuiFrameworkBase;

public class JDActionsTable {
}
