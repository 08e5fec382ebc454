// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging) with the obfuscated members
// the app reads: n (class-init static), getInstance(app), a (the app), g (auto-init), j (the topics task).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final q7.e_2 a;
    public final a_2 g = new a_2();
    /** Completes with the subscriber at once; no network. */
    public final Task<TopicsSubscriber> j = Tasks.forResult(new TopicsSubscriber());

    FirebaseMessaging(q7.e_2 app) {
        a = app;
    }

    public static synchronized FirebaseMessaging getInstance(q7.e_2 app) {
        if (instance == null || instance.a != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /** Auto-init: c is the explicit setting (null = none). */
    public static class a_2 {
        public Boolean c;

        public void a() {
        }
    }
}
