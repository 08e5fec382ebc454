// Stand-in for the ad library's starter sdk.SdkStarter: starts nothing.
package sdk;

import android.content.Context;

public final class SdkStarter {
    public static final SdkStarter INSTANCE = new SdkStarter();

    public interface Callback {
    }

    public void start(Context context, Callback callback) {
    }
}
