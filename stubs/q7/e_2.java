// Stand-in for Firebase's FirebaseApp (firebase-common) under its obfuscated name: f = initializeApp,
// c = getInstance, h = isDataCollectionDefaultEnabled.
package q7;

import android.content.Context;

public class e_2 {
    private static e_2 app;
    public final Context context;

    e_2(Context context) {
        this.context = context;
    }

    /**
     * Never null here; FirebaseApp's initializeApp(Context) returns null when no options are found
     * in the app's resources.
     */
    public static synchronized e_2 f(Context context) {
        if (app == null) {
            app = new e_2(context.getApplicationContext());
        }
        return app;
    }

    public static synchronized e_2 c() {
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return app;
    }

    public boolean h() {
        return true;
    }
}
