/*
 * Handles the inline reply from the social notification. When an intent with action.COMMENT
 * carries a reply under extra.COMMENT, the service reposts notification id 1 with that reply as
 * its input history. It reuses the builder stored in SharedState when there is one. Otherwise it
 * builds a big-picture notification from NotificationConfig, with a reply action that points back
 * at this service on Android N and later. As an IntentService, onHandleIntent runs on a worker
 * thread and handles one intent at a time.
 */
package com.game.football.job;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.SharedState;
import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import com.game.football.Launcher;
import com.ironsource.sdk.mediation.R;

import java.util.ArrayList;
import java.util.Iterator;

public class JobIntentService extends IntentService {
    public JobIntentService() {
        super("BigPictureSocialIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        CharSequence comment = null;
        if (intent == null || !"action.COMMENT".equals(intent.getAction())) {
            return;
        }
        // results is null when the intent holds no remote input results, and in that case the
        // method returns without posting.
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        if (results != null) {
            comment = results.getCharSequence("extra.COMMENT");
        }
        if (comment == null) {
            return;
        }
        // The builder is shared with PushNotifier through SharedState.notificationBuilder. One built there is reused, and
        // only the reply lines change.
        NotificationCompat.Builder builder = SharedState.notificationBuilder;
        if (builder == null) {
            // obtain returns any existing config, so this empty title and text only take effect on
            // first creation, where text ends up as just the fixed prefix.
            NotificationConfig.SocialNotificationConfig config = NotificationConfig.obtain("", "");
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            Bitmap picture = BitmapFactory.decodeResource(getResources(), config.iconResId);
            style.bigPicture(picture);
            style.setBigContentTitle(config.bigTitle);
            style.setSummaryText(config.subtitle);
            Intent launcherIntent = new Intent(this, Launcher.class);
            // Walks the parent activity chain of the launcher
            ArrayList<Intent> stack = new ArrayList<>();
            ComponentName component = new ComponentName(this, Launcher.class);
            // size is 0 because the list is new, so each parent is inserted at the front. A parent
            // P followed by a grandparent G yields [G, P], root first, and the launcher intent is
            // appended after them.
            int size = stack.size();
            try {
                for (Intent parent = NavUtils.getParentActivityIntent(this, component); parent != null; parent = NavUtils.getParentActivityIntent(this,
                        parent.getComponent())) {
                    stack.add(size, parent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // A bad parent entry in the manifest ends the handler with
                // IllegalArgumentException before anything is posted.
                throw new IllegalArgumentException(e);
            }
            stack.add(launcherIntent);
            PendingIntent activity = PendingIntent.getActivity(this, 0, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            String replyLabel = getString(R.string.loading);
            // The reply field offers config.actions as preset choices alongside free text, under
            // the same extra.COMMENT key this method reads.
            RemoteInput remoteInput = new RemoteInput.Builder("extra.COMMENT").setLabel(replyLabel).setChoices(config.actions).build();
            // On N and later the reply goes to this service with action.COMMENT, so onHandleIntent
            // runs again. Earlier versions send the reply action to the launcher activity instead.
            PendingIntent service = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? PendingIntent.getService(this, 0, new Intent(this, JobIntentService.class).setAction("action.COMMENT"), 0) : activity;
            IconCompat actionIcon = IconCompat.createWithResource(this, 2131689472);
            // The action's builder sorts the inputs into text and data-only ones.
            NotificationCompat.Action action = new NotificationCompat.Action.Builder(actionIcon, replyLabel, service).addRemoteInput(remoteInput).build();
            // The channel id is null because this path never calls NotificationChannelHelper.
            builder = new NotificationCompat.Builder(getApplicationContext(), (String) null);
            SharedState.notificationBuilder = builder;
            builder.setStyle(style);
            builder.setContentTitle(config.title);
            builder.setContentText(config.text);
            builder.setSmallIcon(2131689472);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), 2131689472));
            builder.setContentIntent(activity);
            builder.setColor(getResources().getColor(2131099711));
            builder.addAction(action);
            builder.setCategory("social");
            builder.setPriority(1);
            builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            ArrayList<String> people = config.people;
            // Null and empty names are skipped before addPerson.
            if (people != null && people.size() > 0) {
                Iterator<String> it = people.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (next != null && !next.isEmpty()) {
                        builder.addPerson(next);
                    }
                }
            }
        }
        // Only the newest reply is shown, because the history is replaced rather than appended to.
        builder.setRemoteInputHistory(new CharSequence[]{comment});
        // PushNotifier also posts with id 1, so this replaces the push notification instead of
        // adding a second one.
        NotificationManagerCompat.from(getApplicationContext()).notify(1, builder.build());
    }
}
