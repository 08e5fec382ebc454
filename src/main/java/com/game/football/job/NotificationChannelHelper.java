/*
 * Registers the notification channel described by a SocialNotificationConfig and returns its id
 * for use with NotificationCompat.Builder.
 */
package com.game.football.job;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class NotificationChannelHelper {
  public static String createChannel(Context context, NotificationConfig.SocialNotificationConfig socialNotificationConfig) {
    // Channels exist only from Android O, so below it null is returned and the builder gets no
    // channel id.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return null;
    }
    String channelId = socialNotificationConfig.channelId;
    String channelName = socialNotificationConfig.channelName;
    String channelDescription = socialNotificationConfig.channelDescription;
    int importance = socialNotificationConfig.importance;
    boolean vibrate = socialNotificationConfig.vibrate;
    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
    notificationChannel.setDescription(channelDescription);
    notificationChannel.enableVibration(vibrate);
    notificationChannel.setLockscreenVisibility(0);
    ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
    return channelId;
  }
}
