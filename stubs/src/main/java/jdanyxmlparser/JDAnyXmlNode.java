/* Small replacement for the maker's library jdanyxmlparser: one element of a parsed XML document. */
package jdanyxmlparser;

import java.util.ArrayList;
import java.util.List;

public class JDAnyXmlNode {
    private final String name;
    private final String text;
    final List<JDAnyXmlNode> children = new ArrayList<>();

    JDAnyXmlNode(String name, String text) {
        this.name = name;
        this.text = text;
    }

    @Override
    public String toString() {
        return text == null || text.isEmpty() ? name : name + " = " + text;
    }
}
