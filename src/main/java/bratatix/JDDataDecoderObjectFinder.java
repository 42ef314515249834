/*
 * Abstract panel for finding decoded items: an init method stores the position setter, finder and,
 * optionally, the filter setter in protected fields for subclasses, which are then given the
 * selected item together with its previous and next neighbours.
 */
package bratatix;

import JDGuiFrameworkBase.JDJPanel;

import jalveren.JDDiagDb4ItemAndEcHolder;
import jalveren.JDIDiagDb4Find;
import jalveren.JDIDiagDb4SetFilter;
import jalveren.JDIDiagDb4SetPosition;

public abstract class JDDataDecoderObjectFinder extends JDJPanel {

    protected JDIDiagDb4SetPosition posSetter;
    protected JDIDiagDb4Find find;
    protected JDIDiagDb4SetFilter filter;

    /**
     * The two-argument form leaves filter as it was, so it stays null unless the three-argument
     * form has been called.
     */
    public void initObjectFinder(JDIDiagDb4SetPosition posSetter, JDIDiagDb4Find find) {
        this.posSetter = posSetter;
        this.find = find;
    }

    public void initObjectFinder(JDIDiagDb4SetPosition posSetter, JDIDiagDb4Find find, JDIDiagDb4SetFilter filter) {
        this.posSetter = posSetter;
        this.find = find;
        this.filter = filter;
    }

    public abstract void setSelectedItem(JDIItemDataDecoder currentDecoder,
            JDDiagDb4ItemAndEcHolder currentHolder,
            JDIItemDataDecoder prevDecoder,
            JDDiagDb4ItemAndEcHolder prevHolder,
            JDIItemDataDecoder nextDecoder,
            JDDiagDb4ItemAndEcHolder nextHolder);
}
