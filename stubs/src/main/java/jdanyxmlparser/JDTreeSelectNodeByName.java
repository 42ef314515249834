/* Small replacement for the maker's library jdanyxmlparser: finds tree nodes whose text matches a pattern
 * with wildcards (* any text, ? one character), and selects them. */
package jdanyxmlparser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class JDTreeSelectNodeByName {
    public static List<TreePath> getAllPaths4String(TreeModel model, String pattern) {
        List<TreePath> res = new ArrayList<>();
        if (model == null || model.getRoot() == null) {
            return res;
        }
        StringBuilder re = new StringBuilder("(?is)");
        for (char c : (pattern == null ? "" : pattern).toCharArray()) {
            re.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        collect(model, new TreePath(model.getRoot()), Pattern.compile(re.toString()), res);
        return res;
    }

    private static void collect(TreeModel model, TreePath path, Pattern p, List<TreePath> res) {
        Object node = path.getLastPathComponent();
        String text = String.valueOf(node).replaceAll("<[^>]*>", "");
        if (p.matcher(text).matches()) {
            res.add(path);
        }
        for (int i = 0; i < model.getChildCount(node); i++) {
            collect(model, path.pathByAddingChild(model.getChild(node, i)), p, res);
        }
    }

    /** Tree (depth first) order of two paths: -1, 0 or 1. */
    public static int comparePaths(TreeModel model, TreePath a, TreePath b) {
        Object[] pa = a.getPath();
        Object[] pb = b.getPath();
        int n = Math.min(pa.length, pb.length);
        for (int i = 1; i < n; i++) {
            if (pa[i] != pb[i]) {
                int ia = model.getIndexOfChild(pa[i - 1], pa[i]);
                int ib = model.getIndexOfChild(pb[i - 1], pb[i]);
                return Integer.compare(ia, ib);
            }
        }
        return Integer.compare(pa.length, pb.length);
    }

    public static void select(JTree tree, TreePath path) {
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
    }
}
