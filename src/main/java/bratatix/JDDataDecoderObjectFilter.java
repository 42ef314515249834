/*
 * Abstract panel for one decoder's filter: subclasses build the filter and say which ids it keeps,
 * and activateFilter hands that filter to the stored setter.
 */
package bratatix;

import JDGuiFrameworkBase.JDJPanel;

import jalveren.JDDiagDb4Filter;
import jalveren.JDIDiagDb4SetFilter;

public abstract class JDDataDecoderObjectFilter extends JDJPanel {

    private JDIDiagDb4SetFilter filSetter;

    public void initFilterSetter(JDIDiagDb4SetFilter filSetter) {
        this.filSetter = filSetter;
    }

    /**
     * Needs initFilterSetter first, and asks getFilter for a fresh filter on every call.
     */
    public void activateFilter() {
        filSetter.setFilter(getFilter());
    }

    public abstract JDDiagDb4Filter getFilter();

    public abstract void setSelectedItem(JDIItemDataDecoder item);

    public abstract boolean isFilteredId(long id);
}
