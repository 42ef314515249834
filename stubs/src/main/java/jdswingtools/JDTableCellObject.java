/* Small replacement for the maker's library jdswingtools: a table cell text with its colours. */
package jdswingtools;

import java.awt.Color;

public class JDTableCellObject {
    private Color bg;
    private Color fg;
    private String value;

    public JDTableCellObject(Color bg, Color fg, String value) {
        this.bg = bg;
        this.fg = fg;
        this.value = value;
    }

    public Color getBg() { return bg; }
    public Color getFg() { return fg; }
    public void setBg(Color bg) { this.bg = bg; }
    public void setFg(Color fg) { this.fg = fg; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }

    @Override
    public String toString() {
        return value;
    }
}
