/* Small replacement for the maker's library jddocgen: a table of raw HTML cells, optionally coloured. */
package jddocgen;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class JDTable {
    private final int cols;
    private String[] head;
    private final List<List<String>> rows = new ArrayList<>();

    public JDTable(int cols) {
        this.cols = cols;
    }

    public void addHead(String[] head) {
        this.head = head;
    }

    public void addRow() {
        rows.add(new ArrayList<>());
    }

    private void addCell(String cell) {
        if (rows.isEmpty()) {
            addRow();
        }
        rows.get(rows.size() - 1).add(cell);
    }

    public void addTextValue2CurrentRow(String text) {
        addCell("<td>" + (text == null ? "" : text) + "</td>");
    }

    public void addTextValueWithBg2CurrentRow(String text, Color bg) {
        String c = bg == null ? "" : String.format(" style=\"background-color:#%02x%02x%02x\"", bg.getRed(), bg.getGreen(), bg.getBlue());
        addCell("<td" + c + ">" + (text == null ? "" : text) + "</td>");
    }

    public void addAddressValue2CurrentRow(String text, String href) {
        addCell("<td><a href=\"" + href + "\">" + (text == null ? "" : text) + "</a></td>");
    }

    String toHtml() {
        StringBuilder sb = new StringBuilder("<table border=\"1\" cellspacing=\"0\" cellpadding=\"3\">\n");
        if (head != null) {
            sb.append("<tr>");
            for (int i = 0; i < cols; i++) {
                sb.append("<th>").append(i < head.length && head[i] != null ? head[i] : "").append("</th>");
            }
            sb.append("</tr>\n");
        }
        for (List<String> r : rows) {
            sb.append("<tr>");
            for (String c : r) {
                sb.append(c);
            }
            sb.append("</tr>\n");
        }
        return sb.append("</table>\n").toString();
    }
}
