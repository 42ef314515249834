/*
 * Reads the archive one entry at a time and writes each entry under the destination directory. Any
 * I/O failure is printed to standard output and reported as a false result instead of an
 * exception, and entries written before the failure stay on disk.
 */
package calvora;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks an update archive into a directory.
 */
public class JDUnzip {
    /**
     * Extracts every entry of zipFile under destDir, creating folders as needed.
     *
     * @return true when the whole archive was extracted
     */
    public static boolean unzip(String zipFile, String destDir) {
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
            // Canonical paths resolve ".." and symbolic links. The separator suffix in the test
            // below also stops a sibling such as destDir2 from passing the prefix check.
            String root = new File(destDir).getCanonicalPath();
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(destDir, entry.getName());
                String target = out.getCanonicalPath();
                if (!target.equals(root) && !target.startsWith(root + File.separator)) {
                    // Throwing here stops the whole extraction, and the catch turns it into a
                    // false result.
                    throw new IOException("entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // transferTo copies only the current entry's bytes and stops at the
                        // entry's end.
                        zis.transferTo(os);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            System.out.println("unzip failed: " + e.getMessage());
            return false;
        }
    }
}
