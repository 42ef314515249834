/* Small replacement for the maker's library JDModuleGraphShower: renders Graphviz dot source to PNG with
 * the "dot" program (Debian's graphviz). */
package JDModuleGraphShower;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class JDGraphWiz {
    /** The PNG image of the graph, or null on failure. */
    public static byte[] readGraphImage(String dot) {
        try {
            Process p = new ProcessBuilder("dot", "-Tpng").start();
            try (OutputStream out = p.getOutputStream()) {
                out.write(dot.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream res = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                in.transferTo(res);
            }
            return p.waitFor() == 0 && res.size() > 0 ? res.toByteArray() : null;
        } catch (Exception e) {
            jdbase.JDLogger.MsgE("dot failed: " + e.getMessage());
            return null;
        }
    }
}
