/*
 * A JAXB-mapped tree of scenarios, in which a named multiScenario element holds, inside a
 * scenarios wrapper, any mix of nested multiScenario and scenario elements. loadObjectTree and
 * saveObjectTree read or write the whole tree in one file, print any exception and continue, and a
 * failed load returns null. main builds a small two-level tree and saves it to tstscenario.xml.
 */
package jalveren.megatron;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Scenario composed of nested multiscenarios and scenarios.
 *
 */
@XmlRootElement(name = "multiScenario")
public class JDMegatronMultiScenario {

    /**
     * Name of scenario - user defined
     */
    private String scenarioName;

    /**
     * Name of author.
     */
    private String author;

    /**
     * List of object in this multiscenario.
     */
    @XmlElementWrapper(name = "scenarios")
    @XmlElementRefs({
        // The element name decides the Java type on reading, so the list holds plain Objects and
        // callers must check each entry's type before using it.
        @XmlElementRef(name = "multiScenario", type = JDMegatronMultiScenario.class),
        @XmlElementRef(name = "scenario", type = JDMegatronScenario.class)
    })
    private List<Object> multiScenarios = new ArrayList<Object>();

    /**
     * Needed by JAXB, which creates instances through a no-argument constructor when
     * unmarshalling.
     */
    public JDMegatronMultiScenario() {
    }

    public JDMegatronMultiScenario(String scenarioName, String author) {
        this.scenarioName = scenarioName;
        this.author = author;
    }

    /**
     * Returns the live list, so adding to it changes the tree that saveObjectTree writes.
     */
    public List<Object> getMultiScenarios() {
        return multiScenarios;
    }

    /**
     * A new JAXBContext is built on every call; on any failure the stack trace is printed and null
     * is returned.
     */
    public static JDMegatronMultiScenario loadObjectTree(String filename) {
        JDMegatronMultiScenario res = null;
        try {
            File ifile = new File(filename);
            JAXBContext readCtx = JAXBContext.newInstance(JDMegatronMultiScenario.class);
            Unmarshaller um = readCtx.createUnmarshaller();
            res = (JDMegatronMultiScenario) um.unmarshal(ifile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static void saveObjectTree(JDMegatronMultiScenario script, String filename) {
        try {
            File ofile = new File(filename);
            JAXBContext ctx = JAXBContext.newInstance(JDMegatronMultiScenario.class);
            Marshaller m = ctx.createMarshaller();
            // Produces indented XML so that saved scenario trees can be read and edited by hand.
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            m.marshal(script, ofile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getScenarioName() {
        return scenarioName;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public static void main(String[] args) {
        JDMegatronMultiScenario scn1 = new JDMegatronMultiScenario("main scenario", null);
        JDMegatronMultiScenario subScnKU = new JDMegatronMultiScenario("KU", null);
        JDMegatronScenario subScnKU1 = new JDMegatronScenario("KU_1", null);
        subScnKU.getMultiScenarios().add(subScnKU1);
        JDEventPair p1 = new JDEventPair(new JDDBaseEvent("db1", 1l, 1l, 1000l));
        JDEventPair p2 = new JDEventPair(new JDDBaseEvent("db2", 2l, 2l, 1000l));
        subScnKU1.getPairs().add(p1);
        subScnKU1.getPairs().add(p2);
        JDMegatronMultiScenario subScnVC = new JDMegatronMultiScenario("VC", null);
        JDMegatronScenario subScnVC1 = new JDMegatronScenario("KU", null);

        scn1.getMultiScenarios().add(subScnKU);
        scn1.getMultiScenarios().add(subScnVC);

        saveObjectTree(scn1, "tstscenario.xml");

    }

}
