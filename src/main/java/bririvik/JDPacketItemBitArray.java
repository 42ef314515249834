/*
 * Describes a one-byte item split into single flag bits and half-byte fields, with an optional
 * search value and an endian flag that defaults to true. initEnums links each half-byte that names
 * an enum type to the matching entry, so later value lookups can print names instead of numbers.
 */
package bririvik;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

public class JDPacketItemBitArray extends JDPacketItem {

  @XmlElement(name = "value4find")
  private Integer value4find;

  @XmlElement(name = "defaultEndian")
  private boolean endian;

  @XmlElement(name = "bit")
  private List<JDPacketBitValType> bitList;

  @XmlElement(name = "halfByte")
  private List<JDPacket4BitValType> halfBytes;

  /**
   * Length keeps the int default 0 unless the XML supplies one; the lists are created so JAXB and
   * the add methods have somewhere to add.
   */
  public JDPacketItemBitArray() {
    endian = true;
    bitList = new ArrayList<>();
    halfBytes = new ArrayList<>();
  }

  public JDPacketItemBitArray(String name) {
    super(name, 1);
    endian = true;
    bitList = new ArrayList<>();
    halfBytes = new ArrayList<>();
  }

  public JDPacketItemBitArray(String name, JDTextProp txtPropName) {
    super(name, 1, txtPropName);
    endian = true;
    bitList = new ArrayList<>();
    halfBytes = new ArrayList<>();
  }

  public void addBitVal(JDPacketBitValType val) {
    bitList.add(val);
  }

  public void add4BitVal(JDPacket4BitValType val) {
    halfBytes.add(val);
  }

  public List<JDPacketBitValType> getBitList() {
    return bitList;
  }

  public List<JDPacket4BitValType> getHalfBytes() {
    return halfBytes;
  }

  @Override
  public void initEnums(List<JDPacketEnumType> enumList) throws JDMissingParameterEXception {
    // enum4bit
    for (JDPacket4BitValType halfByte : halfBytes) {

      // Half-bytes without a type name are skipped. The loop does not stop at a match, so if
      // several types share a name the last one wins. An unknown name raises nothing and leaves
      // the enum unset.
      if (halfByte.getEnumTypeString() != null) {
        for (JDPacketEnumType enumType : enumList) {
          if (halfByte.getEnumTypeString().equals(enumType.getTypeName())) {
            halfByte.setEnumType(enumType);
          }
        }
      }
    }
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

  public boolean isEmpty() {
    return bitList.isEmpty() && halfBytes.isEmpty();
  }

  /**
   * Counts entries, not bits: two flags and one half-byte give 3.
   */
  int getSize() {
    return bitList.size() + halfBytes.size();
  }

  @Override
  public String toString() {
    return "" + name;
  }

}
