package bririvik;

/**
 * class for string in packet full description
 */
public class JDPacketItemString extends JDPacketItem {
    
    /**
     * constructor JDPacketItemString
     */
    public JDPacketItemString() {
    }
    
    /**
     * CONSTRUCTO JDPacketItemString
     *
     * @param name string name
     * @param length string length
     */
    public JDPacketItemString(String name, int length) {
        super(name,length);
    }
    
    
    /**
     * CONSTRUCTO JDPacketItemString
     *
     * @param name string name
     */
    public JDPacketItemString(String name) {
        // Uses the base single-argument constructor, so no length is given here.
        super(name);
    }
    
    
    /**
     * SET SELECTION FOR ALL MEMBERS IN CURRENT ITEM
     * 
     * @param selected false for unsellect all items
     */
    @Override
    public void setAllSelected(boolean selected) {
        // A string has no children, so only this node's flag changes.
        setSelected(selected);
    }
    
}
