// Stand-in for firebase-messaging's TopicsSubscriber (obfuscated a9.e0_2): subscribeToTopic completes at once
// and records the topic; no network.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TopicsSubscriber extends a9.e0_2 {
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        // Completes at once; Firebase waits on a server request.
        return Tasks.forResult(null);
    }
}
