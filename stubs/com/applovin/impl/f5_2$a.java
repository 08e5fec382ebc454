// Stand-in for the AppLovin SDK type com.applovin.impl.f5_2$a: called members only.
package com.applovin.impl;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

public class f5_2$a implements OnSuccessListener<AppSetIdInfo> {
    @Override
    public void onSuccess(AppSetIdInfo info) {
    }
}
