/*
 * Every read goes through read, which drains and closes the stream. Every write goes through
 * writeFile, whose stream is closed by close, which swallows errors at close time.
 */
package util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Text files of the app's files dir and assets, read and written as UTF-8. */
public final class FileUtils {

    /** The file's text, or null when it is missing or unreadable. */
    public static String readFile(Context context, String name) {
        try {
            // A missing file makes openFileInput throw FileNotFoundException, which is an
            // IOException, so it comes back as null without a stack trace.
            return read(context.openFileInput(name));
        } catch (IOException e) {
            return null;
        }
    }

    public static String readAsset(Context context, String path) {
        try {
            return read(context.getAssets().open(path));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeFile(Context context, String name, String text) throws IOException {
        // MODE_PRIVATE replaces any earlier content of the file rather than appending to it.
        FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
        try {
            // A failed write is thrown to the caller once the finally block has closed the stream.
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            close(out);
        }
    }

    /** Reads the stream to its end and closes it. */
    public static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The bytes are gathered first and decoded once at the end, so a multi-byte UTF-8
            // character split between two 8192-byte reads still decodes whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            close(in);
        }
    }

    /**
     * Ignores null and only prints a failing close, so it never throws.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
