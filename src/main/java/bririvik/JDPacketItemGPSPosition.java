/*
 * Describes a 10-byte GPS position item that is unsigned and uses the default endian unless the
 * XML says otherwise. When a search value is present, toString shows it, in bold HTML if a name
 * text property exists. Otherwise the base text "name l:10" appears.
 */
package bririvik;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

public class JDPacketItemGPSPosition extends JDPacketItem {

    @XmlElement(name = "unsigned")
    private boolean unsigned;
    @XmlElement(name = "defaultEndian")
    private boolean endian;

    @XmlElement(name = "value4find")
    private JDPacketItemNumberValue4Find value4find;

    /**
     * JAXB uses this constructor, so the name GPS is replaced whenever the XML gives one.
     */
    public JDPacketItemGPSPosition() {
        super("GPS", 10);
        endian = true;
        unsigned = true;

    }

    public JDPacketItemGPSPosition(String name) {
        super(name, 10);
        endian = true;
        unsigned = true;
    }

    public JDPacketItemGPSPosition(String name, JDTextProp txtPropName) {
        super(name, 10, txtPropName);
        endian = true;
        unsigned = true;
    }

    public boolean isUnsigned() {
        return unsigned;
    }

    public boolean isEndian() {
        return endian;
    }

    @Override
    public void setAllSelected(boolean selected) {
        setSelected(selected);
    }

    @XmlTransient
    public JDPacketItemNumberValue4Find getValue4find() {
        return value4find;
    }

    public void setValue4find(JDPacketItemNumberValue4Find value4find) {
        this.value4find = value4find;
    }

    private String getToString4Value() {
        if (getTxtPropName() != null) {
            // The HTML branch calls toHtmlString on the value, while the plain branch relies on
            // its toString.
            return getTxtPropName().getHtmlString("" + name + " <B>" + value4find.toHtmlString() + "</B>");
        } else {
            return "" + name + " " + value4find;
        }
    }

    @Override
    public String toString() {

        if (value4find != null) {
            return getToString4Value();

        } else {
            return super.toString();
        }
    }

}
