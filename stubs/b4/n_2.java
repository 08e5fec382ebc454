// Stand-in for Facebook's AppEventsLoggerImpl (obfuscated): d = log an event. Plain: nothing is sent.
package b4;

import android.content.Context;

public class n_2 {
    public n_2(Context context, String applicationId) {
    }

    public void d(Object parameters, String eventName) {
    }
}
