/*
 * Describes a packet decoder and is bound to XML through JAXB as the root element with a name,
 * channel id, a flag and a list of packet items. Instances are loaded from a file, a stream or a
 * byte array, or from a list of BrataTix entries where the type 1 entry holds this XML and other
 * entries, matched by name, hold each item's packet description. getItemDecoder sends a record id
 * to the system decoder or to the packet item with that id. initSysDecoder must run before the
 * system id yields a decoder, and initDEcoderAndBehavior must run before items can parse packets.
 */
package zalrator;

import JDGuiFrameworkBase.JDScreenManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import jalveren.BrataTix;
import jalveren.JDIDiagDb4SetPosition;

import bratatix.JDIDataDecoder;
import bratatix.JDIItemBehavior;
import bratatix.JDIItemDataDecoder;

import bririvik.JDMissingParameterEXception;

/*
<root>
    <name></name>
    <chID>11</chID>
    <pcktElement>
        <name></name>
        <id>1</id>
        <pcktDescriptionFile></pcktDescriptionFile>
    </pcktElement>
</root>
 */
@XmlRootElement(name = "root")

public class JDPacketDecoderDesc implements JDIDataDecoder {

    /**
     * Missing elements in the XML leave the defaults: null name, channel id 0 and chIdNotUsed
     * false.
     */
    @XmlElement(name = "name")
    String name;

    @XmlElement(name = "chID")
    long chId;
    
    @XmlElement(name = "chIdNotUsed")
    boolean chIdNotUsed;

    /**
     * Each pcktElement element becomes one JDPcktItem, kept in document order.
     */
    @XmlElement(name = "pcktElement")
    private final List<JDPcktItem> pcktItems = new ArrayList<>();

    /**
     * Not written to or read from XML; stays null until initSysDecoder is called.
     */
    @XmlTransient
    JDItemDataDecoderSystem sysDec;

    /**
     * No-argument constructor needed by JAXB to create the root object while unmarshalling.
     */
    public JDPacketDecoderDesc() {

    }

    public void initSysDecoder(JDScreenManager mng, JDIDiagDb4SetPosition posSetter) {
        sysDec = new JDItemDataDecoderSystem(mng, posSetter);
    }

    public JDPacketDecoderDesc(String name, long chId) {
        this.name = name;
        this.chId = chId;
    }

    /**
     * Returns the live list, so additions, as in main, change this descriptor directly.
     */
    public List<JDPcktItem> getPcktItems() {
        return pcktItems;
    }

    public String getName() {
        return name;
    }

    public long getChId() {
        return chId;
    }

    public boolean isChIdNotUsed() {
        return chIdNotUsed;
    }

    
    @Override
    public List<Long> getItems4Decoder(JDIItemDataDecoder decoder) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The scan is linear and returns the first item with the id, so with duplicate ids the later
     * ones are never reached; an unknown id gives null.
     */
    @Override
    public JDIItemDataDecoder getItemDecoder(long itemId) {
        // item id of the system records, handled by the system decoder
        if (itemId == 16777215L) {
            return sysDec;
        }

        for (JDPcktItem pcktItem : pcktItems) {
            if (pcktItem.getId() == itemId) {
                return pcktItem;
            }
        }
        return null;
    }

    // stream reader without DTD and external entity support
    private static XMLStreamReader createSafeReader(InputStream is) throws XMLStreamException {
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        return xif.createXMLStreamReader(is);
    }

    /**
     * Any failure, including a missing file or bad XML, is printed and yields null; the file
     * stream is closed by try-with-resources.
     */
    public static JDPacketDecoderDesc loadObjectTree(String filename) {
        JDPacketDecoderDesc res = null;
        try {
            File ifile = new File(filename);
            JAXBContext readCtx = JAXBContext.newInstance(JDPacketDecoderDesc.class);
            Unmarshaller um = readCtx.createUnmarshaller();
            try (InputStream fis = new FileInputStream(ifile)) {
                res = (JDPacketDecoderDesc) um.unmarshal(createSafeReader(fis));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * The caller keeps ownership of the stream, which is not closed here.
     */
    public static JDPacketDecoderDesc loadObjectTreeFromStream(InputStream is) {
        JDPacketDecoderDesc res = null;
        try {
            JAXBContext readCtx = JAXBContext.newInstance(JDPacketDecoderDesc.class);
            Unmarshaller um = readCtx.createUnmarshaller();
            res = (JDPacketDecoderDesc) um.unmarshal(createSafeReader(is));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    public static JDPacketDecoderDesc loadObjectTreeFromArray(byte[] data) {
        JDPacketDecoderDesc res = null;
        try {
            JAXBContext readCtx = JAXBContext.newInstance(JDPacketDecoderDesc.class);
            Unmarshaller um = readCtx.createUnmarshaller();
            res = (JDPacketDecoderDesc) um.unmarshal(createSafeReader(new ByteArrayInputStream(data)));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * decList must contain a type 1 entry whose data parses, because res is used without a null
     * check. For each item, every entry whose name equals its description file name sets its data,
     * so the last match wins; items with no match keep null data and later load from the file.
     */
    public static JDPacketDecoderDesc createDecFromDecList(List<BrataTix> decList) {
        JDPacketDecoderDesc res = null;
        for (BrataTix dec : decList) {
            if (dec.getType() == 1) {
                res = loadObjectTreeFromArray(dec.getData());
                break;
            }            
        }

        List<JDPcktItem> pcktItems = res.getPcktItems();
        for(JDPcktItem pcktItem: pcktItems){
            String name = pcktItem.getPcktDescriptionFile();
            for (BrataTix dec : decList) {
                if(dec.getName().equals(name))pcktItem.setPcktDescData( dec.getData());
            }
            
        }
        return res;
    }

    public static void saveObjectTree(JDPacketDecoderDesc script, String filename) {
        try {

            File ofile = new File(filename);
            JAXBContext ctx = JAXBContext.newInstance(JDPacketDecoderDesc.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            m.marshal(script, ofile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marshals into a string and encodes it as UTF-8 bytes; returns null after printing the error
     * on failure.
     */
    public static byte[] getObjectTreeXMLAsByteArray(JDPacketDecoderDesc script) {
        try {
            JAXBContext ctx = JAXBContext.newInstance(JDPacketDecoderDesc.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            StringWriter writer = new StringWriter();
            m.marshal(script, writer);
            return writer.getBuffer().toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The same behavior object is given to every item. An exception from one item stops the loop
     * and leaves earlier items already initialized.
     */
    public void initDEcoderAndBehavior(JDIItemBehavior beh) throws JDMissingParameterEXception {
        for (JDPcktItem pcktItem : pcktItems) {
            pcktItem.initDecoder(beh);
        }
    }

    /**
     * Each item closes its own behavior, so a behavior shared through initDEcoderAndBehavior
     * receives one closeAll call per item.
     */
    @Override
    public void closeAll() {
        for (JDPcktItem pcktItem : pcktItems) {
            pcktItem.closeAll();
        }
    }

    /**
     * Writes a sample descriptor to decdesc.xml in the working directory, with channel 0x0b, i.e.
     * 11, and two items that share one description file.
     */
    public static void main(String[] args) {
        JDPacketDecoderDesc dsc = new JDPacketDecoderDesc("rbvj_dec_pckt", 0x0b);
        dsc.getPcktItems().add(new JDPcktItem(1, "PD11", "pckt_rbvj.xml"));
        dsc.getPcktItems().add(new JDPcktItem(2, "PD12", "pckt_rbvj.xml"));
        saveObjectTree(dsc, "decdesc.xml");
    }
}
