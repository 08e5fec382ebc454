// Stand-in for datatransport's cct LogResponse (renamed package): parse reads nextRequestWaitMillis from the JSON body.
package payload;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
    public final long waitMillis;

    LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static LogResponse parse(Reader reader) throws IOException {
        StringBuilder body = new StringBuilder();
        char[] chunk = new char[1024];
        for (int n; (n = reader.read(chunk)) != -1; ) {
            body.append(chunk, 0, n);
        }
        try {
            // A body without nextRequestWaitMillis gives 0 in this stub, unlike datatransport,
            // which throws IOException.
            return new LogResponse(new JSONObject(body.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException("Not a log response: " + body, e);
        }
    }
}
