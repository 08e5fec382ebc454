// Stand-in for datatransport's CctTransportBackend (renamed package): the read timeout, the encoder that writes
// a request body as JSON, and its HttpRequest/HttpResponse (Request, Response).
package transport;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

import com.google.firebase.encoders.EncodingException;

public class UploadBackend {
    public interface Encoder {
        void encode(Writer writer, Object body) throws IOException;
    }

    public final int readTimeout;
    /** Writes the body (a Map, a Collection or a JSON value) as a JSON object or array, then flushes. */
    public final Encoder encoder = (writer, body) -> {
        Object json = JSONObject.wrap(body);
        String text = json instanceof JSONObject || json instanceof JSONArray ? json.toString() : null;
        if (text == null) {
            throw new EncodingException("Can't encode " + body + " as JSON");
        }
        writer.write(text);
        writer.flush();
    };

    public UploadBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public Request(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirect;
        public final long waitMillis;

        public Response(int code, URL redirect, long waitMillis) {
            this.code = code;
            this.redirect = redirect;
            this.waitMillis = waitMillis;
        }
    }
}
