/*
 * Default item behavior. Enter and row selection show the item's data in the item's renderer under
 * a title of "EC:", the EC and the name, reusing an existing panel when the screen manager can
 * select one. Alt+Enter always opens a fresh renderer in a new panel.
 */
package belrafen;

import JDGuiFrameworkBase.JDScreenManager;

import bratatix.JDIItemBehavior;
import bratatix.JDIItemDataDecoder;

public class JDDefaultItemBehavior implements JDIItemBehavior{
    JDScreenManager mng;
    
    public JDDefaultItemBehavior(JDScreenManager mng){
        this.mng=mng;
    }

    @Override
    public void onEnterAction(JDIItemDataDecoder i) {
        JDDataRenderer dr = i.getRenderer();
        dr.render(i.getData(), "EC:"+i.getEc()+" "+i.getName());
        // If the manager cannot select an existing panel for this renderer, the renderer is added
        // as a new panel at slot 2.
        boolean selected = mng.selectPanel(dr);
        if(!selected){
            mng.addJDJpanel(2, dr);
        }
    }

    @Override
    public void onAltEnterAction(JDIItemDataDecoder i) {
        // Takes a new renderer each time and adds it without trying to select an existing panel,
        // so repeated Alt+Enter opens more panels.
        JDDataRenderer dr = i.getNewRenderer();
        dr.render(i.getData(), "EC:"+i.getEc()+" "+i.getName());
        mng.addJDJpanel(2, dr);
    }

    @Override
    public void onBackspaceAction(JDIItemDataDecoder i) {
        // nothing to do here
    }

    @Override
    public void onSelectAction(JDIItemDataDecoder i, boolean findInAllViews) {
        // Selecting a row behaves exactly like pressing Enter.
        onEnterAction(i);
    }

    @Override
    public void closeAll() {
        //nothing to do here
    }
}
