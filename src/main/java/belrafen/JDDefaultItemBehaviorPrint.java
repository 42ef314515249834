/*
 * Item behavior that prints a label and the item's string form to standard output for Enter,
 * Alt+Enter and Backspace. Selection and closeAll do nothing.
 */
package belrafen;

import JDGuiFrameworkBase.JDScreenManager;

import bratatix.JDIItemBehavior;
import bratatix.JDIItemDataDecoder;

public class JDDefaultItemBehaviorPrint implements JDIItemBehavior{
    JDScreenManager mng;


    @Override
    public void onEnterAction(JDIItemDataDecoder i) {
        System.out.println("enter"+i);
    }

    @Override
    public void onAltEnterAction(JDIItemDataDecoder i) {
        System.out.println("alt_enter"+i);
    }

    @Override
    public void onBackspaceAction(JDIItemDataDecoder i) {
        System.out.println("bck"+i);
    }

    @Override
    public void onSelectAction(JDIItemDataDecoder i, boolean findInAllViews) {
       
    }

    @Override
    public void closeAll() {
        //nothing to do here
    }
}
