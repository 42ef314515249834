/*
 * Describes a field inside a bit array, given by name and bit position, whose integer value can be
 * shown through an enum type. The enum is named in XML by enumTypeString and attached later by
 * setEnumType, which JDPacketItemBitArray.initEnums calls after matching type names. Until then,
 * lookups fall back to plain numbers.
 */
package bririvik;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import jdbase.JDAssert;

public class JDPacket4BitValType {

    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "bitPosition")
    private int bitPos;
    @XmlElement(name = "enumType")
    String enumTypeString;
    /**
     * Runtime link only, null until setEnumType runs.
     */
    @XmlTransient
    JDPacketEnumType enumType;

    public JDPacket4BitValType(String name, int bitPos) {
        this.name = name;
        this.bitPos = bitPos;
    }

    public JDPacket4BitValType(String name, int bitPos, String enumTypeString) {
        this.name = name;
        this.bitPos = bitPos;
        this.enumTypeString = enumTypeString;
    }

    public JDPacket4BitValType() {
    }

    /**
     * Returns the name of the first enum value equal to val; with no enum attached or no match,
     * the decimal text is returned, so 9 gives "9".
     */
    public String getStringForValue(int val) {
        if (enumType != null) {
            List<JDPacketEnumValType> vals = enumType.getValues();
            for (JDPacketEnumValType enumVal : vals) {
                if (enumVal.getVal() == val) {
                    return enumVal.getName();
                }
            }
            return "" + val;
        }
        return "" + val;
    }
    
    /**
     * Same search as getStringForValue but returns the value object; when nothing matches,
     * JDAssert.FAIL is called and, if it returns, null comes back.
     */
    public JDPacketEnumValType geEnumValForValue(int val) {
        if (enumType != null) {
            List<JDPacketEnumValType> vals = enumType.getValues();
            for (JDPacketEnumValType enumVal : vals) {
                if (enumVal.getVal() == val) {
                    return enumVal;
                }
            }
            JDAssert.FAIL("invalid enum value");
        }
        else{
            JDAssert.FAIL("invalid enum value");
        }
        return null;
    }

    public int getBitPos() {
        return bitPos;
    }

    public String getName() {
        return name;
    }

    public void setEnumType(JDPacketEnumType enumType) {
        this.enumType = enumType;
    }

    public String getEnumTypeString() {
        return enumTypeString;
    }

    @Override
    public String toString() {
        return name;
    }
}
