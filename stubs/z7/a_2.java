// Stand-in for Crashlytics' AnalyticsDeferredProxy (obfuscated): c = queued breadcrumb handlers,
// b = breadcrumb source, a = analytics event logger.
package z7;

import java.util.ArrayList;

public class a_2 {
    public final ArrayList<c8.a_2> c = new ArrayList<>();
    public Object b;
    public Object a;
}
