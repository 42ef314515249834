/*
 * Decodes one kind of packet record. Its id, name and description file name are bound to XML, and
 * the rest of its state exists only at run time. initDecoder loads the packet description, either
 * from bytes set earlier or from the named file, and builds a parser from it. decode then keeps
 * the latest record, and the value, note and data getters read or parse that record's bytes on
 * each call. initDecoder has to precede getNote and getData on a decoded record, since the parser
 * is created there.
 */
package zalrator;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import jdbase.JDBuff;
import jdbase.JDLogger;

import jalveren.JDDiagDb4ItemAndEcHolder;

import belrafen.JDDataRenderer;

import bratatix.JDIBinDataFilter;
import bratatix.JDIDataForRender;
import bratatix.JDIItemBehavior;
import bratatix.JDIItemDataDecoder;

import cydara.JDPacketDataRenderer;

import bririvik.JDMissingParameterEXception;
import bririvik.JDPacketSysDesc;

import packetparser.JDPacketParserException;
import packetparser.JDSimplePacketParser;

public class JDPcktItem implements JDIItemDataDecoder {

    @XmlElement(name = "id")
    private long id;
    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "pcktDescriptionFile")
    private String pcktDescriptionFile;

    /**
     * Packet description loaded by initDecoder; its enums are set up before the parser is built.
     */
    private JDPacketSysDesc dsc;
    /**
     * Latest record given to decode; the getters fall back to -1, an empty string, N/A or null
     * while it is null.
     */
    private JDDiagDb4ItemAndEcHolder lastItem;

    /**
     * One renderer per item, returned by getRenderer; getNewRenderer makes fresh ones.
     */
    private JDPacketDataRenderer renderer = new JDPacketDataRenderer();

    private JDSimplePacketParser parser;
    /**
     * When not null, these bytes are used instead of reading pcktDescriptionFile.
     */
    private byte[] pcktDescData;

    private JDIItemBehavior beh;

    public JDPcktItem() {
    }

    public JDPcktItem(long id, String name, String pcktDescriptionFile) {
        this.id = id;
        this.name = name;
        this.pcktDescriptionFile = pcktDescriptionFile;
    }

    // packet description content used instead of the description file
    @XmlTransient
    public void setPcktDescData(byte[] pcktDescData) {
        this.pcktDescData = pcktDescData;
    }

    public byte[] getPcktDescData() {
        return pcktDescData;
    }

    public JDPcktItem(long id, String name, String pcktDescriptionFile, byte[] pcktDescData) {
        this.id = id;
        this.name = name;
        this.pcktDescriptionFile = pcktDescriptionFile;
        this.pcktDescData = pcktDescData;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getFullName() {
        return name;
    }

    public String getPcktDescriptionFile() {
        return pcktDescriptionFile;
    }

    /**
     * Uses the file name only when no description bytes were set, e.g. through
     * createDecFromDecList. The behavior is stored after the parser is built, so a failure while
     * loading leaves beh unset.
     */
    public void initDecoder(JDIItemBehavior beh) throws JDMissingParameterEXception {
        if (pcktDescData == null) {
            dsc = JDPacketSysDesc.loadObjectTree(getPcktDescriptionFile());
        } else {
            dsc = JDPacketSysDesc.loadObjectTreeFromArray(pcktDescData);
        }
        dsc.initEnums();
        parser = new JDSimplePacketParser(dsc.getBririVik());
        this.beh = beh;
    }

    @Override
    public void decode(JDDiagDb4ItemAndEcHolder item) {
        this.lastItem = item;
    }

    @Override
    public boolean needBinDataFind() {
        return true;
    }

    @Override
    public boolean isAccepted(JDDiagDb4ItemAndEcHolder item, JDIBinDataFilter bfil) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public long getEc() {
        if (lastItem != null) {
            return lastItem.getEc().getEc();
        }
        return -1;
    }

    @Override
    public long getTime() {
        if (lastItem != null) {
            return lastItem.getEc().getTimeInMillis();
        }
        return -1;
    }

    @Override
    public String getType() {
        return "PCKT";
    }

    @Override
    public String getValue() {
        if (lastItem != null) {
            return "" + lastItem.getDitem().getValue();
        }
        return "";
    }

    /**
     * Parses the packet anew on every call without caching. A parse error is logged and shown as
     * the text Parsing error, and a missing record gives N/A.
     */
    @Override
    public String getNote() {
        if (lastItem != null) {
            byte[] pcktData = lastItem.getDitem().getData();
            try {
                return parser.parsePacket(new JDBuff(pcktData)).toHTMLStringWithoutNotImportant();
            } catch (JDPacketParserException ex) {
                JDLogger.MsgE("Parsing error:" + ex.getMessage());
                return "Parsing error";
            }
        }
        return "N/A";
    }

    /**
     * Returns null both for a parse error and for a missing record, so callers cannot tell the two
     * apart from the result.
     */
    @Override
    public JDIDataForRender getData() {
        if (lastItem != null) {
            byte[] pcktData = lastItem.getDitem().getData();
            try {
                return parser.parsePacket(new JDBuff(pcktData));
            } catch (JDPacketParserException ex) {
                JDLogger.MsgE("Parsing error:" + ex.getMessage());
                return null;
            }
        }
        return null;
    }

    @Override
    public JDDiagDb4ItemAndEcHolder getItem() {
        return lastItem;
    }

    @Override
    public JDDataRenderer getRenderer() {
        return renderer;
    }

    /**
     * The new renderer starts with the same save path as the shared renderer.
     */
    @Override
    public JDDataRenderer getNewRenderer() {
        JDPacketDataRenderer r = new JDPacketDataRenderer();
        r.setPathForSave(renderer.getPathForSave());
        return r;
    }

    @Override
    public JDIItemBehavior getItemBehavior() {
        return beh;
    }

    @Override
    public String toString() {
        return "Id:" + id + " Name:" + name;
    }

    @Override
    public void closeAll() {
        // beh is set only after initDecoder succeeds, so items that were never initialized skip
        // the close.
        if(beh!=null)beh.closeAll();
    }
}
