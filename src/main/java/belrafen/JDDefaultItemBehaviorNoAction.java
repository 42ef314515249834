/*
 * Item behavior whose callbacks all do nothing, for items that should not react to keys or
 * selection.
 */
package belrafen;

import JDGuiFrameworkBase.JDScreenManager;

import bratatix.JDIItemBehavior;
import bratatix.JDIItemDataDecoder;

public class JDDefaultItemBehaviorNoAction implements JDIItemBehavior{
    JDScreenManager mng;


    @Override
    public void onEnterAction(JDIItemDataDecoder i) {
        
    }

    @Override
    public void onAltEnterAction(JDIItemDataDecoder i) {
        
    }

    @Override
    public void onBackspaceAction(JDIItemDataDecoder i) {
        
    }

    @Override
    public void onSelectAction(JDIItemDataDecoder i, boolean findInAllViews) {
       
    }

    @Override
    public void closeAll() {
        //nothing to do here
    }
}
