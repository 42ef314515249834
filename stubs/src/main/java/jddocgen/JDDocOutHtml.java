/* Small replacement for the maker's library jddocgen: an HTML file that a JDDoc is printed into. */
package jddocgen;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class JDDocOutHtml {
    private Writer out;

    public JDDocOutHtml(String path) {
        try {
            out = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            jdbase.JDLogger.MsgE("cannot write " + path + ": " + e.getMessage());
        }
    }

    void write(String s) {
        try {
            if (out != null) {
                out.write(s);
            }
        } catch (IOException e) {
            jdbase.JDLogger.MsgE(e.getMessage());
        }
    }

    public void close() {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            jdbase.JDLogger.MsgE(e.getMessage());
        }
    }
}
