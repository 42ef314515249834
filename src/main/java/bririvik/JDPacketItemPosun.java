package bririvik;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Fixed two-byte item that is always not important. It repeats the number item's unsigned, endian
 * and value4find handling but has only a no-argument constructor.
 */
public class JDPacketItemPosun extends JDPacketItem {
    
    /** unsigned value */
    @XmlElement(name="unsigned")
    private boolean unsigned=true;
    
    /** true if endian value ia same as default */
    @XmlElement(name="defaultEndian")
    private boolean endian=true;
    
    /**
     * value and operator for find variables
     */
    @XmlElement(name="value4find")
    private JDPacketItemNumberValue4Find value4find;
    
    /**
     * constructor JDPacketItemPosun
     */
    public JDPacketItemPosun() {
        // Default name literal and length 2. unsigned and endian keep their true defaults, with no
        // setter for either.
        super("Ukončení",2);
        setNotimportant(true);
        unsigned=true;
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
        // No children, so only this node's flag changes.
        setSelected(sel);
    }
    
    /**
     * getter for value4find property
     *
     * @return value of value4find
     */
    @XmlTransient
    public JDPacketItemNumberValue4Find getValue4find() {
        return value4find;
    }
    
    /**
     * setter for value4find property
     *
     * @param avalue4find new value for value4find
     */
    public void setValue4find(JDPacketItemNumberValue4Find avalue4find) {
        value4find=avalue4find;
    }
    
    /**
     * RETURN STRING FOR STRING REPRESENTATION OF THE VALUE IN HTML TYPE
     *
     * @return string fror HTML representation
     */
    private String getToString4Value() {
        if (getTxtPropName()!=null) {
            // Reached only when value4find is set. The search value is shown in bold with its
            // comparison signs escaped.
            return getTxtPropName().getHtmlString(""+name+" <B>"+value4find.toHtmlString()+"</B>");
        } else {
            return ""+name+" "+value4find;
        }
    }
    
    @Override
    public String toString() {
        if (value4find!=null) {
            return getToString4Value();
        } else {
            // Without a search value the base item text is used.
            return super.toString();
        }
    }
    
}
