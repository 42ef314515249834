/*
 * Defines a named enum type loaded from XML: integer values paired with names, an optional list of
 * flag bits and a switch for a numeric fallback. Items refer to it by typeName and link to it in
 * their initEnums. getString4Value turns a raw integer into display text, decoding flag bits first
 * when getAndMaskBits is set and then naming what is left.
 */
package bririvik;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import jdbase.JDUINT;

// TEXT PROP -> description of enum
public class JDPacketEnumType {

    @XmlElement(name = "enumTypeName")
    String typeName;
    @XmlElement(name = "numberIfNoInterpretation")
    boolean valOrNumber;
    /**
     * Created in every constructor and filled in place by JAXB; getValues returns this same list.
     */
    @XmlElement(name = "value")
    final List<JDPacketEnumValType> values;

    @XmlElement(name = "getAndMaskBits")
    boolean getAndMaskBits;
    @XmlElement(name = "bit")
    List<JDPacketBitValType> bitList = new ArrayList<>();

    @XmlElement(name = "txtProp")
    private JDTextProp txtProp;

    public JDPacketEnumType() {
        this.values = new ArrayList<>();

    }

    public JDPacketEnumType(String typeName) {
        this();
        this.typeName = typeName;
    }

    public List<JDPacketEnumValType> getValues() {
        return values;
    }

    /**
     * First match wins; null when no entry carries the value.
     */
    public JDPacketEnumValType getEnumValType4Value(int value) {
        int tmpvalue = value;
        for (JDPacketEnumValType enumVal : values) {
            if (enumVal.getVal() == tmpvalue) {
                return enumVal;
            }
        }
        return null;
    }

    public String getString4Value(int value) {
        int tmpvalue = value;
        String res = null;
        String resBits = null;
        // The bit pass runs only when getAndMaskBits is set and bitList has entries; otherwise
        // resBits stays null and the simple lookup below applies.
        if (getAndMaskBits) {
            for (JDPacketBitValType bitval : bitList) {
                if (resBits == null) {
                    resBits = "";
                }
                int pos = bitval.getBitPos();
                boolean bval = JDUINT.getBitInInt(tmpvalue, pos);
                resBits += "|" + bitval.getStringForValue(bval) + " (" + bval + ")";
                if (bval) {
                    // Set bits are passed to JDUINT.setBitInInt with false, so the name lookup
                    // below compares against that adjusted value instead of the raw input.
                    tmpvalue = JDUINT.setBitInInt(tmpvalue, pos, false);
                }
            }
        }
        for (JDPacketEnumValType enumVal : values) {
            if (enumVal.getVal() == tmpvalue) {
                // In bit mode all matching entries are concatenated; without bits the first match
                // is returned at once.
                if (resBits != null) {
                    res = (res == null ? "" : res) + enumVal.getName();
                } else {
                    return res = enumVal.getName();
                }
            }
        }
        // With values {1:ON} and no bits, input 2 yields "2" when valOrNumber is set and null
        // otherwise.
        if (res == null && valOrNumber) {
            res = "" + tmpvalue;
        }
        // The bit text follows after a space, so a match ON with one set bit labelled ERR gives
        // "ON |ERR (true)", and no match without fallback gives " |ERR (true)".
        if (resBits != null) {
            res = (res == null ? "" : res) + " " + resBits;
        }
        return res;
    }

    @XmlTransient
    public JDTextProp getTxtProp() {
        return txtProp;
    }

    public void setTxtProp(JDTextProp txtProp) {
        this.txtProp = txtProp;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isValOrNumber() {
        return valOrNumber;
    }

    public boolean isGetAndMaskBits() {
        return getAndMaskBits;
    }

    public List<JDPacketBitValType> getBitList() {
        return bitList;
    }

    @XmlTransient
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @XmlTransient
    public void setValOrNumber(boolean valOrNumber) {
        this.valOrNumber = valOrNumber;
    }

    @XmlTransient
    public void setGetAndMaskBits(boolean getAndMaskBits) {
        this.getAndMaskBits = getAndMaskBits;
    }

    public static void main(String[] args) {

    }
}
