/*
 * Keeps one shared list of Themes behind a lazily created, synchronized singleton. setThemes
 * stores the given list and then shuffles it in place, so the caller's own list is reordered too.
 */
package com.game.football.item;

import java.util.Collections;
import java.util.List;

public class ThemesFactory {
    public static ThemesFactory instance;
    public List<Themes> themes;

    public synchronized static ThemesFactory getInstance() {
        if (instance == null) {
            instance = new ThemesFactory();
        }
        return instance;
    }

    public List<Themes> getThemes() {
        return this.themes;
    }

    public void setThemes(List<Themes> list) {
        this.themes = list;
        Collections.shuffle(list);
    }
}
