/*
 * Initializes Firebase with the launcher's application context and fetches the FirebaseMessaging
 * instance for the app that q7.e_2.c() returns. It then chains a SharedCallback step onto that
 * instance's task j. Only a successful chained task stores "s" under "sp:firebase:sub" and logs a
 * success event. A failed task leaves both untouched, and exceptions during setup are printed and
 * dropped.
 */
package app.listeners;

import androidx.fragment.app.SharedCallback;

import com.game.football.Launcher;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import util.AppUtils;
import util.PrefsUtils;

/**
 * Firebase subscription: initializes Firebase, chains a task on FirebaseMessaging
 * and, on success, stores a marker in preferences and logs the event.
 */
public final class FirebaseSubscribeTask implements Runnable {

    public final Launcher launcher;

    public FirebaseSubscribeTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        try {
            q7.e_2.f(launcher.getApplicationContext());
            FirebaseMessaging instance;
            // The instance lookup is done while holding the FirebaseMessaging class lock.
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(q7.e_2.c());
            }
            SharedCallback task = new SharedCallback("base", 19);
            instance.j.onSuccessTask(task).addOnCompleteListener(new OnCompleteListener<Void>() {

                @Override
                public final void onComplete(Task<Void> task) {
                    // Failure is ignored here, so the preference marker exists only after a
                    // success.
                    if (task.isSuccessful()) {
                        PrefsUtils.putString(FirebaseSubscribeTask.this.launcher, "sp:firebase:sub", "s");
                        AppUtils.logEvent("firebase_subscribe_success");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
