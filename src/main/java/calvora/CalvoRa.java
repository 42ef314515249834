package calvora;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import jddiagoffline.JDDiagOffline;

/**
 * Entry point for staring an client application - Java Diagnostic Database.
 * 
 * Manage looking for update before application startup.
 */
public class CalvoRa {
    public static void main(String[] args) {
        // After post-install cleanup, startup continues normally.
        if (args.length == 1 && args[0].equals("postinstall")) {
            // execute post install
            System.out.println("postInstall");
            JDPostInstall.postInstall();
        }
        
        // This default is used when the version file is missing or unreadable, or when its content
        // does not parse.
        JDSwVersion ver = new JDSwVersion(1,1,5);
        // get software version
        File verfile = new File("version");
        if (verfile.exists()) {
            try {
                String verStr = "";
                FileInputStream fis = new FileInputStream(verfile);
                
                // read version string from file
                int ch=-1;
                while((ch=fis.read())!=-1){
                    verStr+=(char)ch;
                }
                fis.close();
                
                // construct version object
                JDSwVersion newver = JDUpdateFinder.getVersionFromString(verStr);
                if (newver != null) {
                    ver = newver;
                }
            }
            catch(Exception e){
                // don't care... default version will be used
            }
        }

        // check for available updates in current directory
        try {
            // The update log is recreated empty on every start.
            File f = new File("updatelog");
            f.delete();
            f.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(f)) {

            // check update file and get name of update file if exists
            String updateFile = JDUpdateFinder.getUpdateFileName(ver);
            if (updateFile != null){
                // dialog reports update status
                // exit application if successful
                if (JDUnzip.unzip(updateFile, ".")) {
                    // update current version
                    verfile.delete();
                    verfile.createNewFile();
                    try (FileOutputStream fosver = new FileOutputStream(verfile)) {
                    // The archive name is stored so the next start treats this version as current
                    // and does not apply it again.
                    fosver.write(updateFile.getBytes());
                    }
                    
                    // confirm update
                    JDialogUpdate updated = new JDialogUpdate(null,true);
                    updated.setLabels("Updated to version:", updateFile);
                    updated.setVisible(true);

                    // exit after update
                    System.exit(1);
                }
            }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }

        // start application itself
        JDDiagOffline.main(args);
    }

}
