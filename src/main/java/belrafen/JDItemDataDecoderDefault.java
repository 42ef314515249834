/*
 * Fallback item decoder that shows a record's raw fields: decode only stores the holder, and the
 * getters then read object type, object id and value straight from it. It accepts no record when
 * filtering, needs no binary data lookup, and returns null for render data and renderers. Its
 * behavior is one JDDefaultItemBehaviorPrint instance created with the decoder.
 */
package belrafen;

import jalveren.JDDiagDb4ItemAndEcHolder;

import bratatix.JDIBinDataFilter;
import bratatix.JDIDataForRender;
import bratatix.JDIItemBehavior;
import bratatix.JDIItemDataDecoder;

/**
 * this data decoder here just makes success data decoder, just to catch
 * DefaultBehavior
 *
 *
 */
class JDItemDataDecoderDefault implements JDIItemDataDecoder {

    JDDiagDb4ItemAndEcHolder item;
    JDDefaultItemBehaviorPrint beh1 = new JDDefaultItemBehaviorPrint();

    public JDItemDataDecoderDefault() {
    }

    ;

    @Override
    public void decode(final JDDiagDb4ItemAndEcHolder item) {
        // Keeps a reference, not a copy, so every getter reads this holder; a getter called before
        // decode throws NullPointerException, and a caller that refills the holder changes later
        // results.
        this.item = item;
    }

    ;

    public boolean needBinDataFind() {
        return false;
    }

    ;

    @Override
    public boolean isAccepted(final JDDiagDb4ItemAndEcHolder item, final JDIBinDataFilter bfil) {
        return false;
    }

    ;

    public long getEc() {
        return item.getEc().getEc();
    }

    ;

    public long getTime() {
        return item.getEc().getTimeInMillis();
    }

    ;

    @Override
    public String getType() {
        return "" + item.getDitem().getObjType();
    }

    ;

    @Override
    public String getName() {
        // Name and full name are both the object id as text, e.g. object id 15 gives "15".
        return "" + item.getDitem().getObjId();
    }

    ;

    public Object getFullName() {
        return "" + item.getDitem().getObjId();
    }

    ;

    @Override
    public String getValue() {
        return "" + item.getDitem().getValue();
    }

    ;

    public String getNote() {
        return "N/A";
    }

    ;

    public JDIDataForRender getData() {
        return null;
    }

    ;

    public JDDataRenderer getRenderer() {
        return null;
    }

    public JDDataRenderer getNewRenderer() {
        return null;
    }

    ;

    public JDIItemBehavior getItemBehavior() {
        return beh1;
    }

    ;

    @Override
    public String toString() {
        return "JDItemDataDecoderDefault{" + "item=" + item + ", beh1=" + beh1 + '}';
    }

    public JDDiagDb4ItemAndEcHolder getItem() {
        return item;
    }

    public void closeAll() {
    }

}
