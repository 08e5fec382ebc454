// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger, which R8 moved into this package. Plain.
package androidx.appcompat.app;

public class r_2 {
    public final u7.a_2 connector;

    public r_2(u7.a_2 connector) {
        this.connector = connector;
    }
}
