/*
 * Loads every database below a project folder by walking it recursively and offering each file to
 * the registered specific loaders. The loaders are kept in a static list, so they must be added
 * with addLoader before loadDbs is called; with none registered, the result is empty.
 */
package jalveren.megatron;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A loader to load a base objects for megatron.
 * Internally contains a list of sub loaders.
 *
 */
public class JDMegatronUniDbLoader {

    /**
     * Shared by all callers; addLoader only appends, so registering the same loader twice opens
     * each matching file twice.
     */
    private final static List<JDMegatronSpecificDbLoader> dbLoaders = new ArrayList<>();

    public static void addLoader(JDMegatronSpecificDbLoader loader) {
        dbLoaders.add(loader);
    }

    public static List<JDMegatronSpecificDb> loadDbs(String magatronProjectFolder, JDMegatronSettings settings) throws JDMegatronException {
        List<JDMegatronSpecificDb> res = new ArrayList<>();
        File megatronDir = new File(magatronProjectFolder);
        processFolder(megatronDir, settings, res);
        return res;
    }

    private static void processFile(File file, JDMegatronSettings settings, List<JDMegatronSpecificDb> res) throws JDMegatronException {
        for (JDMegatronSpecificDbLoader dbLoader : dbLoaders) {
            String supportedDbTypeExtension = dbLoader.getSupportedDbTypeExtension();
            // Matching is a plain suffix test on the file name, and every loader whose extension
            // matches opens the file, so one file can yield several databases. A null from openDb
            // is skipped, while a JDMegatronException stops the whole load.
            if (file.getName().endsWith(supportedDbTypeExtension)) {
                JDMegatronSpecificDb openDb = dbLoader.openDb(file.getAbsolutePath(), settings);
                if (openDb != null) {
                    res.add(openDb);
                }
            }
        }
    }

    private static void processFolder(File folder, JDMegatronSettings settings, List<JDMegatronSpecificDb> res) throws JDMegatronException {
        // listFiles returns null if the folder does not exist or is unreadable; such a folder is skipped.
        File[] listFiles = folder.listFiles();
        if (listFiles == null) {
            return;
        }
        for (int i = 0; i < listFiles.length; i++) {
            File file = listFiles[i];
            // A subfolder is fully processed before the next entry in the same listing, and
            // listFiles does not specify any order.
            if (file.isDirectory()) {
                processFolder(file, settings, res);
            } else {
                processFile(file, settings, res);
            }
        }

    }


}
