/*
 * Placeholder item decoder that decodes nothing, accepts every item, needs no bin-data find,
 * returns 1 from getEc and 0 from getTime, and shows "N/A" for its type, name, full name, value
 * and note.
 */
package bratatix;

import jalveren.JDDiagDb4ItemAndEcHolder;

import belrafen.JDDataRenderer;
import belrafen.JDDefaultItemBehaviorNoAction;

public class JDDummyItemDecoder implements JDIItemDataDecoder{
    

    @Override
    public void decode(JDDiagDb4ItemAndEcHolder data) {
        
    }

    @Override
    public boolean needBinDataFind() {
        return false;
    }

    @Override
    public boolean isAccepted(JDDiagDb4ItemAndEcHolder itemAndEcHolder, JDIBinDataFilter binDataFilter) {
        return true;
    }

    @Override
    public long getEc() {
        return 1;
    }    

    @Override
    public long getTime() {
        return 0;
    }            
    
    @Override
    public Object getType() {
        return "N/A";
    }        

    @Override
    public Object getName() {
        return "N/A";
    }

    @Override
    public Object getFullName() {
        return "N/A";
    }    
    
    @Override
    public Object getValue() {
        return "N/A";
    }

    @Override
    public Object getNote() {
        return "N/A";
    }

    /**
     * There is no render data and there are no renderers, so this method and both renderer getters
     * return null.
     */
    @Override
    public JDIDataForRender getData() {
        return null;
    }

    /**
     * Each call builds a new empty holder rather than returning a stored one.
     */
    @Override
    public JDDiagDb4ItemAndEcHolder getItem() {
        return new JDDiagDb4ItemAndEcHolder();
    }

    @Override
    public JDDataRenderer getRenderer() {
        return null;
    }

    @Override
    public JDDataRenderer getNewRenderer() {
        return null;
    }

    /**
     * Likewise a new no-action behaviour object on every call.
     */
    @Override
    public JDIItemBehavior getItemBehavior() {
        return new JDDefaultItemBehaviorNoAction();
    }

    @Override
    public void closeAll() {
    }
    
}
