/*
 * The screen for a finished picture, opened with the same "picture_id" and "src" extras as
 * PlayArea. onCreate loads the picture and its saved filledIds into a ColoringView that ignores
 * touches, then posts CompletedRunnable to the main looper. showResult scales the picture from
 * half size to full, then hands the end to CallbackDispatcher. setResult draws the view into a
 * bitmap and inserts it into the gallery, reporting the outcome with a toast.
 */
package com.game.football;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.listeners.CallbackDispatcher;
import app.listeners.CompletedRunnable;
import app.listeners.TouchBlocker;
import app.listeners.ViewClickDispatcher;
import db.StoreHolder;
import view.ColoringView;

/**
 * The result screen: the finished picture grows into view, then the button panel shows; its
 * button saves the picture to the gallery. Opened with the extras "picture_id" and "src" as PlayArea.
 */
public class Completed extends AppCompatActivity {

    public View buttonPanel;
    public ColoringView picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_completed);
        buttonPanel = findViewById(R.id.completed_panel);
        picture = findViewById(R.id.completed_picture);
        // The picture is only shown here; touches are swallowed so it can't be painted.
        picture.setOnTouchListener(new TouchBlocker());
        String pictureId = getIntent().getStringExtra("picture_id");
        Map<String, Object> art = StoreHolder.findArt(pictureId);
        InputStream in;
        // A missing "src" means 2, the bundled asset; any other value opens the downloaded file.
        // An open error gives a null stream, which still goes to the view.
        try {
            in = PlayArea.open(this, pictureId, getIntent().getIntExtra("src", 2) != 2);
        } catch (IOException e) {
            in = null;
        }
        // Any negative outcome, retry or give up, closes this screen; there is no reload here.
        // Without saved art, no shapes are filled in.
        picture.setInputStream(in, art == null ? null : (String) art.get("filledIds"), outcome -> {
            if (outcome < 0) {
                finish();
            }
        });
        findViewById(R.id.completed_save).setOnClickListener(new ViewClickDispatcher(this, 0));
        // Posting defers the runnable until onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new CompletedRunnable(this));
    }

    /** The picture grows into view; at the end the button panel shows. */
    public void showResult() {
        // Starts at half size and grows to full over 500 ms.
        picture.setScaleX(0.5f);
        picture.setScaleY(0.5f);
        picture.animate().scaleX(1f).scaleY(1f).setDuration(500)
                .withEndAction(() -> new CallbackDispatcher(this, 0).onFinished());
    }

    /** Saves the picture to the gallery (save is true once storage may be written). */
    public void setResult(boolean save) {
        if (!save) {
            return;
        }
        // Bitmap.createBitmap throws on a zero size, so an unlaid-out view still yields a 1 by 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, picture.getWidth()), Math.max(1, picture.getHeight()), Bitmap.Config.ARGB_8888);
        // The white fill stands behind the drawing, so areas the view leaves transparent come out
        // white.
        bitmap.eraseColor(Color.WHITE);
        picture.draw(new Canvas(bitmap));
        // insertImage returns the new image's URI as a string, or null when the insert fails; that
        // decides the toast.
        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getString(R.string.app_name), null);
        Toast.makeText(this, saved != null ? R.string.play_saved : R.string.play_not_saved, Toast.LENGTH_SHORT).show();
    }
}
