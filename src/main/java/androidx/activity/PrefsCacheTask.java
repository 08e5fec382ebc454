/*
 * Fills SpCache.preferences from SpUtil, using target as the Context. A later write to that static
 * field replaces this one.
 */
package androidx.activity;

import android.content.Context;

import utils.SpCache;
import utils.SpUtil;

/** Kind 7: the app's background set-up at start; it caches the preferences in SpCache. */
public final class PrefsCacheTask implements Runnable {

    public final Object target;
    public final int kind;

    public PrefsCacheTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must be a Context or the cast throws; the result becomes visible to every reader
        // of SpCache.preferences.
        SpCache.preferences = SpUtil.getPreferences((Context) target);
    }
}
