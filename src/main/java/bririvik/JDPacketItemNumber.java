package bririvik;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * class for number in packet full description
 */
public class JDPacketItemNumber extends JDPacketItem {

    /** unsigned value */
    @XmlElement(name = "unsigned")
    private boolean unsigned = true;
    /** true if endian value ia same as default */
    @XmlElement(name = "defaultEndian")
    private boolean endian = true;
    /** true if bcd code is require for this input */
    @XmlElement(name = "bcd")
    private boolean bcdCode = false;
    /**
     * value and operator for find variables
     */
    @XmlElement(name = "value4find")
    private JDPacketItemNumberValue4Find value4find;

    /**
     * constructor JDPacketItemNumber
     */
    public JDPacketItemNumber() {
    }

    /**
     * constructor
     *
     * @param unsigned true=unsigned
     * @param name     variable name
     * @param length   field length
     */
    public JDPacketItemNumber(boolean unsigned, String name, int length) {
        super(name, length);
        endian = unsigned;
    }

    /**
     * constructor
     *
     * @param unsigned variable
     * @param name     variable name
     * @param length   field length
     * @param bcd      bcd code
     */
    public JDPacketItemNumber(boolean unsigned, String name, int length, boolean bcd) {
        super(name, length);
        endian = unsigned;
        bcdCode = bcd;
    }

    /**
     * constructor
     *
     * @param notimportant true = not important
     * @param unsigned     true= unsigned
     * @param name         variable name
     * @param length       field length
     */
    public JDPacketItemNumber(boolean notimportant, boolean unsigned, String name, int length) {
        // The not-important flag goes to the base constructor. The text-property constructors
        // below set it afterwards with setNotimportant.
        super(notimportant, name, length);
        endian = unsigned;
    }

    /**
     * constructor
     *
     * @param notimportant true = not important
     * @param endian       ednian
     * @param name         variable name
     * @param length       field length
     * @param bcd          bcd code
     */
    public JDPacketItemNumber(boolean notimportant, boolean endian, String name, int length, boolean bcd) {
        super(notimportant, name, length);
        // The endian argument is stored directly, and bcdCode is set alongside it.
        this.endian = endian;
        bcdCode = bcd;
    }

    /**
     * constructor
     *
     * @param unsigned     true= unsigned
     * @param name         variable name
     * @param length       field length
     * @param txtPropName  text name
     */
    public JDPacketItemNumber(boolean unsigned, String name, int length, JDTextProp txtPropName) {
        super(name, length, txtPropName);
        this.unsigned = unsigned;
    }

    /**
     * constructor
     *
     * @param notimportant true = not important
     * @param unsigned     true= unsigned
     * @param name         variable name
     * @param length       field length
     * @param txtPropName  text name
     */
    public JDPacketItemNumber(boolean notimportant, boolean unsigned, String name, int length, JDTextProp txtPropName) {
        // The base constructor used here takes no not-important flag, so it is applied afterwards.
        super(name, length, txtPropName);
        this.setNotimportant(notimportant);
        endian = unsigned;
    }

    /**
     * constructor
     *
     * @param unsigned     true= unsigned
     * @param endian       ednian
     * @param name         variable name
     * @param length       field length
     * @param txtPropName  text name
     */
    public JDPacketItemNumber(String name, int length, JDTextProp txtPropName, boolean unsigned, boolean endian) {
        // The only constructor that sets both unsigned and endian explicitly. Its parameter order
        // differs from the others, with name first.
        super(name, length, txtPropName);
        this.unsigned = unsigned;
        this.endian = endian;
    }

    /**
     * getter for unsigned property
     *
     * @return unsigned property
     */
    public boolean isUnsigned() {
        return unsigned;
    }

    /**
     * getter for endian property
     *
     * @return endian unsigned property
     */
    public boolean isEndian() {
        return endian;
    }

    /**
     * set selection for all members
     *
     * @param sel new selection state
     */
    @Override
    public void setAllSelected(boolean sel) {
        // A number has no children, so selecting all changes only this node's flag.
        setSelected(sel);
    }

    /**
     * getter for value4find property
     *
     * @return value of value4find
     */
    @XmlTransient
    public JDPacketItemNumberValue4Find getValue4find() {
        // Marked transient so only the field maps to the "value4find" element.
        return value4find;
    }

    /**
     * setter for value4find property
     *
     * @param avalue4find new value for value4find
     */
    public void setValue4find(JDPacketItemNumberValue4Find avalue4find) {
        value4find = avalue4find;
    }

    /**
     * RETURN STRING FOR STRING REPRESENTATION OF THE VALUE IN HTML TYPE
     *
     * @return string fror HTML representation
     */
    private String getToString4Value() {
        if (getTxtPropName() != null) {
            // Reached only when value4find is non-null, because toString checks that first. The
            // search value is shown in bold with its comparison signs escaped.
            return getTxtPropName().getHtmlString("" + name + " <B>" + value4find.toHtmlString() + "</B>");
        } else {
            // Plain form: name "len" with EXACT_VALUE and 5 gives "len = 5".
            return (name + " " + value4find);
        }
    }

    @Override
    public String toString() {
        // Without a search value the base item text is used.
        if (value4find != null) {
            return (getToString4Value());
        } else {
            return (super.toString());
        }
    }

    /**
     * @return the bcdCode
     */
    public boolean isBcdCode() {
        return bcdCode;
    }

    /**
     * @param bcdCode the bcdCode to set
     */
    @XmlTransient
    public void setBcdCode(boolean bcdCode) {
        // The field, not this setter, is bound to the "bcd" element.
        this.bcdCode = bcdCode;
    }
}
