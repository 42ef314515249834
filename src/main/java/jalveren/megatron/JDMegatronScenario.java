/*
 * A single scenario: a name, an author, filter names and a list of cause-and-effect event pairs,
 * mapped to and from XML with JAXB. The empty flag records whether pairs were added beyond a
 * remembered count: setEmpty stores the current count, and checkAndSetScnIsEmpty compares the list
 * against it. loadObjectTree runs that check after reading, so a loaded scenario with any pairs is
 * not empty. createEventMap4Dbs groups the pairs by database id so that each database can be
 * searched for its own causes and effects.
 */
package jalveren.megatron;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Definition of megatron scenario... list of events pairs.
 *
 */
@XmlRootElement(name = "megatronScenario")
public class JDMegatronScenario {

    /**
     * Name of scenario - user defined
     */
    @XmlElement(name = "scenarioName")
    private String scenarioName;

    /**
     * Name of author.
     */
    @XmlElement(name = "author")
    private String author;

    /**
     * List of filter names to be part of the scenario
     */
    @XmlElement(name = "filter")
    @XmlElementWrapper(name = "filters")
    private List<String> filter = new ArrayList<String>();

    /**
     * List of events --> list of PAIRS (cause and effect) in specific object
     */
    @XmlElement(name = "eventPair")
    @XmlElementWrapper(name = "scenario")
    private List<JDEventPair> pairs = new ArrayList<JDEventPair>();

    /**
     * Written to XML, but loadObjectTree recomputes it from the pair count, so the stored value is
     * replaced after every load.
     */
    @XmlElement(name = "empty")
    private boolean empty = true;

    /**
     * Pair count at the last setEmpty call, which starts at 0; only pairs beyond it count as
     * content, so 3 pairs at setEmpty and 4 now means not empty.
     */
    private int emptyPairSize = 0;

    public JDMegatronScenario() {
    }

    public JDMegatronScenario(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public JDMegatronScenario(String scenarioName, String author) {
        this.scenarioName = scenarioName;
        this.author = author;
    }

    public List<JDEventPair> getPairs() {
        return pairs;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public String getAuthor() {
        return author;
    }

    public List<String> getFilter() {
        return filter;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Marks the scenario empty and takes its current pairs as the baseline, so pairs already
     * present do not count as content later.
     */
    public void setEmpty() {
        this.empty = true;
        this.emptyPairSize = pairs.size();
    }

    /**
     * With the baseline at 0, as after a load, any pair at all makes the scenario non-empty.
     */
    public void checkAndSetScnIsEmpty() {
        if (pairs.size() > emptyPairSize) {
            this.empty = false;
        } else {
            this.empty = true;
        }
    }

    public static JDMegatronScenario loadObjectTree(String filename) {
        JDMegatronScenario res = null;
        try {
            File ifile = new File(filename);
            JAXBContext readCtx = JAXBContext.newInstance(JDMegatronScenario.class);
            Unmarshaller um = readCtx.createUnmarshaller();
            res = (JDMegatronScenario) um.unmarshal(ifile);
            // Runs after unmarshalling so that empty reflects the loaded pairs rather than the
            // stored flag; if unmarshalling throws, the trace is printed and null is returned.
            res.checkAndSetScnIsEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static void saveObjectTree(JDMegatronScenario script, String filename) {
        try {
            File ofile = new File(filename);
            JAXBContext ctx = JAXBContext.newInstance(JDMegatronScenario.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            m.marshal(script, ofile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each pair is filed twice: as a cause under its cause event's database id and as an effect
     * under its effect event's id, and both can be the same entry. For example, a pair from esa1
     * to rbc1 gives an esa1 entry holding it as a cause and an rbc1 entry holding it as an effect.
     */
    public static Map<String, JDEventsForFind4Db> createEventMap4Dbs(JDMegatronScenario eventPairs) {
        Map<String, JDEventsForFind4Db> eventsMap = new HashMap<>();
        List<JDEventPair> pairs = eventPairs.getPairs();
        for (JDEventPair pair : pairs) {
            JDDBaseEvent cause = pair.getCause();
            String dbaseId = cause.getDbaseId();
            // The entry for a database id is created the first time that id appears, so the map
            // has exactly one entry per id used by any event.
            JDEventsForFind4Db dbase = eventsMap.get(dbaseId);
            if (dbase == null) {
                dbase = new JDEventsForFind4Db();
                eventsMap.put(dbaseId, dbase);
            }
            dbase.addCause(pair);

            JDDBaseEvent effect = pair.getEffect();
            String dbaseId1 = effect.getDbaseId();
            JDEventsForFind4Db dbase1 = eventsMap.get(dbaseId1);
            if (dbase1 == null) {
                dbase1 = new JDEventsForFind4Db();
                eventsMap.put(dbaseId1, dbase1);
            }
            dbase1.addEffect(pair);
        }
        return eventsMap;
    }

    public static void main(String[] args) {
        JDMegatronScenario pairs = new JDMegatronScenario("ESA_2_RBC_EVENT_PAIRS_XX", "demoUser");
        pairs.getPairs().add(new JDEventPair(new JDDBaseEvent("esa1", 1l, 1l), new JDDBaseEvent("rbc1", 1l, 1l, 500l)));
        pairs.getPairs().add(new JDEventPair(new JDDBaseEvent("esa1", 2l, 2l), new JDDBaseEvent("rbc1", 2l, 2l, 500l)));

        saveObjectTree(pairs, "events.xml");
    }

}
