/*
 * Describes one bit of an enum or bit array: its position, a label, the texts shown when it is set
 * or clear, and optional text properties for each state. The constructors differ in which of these
 * they fill; those without a label leave name null.
 */
package bririvik;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

public class JDPacketBitValType {

    @XmlElement(name = "bitName")
    private String name;
    @XmlElement(name = "nameTrue")
    private String nameTrue;
    @XmlElement(name = "nameFalse")
    private String nameFalse;
    @XmlElement(name = "bitPosition")
    private int bitPos;

    @XmlElement(name = "txtPropTrue")
    private JDTextProp txtPropTrue;

    @XmlElement(name = "txtPropFalse")
    private JDTextProp txtPropFalse;

    public JDPacketBitValType(String nameTrue, String nameFalse, int bitPos) {
        this.nameTrue = nameTrue;
        this.nameFalse = nameFalse;
        this.bitPos = bitPos;
    }

    /**
     * Without explicit texts a set bit reads "1" and a clear bit "0".
     */
    public JDPacketBitValType(String name, int bitPos) {
        this.name = name;
        this.bitPos = bitPos;
        nameTrue = "1";
        nameFalse = "0";
    }

    public JDPacketBitValType(String name, String nameTrue, String nameFalse, int bitPos) {
        this.name = name;
        this.nameTrue = nameTrue;
        this.nameFalse = nameFalse;
        this.bitPos = bitPos;
    }

    /**
     * The redGreen argument's value is not read: every bit built here styles true as RED and false
     * as GREEN.
     */
    public JDPacketBitValType(String name, int bitPos, boolean redGreen) {
        this.name = name;
        nameTrue = "1";
        nameFalse = "0";
        this.bitPos = bitPos;
        this.txtPropTrue=new JDTextProp("RED");
        this.txtPropFalse=new JDTextProp("GREEN");
    }

    public JDPacketBitValType(String nameTrue, String nameFalse, int bitPos, JDTextProp txtPropTrue, JDTextProp txtPropFalse) {
        this.nameTrue = nameTrue;
        this.nameFalse = nameFalse;
        this.bitPos = bitPos;
        this.txtPropTrue = txtPropTrue;
        this.txtPropFalse = txtPropFalse;
    }

    public JDPacketBitValType() {
    }

    /**
     * Picks nameTrue or nameFalse; either may be null for an object made by the no-argument
     * constructor from XML lacking those elements.
     */
    public String getStringForValue(boolean val) {
        if (val) {
            return nameTrue;
        } else {
            return nameFalse;
        }
    }

    public String getNameTrue() {
        return nameTrue;
    }

    public String getNameFalse() {
        return nameFalse;
    }

    public int getBitPos() {
        return bitPos;
    }
    
    /**
     * Hidden from JAXB so the annotated fields alone carry the text properties.
     */
    @XmlTransient
    public JDTextProp getTxtPropTrue() {
        return txtPropTrue;
    }

    @XmlTransient
    public JDTextProp getTxtPropFalse() {
        return txtPropFalse;
    }

    
    
    /**
     * Prefixes the position in brackets, so bitPos 3 with name ERR gives "[3]ERR"; toString builds
     * the same text.
     */
    public String getName() {
        return "[" + bitPos + "]" + name;
    }

    @Override
    public String toString() {
        return "[" + bitPos + "]" + name;
    }

}
