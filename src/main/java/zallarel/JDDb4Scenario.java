/*
 * Models a scenario as an ordered list of steps, each a query paired with an action, and reads and
 * writes it as XML under a scenario root. loadObjectTree parses a file through a StAX reader set
 * to refuse DTDs and external entities, then unmarshals the tree. saveObjectTree writes indented
 * XML. Both print the stack trace on any failure instead of throwing, so loading then returns null
 * and saving gives the caller no signal. main builds a sample whose last step is a conditional
 * with the two sample scenarios below as branches, and saves it to tst1scenario.xml in the working
 * directory.
 */
package zallarel;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import jalveren.JDDiagDb4Type;

@XmlRootElement(name= "scenario")
public class JDDb4Scenario {
  
  @XmlElement(name= "step")
  private List<JDDb4ScenarioItem> steps= new ArrayList<> ();

  public JDDb4Scenario() {
  }

  public void addStep(JDDb4ScenarioItem step) {
    steps.add(step);
  }

  /**
   * Returns the live list, so changes made through it alter this scenario.
   */
  public List<JDDb4ScenarioItem> getSteps() {
    return steps;
  }

  public static JDDb4Scenario loadObjectTree(String filename) {
    // Stays null if any step below throws, which is what callers get for a missing or malformed
    // file.
    JDDb4Scenario res= null;

    try {
      File ifile= new File(filename);
      JAXBContext readCtx= JAXBContext.newInstance(JDDb4Scenario.class);
      Unmarshaller um= readCtx.createUnmarshaller();
      // parse without DTDs and external entities
      XMLInputFactory xif= XMLInputFactory.newFactory();
      xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      // try-with-resources closes the file stream, and the inner finally closes the stream reader
      // even when unmarshalling fails; closing the reader does not close the file stream itself.
      try (FileInputStream in= new FileInputStream(ifile)) {
        XMLStreamReader xsr= xif.createXMLStreamReader(in);
        try {
          // A document whose root is not scenario throws here, and the method then returns null.
          res= (JDDb4Scenario) um.unmarshal(xsr);
        } finally {
          xsr.close();
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }

  public static void saveObjectTree(JDDb4Scenario script, String filename) {
    try {
      File ofile= new File(filename);
      JAXBContext ctx= JAXBContext.newInstance(JDDb4Scenario.class);
      Marshaller m= ctx.createMarshaller();
      m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

      // Writes straight to the file, creating or replacing it.
      m.marshal(script, ofile);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public static void main(String args[]) {
    JDDb4Scenario db4Scenario= new JDDb4Scenario();
    
    JDDb4Query4FindUni q4find= new JDDb4Query4FindUni(JDDiagDb4Type.RBC, "KU1", "Up");
    JDDb4ScenarioItem item= new JDDb4ScenarioItem(q4find);
    db4Scenario.addStep(item);

    JDDb4Query4FindUni q4find1= new JDDb4Query4FindUni(JDDiagDb4Type.RBC, "KU1", "Down");
    JDDb4ScenarioItem item1= new JDDb4ScenarioItem(q4find1);
    db4Scenario.addStep(item1);

    JDDb4Query4FindUni q4find2= new JDDb4Query4FindUni(JDDiagDb4Type.ESA, "KU1", "Down");
    JDDb4ScenarioItem item2= new JDDb4ScenarioItem(q4find2);
    db4Scenario.addStep(item2);
    

    JDDb4Query4FindUni q4find3= new JDDb4Query4FindUni(JDDiagDb4Type.ESA, "KU1", "Down");
    
    
    JDDb4Scenario simpleScenarioT= getSimpleScenario ();
    
    JDDb4Scenario simpleScenarioF= getCycleSimpleScenario ();
    
    // The If action takes the three-step scenario ending in a stop as its true branch and the
    // looping label scenario as its false branch.
    JDDb4ScenarioItem item3= new JDDb4ScenarioItem(q4find3, new JDScenarioActionIf(simpleScenarioT, simpleScenarioF));
    db4Scenario.addStep(item3);

    
    saveObjectTree(db4Scenario, "tst1scenario.xml");
  }

  public static JDDb4Scenario getSimpleScenario() {
    JDDb4Scenario db4Scenario= new JDDb4Scenario();
    
    JDDb4Query4FindUni q4find= new JDDb4Query4FindUni(JDDiagDb4Type.RBC, "KU1", "Up");
    JDDb4ScenarioItem item= new JDDb4ScenarioItem(q4find);
    db4Scenario.addStep(item);

    JDDb4Query4FindUni q4find1= new JDDb4Query4FindUni(JDDiagDb4Type.RBC, "KU1", "Up");
    JDDb4ScenarioItem item1= new JDDb4ScenarioItem(q4find1);
    db4Scenario.addStep(item1);

    JDDb4Query4FindUni q4find2= new JDDb4Query4FindUni(JDDiagDb4Type.RBC, "KU1", "Up");
    // Only the last step carries the stop action; the first two get the shared no-action.
    JDDb4ScenarioItem item2= new JDDb4ScenarioItem(q4find2, new JDScenarioActionStopOK());
    db4Scenario.addStep(item2);
    
    return db4Scenario;
  }

  public static JDDb4Scenario getCycleSimpleScenario() {
    JDDb4Scenario db4Scenario= new JDDb4Scenario();
    
    JDDb4Query4FindUni q4find= new JDDb4Query4FindUni(JDDiagDb4Type.RBC, "KU1", "Up");
    // The GoTo on the third step names this same label, forming a cycle back to this first step.
    JDDb4ScenarioItem item= new JDDb4ScenarioItem(q4find, new JDScenarioActionLabel("label1"));
    db4Scenario.addStep(item);

    JDDb4Query4FindUni q4find1= new JDDb4Query4FindUni(JDDiagDb4Type.RBC, "KU1", "Up");
    JDDb4ScenarioItem item1= new JDDb4ScenarioItem(q4find1);
    db4Scenario.addStep(item1);



    JDDb4Query4FindUni q4find2= new JDDb4Query4FindUni(JDDiagDb4Type.RBC, "KU1", "Up");
    JDDb4ScenarioItem item2= new JDDb4ScenarioItem(q4find2, new JDScenarioActionGoTo("label1"));
    db4Scenario.addStep(item2);
    
    return db4Scenario;
      
  }
}
