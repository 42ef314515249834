/* Small replacement for the maker's library jdanyxmlparser: parses any XML text into a tree of JDAnyXmlNode. */
package jdanyxmlparser;

import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class JDAnyXmlLoader {
    private Document doc;

    public boolean parseString(String xml) {
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            return true;
        } catch (Exception e) {
            jdbase.JDLogger.MsgW("xml parse failed: " + e.getMessage());
            doc = null;
            return false;
        }
    }

    public JDAnyXmlNode parseAsXmlTree() {
        return doc == null ? null : convert(doc.getDocumentElement());
    }

    private static JDAnyXmlNode convert(Element e) {
        StringBuilder text = new StringBuilder();
        NodeList nl = e.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            if (nl.item(i).getNodeType() == Node.TEXT_NODE) {
                text.append(nl.item(i).getNodeValue().trim());
            }
        }
        JDAnyXmlNode n = new JDAnyXmlNode(e.getTagName(), text.toString());
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            n.children.add(new JDAnyXmlNode("@" + a.getName(), a.getValue()));
        }
        for (int i = 0; i < nl.getLength(); i++) {
            if (nl.item(i) instanceof Element) {
                n.children.add(convert((Element) nl.item(i)));
            }
        }
        return n;
    }
}
