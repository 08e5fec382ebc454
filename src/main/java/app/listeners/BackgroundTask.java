package app.listeners;

import com.game.football.http.RequestClient;
import com.game.football.http.RequestEntry;
import com.game.football.http.RequestRegistry;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Runnable dispatcher for background tasks.
 * kind 0 = invoke each registered request on RequestClient by method name,
 * kind 1 = com.vungle.ads.l_2.a(), other kinds = vungle executor f_2.a().
 */
public final class BackgroundTask implements Runnable {

    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Each entry names a public static RequestClient method that takes one
                // RequestClient.Callback. Entries are invoked in the map's insertion order.
                LinkedHashMap map = RequestRegistry.getInstance().requests;
                Iterator iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    Class<RequestClient> clientClass = RequestClient.class;
                    RequestEntry config = (RequestEntry) map.get((String) iterator.next());
                    try {
                        // The receiver argument has no effect on a static method. An instance
                        // method or a different signature throws.
                        clientClass.getMethod(config.methodName, RequestClient.Callback.class).invoke(RequestClient.class, config.callback);
                    } catch (Exception e) {
                        // A failing entry is printed and the later entries are still invoked.
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                com.vungle.ads.l_2.a();
                return;
            default:
                com.vungle.ads.internal.executor.f_2.a();
        }
    }
}
