/*
 * Wraps a platform InputContentInfo behind the Impl interface, so callers work with InputContent
 * rather than the platform class. Each Impl method forwards to the captured info, and unwrap
 * returns that same object for callers that need the platform type. The constructor needs API
 * level 25, where InputContentInfo was added.
 */
package app.dispatch;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content committed by an input method (InputContentInfoCompat); impl reads the platform InputContentInfo. */
public final class InputContent {

    public interface Impl {
        void requestPermission();

        Object unwrap();

        ClipDescription getDescription();

        Uri contentUri();

        Uri linkUri();
    }

    public final Impl impl;

    public InputContent(final InputContentInfo info) {
        // The anonymous Impl captures info, which is final for that reason; each call reads the
        // live object.
        impl = new Impl() {
            @Override
            public void requestPermission() {
                info.requestPermission();
            }

            @Override
            public Object unwrap() {
                return info;
            }

            @Override
            public ClipDescription getDescription() {
                return info.getDescription();
            }

            @Override
            public Uri contentUri() {
                return info.getContentUri();
            }

            @Override
            public Uri linkUri() {
                return info.getLinkUri();
            }
        };
    }
}
