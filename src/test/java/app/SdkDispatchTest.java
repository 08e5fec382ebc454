/*
 * Robolectric tests with a bare Application. Each test calls one dispatcher or runnable kind
 * directly and checks what reaches a Task, a latch, an executor, the uploader or the log;
 * ShadowLog captures Log output so that log entries can be asserted by tag. Shared singletons such
 * as TransportRuntime are changed in some tests, so whatever a test changes is put back in
 * finally.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.SQLException;

import app.dispatch.TaggedDispatcher;
import app.listeners.CallbackDispatcher;
import app.runner.DispatchRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import deferred.DeferredValue;
import executor.TaskExecutor;
import handlers.ResultTask;
import inject.ValueSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import reports.ReportSender;
import runtime.TransportImpl;
import runtime.TransportRuntime;
import transport.Priority;

/** The dispatchers' SDK-side plumbing: tasks, deferred values, forced upload, analytics connector. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkDispatchTest {

    @Test
    public void thenCopiesResultOrExceptionAndKind11CountsDown() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        // Tasks.forResult and Tasks.forException give tasks that are already finished, so the
        // assertions right after each call show that then copies their outcome at once.
        new TaggedDispatcher(ok, 0).then(Tasks.forResult((Object) "r"));
        assertEquals("r", ok.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IllegalStateException e = new IllegalStateException("x");
        new TaggedDispatcher(failed, 0).then(Tasks.forException(e));
        assertSame(e, failed.getTask().getException());
        CountDownLatch latch = new CountDownLatch(1);
        // With kind 11 the target is a latch, and it is counted down even though the task failed.
        new TaggedDispatcher(latch, 11).then(Tasks.forException(e));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void handleKeepsSourcesOnlyWhileTheHandlerIsANoOp() {
        DeferredValue deferred = new DeferredValue();
        ValueSource early = new ValueSource() { };
        // The handler is still the default here, so early must be kept in pending.
        new TaggedDispatcher(deferred, 0).handle(early);
        List<ValueSource> handled = new ArrayList<>();
        deferred.handler = handled::add;
        ValueSource late = new ValueSource() { };
        new TaggedDispatcher(deferred, 0).handle(late);
        // Copied into an ArrayList so the comparison is by elements in order; late went straight
        // to the handler and never into pending.
        assertEquals(Collections.singletonList(early), new ArrayList<>(deferred.pending));
        assertEquals(Collections.singletonList(late), handled);
    }

    @Test
    public void kind12ReportsAFailureToTheExecutorThenRethrows() {
        List<Exception> reported = new ArrayList<>();
        TaskExecutor executor = new TaskExecutor() {
            @Override
            public void onTaskFailed(Exception e) {
                reported.add(e);
            }
        };
        RuntimeException boom = new RuntimeException("boom");
        try {
            // fail() is reached only if run swallows the exception; the catch then checks that the
            // very same instance came back.
            new DispatchRunnable(12, (Runnable) () -> { throw boom; }, new TaskExecutor.ReportingTask(executor)).run();
            fail();
        } catch (RuntimeException e) {
            assertSame(boom, e);
        }
        // The executor saw the failure exactly once.
        assertEquals(Collections.singletonList(boom), reported);
    }

    @Test
    public void kind13ForcesAnUploadAtHighestPriorityAndAlwaysCountsDown() {
        TransportRuntime runtime = TransportRuntime.getInstance();
        List<TransportImpl.Ctx> uploads = new ArrayList<>();
        // The replacement uploader records each context and then throws, to show that a storage
        // failure does not escape run.
        runtime.uploader = new TransportRuntime.Uploader() {
            @Override
            public void upload(TransportImpl.Ctx context, int attempt) {
                uploads.add(context);
                throw new SQLException("store closed");
            }
        };
        try {
            // There are two runs, so a count of 2 reaching 0 proves each run counted down, the
            // failing upload included.
            CountDownLatch latch = new CountDownLatch(2);
            TransportImpl<Object> transport = new TransportImpl<>(new TransportImpl.Ctx("cct", Priority.DEFAULT));
            new DispatchRunnable(13, new ReportSender(transport), latch).run();
            // The transport was built at DEFAULT, so HIGHEST shows that the forced upload raises
            // the priority.
            assertEquals(Priority.HIGHEST, uploads.get(0).priority);
            new DispatchRunnable(13, new ReportSender("plain"), latch).run();
            // A sender without a transport uploads nothing and is only logged, with its name in
            // backticks.
            assertEquals(1, uploads.size());
            assertEquals(0, latch.getCount());
            assertTrue(ShadowLog.getLogsForTag("TRuntime.ForcedSender").get(0).msg.contains("`plain`"));
        } finally {
            // Puts a fresh uploader on the shared runtime so that later tests don't meet the
            // throwing one.
            runtime.uploader = new TransportRuntime.Uploader();
        }
    }

    @Test
    public void kind15PutsTheResultOrTheExceptionIntoTheSource() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        // The ResultTask cast picks the value-returning kind of lambda, and its return value
        // becomes the task's result.
        new DispatchRunnable(15, (ResultTask) () -> "v", ok).run();
        assertEquals("v", ok.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Exception e = new Exception("x");
        // A checked Exception thrown by the task is stored as the task's exception, as the same
        // instance.
        new DispatchRunnable(15, (ResultTask) () -> { throw e; }, failed).run();
        assertSame(e, failed.getTask().getException());
    }

    @Test
    public void kind5RegistersForClxElseCrashAndReplaysTheQueue() {
        // Three cases in one test, matching its name. A "clx" supplier replays the queued entry
        // and logs nothing. A "crash" supplier still sets the same field but writes a log entry. A
        // "clx" name registered beforehand through e leaves that field null and logs "already
        // registered".
        c8.a_2 queued = new c8.a_2() { };
        z7.a_2 deferred = new z7.a_2();
        deferred.c.add(queued);
        new CallbackDispatcher(deferred, 5).b(() -> new u7.a_2("clx"));
        assertEquals(Collections.singletonList(queued), ((b8.d_2) deferred.b).handlers);
        assertTrue(deferred.a instanceof b8.c_2);
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());

        z7.a_2 crashOnly = new z7.a_2();
        new CallbackDispatcher(crashOnly, 5).b(() -> new u7.a_2("crash"));
        assertTrue(crashOnly.a instanceof b8.c_2);
        // ShadowLog keeps its entries for the whole test, so this case's entry is at index 0 and
        // the refused case's entry at index 1; reordering the cases shifts these indexes.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg.startsWith("A new version"));

        u7.a_2 taken = new u7.a_2("clx");
        taken.e("clx", new z7.b_2());
        z7.a_2 refused = new z7.a_2();
        new CallbackDispatcher(refused, 5).b(() -> taken);
        assertNull(refused.a);
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").get(1).msg.contains("already registered"));
    }
}
