/*
 * Item behavior that reacts only to Enter. It renders the item's data under a title of "EC:", the
 * EC and the full name, then selects an existing panel for that renderer or adds a new one. Its
 * other callbacks do nothing, so selecting a row alone opens nothing.
 */
package belrafen;

import JDGuiFrameworkBase.JDScreenManager;

import bratatix.JDIItemBehavior;
import bratatix.JDIItemDataDecoder;

public class JDDefaultItemBehaviorOnlyEnter implements JDIItemBehavior{
    JDScreenManager mng;
    
    public JDDefaultItemBehaviorOnlyEnter(JDScreenManager mng){
        this.mng=mng;
    }

    @Override
    public void onEnterAction(JDIItemDataDecoder i) {
        JDDataRenderer dr = i.getRenderer();
        // The title uses getFullName, whereas JDDefaultItemBehavior uses getName.
        dr.render(i.getData(), "EC:"+i.getEc()+" "+i.getFullName());
        boolean selected = mng.selectPanel(dr);
        if(!selected){
            mng.addJDJpanel(2, dr);
        }
    }

    @Override
    public void onAltEnterAction(JDIItemDataDecoder i) {
        
    }

    @Override
    public void onBackspaceAction(JDIItemDataDecoder i) {
        // nothing to do here
    }

    @Override
    public void onSelectAction(JDIItemDataDecoder i, boolean findInAllViews) {
        
    }

    @Override
    public void closeAll() {
        //nothing to do here
    }
}
