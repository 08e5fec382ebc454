// Stand-in for Crashlytics' BlockingAnalyticsEventLogger (obfuscated). Plain holder of its arguments.
package b8;

import java.util.concurrent.TimeUnit;

public class c_2 {
    public final androidx.appcompat.app.r_2 logger;
    public final TimeUnit unit;

    public c_2(androidx.appcompat.app.r_2 logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
