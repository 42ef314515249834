package bririvik;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * class for SWITCH packet item for variable length packet
 */
public class JDPacketItemSelectorById extends JDPacketItem {
    
    /**
     * sub packets selected by id
     */
    @XmlElement(name="SUBPCKT")
    final List<JDPacketItemSubPacketById> subList;
    
    /**
     * common packet for all packets id
     */
    @XmlElement(name="COMMON")
    JDBririVik commonPckt;
    
    /**
     * id enum
     */
    @XmlTransient
    JDPacketEnumType enum4Id;
    
    /**
     * enum 4 id type
     */
    @XmlElement(name="enumType")
    final String enum4IdTypeString;
    
    /** true if endian is same as defaul endian */
    @XmlElement(name="defaultEndian")
    private boolean endian=true;
    
    /** Creates a new instance of JDPacketItemSelectorById */
    public JDPacketItemSelectorById() {
        // subList and enum4IdTypeString are final, so every constructor must assign both. This one
        // starts with no cases and no enum type name.
        subList=new ArrayList<JDPacketItemSubPacketById>();
        enum4IdTypeString=null;
    }
    
    
    /**
     * constructor
     *
     * @param name name
     * @param length field length
     */
    public JDPacketItemSelectorById(String name, int length) {
        super(name,length);
        subList=new ArrayList<JDPacketItemSubPacketById>();
        this.enum4IdTypeString=null;
    }
    
    
    /**
     * constructor
     *
     * @param enum4IdTypeString enum type
     * @param name name
     * @param length field length
     */
    public JDPacketItemSelectorById(String enum4IdTypeString, String name, int length) {
        super(name,length);
        subList=new ArrayList<JDPacketItemSubPacketById>();
        this.enum4IdTypeString=enum4IdTypeString;
    }
    
    /**
     * constructor
     *
     * @param commonPckt common packet for all subpackets
     * @param enum4IdTypeString enum type
     * @param name name
     * @param length field length
     */
    public JDPacketItemSelectorById(JDBririVik commonPckt,
            String enum4IdTypeString, String name, int length) {
        super(name,length);
        subList=new ArrayList<JDPacketItemSubPacketById>();
        this.enum4IdTypeString=enum4IdTypeString;
        this.commonPckt=commonPckt;
    }
    
    /**
     * constructor
     *
     * @param commonPckt common packet for all subpackets
     * @param enum4IdTypeString enum type
     * @param name name
     * @param length field length
     * @param endian true if is same as defaul endian
     */
    public JDPacketItemSelectorById(JDBririVik commonPckt,
            String enum4IdTypeString, String name, int length,
            boolean endian) {
        super(name,length);
        subList=new ArrayList<JDPacketItemSubPacketById>();
        this.enum4IdTypeString=enum4IdTypeString;
        this.commonPckt=commonPckt;
        this.endian=endian;
    }

    public boolean isEndian() {
        return this.endian;
    }

    public JDBririVik getCommonPckt() {
        return commonPckt;
    }

    /**
     * Returns the final list held by this item, not a copy. Cases added by callers take part in
     * initEnums and selection.
     */
    public List<JDPacketItemSubPacketById> getSubList() {
        return subList;
    }


     /**
     * INIT ENUMS FROM ENUM LIST
     *
     * @param enumList list of enums to select
     * @throws bririvik.JDMissingParameterEXception exception is thrown when parameter is missing
     */
    @Override
    public void initEnums(List<JDPacketEnumType> enumList) throws JDMissingParameterEXception {
        // A null type name skips the lookup. enum4Id then keeps whatever it already holds,
        // initially null, and case names stay as given.
        if (enum4IdTypeString!=null) {
            boolean done=false;
            // The loop does not stop at the first match, so if several enum types share the name,
            // the last one wins.
            for (JDPacketEnumType et : enumList) {
                if (enum4IdTypeString.equals(et.getTypeName())) {
                    enum4Id=et;
                    done=true;
                }
            }
            if (!done) {
                // Thrown before the common packet or any case has been initialised.
                throw(new JDMissingParameterEXception("unknown enum type:"+enum4IdTypeString));
            }
        }
        if (commonPckt!=null) {
            commonPckt.initEnums(enumList);
        }
        // Each case is renamed to the enum text for its numeric id; a case with id 3 takes the
        // enum's string for 3.
        if (enum4Id!=null) {
            for (JDPacketItemSubPacketById i : subList) {
                String eval=enum4Id.getString4Value(i.getId().getIdValue());
                i.setName(eval);
                i.initEnums(enumList);
            }
        }
        for (JDPacketItemSubPacketById i : subList) {
            i.initEnums(enumList);
        }
    }
    
    /**
     * getter for enum of ID
     *
     * @return enum of ID
     */
    public JDPacketEnumType getEnum4Id() {
        return enum4Id;
    }
    
    
    /**
     * STringForm for form for presentation
     *
     * @return string format rapresentation
     */
    @Override
    public String toString() {
        return "SWITCH";
    }
    
    /**
     * SET SELECTION FOR ALL MEMBERS IN CURRENT ITEM
     * 
     * @param selected false for unsellect all items
     */
    @Override
    public void setAllSelected(boolean selected) {
        // Sets this node's own flag first, then the common part if present, then each case.
        setSelected(selected);
        if (commonPckt!=null) {
            commonPckt.setAllSelected(selected);
        }
        for(JDPacketItemSubPacketById i : subList) {
            i.setAllSelected(selected);
        }
    }
    
    
    /**
     * SET SELECTION FOR ALL MEMBERS AND THIS NODE IN CURRENT ITEM
     * 
     * @param selected true or false
     */
    @Override
    public void setAllNodesSelected(boolean selected) {
        // Applies the node-inclusive variant to the common part and to every case.
        setSelected(selected);
        if (commonPckt!=null) {
            commonPckt.setAllNodesSelected(selected);
        }
        for(JDPacketItemSubPacketById i : subList) {
            i.setAllNodesSelected(selected);
        }
    }
    
    
    /**
     * Derived from children, so kept out of XML. The common packet is checked first and cases only
     * if it is not selected, stopping at the first selected case. No common packet and no cases
     * gives false.
     */
    @XmlTransient
    /**
     * GETSELECTED STATE OF THE ITEM
     * 
     * @return true if item is selected
     */
    @Override
    public boolean isSelected() {
        boolean sel=false;
        if (commonPckt!=null) {
            sel=commonPckt.isSelected();
        }
        if (!sel) {
            for(JDPacketItemSubPacketById i : subList) {
                if (i.isSelected()) {
                    sel=true;
                    break;
                }
            }
        }
        return sel;
    }
    
}
