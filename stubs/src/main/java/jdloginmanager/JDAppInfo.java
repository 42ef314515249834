/* Small replacement for the maker's library jdloginmanager: application information. No licence is issued here. */
package jdloginmanager;

import calvora.JDSwVersion;

public class JDAppInfo {
    /** The licence holder; no licence is issued by this replacement, so the names are empty. */
    public static class JDLic {
        public String getName() { return ""; }
        public String getSurname() { return ""; }
    }

    public static String getTitle() {
        return "JDDiagOffline";
    }

    /** 1 is Czech; this replacement runs in English. */
    public static int getLanguage() {
        return 0;
    }

    public static JDLic getLic() {
        return new JDLic();
    }

    public static JDSwVersion getSwVersion() {
        return new JDSwVersion(1, 1, 5);
    }
}
