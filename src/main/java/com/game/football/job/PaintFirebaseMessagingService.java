/*
 * Receives Firebase Cloud Messaging messages and passes each message's data map, with the base
 * context, to AppUtils.handlePushData. Any exception is printed instead of escaping.
 */
package com.game.football.job;

import util.AppUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PaintFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onDeletedMessages() {

    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            AppUtils.handlePushData(getBaseContext(), remoteMessage.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
