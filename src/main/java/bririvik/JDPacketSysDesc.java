/*
 * Holds a system description, a list of enum types plus one packet description tree, and maps it
 * to and from XML with JAXB. The root element is "system", with "enumList" and "packet" as its
 * children. The loaders build a namespace-aware SAX reader with XInclude processing on and
 * external entities and DTD loading off, then unmarshal into this type; on any failure they return
 * null. The savers marshal with formatted output, either to a file or to UTF-8 bytes. After
 * loading, initEnums must run so the packet tree can resolve its enum references against enumList,
 * and main writes a sample description built in code to pckt.xml.
 */
package bririvik;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@XmlRootElement(name = "system")
public class JDPacketSysDesc {

    @XmlElement(name = "enumList")
    final List<JDPacketEnumType> enumList;
    /**
     * Stays null when the no-arg constructor is used and the XML has no "packet" element, which
     * makes initEnums and both selection setters throw.
     */
    @XmlElement(name = "packet")
    JDBririVik jdBririVik;

    /**
     * JAXB needs a no-arg constructor to create the instance before it fills the fields, so the
     * list starts empty here rather than null.
     */
    public JDPacketSysDesc() {
        this.enumList = new ArrayList<>();
    }


    /**
     * Keeps the caller's list and packet by reference, so later changes the caller makes to either
     * show up in this description.
     */
    public JDPacketSysDesc(List<JDPacketEnumType> enumList, JDBririVik jdBririVik) {
        this.enumList = enumList;
        this.jdBririVik = jdBririVik;
    }

    /**
     * Resolves the enum references in the packet tree against enumList. Run it after loading and
     * before the packet is used. If the document had no "packet" element, jdBririVik is null and
     * this throws NullPointerException.
     */
    public void initEnums() throws JDMissingParameterEXception {
        jdBririVik.initEnums(enumList);
    }

    public List<JDPacketEnumType> getEnumList() {
        return enumList;
    }

    public JDBririVik getBririVik() {
        return jdBririVik;
    }
    
    /**
     * Both selection setters delegate to the packet description, so they also need a non-null
     * jdBririVik.
     */
    public void setAllSelected(boolean sel){
        jdBririVik.setAllSelected(sel);
    }
    public void setAllNodesSelected(boolean sel){
        jdBririVik.setAllNodesSelected(sel);
    }
    
    
    
    /**
     * Returns null, after printing the stack trace, on any failure such as a missing file,
     * malformed XML or the wrong root element, so callers must null-check before calling
     * initEnums. A new JAXBContext is created on every call.
     */
    public static JDPacketSysDesc loadObjectTree(String filename) {
        JDPacketSysDesc res = null;
        try {
            File ifile = new File(filename);
            JAXBContext readCtx = JAXBContext.newInstance(JDPacketSysDesc.class);

            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setXIncludeAware(true);
            // XInclude processing works only on a namespace-aware parser, and JAXB matches element
            // names by namespace.
            spf.setNamespaceAware(true);
            // external entities and DTDs are not resolved
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // This is a Xerces feature name, and setFeature throws if the parser in use does not
            // recognise it; that lands in the catch below and the method returns null.
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            XMLReader xr = spf.newSAXParser().getXMLReader();
            // try-with-resources closes the stream even when unmarshalling throws; the exception
            // still reaches the outer catch.
            try (FileInputStream fis = new FileInputStream(ifile)) {
                SAXSource source = new SAXSource(xr, new InputSource(fis));
                Unmarshaller um = readCtx.createUnmarshaller();
                res = (JDPacketSysDesc) um.unmarshal(source);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Same parsing setup as loadObjectTree, but reads from memory. A null array makes
     * ByteArrayInputStream throw NullPointerException, which is caught, so the method returns
     * null.
     */
    public static JDPacketSysDesc loadObjectTreeFromArray(byte[] array) {
        JDPacketSysDesc res = null;
        try {
            JAXBContext readCtx = JAXBContext.newInstance(JDPacketSysDesc.class);

            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setXIncludeAware(true);
            spf.setNamespaceAware(true);
            // external entities and DTDs are not resolved
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            XMLReader xr = spf.newSAXParser().getXMLReader();
            SAXSource source = new SAXSource(xr, new InputSource(new ByteArrayInputStream(array)));
            Unmarshaller um = readCtx.createUnmarshaller();
            res = (JDPacketSysDesc) um.unmarshal(source);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }
    /**
     * Marshals into a String first and then encodes it as UTF-8, which matches JAXB's default
     * encoding declared in the XML header. It returns null on any marshalling failure, including a
     * null script.
     */
    public static byte[] getObjectTreeXMLAsByteArray(JDPacketSysDesc script) {
        try {
            JAXBContext ctx = JAXBContext.newInstance(JDPacketSysDesc.class);

            Marshaller m = ctx.createMarshaller();

            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            StringWriter ofile = new StringWriter();
            m.marshal(script, ofile);
            return ofile.getBuffer().toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Overwrites the file if it already exists. Failures are only printed, so the caller cannot
     * tell whether the write succeeded.
     */
    public static void saveObjectTree(JDPacketSysDesc script, String filename) {
        try {
            File ofile = new File(filename);

            JAXBContext ctx = JAXBContext.newInstance(JDPacketSysDesc.class);

            Marshaller m = ctx.createMarshaller();

            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            m.marshal(script, ofile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a selector with ten sub-packets whose ids and names run 0..9 (Screen_0 to Screen_9).
     * Each one gets its own header packet from getScreenHeaderPckt, so no packet instance is
     * shared between them.
     */
    private static JDPacketItemSelectorById getPd1Pckts() {
         JDPacketItemSelectorById sel = new JDPacketItemSelectorById("PCKTS", 2);
            for (int i = 0; i < 10; i++) {
                JDBririVik scrn_XX = getScreenHeaderPckt();

                JDPacketItemSubPacketById sscrn_id = new JDPacketItemSubPacketById(
                        scrn_XX, i, "Screen_" + i, 2);
                sel.getSubList().add(sscrn_id);
            }
            return sel;
    }

    /**
     * Builds a packet of five number items, where only the first carries name and value text
     * properties.
     */
    private static JDBririVik getScreenHeaderPckt() {
        JDBririVik pdsc1 = new JDBririVik("Hlavička Obrazovky");
        
        JDPacketItemNumber mod = new JDPacketItemNumber(true, "Mód Jízdy", 1);  
        mod.setTxtPropName(new JDTextProp("GREEN"));
        mod.setTxtPropValue(new JDTextProp(true));
        pdsc1.getItemList().add(mod);
        pdsc1.getItemList().add(new JDPacketItemNumber(true, "F1", 1));
        pdsc1.getItemList().add(new JDPacketItemNumber(true, "F2", 1));
        pdsc1.getItemList().add(new JDPacketItemNumber(true, "F3", 1));
        pdsc1.getItemList().add(new JDPacketItemNumber(true, "F4", 1));
        return pdsc1;
    }
    /**
     * Builds three enum types and a root packet holding one selector. The selector's three
     * sub-packets, with ids 1 to 3, all reference the same pdsc1 instance, so a change to pdsc1
     * appears under all three.
     */
    public static void main(String[] args) {
        JDBririVik pdsc = new JDBririVik("TST_PCKT");
        List<JDPacketEnumType> enumList = new ArrayList<>();


        JDPacketEnumType e1 = new JDPacketEnumType("State");
        e1.setTxtProp(new JDTextProp(true));
        e1.setGetAndMaskBits(true);
        e1.setValOrNumber(true);
        e1.getBitList().add(new JDPacketBitValType("15_ON", "15_OFF", 15, new JDTextProp("red"), new JDTextProp("green")));
        e1.getValues().add(new JDPacketEnumValType("DISABLED", 0, new JDTextProp("red")));
        e1.getValues().add(new JDPacketEnumValType("ENABLED", 1, new JDTextProp("green")));
        enumList.add(e1);

        JDPacketEnumType e11 = new JDPacketEnumType("Direction");
        e11.getValues().add(new JDPacketEnumValType("LEFT", 0));
        e11.getValues().add(new JDPacketEnumValType("RIGHT", 1));
        e11.setValOrNumber(true);
        enumList.add(e11);


        JDPacketEnumType e12 = new JDPacketEnumType("ScreenType");
        e12.getValues().add(new JDPacketEnumValType("SCN_0", 0, new JDTextProp("red")));
        e12.getValues().add(new JDPacketEnumValType("SCN_1", 1, new JDTextProp("green")));
        e12.getValues().add(new JDPacketEnumValType("SCN_2", 2, new JDTextProp("blue")));
        e12.setValOrNumber(true);
        enumList.add(e12);
        JDPacketSysDesc sys = new JDPacketSysDesc(enumList, pdsc);
        
        JDPacketItemSelectorById sel = new JDPacketItemSelectorById("ScreenType", null, 1);
        sel.setTxtPropName(new JDTextProp("blue"));
        JDBririVik pdsc1 = new JDBririVik("pckt_sub1");

        pdsc1.getItemList().add(new JDPacketItemNumber(true, "nmbr_u8", 1));
        pdsc1.getItemList().add(new JDPacketItemNumber(true, "nmbr_u16", 2));
        pdsc1.getItemList().add(new JDPacketItemEnum("State", "myState", 2));
        pdsc1.getItemList().add(new JDPacketItemEnum("Direction", "myDirection", 2));

        JDPacketItemNumber nmbr = new JDPacketItemNumber(true, "nmbr_u8", 1);
        try {
            // setValue4find declares a checked exception; if it throws, nmbr is never added to
            // pdsc1 and the error is only logged.
            nmbr.setValue4find(new JDPacketItemNumberValue4Find(JDPacketItemNumberValue4Find.Sign.MORE, "123"));
            pdsc1.getItemList().add(nmbr);
        } catch (Exception ex) {
            Logger.getLogger(JDPacketSysDesc.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        sel.getSubList().add(new JDPacketItemSubPacketById(pdsc1, 1, "pckt1", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(pdsc1, 2, "pckt2", 1));
        sel.getSubList().add(new JDPacketItemSubPacketById(pdsc1, 3, "pckt3", 1));

        byte[] pcktArray = {0x1, 0x2,
            4, 4,
            0xf, 0xf,
            0, 1
        };

        // The selector is added after sys was created; it still gets saved because sys holds pdsc
        // by reference.
        pdsc.getItemList().add(sel);

        // Writes to pckt.xml relative to the working directory without calling initEnums first.
        saveObjectTree(sys, "pckt.xml");

    }

}
