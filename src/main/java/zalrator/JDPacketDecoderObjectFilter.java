/*
 * Shows each packet item of a decoder as a checkbox row in a table and turns the ticked rows into
 * a filter of object ids. Apply and Clear both end in activateFilter from the base class, and
 * Clear first unticks every row. getFilter and isFilteredId read the ticks as they are at the
 * moment of the call. setSelectedItem finds an item's table row by its position in the data
 * source's list.
 */
package zalrator;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jdswingtools.JDBoolTableDataSource;
import jdswingtools.JDGetString4Type;

import jalveren.JDDiagDb4Filter;

import bratatix.JDDataDecoderObjectFilter;
import bratatix.JDIItemDataDecoder;

/**
 * Filter of a packet decoder's objects: each pcktElement with a checkbox. Apply shows the ticked
 * objects only, Clear unticks all and shows everything again.
 */
public class JDPacketDecoderObjectFilter extends JDDataDecoderObjectFilter {

    /**
     * One checkbox entry per packet item, in the order of the decoder's list; table row i is entry
     * i, which setSelectedItem relies on.
     */
    private final JDBoolTableDataSource<JDPcktItem> ds;
    private final JTable table;

    public JDPacketDecoderObjectFilter(JDPacketDecoderDesc decoder, String name) {
        setName("Filter " + name);
        setLayout(new BorderLayout());
        ds = new JDBoolTableDataSource<>(new JDGetString4Type<JDPcktItem>() {
            @Override
            public String getString(JDPcktItem item) {
                // The row label is the id, a space and the name, e.g. id 3 named PD11 gives "3
                // PD11".
                return item.getId() + " " + item.getName();
            }
        }, decoder.getPcktItems(), null);
        table = new JTable(ds);
        table.getColumnModel().getColumn(0).setMaxWidth(30);
        add(new JScrollPane(table), BorderLayout.CENTER);
        JButton apply = new JButton("Apply");
        apply.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                activateFilter();
            }
        });
        JButton clear = new JButton("Clear");
        clear.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                for (JDBoolTableDataSource.JDBoolItem item : ds.getObjectList()) {
                    item.setSelected(false);
                }
                // Reload before activating so the table repaints the cleared boxes; with nothing
                // ticked, getFilter then returns null and every object shows.
                ds.reload();
                activateFilter();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(apply);
        buttons.add(clear);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * The ticked objects, or null (no filter) when none is ticked.
     */
    @Override
    public JDDiagDb4Filter getFilter() {
        List<Long> ids = new ArrayList<>();
        for (JDBoolTableDataSource.JDBoolItem item : ds.getObjectList()) {
            if (item.isSelected()) {
                ids.add(ds.getObjectFromItem(item).getId());
            }
        }
        // With nothing ticked the result is null, which isFilteredId reads as nothing filtered.
        return ids.isEmpty() ? null : new JDDiagDb4Filter(ids);
    }

    @Override
    public void setSelectedItem(JDIItemDataDecoder item) {
        List<JDBoolTableDataSource.JDBoolItem> items = ds.getObjectList();
        for (int i = 0; i < items.size(); i++) {
            // Compares by identity, so only the instance the data source holds matches; with no
            // match the table selection stays as it was.
            if (ds.getObjectFromItem(items.get(i)) == item) {
                table.setRowSelectionInterval(i, i);
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
            }
        }
    }

    @Override
    public boolean isFilteredId(long id) {
        // Rebuilds the filter from the current ticks on every call, so ticks not yet applied with
        // Apply already count here.
        JDDiagDb4Filter filter = getFilter();
        return filter != null && filter.isFiltered(id);
    }
}
