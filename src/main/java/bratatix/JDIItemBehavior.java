/*
 * Key and selection callbacks, each receiving the item's decoder, plus closeAll.
 */
package bratatix;

public interface JDIItemBehavior {
    
    void onEnterAction(JDIItemDataDecoder decoder);

    void onAltEnterAction(JDIItemDataDecoder decoder);

    void onBackspaceAction(JDIItemDataDecoder decoder);
    
    void onSelectAction(JDIItemDataDecoder decoder, boolean isSelected);

    void closeAll();
}
