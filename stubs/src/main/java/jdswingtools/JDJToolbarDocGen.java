/* Small replacement for the maker's library jdswingtools: an HTML page describing a toolbar's buttons. */
package jdswingtools;

import java.awt.Component;
import javax.swing.AbstractButton;
import javax.swing.JToolBar;
import jddocgen.JDDoc;
import jddocgen.JDDocOutHtml;
import jddocgen.JDTable;

public class JDJToolbarDocGen {
    public static boolean horizontal = false;

    public static void generateDocFromMenu(JToolBar bar, JDDocOutHtml out) {
        JDDoc doc = new JDDoc("Toolbar", bar.getName() == null ? "" : bar.getName());
        JDTable tbl = new JDTable(2);
        tbl.addHead(new String[]{"Button", "Description"});
        for (Component c : bar.getComponents()) {
            if (c instanceof AbstractButton) {
                AbstractButton b = (AbstractButton) c;
                tbl.addRow();
                tbl.addTextValue2CurrentRow(b.getText());
                tbl.addTextValue2CurrentRow(b.getToolTipText());
            }
        }
        doc.addTable(tbl);
        doc.printDoc2DocOut(out);
        out.close();
    }
}
