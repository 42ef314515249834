/*
 * Callback that hands listeners an item decoder together with the record it describes.
 */
package belrafen;

import jalveren.JDDiagDb4ItemAndEcHolder;

import bratatix.JDIItemDataDecoder;

public interface JDIPositionViewListener {

    public void setPosition(JDIItemDataDecoder decoder, JDDiagDb4ItemAndEcHolder item);
}
