/*
 * Reads an asset file whole into a string through the context App keeps, so App.onCreate must have
 * run first or getContext gives null.
 */
package tai.mengzhu.circle.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import tai.mengzhu.circle.App;

public class AssetReader {

    /**
     * Returns the whole UTF-8 text of the file at path in the app's assets.
     */
    public static String readText(String path) {
        try (InputStream in = App.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 only at end of stream, and n may be under 4096, so only the first n
            // bytes are copied.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset or read failure escapes unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
