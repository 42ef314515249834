/*
 * Base of every packet tree node: it holds the name, length, display text properties and the
 * selected and notimportant flags, and JAXB binds these fields directly. JDBririVik keeps lists of
 * these items. Subclasses override initEnums to resolve enum types by name and setAllSelected to
 * spread selection. Fields are package-private, so subclasses in this package read and set them
 * without accessors.
 */
package bririvik;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import jdswingtools.JDITreeNode;

public abstract class JDPacketItem implements JDITreeNode {

    /**
     * Length marker used by the name-only constructor and by packets.
     */
    public static final int LENGHT_AUTO = -1;

    @XmlElement(name = "notimportant")
    boolean notimportant;

    @XmlElement(name = "selected")
    boolean selected;
    
    @XmlElement(name = "name")
    String name;
    @XmlElement(name = "length")
    int length; // do bytu
    @XmlElement(name = "txtPropName")
    JDTextProp txtPropName;
    @XmlElement(name = "txtPropValue")
    JDTextProp txtPropValue;

    public JDPacketItem() {
    }

    public JDPacketItem(String name, int length) {
        this.name = name;
        this.length = length;
    }

    public JDPacketItem(boolean notimportant, String name, int length) {
        this.name = name;
        this.length = length;
        this.notimportant = notimportant;
    }

    public JDPacketItem(String name, int length, JDTextProp txtPropName) {
        this.name = name;
        this.length = length;
        this.txtPropName = txtPropName;
    }

    public JDPacketItem(boolean notimportant, String name, int length, JDTextProp txtPropName) {
        this.notimportant = notimportant;
        this.name = name;
        this.length = length;
        this.txtPropName = txtPropName;
    }

    public JDPacketItem(String name) {
        this.name = name;
        length = LENGHT_AUTO;
    }

    public String getName() {
        return name;
    }

    @XmlTransient
    public void setName(String name) {
        this.name = name;
    }

    public int getLength() {
        return length;
    }

    /**
     * Getters that have matching setters are hidden from JAXB so each value is bound once, through
     * its annotated field.
     */
    @XmlTransient
    public JDTextProp getTxtPropName() {
        return txtPropName;
    }

    public void setTxtPropName(JDTextProp txtp) {
        this.txtPropName = txtp;
    }

    @XmlTransient
    public JDTextProp getTxtPropValue() {
        return txtPropValue;
    }

    public void setTxtPropValue(JDTextProp txtPropValue) {
        this.txtPropValue = txtPropValue;
    }

    /**
     * Default hook does nothing; items that refer to enum types override it to look them up.
     */
    public void initEnums(List<JDPacketEnumType> enumList) throws JDMissingParameterEXception {

    }

    public boolean isNotimportant() {
        return notimportant;
    }

    @XmlTransient
    public void setNotimportant(boolean notimportant) {
        this.notimportant = notimportant;
    }

    /**
     * With name crc and length 2 the text is "crc l:2", wrapped by getHtmlString when a name text
     * property is set.
     */
    @Override
    public String toString() {
        if (getTxtPropName() != null) {
            return getTxtPropName().getHtmlString("" + name + " l:" + length);
        } else {
            return "" + name + " l:" + length;
        }
    }

    /**
     * Tree text always follows toString, so subclasses change what the tree shows by overriding
     * toString.
     */
    @XmlTransient
    public String getText() {
        return toString();
    }

    @Override
    @XmlTransient
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Any call throws, so the name cannot be edited through this path.
     */
    public void setText(String name) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public abstract void setAllSelected(boolean selected);

    /**
     * Left empty so leaf items ignore it; JDBririVik overrides it to walk its children.
     */
    public void setAllNodesSelected(boolean selected) {

    }
}
