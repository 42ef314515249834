/* Small replacement for the maker's library JDGuiFrameworkBase: the application frame with three areas
 * of tabs: 0 tools, 1 main, 2 detail. A tab's title is its panel's name. */
package JDGuiFrameworkBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class JDScreenManager extends JFrame {
    private final JTabbedPane[] areas = {new JTabbedPane(), new JTabbedPane(), new JTabbedPane()};

    public JDScreenManager(String title) {
        super(title);
        areas[0].setPreferredSize(new java.awt.Dimension(300, 750));
        areas[1].setPreferredSize(new java.awt.Dimension(900, 420));
        areas[2].setPreferredSize(new java.awt.Dimension(900, 330));
        JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, areas[1], areas[2]);
        right.setResizeWeight(0.6);
        JSplitPane all = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, areas[0], right);
        all.setResizeWeight(0.25);
        getContentPane().add(all, BorderLayout.CENTER);
        pack();
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                closeAll();
            }
        });
    }

    public void addJDJpanel(int area, final JDJPanel panel) {
        JTabbedPane tabs = areas[area];
        tabs.addTab(panel.getName(), panel);
        int idx = tabs.indexOfComponent(panel);
        JPanel head = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        head.setOpaque(false);
        final JLabel title = new JLabel(panel.getName());
        JButton close = new JButton("x");
        close.setBorder(null);
        close.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (panel.canClose()) {
                    closePanel(panel);
                }
            }
        });
        head.add(title);
        head.add(close);
        tabs.setTabComponentAt(idx, head);
        panel.addPropertyChangeListener("name", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                title.setText(panel.getName());
            }
        });
        tabs.setSelectedComponent(panel);
        panel.visibilityChange(true);
    }

    private JTabbedPane areaOf(JDJPanel panel) {
        for (JTabbedPane tabs : areas) {
            if (panel != null && tabs.indexOfComponent(panel) >= 0) {
                return tabs;
            }
        }
        return null;
    }

    /** Brings the panel to front; true when it is shown already. */
    public boolean selectPanel(JDJPanel panel) {
        JTabbedPane tabs = areaOf(panel);
        if (tabs == null) {
            return false;
        }
        tabs.setSelectedComponent(panel);
        toFront();
        return true;
    }

    public void closePanel(JDJPanel panel) {
        JTabbedPane tabs = areaOf(panel);
        if (tabs != null) {
            tabs.remove(panel);
            panel.close();
        }
    }

    public List<JDJPanel> getPanels() {
        List<JDJPanel> res = new ArrayList<>();
        for (JTabbedPane tabs : areas) {
            for (Component c : tabs.getComponents()) {
                if (c instanceof JDJPanel) {
                    res.add((JDJPanel) c);
                }
            }
        }
        return res;
    }

    /** Asks every panel, then closes them all and the frame; false when one refuses. */
    public boolean closeAll() {
        for (JDJPanel p : getPanels()) {
            if (!p.canClose()) {
                return false;
            }
        }
        for (JDJPanel p : getPanels()) {
            closePanel(p);
        }
        dispose();
        return true;
    }
}
