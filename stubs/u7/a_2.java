// Stand-in for Firebase Analytics' AnalyticsConnector under its obfuscated name: e = registerAnalyticsConnectorListener.
// It answers by origin: a handle for an origin this analytics knows that has no listener yet, else null.
package u7;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class a_2 {
    private final Set<String> origins;
    private final Map<String, z7.b_2> listeners = new HashMap<>();

    public a_2(String... origins) {
        this.origins = new HashSet<>(Arrays.asList(origins));
    }

    public synchronized b_2 e(String origin, z7.b_2 listener) {
        if (!origins.contains(origin) || listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new b_2() {
        };
    }
}
