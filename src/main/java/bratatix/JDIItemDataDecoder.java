/*
 * Contract for decoding one stored item: decode takes the item holder, isAccepted checks it
 * against a bin-data filter, and the getters expose its time, texts, render data, renderers and
 * key behaviour.
 */
package bratatix;

import jalveren.JDDiagDb4ItemAndEcHolder;

import belrafen.JDDataRenderer;

public interface JDIItemDataDecoder {

    void decode(JDDiagDb4ItemAndEcHolder item);

    boolean needBinDataFind();

    boolean isAccepted(JDDiagDb4ItemAndEcHolder itemAndEcHolder, JDIBinDataFilter binDataFilter);
    
    long getEc();

    long getTime();

    Object getType();

    Object getName();

    Object getFullName();
    
    Object getValue();

    Object getNote();

    JDIDataForRender getData();

    JDDiagDb4ItemAndEcHolder getItem();
    
    JDDataRenderer getRenderer();
    
    JDDataRenderer getNewRenderer();
    
    JDIItemBehavior getItemBehavior();

    void closeAll();
}
