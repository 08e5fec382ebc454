// Stand-in for Crashlytics' Utils (renamed package): its task continuation executor.
package taskutil;

import java.util.concurrent.Executor;

public class TaskUtil {
    public static final Executor executor = Runnable::run;
}
