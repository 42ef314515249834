/*
 * Implements the data decoder interface with all three methods throwing
 * UnsupportedOperationException, so any call on this class fails at run time instead of returning
 * a value.
 */
package zalrator;

import java.util.List;

import bratatix.JDIDataDecoder;
import bratatix.JDIItemDataDecoder;

public class JDDataDecoderSimple implements JDIDataDecoder {

    @Override
    public List<Long> getItems4Decoder(JDIItemDataDecoder decoder) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public JDIItemDataDecoder getItemDecoder(long itemId) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void closeAll() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
