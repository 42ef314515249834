/* Small replacement for the maker's library docsupport: generating documentation pages of toolbars is
 * switched on with the system property docsupport=true. */
package docsupport;

public class JDDocSupport {
    public static boolean isEnabled() {
        return Boolean.getBoolean("docsupport");
    }
}
