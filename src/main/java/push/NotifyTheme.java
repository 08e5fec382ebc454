/*
 * Picks the colour and icon once, in the constructor, by exact and case-sensitive match on the
 * name. E.g. "Night" does not match "night" and gets the unnamed theme. A null name makes the
 * String switch throw NullPointerException.
 */
package push;

import com.game.football.R;

/**
 * The look of a push notification: its name, the title colour (hex without '#') and the icon.
 * The morning, afternoon and night themes each have their own; any other name gets the unnamed
 * one.
 */
public final class NotifyTheme {
    public final String name;
    public final String textColor;
    public final int iconRes;

    public NotifyTheme(String name) {
        this.name = name;
        switch (name) {
            case "morning":
                textColor = "e65100";
                iconRes = R.drawable.push_theme_morning;
                break;
            case "afternoon":
                textColor = "1565c0";
                iconRes = R.drawable.push_theme_afternoon;
                break;
            case "night":
                textColor = "4527a0";
                iconRes = R.drawable.push_theme_night;
                break;
            default:
                textColor = "2e7d32";
                iconRes = R.drawable.push_theme_unnamed;
        }
    }
}
