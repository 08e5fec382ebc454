package androidx.activity;

import android.content.Context;

import utils.SpCache;
import utils.SpUtil;

/** Kind 7: the app's background set-up at start; it caches the preferences in SpCache. */
public final class h_2 implements Runnable {

    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SpCache.preferences = SpUtil.getPreferences((Context) target);
    }
}
