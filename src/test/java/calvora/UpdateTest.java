/*
 * Checks that the update lookup picks the newest archive newer than the running version and that
 * the archive unpacks into the working directory.
 */
package calvora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/** The launcher's update step picks the newest archive and unpacks it. */
class UpdateTest {

    /**
     * Writes an archive in the working directory with one entry, upd/readme_update.txt, holding
     * content.
     */
    static void zip(String name, String content) throws Exception {
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(name))) {
            z.putNextEntry(new ZipEntry("upd/readme_update.txt"));
            z.write(content.getBytes());
        }
    }

    @Test
    void newestUpdateNewerThanTheVersionIsUnzipped() throws Exception {
        zip("pddupdate_1_1_6.zip", "1.1.6");
        zip("pddupdate_1_2_0.zip", "1.2.0");
        // Against 1.1.5 both archives are newer, and 1_2_0 wins over 1_1_6.
        String update = JDUpdateFinder.getUpdateFileName(new JDSwVersion(1, 1, 5));
        assertEquals("pddupdate_1_2_0.zip", update);
        assertTrue(JDUnzip.unzip(update, "."));
        assertEquals("1.2.0", Files.readString(Path.of("upd/readme_update.txt")));
        // The version parsed from the chosen name is 1.2.0, and no archive is newer than that, so
        // the lookup gives null.
        assertNull(JDUpdateFinder.getUpdateFileName(JDUpdateFinder.getVersionFromString(update)));
    }
}
