/*
 * Checks that each button of MessageDialog, ConfirmDialog and ProgressDialog reaches the shared
 * DialogListener and that the dialog closes only after a short delay. It also checks that
 * LoadingDialog closes by itself and how ProgressDialog words the percentage left. The listener
 * adds each call's name to calls, and press takes the oldest entry, so every press checks exactly
 * the call it caused.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import callbacks.DialogListener;

import com.game.football.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DialogButtonsTest {
    final FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final List<String> calls = new ArrayList<>();
    final DialogListener l = new DialogListener() {
        public void onCancel() { calls.add("cancel"); }
        public void onClose() { calls.add("close"); }
    };

    /**
     * The dialog is still showing right after the click and gone after 100 ms of main looper time,
     * so the close is delayed rather than done inside the click.
     */
    void press(Dialog d, int id, String expected) {
        d.show();
        d.findViewById(id).performClick();
        assertEquals(expected, calls.remove(0));
        assertTrue(d.isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(d.isShowing());
    }

    @Test
    public void eachButtonReachesTheListenerThenCloses() {
        // Each button gets a new dialog, because press leaves the previous one dismissed.
        MessageDialog m = new MessageDialog(a, "hello");
        m.listener = l;
        press(m, R.id.message_dialog_title, "close");
        m = new MessageDialog(a, "hello");
        m.listener = l;
        press(m, R.id.message_dialog_action, "cancel");
        ConfirmDialog c = new ConfirmDialog(a);
        c.listener = l;
        press(c, R.id.message_dialog_positive_button, "close");
        c = new ConfirmDialog(a);
        c.listener = l;
        press(c, R.id.message_dialog_negative_button, "cancel");
        // ProgressDialog's buttons map to close and cancel the same way as ConfirmDialog's.
        ProgressDialog p = new ProgressDialog(a, 40);
        p.listener = l;
        press(p, R.id.message_dialog_positive_button, "close");
        p = new ProgressDialog(a, 40);
        p.listener = l;
        press(p, R.id.message_dialog_negative_button, "cancel");
        LoadingDialog loading = new LoadingDialog(a);
        loading.show();
        // LoadingDialog has no buttons: within 1.5 s of looper time it has dismissed itself.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertFalse(loading.isShowing());
    }

    /**
     * Returns the text a freshly shown dialog displays for the given progress.
     */
    String shown(int progress) {
        ProgressDialog p = new ProgressDialog(a, progress);
        p.show();
        return ((TextView) p.findViewById(R.id.progress_dialog_text)).getText().toString();
    }

    @Test
    public void progressShowsWhatIsLeftButAtLeastOnePercent() {
        // The text shows 100 minus the progress: 40 gives 60%, and 150 would give -50 but is
        // raised to 1%.
        assertTrue(shown(40).contains(": 60% of"));
        assertTrue(shown(150).contains(": 1% of"));
    }
}
