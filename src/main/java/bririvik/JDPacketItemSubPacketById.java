package bririvik;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * class for one item for subpacket selector
 */
public class JDPacketItemSubPacketById extends JDPacketItem {
    
    /**
     * id variable
     */
    @XmlElement(name="ID")
    JDPacketItemPacketId id;
    
    /**
     * part of packet for one specific id
     */
    @XmlElement(name="packet")
    JDBririVik packet;
    
    /** Creates a new instance of JDPacketItemSubPacketById */
    public JDPacketItemSubPacketById() {
    }
    
    /**
     * constructor for JDPacketItemSubPacketById
     *
     * @param packet nodes of selected packet
     * @param id value of id
     * @param name packet name
     * @param length field length
     */
    public JDPacketItemSubPacketById(JDBririVik packet,int id,String name, int length) {
        // Only the name goes to the base item. The length is passed to the id item, which carries
        // the field width.
        super(name);
        this.packet=packet;
        this.id=new JDPacketItemPacketId(id,name,length);
    }
    
    public JDPacketItemSubPacketById(boolean notimportant,JDBririVik packet,int id,String name, int length) {
        super(name);
        this.packet=packet;
        this.id=new JDPacketItemPacketId(notimportant,id,name,length);
    }
    
    /**
     * constructor for JDPacketItemSubPacketById
     *
     * @param packet nodes of selected packet
     * @param id value of id
     * @param name packet name
     * @param length field length
     */
    public JDPacketItemSubPacketById(JDBririVik packet,String name,int id, int length) {
        // Same as the first constructor, with name and id in swapped parameter order.
        super(name);
        this.packet=packet;
        this.id=new JDPacketItemPacketId(id,name,length);
    }
    
    /**
     * CONSTRUCTOR
     *
     * @param name name of case
     * @param length field length
     */
    public JDPacketItemSubPacketById(String name, int length) {
        // Leaves packet and id null. toString, initEnums, the selection methods and isSelected
        // dereference them, so both must be present, e.g. from unmarshalling, before use.
        super(name);
    }
    
    /**
     * GETTER FOR SELECTED PACKET
     * 
     * @return packet
     */
    public JDBririVik getPacket() {
        return packet;
    }
    
    /**
     * GET ID FOR CASE
     * 
     * @return id
     */
    public JDPacketItemPacketId getId() {
        return id;
    }
    
    /**
     * STringForm for form for presentation
     * 
     * @return string format rapresentation
     */
    @Override
    public String toString() {
        if (getName()!=null) {
            // Name "A" and id 2 give "CASE:A Id:2". After initEnums with an enum type, the name is
            // the enum text.
            return "CASE:"+getName()+" Id:"+id.getIdValue();
        } else {
            return "CASE Id:"+id.getIdValue();
        }
    }
    
    /**
     * INIT ENUMS FROM ENUM LIST
     * 
     * @param enumList list of enums to select
     * @throws bririvik.JDMissingParameterEXception exception is thrown when parameter is missing
     */
    @Override
    public void initEnums(List<JDPacketEnumType> enumList) throws JDMissingParameterEXception {
        packet.initEnums(enumList);
    }
    
    /**
     * SET SELECTION FOR ALL MEMBERS IN CURRENT ITEM
     * 
     * @param selected false for unsellect all items
     */
    @Override
    public void setAllSelected(boolean selected) {
        setSelected(selected);
        // Selecting all also marks the id item, which is what isSelected reads.
        id.setAllSelected(selected);
        packet.setAllSelected(selected);
    }
    
    
    /**
     * SET SELECTION FOR ALL MEMBERS AND THIS NODE IN CURRENT ITEM
     * 
     * @param selected true or false
     */
    @Override
    public void setAllNodesSelected(boolean selected) {
        setSelected(selected);
        id.setAllSelected(selected);
        packet.setAllNodesSelected(selected);
    }
    
    
    /**
     * Selection is read from the id item only, not from this node's flag or the packet contents.
     * It is kept out of XML.
     */
    @XmlTransient
    /**
     * GETSELECTED STATE OF THE ITEM
     * 
     * @return true if item is selected
     */
    @Override
    public boolean isSelected() {
        return(id.isSelected());
    }
}
