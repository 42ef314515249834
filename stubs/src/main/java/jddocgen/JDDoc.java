/* Small replacement for the maker's library jddocgen: a document of headings and tables, printed as HTML. */
package jddocgen;

import java.util.ArrayList;
import java.util.List;

public class JDDoc {
    private final String name;
    private final String title;
    private final List<String> parts = new ArrayList<>();

    public JDDoc(String name, String title) {
        this.name = name;
        this.title = title;
    }

    /** Headings are placed by their level, so going up needs no bookkeeping. */
    public void addCaptionElement(int level, String text, boolean numbered) {
        int l = Math.max(1, Math.min(6, level));
        parts.add("<h" + l + ">" + (text == null ? "" : text) + "</h" + l + ">\n");
    }

    public void addTable(JDTable tbl) {
        parts.add(tbl.toHtml());
    }

    public void goToUpperElement() {
    }

    public void printDoc2DocOut(JDDocOutHtml out) {
        out.write("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>" + title + " - " + name
                + "</title></head>\n<body>\n<h1>" + name + "</h1>\n");
        for (String p : parts) {
            out.write(p);
        }
        out.write("</body></html>\n");
    }
}
