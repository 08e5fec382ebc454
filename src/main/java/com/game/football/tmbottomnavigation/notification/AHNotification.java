/*
 * A plain holder that BottomNavigation.updateNotification reads; callers set its fields directly.
 */
package com.game.football.tmbottomnavigation.notification;

/** A tab's badge: empty text shows none; colour 0 keeps the bar's default. */
public class AHNotification {

    public String text = "";
    public int textColor;
    public int backgroundColor;
}
