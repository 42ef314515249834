/*
 * Describes an item whose raw integer is read through an enum type referenced by name. initEnums
 * must run before toString is used with a search value, because the text is built from the linked
 * JDPacketEnumType. parseEnumValue2String decodes flag bits and value names much as
 * JDPacketEnumType.getString4Value does, but with its own output format.
 */
package bririvik;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import jdbase.JDUINT;

public class JDPacketItemEnum extends JDPacketItem {

    //TXTPROP -> txt pro název ENUMu ne jeho hodnotu
    @XmlElement(name = "type")
    String enumTypeString;
    @XmlTransient
    JDPacketEnumType enumType;

    @XmlElement(name = "value4find")
    private Integer value4find;

    /**
     * Defaults to true in every constructor except the one that takes it explicitly.
     */
    @XmlElement(name = "defaultEndian")
    private boolean endian;

    public JDPacketItemEnum() {
        endian = true;
    }

    public JDPacketItemEnum(String enumType, String name, int length) {

        super(name, length);
        this.enumTypeString = enumType;
        endian = true;
    }

    public JDPacketItemEnum(String enumTypeString, String name, int length, boolean endian) {
        super(name, length);
        this.enumTypeString = enumTypeString;
        this.endian = endian;
    }

    public JDPacketItemEnum(String enumTypeString, String name, int length, JDTextProp txtPropName) {
        super(name, length, txtPropName);
        this.enumTypeString = enumTypeString;
        endian = true;
    }

    public String getEnumTypeString() {
        return enumTypeString;
    }

    @Override
    public void initEnums(List<JDPacketEnumType> enumList) throws JDMissingParameterEXception {
        // Every candidate is checked, so the last type with a matching name wins. Each match
        // replaces the name text property with the type's, which may be null.
        for (JDPacketEnumType candidate : enumList) {
            if (candidate.getTypeName().equals(enumTypeString)) {
                enumType = candidate;
                setTxtPropName(enumType.getTxtProp());
            }
        }
        // Only the field's state is tested, so a type linked by an earlier call keeps this from
        // throwing.
        if (enumType == null) {
            throw new JDMissingParameterEXception("Missing enum type:" + enumTypeString);
        }
    }

    public JDPacketEnumType getEnumType() {
        return enumType;
    }

    @Override
    public void setAllSelected(boolean selected) {
        setSelected(selected);
    }

    @XmlTransient
    public Integer getValue4find() {
        return value4find;
    }

    public void setValue4find(Integer value4find) {
        this.value4find = value4find;
    }

    public boolean isEndian() {
        return endian;
    }

    @Override
    public String toString() {
        // value4find is unboxed, and parseEnumValue2String reads getEnumType, so both must be set
        // here; with name mode, value 1 and values {1:ON} the text is "mode = ON ".
        if (value4find != null) {
            if (getTxtPropName() != null) {
                return getTxtPropName().getHtmlString("" + name + " = " + parseEnumValue2String((int) value4find, this));
            } else {
                return "" + name + " = " + parseEnumValue2String((int) value4find, this);
            }
        } else {
            if (getTxtPropName() != null) {
                return getTxtPropName().getHtmlString("" + name);
            } else {
                return "" + name;
            }
        }
    }

    private static String parseEnumValue2String(int value, JDPacketItemEnum ee) {

        String res = "";
        JDPacketEnumType e = ee.getEnumType();
        int tmpvalue = value;
        // The result always ends with this text, so even without bits a trailing space follows the
        // name.
        String bitString = " ";

        if (e.isGetAndMaskBits()) {
            // Only labels are appended here, without the (true) or (false) suffix that
            // JDPacketEnumType.getString4Value adds.
            for (JDPacketBitValType bitval : e.getBitList()) {
                int pos = bitval.getBitPos();
                boolean bval = JDUINT.getBitInInt(tmpvalue, pos);
                String strVal = "" + bitval.getStringForValue(bval) + " (" + bval + ")";
                bitString += "|" + bitval.getStringForValue(bval);
                // Set bits are passed to JDUINT.setBitInInt with false before the name lookup, as
                // in JDPacketEnumType.
                if (bval) {
                    tmpvalue = JDUINT.setBitInInt(tmpvalue, pos, false);
                }

            }
        }

        boolean enumStringAddded = false;
        // Every entry equal to the adjusted value is appended, not just the first.
        for (JDPacketEnumValType enumVal : e.getValues()) {

            if (enumVal.getVal() == tmpvalue) {
                res += enumVal.getName();
                enumStringAddded = true;
            }
        }

        // With no name found and valOrNumber set, the adjusted number is written, so an adjusted
        // value of 2 with one set bit labelled ERR gives "2 |ERR".
        if (enumStringAddded == false && e.isValOrNumber()) {
            res += "" + tmpvalue;
        }

        return res + bitString;
    }
}
