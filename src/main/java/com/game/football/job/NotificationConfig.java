/*
 * Holds the settings for the app's social notification. The channel fields sit in an abstract
 * base, while SocialNotificationConfig adds display text, preset reply choices, a big-picture icon
 * and people. obtain lazily builds one shared instance under a class lock and returns that
 * instance from then on, so only the first caller's title and text are kept.
 */
package com.game.football.job;

import java.util.ArrayList;

public final class NotificationConfig {

    /**
     * These are plain mutable fields that each subclass constructor must fill, since the base sets
     * none of them.
     */
    public static abstract class BaseNotificationConfig {
        public String channelDescription;
        public String channelId;
        public String channelName;
        public int color;
        public int importance;

        public String text;
        public String title;
        public boolean vibrate;
    }

    public static final class SocialNotificationConfig extends BaseNotificationConfig {
        public static SocialNotificationConfig instance;


        public final CharSequence[] actions;
        public final int iconResId;
        public final ArrayList<String> people;
        public final String bigTitle;
        public final String subtitle;

        /**
         * title doubles as bigTitle, subtitle keeps the raw text, and text gets a fixed prefix.
         * For example, ("Goal", "Kick off") gives subtitle "Kick off" and a text that is the
         * prefix followed by "Kick off". PushNotifier later reads color as the notification
         * priority.
         */
        public SocialNotificationConfig(String title, String text) {
            this.title = title;
            this.text = "🎨 " + text;
            this.color = 1;
            this.iconResId = 2131230951;
            this.bigTitle = title;
            this.subtitle = text;
            this.actions = new CharSequence[]{"Yes", "No", "Maybe?"};
            this.people = new ArrayList<>();
            this.people.add("Bob Smith");
            this.channelId = "channel_social_1";
            this.channelName = "Sample Social";
            this.channelDescription = "Sample Social Notifications";
            this.importance = 4;
            this.vibrate = true;
        }


        /**
         * Joins the title and the prefixed text with " - ".
         */
        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.title);
            stringBuilder.append(" - ");
            stringBuilder.append(this.text);
            return stringBuilder.toString();
        }
    }

    /**
     * Later calls ignore their arguments: after obtain("A", "A"), a call to obtain("B", "B") still
     * returns the config titled "A".
     */
    public static SocialNotificationConfig obtain(String title, String text) {
        if (SocialNotificationConfig.instance == null) {
            synchronized (SocialNotificationConfig.class) {
                if (SocialNotificationConfig.instance == null) {
                    SocialNotificationConfig.instance = new SocialNotificationConfig(title, text);
                }
            }

            SocialNotificationConfig.instance = SocialNotificationConfig.instance;
        }

        return SocialNotificationConfig.instance;
    }
}
