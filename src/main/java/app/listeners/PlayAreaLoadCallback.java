/*
 * Serves two unrelated callback roles, so target, payload and flag mean different things depending
 * on which method runs. As a load callback, target is the PlayArea and payload the sorted color
 * string. Failure codes lead to a retry or to closing the screen; success sets up the view,
 * progress bar, reward button, palette and queued handler messages. As a success continuation,
 * target is a cache client and payload the container returned.
 */
package app.listeners;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import adapter.ColorAdapter;
import callback.LoadCallback;
import config.LayoutConfig;

import com.game.football.PlayArea;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;


import model.PictureData;
import util.AppUtils;
import util.FileUtils;

/**
 * Load-result callback for PlayArea: retries, finishes, or sets up the
 * coloring view, progress bar and palette once the picture is loaded.
 * Also serves as a success continuation that stores a config container.
 */
public final class PlayAreaLoadCallback implements LoadCallback, SuccessContinuation {

    public final boolean flag;
    public final Object payload;
    public final Object target;

    public PlayAreaLoadCallback(Object target, Object payload, boolean flag) {
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void onLoadResult(int outcome) {
        PlayArea target = (PlayArea) this.target;
        String sortColors = (String) this.payload;
        String event = "unexpected";
        // Results that arrive after destruction or before the coloring view exists are ignored.
        if (target.destroyed) {
            return;
        }
        if (target.coloringView == null) {
            return;
        }
        // -1 logs the retry count under "unexpected" and reloads with the same flag, and -2 closes
        // the screen; any other value counts as success.
        if (outcome == -1) {
            target.getApplicationContext();
            StringBuilder sb = new StringBuilder();
            sb.append("setInputStream retry:");
            sb.append(target.retryCount);
            AppUtils.logEventWithValue(event, sb.toString());
            target.loadPicture(flag);
            return;
        }
        if (outcome == -2) {
            target.finish();
            return;
        }
        // Message 5001 with arg1 100 goes to the handler before the input stream is closed and the
        // palette refreshed.
        Message message = Message.obtain();
        message.what = 5001;
        message.arg1 = 100;
        target.handler.sendMessage(message);
        target.loaded = true;
        FileUtils.close(target.inputStream);
        target.colorAdapter.notifyDataSetChanged();
        target.coloringView.setAllSortColors(sortColors);
        target.coloringView.selectColor(target.currentColor);

        // With raised controls, the two views get bottom margins of 160 and 170 dp, converted to
        // pixels.
        if (LayoutConfig.raisedControls) {
            RelativeLayout w = (RelativeLayout) target.findViewById(2131362420);
            ImageView imgBrush = (ImageView) target.findViewById(2131362473);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) w.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(target, 160.0f));
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) imgBrush.getLayoutParams();
            layoutParams2.setMargins(0, 0, 0, AppUtils.dpToPx(target, 170.0f));
        }

        // max holds a view id for findViewById; the bar's maximum comes from totalPaths below.
        int max = 2131362419;
        target.progressBar = (ProgressBar) target.findViewById(max);
        int totalPaths = target.coloringView.getAllPathCount();
        target.adsEnabled = !androidx.activity.SharedState.isPremium(target);
        target.progressBar.setVisibility(View.VISIBLE);
        int paintedPaths = target.coloringView.getPaintedPathCount();
        // Shown only while under half the paths are painted and ads are on. For example, 99 of 200
        // gives 0.495 and shows it, while 100 gives 0.5 and hides it. With zero paths the ratio is
        // NaN, the test fails, and it shows if ads are on.
        if (!(((double) paintedPaths) / totalPaths >= 0.5d) && target.adsEnabled) {
            target.rewardButton.setVisibility(View.VISIBLE);
        } else {
            target.rewardButton.setVisibility(View.INVISIBLE);
        }

        target.progressBar.setMax(totalPaths);
        target.progressBar.setProgress(paintedPaths);
        target.coloringView.setPaintProgressListener(new ProgressUpdater(target, totalPaths));
        ColorAdapter adapter = target.colorAdapter;
        String currentColor = target.currentColor;
        // The first item matching currentColor, ignoring case, is marked selected and not done;
        // with no match nothing changes.
        int i = 0;
        while (true) {
            if (i >= adapter.items.size()) {
                break;
            } else if (adapter.items.get(i).color.equalsIgnoreCase(currentColor)) {
                adapter.items.get(i).selected = true;
                adapter.items.get(i).done = false;
                break;
            } else {
                i++;
            }
        }

        adapter.notifyDataSetChanged();
        // 5005 is sent at once and 6003 follows 200 ms later.
        target.handler.sendEmptyMessage(5005);
        target.handler.sendEmptyMessageDelayed(6003, 200);
        // 6004 is queued 300 ms later, after 6003 at 200 ms, and only when isPremium is false for the
        // application context.
        if (!androidx.activity.SharedState.isPremium(target.getApplicationContext())) {
            target.handler.sendEmptyMessageDelayed(6004, 300);
        }
    }

    @Override
    public final Task then(Object obj) {
        q9.b_2 cacheClient = (q9.b_2) this.target;
        q9.c_2 container = (q9.c_2) this.payload;
        // When flag is set, the client's cached task is replaced under its lock by a completed
        // task holding the container. A completed task with that container is returned either way.
        if (flag) {
            synchronized (cacheClient) {
                cacheClient.c = Tasks.forResult(container);
            }
        }
        return Tasks.forResult(container);
    }
}
