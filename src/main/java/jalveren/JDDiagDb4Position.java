package jalveren;

/**
 * A position in the database.
 *
 */
public class JDDiagDb4Position extends SydeNorResult {


    /**
     * Each constructor only forwards to the matching SydeNorResult constructor.
     */
    public JDDiagDb4Position() {
    }

    

    public JDDiagDb4Position(JDDiagDb4ItemAndEcHolder r) {
        super(r);
    }

    public JDDiagDb4Position(long ec) {
        super(ec);
    }


    public JDDiagDb4Position(SydeNorResult fr) {
        super(fr);
    }
    
}
