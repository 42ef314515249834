package calvora;

import java.io.File;

/**
 * Class for searching file with update packat for application.
 * 
 * 
 */
public class JDUpdateFinder {
    /**
     * Creates JDSwVersion from update file name (like: "pddupdate_1_1_2.zip").
     * @param verstring - string to parse
     * @return null if parsing unsuccessful, reference to JDSwVersion otherwise
     */
    public static JDSwVersion getVersionFromString(String verstring) {
        JDSwVersion res = null;
        // check for update package
        if (verstring.startsWith("pddupdate") && verstring.endsWith(".zip")) {
            try {
                int majorStartIdx = verstring.indexOf("_");
                int majorEndIdx = verstring.indexOf("_", majorStartIdx+1);
                String majorVerStr = verstring.substring(majorStartIdx+1,majorEndIdx);
                int major = Integer.parseInt(majorVerStr);

                int minorStartIdx = verstring.indexOf("_", majorEndIdx);
                int minorEndIdx = verstring.indexOf("_", minorStartIdx+1);
                String minorVerStr = verstring.substring(minorStartIdx+1,minorEndIdx);
                int minor = Integer.parseInt(minorVerStr);

                int fixStartIdx = verstring.indexOf("_", minorEndIdx);
                // Fix ends at the first dot after the third underscore, so "_2.zip" yields "2".
                int fixEndIdx = verstring.indexOf(".", fixStartIdx);
                String fixVerStr = verstring.substring(fixStartIdx+1,fixEndIdx);
                int fix = Integer.parseInt(fixVerStr);
                
                res = new JDSwVersion(major, minor, fix);
            } catch (Exception e) {
                // parsing failed
                // maybe invalid version
            }
        }
        return res;
    }

    /**
     * Get update file with the highest version newer than the specified version.
     * @param ver
     * @return if update file found then string with its name. null otherwise
     */
    public static String getUpdateFileName(JDSwVersion ver) {
        File f = new File(".");
        String[] files = f.list();
        JDSwVersion verFromFile = null;
        JDSwVersion maxVersion = ver;
        String updateFile = null;
        // find last version of all update files
        for (String fileName : files) {
            verFromFile = getVersionFromString(fileName);
            if (verFromFile != null && verFromFile.compareTo(maxVersion) > 0) {
                maxVersion = verFromFile;
                updateFile = fileName;
            }
        }
        return updateFile;
    }

}
