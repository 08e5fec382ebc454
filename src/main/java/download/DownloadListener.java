/*
 * start runs one GET on a new thread. It writes the body into file.part, renames that to the
 * target and then calls onFinished; every error ends in onFailed. The empty callback methods are
 * for subclasses to override. All callbacks run on the download thread, not the main thread.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads one file on a worker thread and reports its progress, failure and finish. */
public class DownloadListener {

    public void onFinished() {
    }

    public void onFailed() {
    }

    public void onPaused() {
    }

    public void onWarning() {
    }

    public void onProgress(int progress, int max) {
    }

    /** GETs url into file (through file.part, so a broken download leaves no file). */
    public void start(final String url, final File file) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200, including redirects the connection did not follow,
                // ends in onFailed.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // This is -1 when the server sends no length, and then onProgress is never called.
                int max = connection.getContentLength();
                File part = new File(file.getPath() + ".part");
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        // Example: a 20 000-byte file read in full 8192-byte chunks reports 8192,
                        // 16384 and 20000 of 20000. Shorter reads give more calls.
                        done += n;
                        if (max > 0) onProgress(done, max);
                    }
                }
                // The try block has closed the output by here, so every byte is written out before
                // the part file takes the final name.
                if (!part.renameTo(file)) {
                    throw new IOException("can't keep " + file);
                }
                onFinished();
            } catch (Exception e) {
                onFailed();
            }
        }).start();
    }
}
