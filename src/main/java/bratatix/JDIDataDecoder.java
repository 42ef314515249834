/*
 * Looks up the item decoder for an ec value and lists the Long values tied to a given item
 * decoder.
 */
package bratatix;

import java.util.List;

public interface JDIDataDecoder {

    static final int ITEM_TYPE_VALUE = 0;
    static final int ITEM_TYPE_VALUE_WITH_PREREQUISITIES = 1;
    static final int ITEM_TYPE_PACKET = 2;

    List<Long> getItems4Decoder(JDIItemDataDecoder decoder);

    JDIItemDataDecoder getItemDecoder(long ec);

    void closeAll();
}
