/* Small replacement for the maker's library jdswingtools: a vertical progress bar filled from the top. */
package jdswingtools;

import java.awt.Graphics;
import javax.swing.JProgressBar;

public class JDInvertedProgressBar extends JProgressBar {
    public JDInvertedProgressBar() {
        super(JProgressBar.VERTICAL, 0, 100);
    }

    @Override
    protected void paintComponent(Graphics g) {
        int h = getHeight();
        int range = Math.max(1, getMaximum() - getMinimum());
        int filled = (int) ((long) h * (getValue() - getMinimum()) / range);
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), h);
        g.setColor(getForeground());
        g.fillRect(0, 0, getWidth(), filled);
    }
}
