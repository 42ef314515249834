/* Small replacement for the maker's library jdbase: a colour per id, and HTML colours. */
package jdbase;

import java.awt.Color;

public class JDGetColor4Id {
    public static Color getColor4Id(int id) {
        float hue = (id * 0.618034f) % 1f;
        return Color.getHSBColor(hue, 0.35f, 1f);
    }

    public static Color getColor4HtmlColor(String html) {
        return Color.decode(html.trim());
    }
}
