package bririvik;

import javax.xml.bind.annotation.XmlElement;

/**
 * class for packet id in form of integer
 */
public class JDPacketItemPacketId extends JDPacketItemNumber {
    
    
    /**
     * id of packet
     */
    @XmlElement(name="id")
    int idvalue;
    
    /**
     * constructor of class
     */
    public JDPacketItemPacketId() {
    }
    
    /**
     * constructor for class
     *
     * @param value    value
     * @param name     name
     * @param length   field length
     */
    public JDPacketItemPacketId(int value,String name, int length) {
        // Uses JDPacketItemNumber(boolean, String, int) with true as the first argument.
        super(true,name,length);
        this.idvalue=value;
    }
    
    /**
     * constructor for class
     *
     * @param notimportant         true = not important
     * @param value                value
     * @param name                 name
     * @param length               field length
     */
    public JDPacketItemPacketId(boolean notimportant, int value,String name, int length) {
        // Always passes true as the second argument to the four-argument number constructor.
        super(notimportant,true,name,length);
        this.idvalue=value;
    }
    
    /**
     * GETTER FOR ID VALUE
     *
     * @return id value
     */
    public int getIdValue() {
        return idvalue;
    }
    
    @Override
    public String toString() {
        // Shows only the id, not the name or any search value. Value 7 gives "ID:7".
        return("ID:"+idvalue);
    }
    
    
}
