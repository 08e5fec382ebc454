// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.utils.ImageViewUtils: called members only.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(Uri uri, ImageView view) {
    }
}
