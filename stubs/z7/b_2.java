// Stand-in for Crashlytics' CrashlyticsAnalyticsListener (obfuscated): b = breadcrumb receiver, a = origin logger.
package z7;

public class b_2 {
    public Object b;
    public Object a;
}
