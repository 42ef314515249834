/*
 * Describes a 6-byte GPS time and date item, marked not important and given a green name text
 * property from the start. toString shows a search value in bold HTML when one is set, and
 * otherwise falls back to the base name and length text.
 */
package bririvik;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

public class JDPacketItemGPSTimeDate extends JDPacketItem {

    @XmlElement(name = "unsigned")
    private boolean unsigned;
    @XmlElement(name = "defaultEndian")
    private boolean endian;

    @XmlElement(name = "value4find")
    private JDPacketItemNumberValue4Find value4find;

    public JDPacketItemGPSTimeDate() {
        super(true, "GPS_TIME_DATE", 6);
        endian = true;
        unsigned = true;
        // Set directly on the inherited field, so getToString4Value takes its HTML branch unless
        // the XML replaces it.
        txtPropName = new JDTextProp("green");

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
