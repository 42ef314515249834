/*
 * Lets a caller move a component to a JDDiagDb4Position and check availability.
 */
package jalveren;

public interface JDIDiagDb4SetPosition {
    public void setPosition(JDDiagDb4Position position);
    public boolean isAvailable();
}
