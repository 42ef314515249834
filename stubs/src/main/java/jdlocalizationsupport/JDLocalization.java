/* Small replacement for the maker's library jdlocalizationsupport: strings from a properties file beside
 * the owner's class (OwnerName.properties); the key itself when absent. */
package jdlocalizationsupport;

import java.io.InputStream;
import java.util.Properties;

public class JDLocalization {
    private final Properties props = new Properties();

    public JDLocalization(Object owner) {
        Class<?> c = owner.getClass();
        try (InputStream in = c.getResourceAsStream(c.getSimpleName() + ".properties")) {
            if (in != null) {
                props.load(in);
            }
        } catch (Exception e) {
            jdbase.JDLogger.MsgW("localization: " + e.getMessage());
        }
    }

    public String getLocalizedString(String key) {
        return props.getProperty(key, key);
    }
}
