// Stand-in for the Vungle SDK type com.vungle.ads.internal.i_2: called members only.
package com.vungle.ads.internal;

import android.view.View;

public class i_2 {
    public interface b_2 {
        void onImpression(View view);
    }
}
