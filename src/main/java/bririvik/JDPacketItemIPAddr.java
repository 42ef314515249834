package bririvik;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Four-byte address item. Every constructor marks it not important and sets unsigned to true. No
 * setter changes unsigned or endian after construction.
 */
public class JDPacketItemIPAddr extends JDPacketItem {
    
    /** unsigned value */
    @XmlElement(name="unsigned")
    private boolean unsigned=true;
    
    /** true if endian value is same as default */
    @XmlElement(name="defaultEndian")
    private boolean endian=true;
    
    /**
     * value and operator for find variables
     */
    @XmlElement(name="value4find")
    private JDPacketItemNumberValue4Find value4find;
    
    /**
     * constructor JDPacketItemIPAddr
     */
    public JDPacketItemIPAddr() {
        // Default name "IP_ADDR" with a fixed length of 4 bytes.
        super("IP_ADDR",4);
        setNotimportant(true);
        unsigned=true;
    }
    
    /**
     * constructor
     *
     * @param name variable name
     */
    public JDPacketItemIPAddr(String name) {
        super(name,4);
        setNotimportant(true);
        unsigned=true;
    }
    
    /**
     * constructor
     *
     * @param name   variable name
     * @param txtPropName  text name variable
     */
    public JDPacketItemIPAddr(String name, JDTextProp txtPropName) {
        super(name,4,txtPropName);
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
            // Reached only when value4find is non-null, because toString checks that first. The
            // search value is shown in bold with its comparison signs escaped for HTML.
            return getTxtPropName().getHtmlString(""+name+" <B>"+value4find.toHtmlString()+"</B>");
        } else {
            return ""+name+" "+value4find;
        }
    }
    
    @Override
    public String toString() {
        // Without a search value the base item text is used.
        if (value4find!=null) {
            return getToString4Value();
        } else {
            return super.toString();
        }
    }
    
}
