/*
 * Pairs an integer with a display name inside an enum type, with an optional text property for
 * styling.
 */
package bririvik;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

public class JDPacketEnumValType {

    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "value")
    private int val;

    @XmlElement(name = "txtProp")
    private JDTextProp txtProp;
    
    /**
     * Placeholder name invalid and value -1 apply until JAXB fills the fields from XML.
     */
    public JDPacketEnumValType() {
        this("invalid", -1);
    }

    public JDPacketEnumValType(String name, int val) {
        this.name = name;
        this.val = val;
    }

    public JDPacketEnumValType(String name, int val, JDTextProp txtProp) {
        this.name = name;
        this.val = val;
        this.txtProp = txtProp;
    }

    public String getName() {
        return name;
    }

    public int getVal() {
        return val;
    }

    /**
     * Integer.toHexString prints the two's-complement bits, so 255 gives "0xff" and -1 gives
     * "0xffffffff".
     */
    public String getValAsHextString() {
        return "0x" + Integer.toHexString(val);
    }

    @XmlTransient
    public JDTextProp getTxtProp() {
        return txtProp;
    }

    public void setTxtProp(JDTextProp txtProp) {
        this.txtProp = txtProp;
    }

    @Override
    public String toString() {
        return name;
    }

}
