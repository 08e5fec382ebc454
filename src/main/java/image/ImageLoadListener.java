/*
 * A Glide RequestListener for Bitmap loads that only writes to logcat under TAG. A failure logs a
 * warning with the url and Glide's exception; a success logs a debug line with the url. Neither
 * callback changes the load.
 */
package image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Logs how the loading of a dialog's image ended; the activity is not needed for that. Returns
 * false, so Glide still shows the image or, on failure, the error placeholder.
 */
public final class ImageLoadListener implements RequestListener<Bitmap> {
    public static final String TAG = "ImageLoadListener";
    public final String url;

    public ImageLoadListener(String url, Activity activity) {
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Glide may pass a null exception; Log.w then logs only the message.
        Log.w(TAG, "image load failed: " + url, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
            boolean isFirstResource) {
        Log.d(TAG, "image loaded: " + url);
        return false;
    }
}
