package bririvik;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * class for iterator of packets
 *
 */
public class JDPacketItemIteratorMultiplePackets extends JDPacketItemNumber {
    
    /**
     * packets to repeat
     */
    @XmlElement(name="packet")
    private List<JDPacketItem> packets=new ArrayList<JDPacketItem>();
    
    /**
     * packet send in first frame (prefix variables)
     */
    @XmlElement(name="firstTimePrefixPacket")
    private JDBririVik packetPrefix;
    
    /** Creates a new instance of JDPacketItemIteratorMultiplePackets */
    public JDPacketItemIteratorMultiplePackets() {
    }
    
    
    /**
     * constructor JDPacketItemIteratorMultiplePackets
     *
     * @param name   variable name
     * @param length field length
     */
    public JDPacketItemIteratorMultiplePackets(String name, int length) {
        // packets starts as an empty list from the field initialiser. With nothing added, the
        // loops below do nothing and isSelected returns false.
        super(true,name,length);
    }
    
    /**
     * constructor JDPacketItemIteratorMultiplePackets
     *
     * @param packetPrefix packet to send first time (prefix variables)
     * @param name   variable name
     * @param length field length
     */
    public JDPacketItemIteratorMultiplePackets(JDBririVik packetPrefix, String name, int length) {
        super(true,name,length);
        this.packetPrefix=packetPrefix;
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
        // Packets are initialised in list order. The first JDMissingParameterEXception stops the
        // loop and leaves later packets uninitialised. packetPrefix is not visited.
        for( JDPacketItem packet : packets ) {
            packet.initEnums(enumList);
        }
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
        // Sets this node's flag, then recurses into every repeated packet.
        super.setAllSelected(selected);
        for( JDPacketItem packet : packets ) {
            packet.setAllSelected(selected);
        }
    }
    
    /**
     * SET SELECTION FOR ALL MEMBERS AND THIS NODE IN CURRENT ITEM
     *
     * @param selected true or false
     */
    @Override
    public void setAllNodesSelected(boolean selected) {
        // super.setAllSelected only sets this node's flag. Each repeated packet then gets the
        // variant that includes its own nodes.
        super.setAllSelected(selected);
        setSelected(selected);
        for( JDPacketItem packet : packets ) {
            packet.setAllNodesSelected(selected);
        }
    }
    
    
    /**
     * Selected if any repeated packet is selected, stopping at the first one. This node's own flag
     * is ignored, and an empty list gives false.
     */
    @XmlTransient
    /**
     * GETSELECTED STATE OF THE ITEM
     *
     * @return true if item is selected
     */
    @Override
    public boolean isSelected() {
        boolean res = false;
        for( JDPacketItem packet : packets ) {
            if( packet.isSelected() ) {
                res = true;
                break;
            }
        }
        return res;
    }
    
    /**
     * Method for adding packet
     *
     * @param packet packet to add
     */
    public void addPacket(JDBririVik packet) {
        // Only JDBririVik instances enter through this method, although the list is typed
        // JDPacketItem.
        packets.add(packet);
    }

    /**
     * Returns the list held by this item rather than a copy. Callers' changes affect iteration,
     * enum initialisation and selection here.
     */
    public List<JDPacketItem> getPackets() {
        return packets;
    }
    
    
    
}
