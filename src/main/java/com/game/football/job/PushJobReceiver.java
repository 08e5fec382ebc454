/*
 * Broadcast receiver whose onReceive body is empty, so a delivered broadcast triggers no work.
 */
package com.game.football.job;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushJobReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
