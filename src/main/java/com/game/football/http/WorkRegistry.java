/*
 * A singleton that holds a name-keyed map of WorkEntry values and a due check kept in the shared
 * preferences. The last run of each work is stored as a millisecond time under "work:" + name.
 */
package com.game.football.http;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import utils.SpCache;

/** The works that message 18 of the launch screen checks, by class name (none are registered). */
public final class WorkRegistry {

    public static final WorkRegistry instance = new WorkRegistry();

    public final Map<String, WorkEntry> works = new LinkedHashMap<>();

    public static WorkRegistry getInstance() {
        return instance;
    }

    /**
     * True when the work last ran at least period ms ago, or never; it then counts as run now.
     * Before the app's set-up has cached the preferences, nothing is due.
     */
    public boolean isDue(String name, long period) {
        SharedPreferences preferences = SpCache.preferences;
        if (preferences == null) {
            return false;
        }
        // Example: last run stored at 1 000 000, now 2 000 000, period 3 600 000. The gap of 1 000
        // 000 is below the period, so the work is not due and the stored time stays. If the clock
        // moves back, the gap is negative and the work is also not due.
        long now = System.currentTimeMillis();
        String key = "work:" + name;
        if (preferences.contains(key) && now - preferences.getLong(key, 0L) < period) {
            return false;
        }
        // The time is stored when the check passes, before any work runs, so a work that then
        // fails still waits a full period.
        preferences.edit().putLong(key, now).apply();
        return true;
    }
}
