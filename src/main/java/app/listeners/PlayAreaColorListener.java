/*
 * Reacts when the coloring view reports a finished color. It resets the palette spacing, moves
 * that color to the end marked done, and, with auto-switch on, selects the next unfinished color.
 * It then logs at most one progress milestone, runs the completion steps when nothing is left to
 * paint, and calls onNearlyFinished from 80 percent on.
 */
package app.listeners;

import android.content.Context;
import android.os.Vibrator;

import adapter.ColorAdapter;
import adapter.SpacingDecoration;

import com.game.football.PlayArea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.PictureData;
import util.AppUtils;
import util.EffectPlayer;
import util.PrefsUtils;
import view.ColoringView;

/**
 * Callback when a color finishes on the coloring view.
 * Moves the color to the end of the palette, logs progress and checks completion.
 */
public final class PlayAreaColorListener implements ColoringView.Listener {

    public final PlayArea area;

    public PlayAreaColorListener(PlayArea playArea) {
        this.area = playArea;
    }

    public final void onColorFinished(String colorResId) {
        PlayArea playArea = area;
        playArea.colorAdapter.notifyDataSetChanged();
        // Only decoration 0 is dropped before one is added, so a single spacing decoration does
        // not stack up across calls.
        if (playArea.colorList.getItemDecorationCount() > 0) {
            playArea.colorList.removeItemDecorationAt(0);
        }
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration", 4);
        playArea.colorList.addItemDecoration(new SpacingDecoration(hashMap));
        ColorAdapter adapter = playArea.colorAdapter;
        int idx = -1;
        PictureData.ColorItem moved = new PictureData.ColorItem();
        // The first item matching the color, ignoring case, is copied into a new item and removed.
        // idx stays -1 when nothing matches, and the palette is then left as is.
        for (int pos = 0; pos < adapter.items.size(); pos++) {
            PictureData.ColorItem item = adapter.items.get(pos);
            if (item.color.equalsIgnoreCase(colorResId)) {
                moved.color = item.color;
                moved.selected = item.selected;
                moved.count = item.count;
                moved.done = item.done;
                adapter.items.remove(pos);
                idx = pos;
                break;
            }
        }
        if (idx >= 0) {
            moved.done = true;
            moved.selected = false;
            adapter.items.add(moved);
            adapter.notifyItemRemoved(idx);
            adapter.notifyItemRangeInserted(adapter.items.size() - 1, 1);
            // Auto-switch counts as on unless the preference is stored as false; with it off, the
            // list is only redrawn.
            boolean autoSwitch = PrefsUtils.getBoolean(adapter.context, "p_auto_switch_color", true);
            if (!autoSwitch) {
                adapter.notifyDataSetChanged();
            } else {
                int remaining = 0;
                for (int pos = 0; pos < adapter.items.size(); pos++) {
                    if (!adapter.items.get(pos).done) {
                        remaining++;
                    }
                }

                // remaining, the count of unfinished items, is used as the index where done items
                // start. Example: with A,B,C,D and none done, finishing B (idx 1) gives A,C,D,B
                // and remaining 3, so C at 1 is selected. Finishing D (idx 3) gives idx equal to
                // remaining, so C at 2 is selected. Above remaining, nothing is selected.
                if (idx == remaining) {
                    int previous = idx - 1;
                    if (previous >= 0 && previous < remaining) {
                        adapter.listener.onColorSelected(previous, adapter.items.get(previous).color);
                        adapter.items.get(previous).selected = true;
                        adapter.items.get(previous).done = false;
                    }
                } else if (idx < remaining) {
                    adapter.listener.onColorSelected(idx, adapter.items.get(idx).color);
                    adapter.items.get(idx).selected = true;
                    adapter.items.get(idx).done = false;
                }
                adapter.notifyDataSetChanged();
            }
        }

        int colorPercent = playArea.coloringView.getColorPercent();
        ArrayList events = playArea.paintingEvents;
        // Only the first matching band is logged per call, and its name is removed, so each
        // milestone is logged at most once. A jump from 10 to 65 percent logs only the 60 event
        // and leaves the 20 and 40 names in the list.
        if (colorPercent >= 20 && colorPercent < 40 && events.contains("pic_painting_20")) {
            AppUtils.logEventWithValue("pic_painting_20", playArea.pictureId);
            events.remove("pic_painting_20");
        } else if (colorPercent >= 40 && colorPercent < 60 && events.contains("pic_painting_40")) {
            AppUtils.logEventWithValue("pic_painting_40", playArea.pictureId);
            events.remove("pic_painting_40");
        } else if (colorPercent >= 60 && colorPercent < 80 && events.contains("pic_painting_60")) {
            AppUtils.logEventWithValue("pic_painting_60", playArea.pictureId);
            events.remove("pic_painting_60");
        } else if (colorPercent >= 80 && colorPercent < 100 && events.contains("pic_painting_80")) {
            AppUtils.logEventWithValue("pic_painting_80", playArea.pictureId);
            events.remove("pic_painting_80");
        }
        // With no colors left, the 100 event is logged and the device vibrates for 400 ms unless
        // that preference is false. The art is saved at progress 100 before CompletionTask is
        // submitted.
        if (playArea.coloringView.getColorsNotPaint() <= 0) {
            AppUtils.logEventWithValue("pic_painting_100", playArea.pictureId);
            if (PrefsUtils.getBoolean(playArea, "p_vibrator_open", true)) {
                ((Vibrator) playArea.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400L);
            }
            EffectPlayer.INSTANCE.play();
            androidx.activity.SharedState.saveArt("completed", playArea.pictureId, playArea.coloringView.getFilledIds(), playArea.coloringView.getPickColor(), playArea.coloringView.getAllSortColor(), 100);
            // A new single-thread pool is created for each completion to run CompletionTask. It is
            // shut down at once, so its thread ends when the task does.
            ExecutorService completion = Executors.newFixedThreadPool(1);
            completion.submit(new CompletionTask(playArea, false, true));
            completion.shutdown();
        }

        // Also reached in the same call as completion when the percent is 80 or more.
        if (colorPercent >= 80) {
            playArea.onNearlyFinished();
        }
    }

    @Override
    public final void onAction() {
        PlayArea playArea = area;
        EffectPlayer.INSTANCE.play();
        playArea.handleViewAction();
    }
}
