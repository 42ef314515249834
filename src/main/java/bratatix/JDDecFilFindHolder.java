/*
 * Groups one data decoder with its filter panel, finder panel and an optional info panel so they
 * can be passed around and fetched together; the fields are set only by the constructors.
 */
package bratatix;

import JDGuiFrameworkBase.JDJPanel;

public class JDDecFilFindHolder {

    private final JDIDataDecoder decoder;
    private final JDDataDecoderObjectFilter filter;
    private final JDDataDecoderObjectFinder finder;
    private JDJPanel info;

    public JDDecFilFindHolder(JDIDataDecoder decoder, JDDataDecoderObjectFilter filter, JDDataDecoderObjectFinder finder, JDJPanel info) {
        this.decoder = decoder;
        this.filter = filter;
        this.finder = finder;
        this.info = info;
    }

    /**
     * Leaves info null, so getInfo returns null for holders built this way.
     */
    public JDDecFilFindHolder(JDIDataDecoder decoder, JDDataDecoderObjectFilter filter, JDDataDecoderObjectFinder finder) {
        this.decoder = decoder;
        this.filter = filter;
        this.finder = finder;
    }

    public JDIDataDecoder getDecoder() {
        return decoder;
    }

    public JDDataDecoderObjectFilter getFilter() {
        return filter;
    }

    public JDDataDecoderObjectFinder getFinder() {
        return finder;
    }

    public JDJPanel getInfo() {
        return info;
    }

}
