// Stand-in for a Firebase executor (renamed package) whose reporting tasks report failures to it (onTaskFailed).
package executor;

import android.util.Log;

public class TaskExecutor {
    public void onTaskFailed(Exception e) {
        Log.e("TaskExecutor", "Task failed", e);
    }

    public static class Task {
    }

    public static class ReportingTask extends Task {
        public final TaskExecutor outer;

        public ReportingTask(TaskExecutor outer) {
            this.outer = outer;
        }
    }
}
