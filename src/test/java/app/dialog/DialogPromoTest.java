/*
 * Checks WebPageDialog, built with an id, a link and a null last argument. Its install button
 * starts an ACTION_VIEW intent for the link, logs track_link_click with the id under the Analytics
 * tag and closes the dialog; a tap outside the card closes it as well. Robolectric's shadow
 * activity records the started intent instead of launching anything.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.game.football.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DialogPromoTest {

    @Test
    public void installOpensTheLinkAndLogsTheUrl() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebPageDialog d = new WebPageDialog(a, "promo-1", "https://example.com/app", null);
        d.show();
        // The first bullet is the do_board string after a dash and a space.
        assertEquals("- " + a.getString(R.string.do_board), ((TextView) d.findViewById(R.id.bullet1)).getText().toString());
        d.findViewById(R.id.action_button).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/app", opened.getDataString());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(e -> e.msg.equals("track_link_click=promo-1")));
        assertFalse(d.isShowing());
    }

    @Test
    public void tapOutsideTheCardClosesIt() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebPageDialog d = new WebPageDialog(a, "promo-1", "https://example.com/app", null);
        d.show();
        // Idling runs the work posted by show() before the touch is sent.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = d.getWindow().getDecorView();
        // A down and an up at (2,2), near the decor's top-left corner, fall outside the card; the
        // dialog is gone once the looper has run again.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2, 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
    }
}
