/*
 * A config bean that JSON parsing fills through its setters. It is reached through a lazily
 * created static instance, which other code may also replace by assigning config directly.
 */
package com.game.football.item;

import java.util.List;

/**
 * The app's config, from config.dat (the server's last answer) or the asset bin/data/config.json:
 * launcher = 1 loads an ad during the launch countdown; themes are the pictures of the first two
 * tabs (Themes.tag is the tab).
 */
public class AppConfig {

    public static AppConfig config;

    private int launcher;
    private List<Themes> themes;

    /** The config in use; an empty one until a config has been read. */
    public static synchronized AppConfig getIns() {
        // A new AppConfig has launcher 0 and themes null, so callers of getThemes must handle null
        // until a config is set.
        if (config == null) {
            config = new AppConfig();
        }
        return config;
    }

    public int getLauncher() {
        return launcher;
    }

    public void setLauncher(int launcher) {
        this.launcher = launcher;
    }

    public List<Themes> getThemes() {
        return themes;
    }

    public void setThemes(List<Themes> themes) {
        this.themes = themes;
    }
}
