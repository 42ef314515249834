package bririvik;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * class for iterator of packets
 *
 */
public class JDPacketItemIterator extends JDPacketItemNumber {
    
    /**
     * packet to repeat
     */
    @XmlElement(name="packet")
    private JDBririVik packet;
    
    /**
     * packet send in first frame (prefix variables)
     */
    @XmlElement(name="firstTimePrefixPacket")
    private JDBririVik packetPrefix;
    
    /** Creates a new instance of JDPacketItemIterator */
    public JDPacketItemIterator() {
    }
    
    /**
     * constructor JDPacketItemIterator
     *
     * @param packet node list
     * @param name   variable name
     * @param length field length
     */
    public JDPacketItemIterator(JDBririVik packet, String name, int length) {
        // Uses the three-argument number constructor. The prefix packet stays null.
        super(true,name,length);
        this.packet=packet;
    }
    
    /**
     * constructor JDPacketItemIterator
     *
     * @param packet node list
     * @param packetPrefix packet to send first time (prefix variables)
     * @param name   variable name
     * @param length field length
     */
    public JDPacketItemIterator(JDBririVik packet, JDBririVik packetPrefix, String name, int length) {
        super(true,name,length);
        this.packet=packet;
        this.packetPrefix=packetPrefix;
    }
    
    /**
     * constructor JDPacketItemIterator
     *
     * @param name   variable name
     * @param length field length
     */
    public JDPacketItemIterator(String name, int length) {
        // packet stays null here. initEnums, setAllSelected, setAllNodesSelected and isSelected
        // all dereference it, so a packet must be present, e.g. from unmarshalling, before those
        // are called.
        super(true,name,length);
    }
    
    /**
     * getter for packet property
     *
     * @return node list
     */
    public JDBririVik getPacket() {
        return packet;
    }
    
    /**
     * getter for packetprefix property
     *
     * @return packet
     */
    public JDBririVik getPacketPrefix() {
        return packetPrefix;
    }
    
    
    /**
     * INIT ENUMS FROM ENUM LIST
     *
     * @param enumList list of enums to select
     * @throws bririvik.JDMissingParameterEXception exception is thrown when parameter is missing
     */
    @Override
    public void initEnums(List<JDPacketEnumType> enumList) throws JDMissingParameterEXception {
        // Only the repeated packet is visited. packetPrefix gets no enum initialisation here.
        packet.initEnums(enumList);
    }
    
    /**
     * RETURN STRING FOR STRING REPRESENTATION OF THE VALUE IN HTML TYPE
     *
     * @return string for HTML representation
     */
    private String getToString4Value() {
        if (getTxtPropName()!=null) {
            return getTxtPropName().getHtmlString("ITER <B>"+this.getValue4find().toHtmlString()+"</B>");
        } else {
            return "ITER "+this.getValue4find();
        }
    }
    
    @Override
    public String toString() {
        if (getValue4find()!=null) {
            return getToString4Value();
        } else {
            // Fixed label padded with trailing spaces, used when no search value is set.
            return "ITER                                                            ";
        }
    }
    
    /**
     * SET SELECTION FOR ALL MEMBERS IN CURRENT ITEM
     *
     * @param selected false for unsellect all items
     */
    @Override
    public void setAllSelected(boolean selected) {
        super.setAllSelected(selected);
        packet.setAllSelected(selected);
    }
    
    /**
     * SET SELECTION FOR ALL MEMBERS AND THIS NODE IN CURRENT ITEM
     *
     * @param selected true or false
     */
    @Override
    public void setAllNodesSelected(boolean selected) {
        // super.setAllSelected in JDPacketItemNumber only sets this node's flag. The repeated
        // packet then gets the variant that includes its own nodes.
        super.setAllSelected(selected);
        setSelected(selected);
        packet.setAllNodesSelected(selected);
    }
    
    
    /**
     * Selection is read from the repeated packet, not from this node's own flag, so it is kept out
     * of XML. The annotation applies to the method even though it precedes the Javadoc.
     */
    @XmlTransient
    /**
     * GETSELECTED STATE OF THE ITEM
     *
     * @return true if item is selected
     */
    @Override
    public boolean isSelected() {
        return packet.isSelected();
    }
    
}
