// Stand-in for firebase-messaging's FirebaseMessagingService: an Android Service that hands each started
// intent's extras to onMessageReceived (or onDeletedMessages for message_type "deleted_messages").
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
        // Action is ignored and every type but deleted_messages reaches onMessageReceived;
        // Firebase dispatches by action and type.
        if ("deleted_messages".equals(extras.getString("message_type"))) {
            onDeletedMessages();
        } else {
            onMessageReceived(new RemoteMessage(extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }
}
