// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.q_2: called members only.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;
import java.util.List;

public class q_2 {
    public static void e(q_2 target, List<?> topics) {
    }

    public static void a(q_2 target, GetTopicsRequest request) {
    }
}
