/*
 * Lets a component receive a JDDiagDb4Filter and return it.
 */
package jalveren;

public interface JDIDiagDb4SetFilter {

    public void setFilter(JDDiagDb4Filter filter);
    public JDDiagDb4Filter getFilter();
}
