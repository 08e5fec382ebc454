/*
 * An immutable value holder whose fields are set once by the constructor; workClass is a raw
 * Class, and nothing here checks the values.
 */
package com.game.football.http;

/** A work the launch screen checks: its class, how often it is due and the action it logs. */
public final class WorkEntry {

    public final Class workClass;
    public final long period;
    public final int actionId;

    public WorkEntry(Class workClass, long period, int actionId) {
        this.workClass = workClass;
        this.period = period;
        this.actionId = actionId;
    }
}
