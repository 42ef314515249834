/*
 * Builds scenario "tst_03" with 1000 cause/effect pairs and saves it as XML. Each cause comes from
 * "esa1" and each effect from "rbc1", indexed by the loop counter. Each effect also gets an extra
 * 5000L argument. The events are added through the list returned by getPairs, and the scenario's
 * empty check runs only after all pairs are in.
 */
package jalveren.generator;

import java.util.List;

import jalveren.megatron.JDDBaseEvent;
import jalveren.megatron.JDEventPair;
import jalveren.megatron.JDMegatronScenario;

public class JDEventGenerator {

    public static void main(String[] args) {

        JDMegatronScenario megaScenario = new JDMegatronScenario("tst_03","JD");
        List<JDEventPair> pairs = megaScenario.getPairs();
        for (int i = 0; i < 1000; i++) {
            // j is never changed, so every cause and effect uses value index 0, and every
            // description ends in "_val_0".
            int j=0;
                JDDBaseEvent cause = new JDDBaseEvent("esa1", i, j);
                cause.setObjectDescription("obj_esa_"+i);
                cause.setValueDescription("esa_val_"+j);
                JDDBaseEvent effect = new JDDBaseEvent("rbc1", i, j, 5000L);
                effect.setObjectDescription("obj_rbc_"+i);
                effect.setValueDescription("rbc_val_"+j);
                JDEventPair eventPair = new JDEventPair(cause, effect);
                pairs.add(eventPair);
        }
        megaScenario.checkAndSetScnIsEmpty();
        // JDTstGen loads this same file name to drive the database generator.
        JDMegatronScenario.saveObjectTree(megaScenario,"scn_1000.xml");
    }
}
