/*
 * Runs one colouring session. onCreate sets up the ColoringView, the palette and the reward
 * button. Then it either loads the bundled picture at once or starts a download whose progress and
 * outcome return as messages to handleMessage on the main looper. loadPicture opens the picture,
 * at most three times in all, and restores saved work from StoreHolder; touches stay blocked until
 * message 5005. Palette and view share one colorItems list, and a pick also sets currentColor.
 * Leaving goes through onBackPressed, with an exit interstitial when ads are on, and then leave,
 * which saves unfinished work before the screen finishes.
 */
package com.game.football;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.SharedState;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import adapter.ColorAdapter;
import adapter.SpacingDecoration;
import ads.AdHelper;
import ads.AdLoader;
import app.dialog.ProgressDialog;
import app.dialog.VideoRewardDialog;
import app.dispatch.TaggedDispatcher;
import app.listeners.PlayAreaAdListener;
import app.listeners.PlayAreaAnimListener;
import app.listeners.PlayAreaColorListener;
import app.listeners.PlayAreaLoadCallback;
import app.listeners.TouchBlocker;
import callbacks.DialogListener;
import db.StoreHolder;
import listeners.RewardResultListener;
import managers.AdManager;
import ui.ClickBinder;
import utils.SpUtil;
import view.ColoringView;

/**
 * The colouring screen. Opened with the extra "picture_id" and optionally "src" (2, the default:
 * the picture is bundled in assets; else it is downloaded from the game server). Its handler gets
 * 5001 progress (arg1 percent), 5002 download failed, 5003 downloaded, 5004 download slow,
 * 5005 loaded, 6003 show the brush, 6004 the entry interstitial, 8006 the exit interstitial is over.
 */
public class PlayArea extends AppCompatActivity
        implements Handler.Callback, ColorAdapter.Listener, RewardResultListener.Target, DialogListener {

    /**
     * Main-looper handler with this as its Callback; null after onDestroy.
     */
    public Handler handler;
    public String pictureId;
    /**
     * 2 means the bundled asset; any other value means the downloaded file.
     */
    public int src;
    public ColoringView coloringView;
    /** The view whose PaintThread runs the brush's hint effect: the colouring view itself. */
    public ColoringView paintView;
    public RecyclerView colorList;
    public ColorAdapter colorAdapter;
    public ProgressBar progressBar;
    public View rewardButton;
    public ImageView brush;
    public String currentColor;
    /**
     * The stream from the latest loadPicture call, null when opening failed or the tries ran out.
     */
    public InputStream inputStream;
    /**
     * Counts loadPicture calls; only the first three open the picture.
     */
    public int retryCount;
    /**
     * Read by 5004, which shows no dialog once the picture is in, and by leave, which saves only a
     * loaded picture.
     */
    public boolean loaded;
    public boolean destroyed;
    /**
     * False unless set; while false, no reward offer, exit-ad preload or exit interstitial
     * happens.
     */
    public boolean adsEnabled;
    /** Milestones not yet logged. */
    public final ArrayList<String> paintingEvents = new ArrayList<>(Arrays.asList(
            "pic_painting_20", "pic_painting_40", "pic_painting_60", "pic_painting_80"));
    /**
     * The last percent from 5001; the slow-download dialog starts from it.
     */
    public int downloadProgress;
    /**
     * Non-null only while the slow-download dialog is open.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_area);
        // Binding to the main looper makes download messages sent from other threads run
        // handleMessage on the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);
        pictureId = getIntent().getStringExtra("picture_id");
        src = getIntent().getIntExtra("src", 2);
        // Both fields point to the same view.
        coloringView = paintView = findViewById(R.id.play_coloring);
        coloringView.listener = new PlayAreaColorListener(this);
        // Taps wait until the picture is loaded (5005).
        coloringView.setOnTouchListener(new TouchBlocker());
        brush = findViewById(R.id.img_brush);
        colorList = findViewById(R.id.play_palette);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        HashMap<String, Integer> spacing = new HashMap<>();
        // The value reaches outRect.top unchanged, so this is 4 pixels, not 4 dp.
        spacing.put("top_decoration", 4);
        colorList.addItemDecoration(new SpacingDecoration(spacing));
        // The adapter gets the view's own colorItems, so selection flags written by a palette tap
        // are in the view's list at once.
        colorAdapter = new ColorAdapter(this, coloringView.colorItems, this);
        colorList.setAdapter(colorAdapter);
        rewardButton = findViewById(R.id.play_reward);
        // Each tap builds a new dialog; RewardResultListener sends the outcome back to onResult.
        rewardButton.setOnClickListener(v -> {
            VideoRewardDialog d = new VideoRewardDialog(this);
            d.listener = new RewardResultListener(this);
            d.show();
        });
        // A bundled picture loads at once. Otherwise 5004 is queued for 3 s later and the download
        // starts: for id p7, the stored server URL plus /pictures/p7.svg, saved as pictures/p7.svg
        // under the files directory.
        if (src == 2) {
            loadPicture(false);
        } else {
            handler.sendEmptyMessageDelayed(5004, 3000);
            new PlayAreaAdCallback(this).start(SpUtil.getString(this, "sp:server:url", "")
                    + "/pictures/" + pictureId + ".svg", downloaded(this, pictureId));
        }
    }

    /** Where a picture from the game server is kept. */
    public static File downloaded(Context context, String pictureId) {
        // The download target and open(..., true) both use this path, so a finished download is
        // found where it was saved.
        return new File(context.getFilesDir(), "pictures/" + pictureId + ".svg");
    }

    /** The picture's data: the downloaded file, or else the bundled asset. */
    public static InputStream open(Context context, String pictureId, boolean downloaded) throws IOException {
        // For id p7: the downloaded file under the files directory, or the asset
        // bin/pictures/p7.svg; a missing file or asset throws IOException.
        return downloaded ? new FileInputStream(downloaded(context, pictureId))
                : context.getAssets().open("bin/pictures/" + pictureId + ".svg");
    }

    /** Loads the picture (the downloaded one if flag) with its saved work; after 3 tries, gives up. */
    public void loadPicture(boolean flag) {
        // Saved work is read again on every try, so each attempt restores the same state.
        Map<String, Object> art = StoreHolder.findArt(pictureId);
        try {
            // Post-increment: calls with retryCount 0, 1 and 2 open the picture; the fourth call
            // sees 3 and passes null. A failed open also counts as a try.
            inputStream = retryCount++ < 3 ? open(this, pictureId, flag) : null;
        } catch (IOException e) {
            inputStream = null;
        }
        // Saved filledIds restore the painted shapes; the callback gets the saved allSortColor and
        // the same flag.
        coloringView.setInputStream(inputStream, art == null ? null : (String) art.get("filledIds"),
                new PlayAreaLoadCallback(this, art == null ? null : art.get("allSortColor"), flag));
        // A saved pick colour wins; without saved work the view's pick colour is used.
        currentColor = art == null ? coloringView.getPickColor() : (String) art.get("pickColor");
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 5001:
                downloadProgress = msg.arg1;
                // At 100 % or more the slow-download dialog is closed and forgotten.
                if (msg.arg1 >= 100 && progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                break;
            case 5002:
                // A failed download ends the screen without the save done in leave.
                Toast.makeText(this, R.string.play_download_failed, Toast.LENGTH_LONG).show();
                finish();
                break;
            case 5003:
                // The true flag makes loadPicture open the downloaded file.
                loadPicture(true);
                break;
            case 5004:
                // If the picture is already in after 3 s, no dialog shows; nor is one shown over a
                // finishing activity.
                if (!loaded && !isFinishing()) {
                    progressDialog = new ProgressDialog(this, downloadProgress);
                    // onCancel then leaves the screen, and onClose keeps waiting.
                    progressDialog.listener = this;
                    progressDialog.show();
                }
                break;
            case 5005:
                // Removing the TouchBlocker lets taps reach the picture.
                coloringView.setOnTouchListener(null);
                break;
            case 6003:
                // Fades the brush in over 300 ms; PlayAreaAnimListener receives the animation
                // events.
                brush.animate().alpha(1f).setDuration(300).setListener(new PlayAreaAnimListener(this));
                break;
            case 6004:
                AdManager.showInterstitial(this, new PlayAreaAdListener(this), SharedState.interstitialPlacement);
                break;
            case 8006:
                // The exit ad is over, so leaving takes the same save path as a back press without
                // ads.
                leave();
                break;
        }
        // Every message counts as handled, unknown ones too.
        return true;
    }

    /** The brush is in view: a tap on it runs the hint effect. */
    public void onAnimationFinished() {
        new ClickBinder().bind(brush, new TaggedDispatcher(this, 2));
    }

    /** A shape was painted: the reward is offered only while under half is painted. */
    public void handleViewAction() {
        // With 40 shapes, 19 painted gives 38 < 40 and the offer shows; at 20 it hides. INVISIBLE
        // keeps the button's space in the layout.
        boolean offer = coloringView.getPaintedPathCount() * 2 < coloringView.getAllPathCount() && adsEnabled;
        rewardButton.setVisibility(offer ? View.VISIBLE : View.INVISIBLE);
    }

    /** At 80 % or more: the exit interstitial is loaded. */
    public void onNearlyFinished() {
        if (adsEnabled) {
            // Loaded ahead so the interstitial in onBackPressed can be ready.
            AdLoader.load(this, null, SharedState.interstitialPlacement);
        }
    }

    @Override
    public void onColorSelected(int position, String color) {
        // Kept so leave saves it as the pick colour.
        currentColor = color;
        coloringView.selectColor(color);
    }

    /** The reward video was watched: every shape of the picked colour gets painted. */
    @Override
    public void onResult(int result) {
        // Only result 1 fills; any other result leaves the picture unchanged.
        if (result == 1) {
            coloringView.fillColor();
        }
    }

    /** After the entry interstitial: the reward video is loaded. */
    public void continueAfterAd() {
        AdHelper.loadRewarded(0, this, SharedState.rewardedPlacement);
    }

    /** Leaving goes through the exit interstitial when ads are on. */
    @Override
    public void onBackPressed() {
        // The back press never reaches super, so the screen closes only through leave.
        if (adsEnabled) {
            AdManager.showInterstitial(this, new PlayAreaExitCallback(this), SharedState.interstitialPlacement);
        } else {
            leave();
        }
    }

    /** An unfinished, started picture is saved, so that it reopens where it was; then the screen closes. */
    public void leave() {
        // A loaded picture with some shapes painted and some colours unfinished is saved as
        // "painting"; an untouched picture or one with every colour done is not saved here.
        if (loaded && coloringView.getPaintedPathCount() > 0 && coloringView.getColorsNotPaint() > 0) {
            SharedState.saveArt("painting", pictureId, coloringView.getFilledIds(), currentColor,
                    coloringView.getAllSortColor(), coloringView.getColorPercent());
        }
        finish();
    }

    /** The slow-download dialog's "cancel" leaves; its other button keeps waiting. */
    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onClose() {
    }

    @Override
    protected void onDestroy() {
        // Set before the handler is dropped, so code holding this activity can see that it is
        // gone.
        destroyed = true;
        // null removes every pending message, including a queued 5004, so no dialog appears after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
