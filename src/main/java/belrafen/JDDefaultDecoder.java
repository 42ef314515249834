package belrafen;

import java.util.List;

import bratatix.JDIDataDecoder;
import bratatix.JDIItemDataDecoder;

/**
 * Returns one shared JDItemDataDecoderDefault for every item id. Listing items throws
 * UnsupportedOperationException; closeAll has nothing to close.
 */
public class JDDefaultDecoder implements JDIDataDecoder {
    
    JDIItemDataDecoder defIDecoder;
    public JDDefaultDecoder(){
        defIDecoder = new JDItemDataDecoderDefault();
    }

    @Override
    public List<Long> getItems4Decoder(JDIItemDataDecoder decoder) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public JDIItemDataDecoder getItemDecoder(long itemId) {
        return defIDecoder;
    }

    @Override
    public void closeAll() {
        // the default item decoder holds nothing to close
    }

    
    
}
