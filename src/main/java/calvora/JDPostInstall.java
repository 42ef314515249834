/*
 * Deletes two old Start Menu shortcut files from the user's home directory, trying both a Start
 * Menu folder directly under the home directory and one under AppData\Roaming. Each file is
 * deleted only if it exists, and the result of delete() is ignored, so a failed deletion passes
 * silently.
 */
package calvora;

import java.io.File;

public class JDPostInstall {
    public static final void postInstall() {
        // get environment variable from system
        String userHome=System.getProperty("user.home");
        System.out.println("userHome = " + userHome);
        System.out.println("");
        
        // start menu shortcuts of older installations
        String pathToGroup="\\Start Menu\\Programs\\Example Vendor\\";
        String oldIcon="Prohlížec diagnostických dat VZ.lnk";
        String oldUninstallIcon="Odinstalovat Prohlížec diagnostických dat VZ.lnk";
        File iconf = new File(userHome+pathToGroup+oldIcon);
        if (iconf.exists()) {
            iconf.delete();
        }
        File uninstf = new File(userHome+pathToGroup+oldUninstallIcon);
        if (uninstf.exists()) {
            uninstf.delete();
        }

        // win7 paths
        String oldIconW7="\\AppData\\Roaming\\Microsoft\\Windows\\Start Menu\\Programs\\Example Vendor\\Prohlížec diagnostických dat VZ.lnk";
        String oldUninstallIconW7="\\AppData\\Roaming\\Microsoft\\Windows\\Start Menu\\Programs\\Example Vendor\\Odinstalovat Prohlížec diagnostických dat VZ.lnk";
        File iconfW7 = new File(userHome+oldIconW7);
        if (iconfW7.exists()) {
            iconfW7.delete();
        }
        File uninstfW7 = new File(userHome+oldUninstallIconW7);
        if (uninstfW7.exists()) {
            uninstfW7.delete();
        }
    }

    public static void main(String[] args) {
        JDPostInstall.postInstall();
    }
    
}
