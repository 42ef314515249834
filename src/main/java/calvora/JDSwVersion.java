package calvora;

/**
 * Used for storing Java Diagnostic Software version.
 * 
 */
public class JDSwVersion {
    String swName;
    int major;
    int minor;
    int fix;
    String info;
    String licSwName;

    /**
     * Constructor for version of Java Diagnostic software.
     * @param swName
     * @param major
     * @param minor
     * @param fix
     * @param info
     * @param licSwName
     */
    public JDSwVersion(String swName, int major, int minor, int fix, String info, String licSwName) {
        this.swName = swName;
        this.major = major;
        this.minor = minor;
        this.fix = fix;
        this.info = info;
        this.licSwName = licSwName;
    }
    /**
     * Name, info and licence name become empty strings. For 1.1.5, getVersionAndInfo gives "1.1.5
     * " with a trailing space, and getNameAndVersion gives " 1.1.5".
     */
    public JDSwVersion(int major, int minor, int fix) {
        this("", major, minor, fix, "", "");
    }

    /**
     * Compares two versions numerically by major, minor and fix number.
     *
     * @param version the object to be compared
     * @return a negative integer, zero, or a positive integer as this object is lesser
     * than, equal to, or greater than the specified object.
     * @throws NullPointerException if the specified object is null
     * 
     */
    public int compareTo(JDSwVersion version) {
        int res;
        if (major == version.major) {
            if (minor == version.minor) {
                if (fix == version.fix) {
                    res = 0;
                }
                else {
                    if (fix>version.fix) {
                        res = 1;
                    }
                    else {
                        res = -1;
                    }
                }
            }
            else {
                if (minor>version.minor) {
                    res = 1;
                }
                else {
                    res = -1;
                }
            }
        }
        else {
            if (major>version.major) {
                res = 1;
            }
            else {
                res = -1;
            }
        }
        return res;
    }


    /**
     * 
     * @return formated version number (like: "2.10.3", not with sufix)
     * 
     */
    public String getVersion() {
        return "" + major + "."
                  + minor + "."
                  + fix;
    }

    /**
     *
     * @return formated version number for update (like: "2_10_3", not with dots)
     *
     */
    public String getVersion4Update() {
        // Produces the same pattern as the update archive names parsed by JDUpdateFinder. For
        // example, 1.1.6 gives "1_1_6", matching "pddupdate_1_1_6.zip".
        return "" + major + "_"
                  + minor + "_"
                  + fix;
    }

    /**
     * 
     * @return custom information about version (like: "BETA").
     */
    public String getInfo() {
        return info;
    }

    /**
     * 
     * @return name of software used for licensing (like: "Prohlizec ...VZ).
     */
    public String getLicSwName() {
        return licSwName;
    }


    /**
     * 
     * @return version number with notice (like: "2.10.3 BETA").
     */
    public String getVersionAndInfo() {
        return "" + major + "."
                  + minor + "."
                  + fix + " "
                  + info;
    }

    /**
     * 
     * @return representational name of software (like: "Prohlizec diagnostickych dat VZ").
     */
    public String getName() {
        return swName;
    }

    /**
     * 
     * @return glued software name and version (like: "Prohlizec ...VZ 2.10.3").
     */
    public String getNameAndVersion() {
        return getName() + " " + getVersion();
    }
}
