// Stand-in for an SDK's intent handler (renamed package). Plain.
package handlers;

import android.content.Intent;

public class IntentProcessor {
    public static void process(Intent intent) {
    }
}
