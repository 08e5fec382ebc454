// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver (obfuscated): a = registerBreadcrumbHandler.
package b8;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<c8.a_2> handlers = new ArrayList<>();

    public void a(c8.a_2 handler) {
        handlers.add(handler);
    }
}
