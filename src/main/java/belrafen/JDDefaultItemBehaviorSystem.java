/*
 * Item behavior that reacts only to row selection. When finding in all views is requested and the
 * position setter is a time-findable panel, it asks every view to find the selected item's time,
 * unless that panel is already in a find started elsewhere.
 */
package belrafen;

import JDGuiFrameworkBase.JDJPanelTimeFindable;
import JDGuiFrameworkBase.JDScreenManager;

import jalveren.JDIDiagDb4SetPosition;

import bratatix.JDIItemBehavior;
import bratatix.JDIItemDataDecoder;

public class JDDefaultItemBehaviorSystem  implements JDIItemBehavior{
    JDScreenManager mng;
    JDIDiagDb4SetPosition posSetter;
    
    /**
     * This constructor leaves posSetter null. instanceof is false for null, so onSelectAction then
     * does nothing.
     */
    public JDDefaultItemBehaviorSystem(){
        
    }
    
    public JDDefaultItemBehaviorSystem(JDScreenManager mng,JDIDiagDb4SetPosition posSetter){
        this.mng=mng;
        this.posSetter=posSetter;
    }

    @Override
    public void onEnterAction(JDIItemDataDecoder i) {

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
        if(findInAllViews && posSetter instanceof JDJPanelTimeFindable){
            JDJPanelTimeFindable ft=(JDJPanelTimeFindable)posSetter;
            // The search is skipped while the panel is in a find from an external source, so a
            // find driven from elsewhere does not start another one from here.
            if(!ft.isInFindFromExternalSource()){
                JDJPanelTimeFindable.findInAllViews(i.getTime(),(JDJPanelTimeFindable)posSetter);
            }
        }
    }
    
    @Override
    public void closeAll() {
        //nothing to do here
    }
}
