/*
 * Checks that the post-install cleanup deletes the four old shortcut files under user.home and
 * leaves another file in the same folder.
 */
package calvora;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The post-install cleanup deletes the old shortcuts under user.home and nothing else. */
class PostInstallTest {

    @TempDir
    File dir;

    @Test
    void oldShortcutsGoAndOtherFilesStay() throws Exception {
        String home = new File(dir, "home").getPath();
        // The backslash-separated folder of the old shortcuts; the second pair of copies lies
        // under the roaming profile path built from it.
        String group = "\\Start Menu\\Programs\\Example Vendor\\";
        String w7 = "\\AppData\\Roaming\\Microsoft\\Windows" + group;
        File[] old = {new File(home + group + "Prohlížec diagnostických dat VZ.lnk"),
            new File(home + group + "Odinstalovat Prohlížec diagnostických dat VZ.lnk"),
            new File(home + w7 + "Prohlížec diagnostických dat VZ.lnk"),
            new File(home + w7 + "Odinstalovat Prohlížec diagnostických dat VZ.lnk")};
        File other = new File(home + group + "other.lnk");
        for (File f : old) {
            assertTrue(f.createNewFile(), f.getPath());
        }
        assertTrue(other.createNewFile());
        String userHome = System.getProperty("user.home");
        // Points user.home at the temp folder so main works there; the finally block puts the real
        // value back even when main throws.
        System.setProperty("user.home", home);
        try {
            JDPostInstall.main(new String[0]);
        } finally {
            System.setProperty("user.home", userHome);
        }
        for (File f : old) {
            assertFalse(f.exists(), f.getPath());
        }
        // Only the listed shortcuts go; the unrelated file must survive.
        assertTrue(other.exists());
    }
}
