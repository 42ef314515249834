/* Small replacement for the maker's library JDIcons: no art ships, so every icon is a blank placeholder. */
package JDIcons;

import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;

public class JDIcons_2 {
    public static ImageIcon createImageIcon(String file) {
        ImageIcon icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
        icon.setDescription(file);
        return icon;
    }
}
