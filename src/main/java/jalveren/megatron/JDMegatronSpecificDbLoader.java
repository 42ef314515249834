package jalveren.megatron;

/**
 * Definition of specific loader to load a concrete db file
 *
 */
public abstract class JDMegatronSpecificDbLoader {
    /**
     * Returns a final extension of db type e.g ".tra", ".eve" ...
     */
    public abstract String getSupportedDbTypeExtension();

    /**
     * Opens the db at the given path.
     * @param dbPath
     * @param settings
     */
    public abstract JDMegatronSpecificDb openDb(String dbPath, JDMegatronSettings settings) throws JDMegatronException;

    /**
     * JDMegatronUniDbLoader always descends into directories itself and passes only regular files
     * to openDb.
     */
    public abstract boolean isFolder();

}
