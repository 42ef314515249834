package jalveren.megatron;

import jalveren.JalveRen;

/**
 * Loads the JalveRen DB files (".uni") that jalveren.generator.JDTstDbGen writes; their data type
 * is the hidden info UNIQUE_DB_ID.
 */
public class JDMegatronJalveRenDbLoader extends JDMegatronSpecificDbLoader {

    @Override
    public String getSupportedDbTypeExtension() {
        return ".uni";
    }

    @Override
    public JDMegatronSpecificDb openDb(String dbPath, JDMegatronSettings settings) throws JDMegatronException {
        JalveRen db = new JalveRen();
        if (!db.openDb(dbPath)) {
            throw new JDMegatronException("can't open db:" + dbPath);
        }
        return new JDMegatronSpecificDb(db, null, db.getReader());
    }

    @Override
    public boolean isFolder() {
        return false;
    }
}
