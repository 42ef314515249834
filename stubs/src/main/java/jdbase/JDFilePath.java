/* Small replacement for the maker's library jdbase: file path helpers. */
package jdbase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JDFilePath {
    public static String getPathToFile(String dir, String name) {
        if (dir == null || dir.isEmpty()) {
            return name;
        }
        if (dir.endsWith("/") || dir.endsWith(File.separator)) {
            return dir + name;
        }
        return dir + File.separator + name;
    }

    public static String getPathToDirWithoutFile(String path) {
        String parent = new File(path).getParent();
        return parent == null ? "." : parent;
    }

    public static String getPathWithoutDotExt(String name) {
        int dot = name.lastIndexOf('.');
        int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf(File.separatorChar));
        return dot > sep ? name.substring(0, dot) : name;
    }

    public static List<String> getAllFilesWithExtensionInDir(String dir, String ext) {
        List<String> res = new ArrayList<>();
        String[] names = new File(dir).list();
        if (names != null) {
            Arrays.sort(names);
            for (String n : names) {
                if (n.endsWith("." + ext) && new File(dir, n).isFile()) {
                    res.add(n);
                }
            }
        }
        return res;
    }
}
