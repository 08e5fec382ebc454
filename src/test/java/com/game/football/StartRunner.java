/*
 * Launches the app as its home-screen icon would, through the package's launch Intent. It then
 * waits for a dialog and for the first tab's list to fill, draws the screen and any showing dialog
 * into target/launcher.png, and prints how far the launcher got. It asserts nothing; its outputs
 * are the screenshot and the summary line. NATIVE graphics mode is what makes draw produce real
 * pixels.
 */
package com.game.football;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start: what tapping the launcher icon does, then a screenshot in target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        GameApp app = (GameApp) RuntimeEnvironment.getApplication();
        Intent launcherIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Launcher launcher = Robolectric.buildActivity(Launcher.class, launcherIntent).setup().get();
        Dialog dialog = null;
        ListView firstTab = null;
        // Up to 300 rounds of 100 ms looper time plus a 5 ms real sleep, about 30 s of looper
        // time, stopping once a dialog exists and the first tab's list has items; while
        // pagerAdapter is null, firstTab stays null.
        for (int i = 0; i < 300 && (dialog == null || firstTab == null || firstTab.getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // The real sleep gives work on other threads time to post to the main looper before
            // the next idle.
            Thread.sleep(5);
            dialog = ShadowDialog.getLatestDialog();
            firstTab = launcher.pagerAdapter == null ? null : launcher.pagerAdapter.mainFragment.list;
        }
        View decor = launcher.getWindow().getDecorView();
        // createBitmap throws if the decor has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // A dialog has its own window, so it is not part of the activity's decor and is drawn over
        // it separately, and only while still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached: progress " + launcher.progressBar.getProgress() + "/" + launcher.progressBar.getMax()
                + ", guide page " + (launcher.findViewById(R.id.guide_page).getVisibility() == View.VISIBLE)
                + ", tabs " + launcher.bottomNavigation.items.size()
                + ", first tab pictures " + (firstTab == null ? 0 : firstTab.getCount())
                + ", dialog " + (dialog == null ? "none" : dialog.getClass().getSimpleName() + (dialog.isShowing() ? " showing" : " closed"))
                + "; screenshot " + png.getAbsolutePath());
    }
}
