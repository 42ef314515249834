/*
 * Represents a packet as a tree node that holds an ordered list of child items, which may
 * themselves be nested packets, and JAXB reads it from XML under the root element packet. Enum
 * resolution and bulk selection both walk the tree by recursing into each child. The selected
 * state of a packet is computed from its direct children rather than stored. The findAsAnd flag is
 * exposed through its accessors and shown as an AND or OR label by toString.
 */
package bririvik;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "packet")
public class JDBririVik extends JDPacketItem {

    @XmlElement(name = "NODE_FOR_FIND_AS_AND")
    private boolean findAsAnd;

    /**
     * JAXB picks the item subclass from each child element's name, so each listed name maps to one
     * subclass and the list keeps document order; PACKET lets packets nest to any depth.
     */
    @XmlElements(
            value = {
                @XmlElement(name = "ENUM", type = JDPacketItemEnum.class),
                @XmlElement(name = "STRING", type = JDPacketItemString.class),
                @XmlElement(name = "NUMBER", type = JDPacketItemNumber.class),
                @XmlElement(name = "ID", type = JDPacketItemPacketId.class),
                @XmlElement(name = "ITERATOR", type = JDPacketItemIterator.class),
                @XmlElement(name = "ITERATOR_MULTIPLE", type = JDPacketItemIteratorMultiplePackets.class),
                @XmlElement(name = "SUBPCKT", type = JDPacketItemSubPacketById.class),
                @XmlElement(name = "SELECTOR", type = JDPacketItemSelectorById.class),
                @XmlElement(name = "PACKET", type = JDBririVik.class),
                @XmlElement(name = "GPS_TIME", type = JDPacketItemGPSTimeDate.class),
                @XmlElement(name = "GPS_POSITION", type = JDPacketItemGPSPosition.class),
                @XmlElement(name = "IP_ADDR", type = JDPacketItemIPAddr.class),
                @XmlElement(name = "POSUN", type = JDPacketItemPosun.class)
            }
    )
    private final List<JDPacketItem> itemList = new ArrayList<>();

    public JDBririVik() {

    }

    public JDBririVik(String name) {
        super(name);
    }

    /**
     * Length -1 is LENGHT_AUTO, the same value the one-argument constructor gets through
     * super(name).
     */
    public JDBririVik(String name, JDTextProp txtPropName) {
        super(name, -1, txtPropName);
    }

    @Override
    public String toString() {
        // The two labels are padded to different widths; with name hdr and findAsAnd false the
        // result is "[PACKET:hdr] OR      ".
        String op = "OR      ";
        if (findAsAnd) {
            op = "AND  ";
        }
        if (getTxtPropName() != null) {
            return getTxtPropName().getHtmlString("[PACKET:" + getName() + "] " + op);
        }
        return "[PACKET:" + getName() + "] " + op;
    }

    public List<JDPacketItem> getItemList() {
        return itemList;
    }

    /**
     * Compares through equals on the last child; an empty packet answers false.
     */
    public boolean isLastItem(JDPacketItem last) {
        if (itemList.isEmpty()) {
            return false;
        }
        return itemList.get(itemList.size() - 1).equals(last);
    }

    /**
     * Recurses depth-first in list order; the first child that throws JDMissingParameterEXception
     * stops the walk and leaves later children unresolved.
     */
    @Override
    public void initEnums(List<JDPacketEnumType> enumList) throws JDMissingParameterEXception {
        for (JDPacketItem item : itemList) {
            item.initEnums(enumList);
        }
    }

    @Override
    public void setAllSelected(boolean selected) {
        setSelected(selected);
        for (JDPacketItem item : itemList) {
            item.setAllSelected(selected);
        }
    }

    /**
     * Unlike setAllSelected, children that keep the base no-op version ignore this call, so below
     * the packet only nested packets and subclasses that override it change.
     */
    @Override
    public void setAllNodesSelected(boolean selected) {
        setSelected(selected);
        for (JDPacketItem item : itemList) {
            item.setAllNodesSelected(selected);
        }
    }

    /**
     * The getter and setter are hidden from JAXB so the flag is bound once, through the annotated
     * field.
     */
    @XmlTransient
    public boolean isFindAsAnd() {
        return findAsAnd;
    }

    public void setFindAsAnd(boolean findAsAnd) {
        this.findAsAnd = findAsAnd;
    }

    /**
     * Looks only at direct children; for a nested packet, that child's isSelected in turn checks
     * its own children. An empty list gives false.
     */
    public boolean isThereAnySelectedItem() {
        boolean res = false;
        for (JDPacketItem item : itemList) {
            if (item.isSelected()) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * The stored flag written by setSelected is not consulted, so a packet reads as selected only
     * while some child does.
     */
    @Override
    @XmlTransient
    public boolean isSelected() {
        return isThereAnySelectedItem();
    }
}
