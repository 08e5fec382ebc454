// Stand-in for core's ContentInfoCompat with its builder interface (b_2; a = setLinkUri) and the API 31 and older
// builders (a_2, c_2), which core 1.5.0 lacks; it wraps core 1.5.0's ContentInfoCompat.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class f_2 {
    public final ContentInfoCompat info;

    f_2(ContentInfoCompat info) {
        this.info = info;
    }

    public interface b_2 {
        void a(Uri linkUri);

        void setExtras(Bundle extras);

        f_2 build();
    }

    public static class c_2 implements b_2 {
        private final ContentInfoCompat.Builder builder;

        public c_2(ClipData clip, int source) {
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public void a(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public f_2 build() {
            return new f_2(builder.build());
        }
    }

    public static final class a_2 extends c_2 {
        public a_2(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
