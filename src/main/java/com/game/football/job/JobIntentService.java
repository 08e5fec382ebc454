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

import androidx.activity.o_2;
import androidx.core.graphics.drawable.IconCompat;

import com.game.football.Launcher;
import com.ironsource.sdk.mediation.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import z.b0_2;
import z.p_2;
import z.q_2;
import z.s_2;
import z.w_2;

/**
 * Handles inline replies to the social notification by reposting it with the reply text.
 */
public class JobIntentService extends IntentService {
    public JobIntentService() {
        super("BigPictureSocialIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        CharSequence comment = null;
        // Only "action.COMMENT" intents with text under "extra.COMMENT" go further. Everything
        // else returns silently.
        if (intent == null || !"action.COMMENT".equals(intent.getAction())) {
            return;
        }
        Bundle results = b0_2.a_2.b(intent);
        if (results != null) {
            comment = results.getCharSequence("extra.COMMENT");
        }
        if (comment == null) {
            return;
        }
        // The builder is shared with PushNotifier through o_2.h. One built there is reused, and
        // only the reply lines change.
        s_2 builder = o_2.h;
        if (builder == null) {
            // obtain returns the first config created, so these empty strings matter only if
            // nothing obtained one earlier.
            NotificationConfig.SocialNotificationConfig config = NotificationConfig.obtain("", "");
            q_2 style = new q_2();
            Bitmap picture = BitmapFactory.decodeResource(getResources(), config.iconResId);
            IconCompat iconCompat;
            if (picture == null) {
                iconCompat = null;
            } else {
                iconCompat = new IconCompat(1);
                iconCompat.b = picture;
            }
            style.e = iconCompat;
            style.b = s_2.b(config.title2);
            style.c = s_2.b(config.subtitle);
            style.d = true;
            Intent intent2 = new Intent(this, Launcher.class);
            // Walks the parent activity chain of the launcher
            ArrayList<Intent> stack = new ArrayList<>();
            ComponentName component = new ComponentName(this, Launcher.class);
            // size is read once before the loop, so each parent is inserted at the same index and
            // the chain ends up with the topmost ancestor first.
            int size = stack.size();
            try {
                for (Intent parent = z.o_2.b(this, component); parent != null; parent = z.o_2.b(this,
                        parent.getComponent())) {
                    stack.add(size, parent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // A missing parent component aborts the whole handler with
                // IllegalArgumentException.
                throw new IllegalArgumentException(e);
            }
            stack.add(intent2);
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent2, 134217728);
            String string2 = getString(R.string.loading);
            b0_2 remoteInput = new b0_2("extra.COMMENT", string2, config.actions, true, new Bundle(), new HashSet());
            // From API 24 the reply goes back to this service with action.COMMENT. Older versions
            // only open the launcher activity.
            PendingIntent service = Build.VERSION.SDK_INT >= 24 ? PendingIntent.getService(this, 0, new Intent(this, JobIntentService.class).setAction("action.COMMENT"), 0) : activity;
            IconCompat actionIcon = IconCompat.b("", 2131689472);
            CharSequence actionTitle = s_2.b(string2);
            ArrayList<b0_2> inputs = new ArrayList<>();
            inputs.add(remoteInput);
            ArrayList<b0_2> dataOnlyInputs = new ArrayList<>();
            ArrayList<b0_2> textInputs = new ArrayList<>();
            for (b0_2 input : inputs) {
                boolean dataOnly;
                // Free-form inputs always count as text. Other inputs are data-only when they
                // offer no choices but list data types.
                if (!input.d) {
                    CharSequence[] choices = input.c;
                    Set<String> dataTypes;
                    // No free-form text and no choices, but allowed data types
                    dataOnly = (choices == null || choices.length == 0) && (dataTypes = input.g) != null && !dataTypes.isEmpty();
                } else {
                    dataOnly = false;
                }
                if (dataOnly) {
                    dataOnlyInputs.add(input);
                    continue;
                }
                textInputs.add(input);
            }
            // Empty groups become null rather than zero-length arrays.
            b0_2[] dataOnlyArray = dataOnlyInputs.isEmpty() ? null : dataOnlyInputs.toArray(new b0_2[dataOnlyInputs.size()]);
            b0_2[] textArray = textInputs.isEmpty() ? null : textInputs.toArray(new b0_2[textInputs.size()]);
            p_2 action = new p_2(actionIcon, actionTitle, service, new Bundle(), textArray, dataOnlyArray, true, 0, true, false, false);
            builder = new s_2(getApplicationContext(), null);
            o_2.h = builder;
            builder.e(style);
            builder.e = s_2.b(config.title);
            builder.f = s_2.b(config.text);
            builder.u.icon = 2131689472;
            builder.d(BitmapFactory.decodeResource(getResources(), 2131689472));
            builder.g = activity;
            builder.q = getResources().getColor(2131099711);
            builder.b.add(action);
            builder.o = "social";
            builder.j = 1;
            builder.r = 0;
            ArrayList<String> people = config.people;
            if (people != null && people.size() > 0) {
                Iterator<String> it = people.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    // Null or empty person entries are skipped.
                    if (next != null && !next.isEmpty()) {
                        builder.v.add(next);
                    }
                }
            }
        }
        // Runs on every reply and replaces the previous lines with only the latest comment.
        builder.m = new CharSequence[]{comment};
        new w_2(getApplicationContext()).b(builder.a());
    }
}
