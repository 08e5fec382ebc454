/*
 * PictureData supplies the shapes. setInputStream loads them and marks the saved painted ones;
 * after that the palette, the picked colour and the painted flags drive both drawing and taps. On
 * ACTION_UP a tap is mapped back to picture units with the same fit as onDraw, and the topmost
 * shape under it is painted. paint is the one place that changes painted state, and it reports to
 * the progress updater and the listener. getFilledIds and getAllSortColor produce the strings that
 * setInputStream and setAllSortColors take back, so progress can be stored and restored. Most
 * methods need a loaded picture; data is null before a load and after a failed one.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.listeners.ProgressUpdater;
import callback.LoadCallback;
import model.PictureData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a picture to colour: unpainted shapes as outlines with a light tint of their colour,
 * painted shapes in their colour. A tap on an unpainted shape of the picked colour paints it.
 */
public class ColoringView extends View {

    public interface Listener {
        /** A shape was painted. */
        void onAction();

        /** Every shape of this colour is painted. */
        default void onColorFinished(String color) {
        }
    }

    public Listener listener;
    /** The palette, in its order; the colour adapter shows this list. */
    public final List<PictureData.ColorItem> colorItems = new ArrayList<>();
    /** The hint effect: what it shows (the picture), how (its paint), and the thread running it. */
    public Object paintSource;
    public Object paintSettings;
    public Thread paintThread;

    private PictureData data;
    /**
     * Parallel to data.shapes: entry i turns true once shape i is painted, and painted keeps the
     * count of true entries.
     */
    private boolean[] filled = new boolean[0];
    private int painted;
    /**
     * The picked colour, compared with the fills without regard to case.
     */
    private String pick;
    private ProgressUpdater progress;
    /**
     * Set by PaintThread and read by onDraw; while it is above 0 the hint outline is drawn.
     */
    private int hintAlpha;
    private Paint hintPaint;
    /**
     * Set by fit: picture units times scale, plus dx and dy, give view pixels.
     */
    private float scale = 1, dx, dy;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColoringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint hint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hint.setStyle(Paint.Style.STROKE);
        // The width is in canvas units and onDraw draws the hint inside canvas.scale, so on screen
        // it is this width times scale.
        hint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        hint.setColor(Color.MAGENTA);
        paintSettings = hint;
    }

    /**
     * Reads the picture from the stream, painting the shapes whose ids are listed in filledIds
     * (comma-separated). The callback then gets -2 without a stream, -1 if it can't be read, else
     * the shape count, posted to the main thread.
     */
    public void setInputStream(InputStream in, String filledIds, final LoadCallback callback) {
        int result = -2;
        if (in != null) {
            try {
                data = PictureData.read(in);
                // Ids match exactly and case-sensitively; e.g. filledIds "a,c" over shapes a, b, c
                // marks the first and third shapes and sets painted to 2.
                List<String> ids = Arrays.asList(TextUtils.isEmpty(filledIds) ? new String[0] : filledIds.split(","));
                filled = new boolean[data.shapes.size()];
                painted = 0;
                for (int i = 0; i < filled.length; i++) {
                    filled[i] = ids.contains(data.ids.get(i));
                    painted += filled[i] ? 1 : 0;
                }
                paintSource = data;
                setAllSortColors(null);
                // The first palette item is the first colour with unpainted shapes, or the first
                // colour when every shape is done. read refuses a picture without shapes, so the
                // list is never empty here.
                pick = colorItems.get(0).color;
                result = filled.length;
            } catch (Exception e) {
                data = null;
                result = -1;
            }
        }
        final int outcome = result;
        // Because the callback is posted, it runs on the main thread after this call returns, even
        // when the load itself ran there.
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadResult(outcome));
        invalidate();
    }

    /** Orders the palette by the given comma-separated colours (others after), unfinished first. */
    public void setAllSortColors(String sortColors) {
        List<String> order = new ArrayList<>();
        if (!TextUtils.isEmpty(sortColors)) {
            for (String c : sortColors.split(",")) {
                // Unknown and repeated colours in sortColors are dropped; matching is exact, so
                // sortColors must use the upper-case form that read stores.
                if (data.colors.contains(c) && !order.contains(c)) order.add(c);
            }
        }
        for (String c : data.colors) {
            if (!order.contains(c)) order.add(c);
        }
        colorItems.clear();
        // Pass 0 adds the colours that still have unpainted shapes and pass 1 adds the finished
        // ones, each in order. E.g. colours #F00, #0F0, #00F with sortColors "#00F,#F00" and #00F
        // finished give #F00, #0F0, #00F.
        for (int done = 0; done < 2; done++) {
            for (String c : order) {
                PictureData.ColorItem item = new PictureData.ColorItem();
                item.color = c;
                item.count = count(c, false);
                item.done = count(c, true) == 0;
                if (item.done == (done == 1)) colorItems.add(item);
            }
        }
    }

    public void selectColor(String color) {
        // A null colour keeps the current pick but still redraws.
        if (color != null) pick = color;
        invalidate();
    }

    public void setPaintProgressListener(ProgressUpdater listener) {
        progress = listener;
    }

    /** How many shapes have this colour (only the unpainted ones, if asked). */
    private int count(String color, boolean unpaintedOnly) {
        int n = 0;
        for (int i = 0; i < filled.length; i++) {
            // With unpaintedOnly false, every shape of the colour counts, painted or not.
            if (!(unpaintedOnly && filled[i]) && data.fills.get(i).equalsIgnoreCase(color)) n++;
        }
        return n;
    }

    /** Paints shape i if it is unpainted and of the picked colour. */
    private void paint(int i) {
        // Because of this guard, repeat taps and repeat fills change nothing: a painted shape, or
        // one of another colour, fires no callback.
        if (filled[i] || !data.fills.get(i).equalsIgnoreCase(pick)) return;
        filled[i] = true;
        painted++;
        invalidate();
        // The updater gets the running total of painted shapes, not a percentage.
        if (progress != null) progress.onProgress(painted);
        if (listener != null) {
            listener.onAction();
            // Checked after every paint, so onColorFinished fires once, right after the onAction
            // for the last shape of that colour.
            if (count(data.fills.get(i), true) == 0) listener.onColorFinished(data.fills.get(i));
        }
    }

    /** Paints every unpainted shape of the picked colour. */
    public void fillColor() {
        String color = pick;
        for (int i = 0; data != null && i < filled.length; i++) {
            // Each shape goes through paint, so onAction fires for every newly painted shape and
            // onColorFinished once, when the colour is complete.
            if (data.fills.get(i).equalsIgnoreCase(color)) paint(i);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only the finger lift is acted on; returning true for every event, ACTION_DOWN included,
        // keeps the rest of the gesture coming to this view.
        if (e.getAction() == MotionEvent.ACTION_UP && data != null) {
            // fit is recomputed so the mapping matches the current size. E.g. a 400 by 300 view
            // and a 100 by 100 picture give scale 3, dx 50 and dy 0, so a tap at (200,150) maps to
            // (50,50).
            fit();
            float x = (e.getX() - dx) / scale, y = (e.getY() - dy) / scale;
            // Searching from the last shape finds the one drawn on top; only that shape is tried,
            // even when it is not of the picked colour.
            for (int i = filled.length - 1; i >= 0; i--) {
                if (data.contains(i, x, y)) {
                    paint(i);
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        fit();
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        for (int i = 0; i < filled.length; i++) {
            Path path = pathOf(data.shapes.get(i));
            paint.setStyle(Paint.Style.FILL);
            // setColor resets the alpha each time, so one shape's tint never carries into the
            // next; painted shapes keep the colour's own alpha.
            paint.setColor(Color.parseColor(data.fills.get(i)));
            // The tint of an unpainted shape, out of 255: 110 for the picked colour and 50 for the
            // others.
            if (!filled[i]) paint.setAlpha(data.fills.get(i).equalsIgnoreCase(pick) ? 110 : 50);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            // Dividing by scale keeps the outline about one pixel wide after the canvas scaling.
            paint.setStrokeWidth(1 / scale);
            paint.setColor(Color.DKGRAY);
            canvas.drawPath(path, paint);
            // Drawn last for the shape, so it lies over both the fill and the outline. hintPaint
            // is set by PaintThread's constructor before hintAlpha can rise above 0.
            if (hintAlpha > 0 && !filled[i] && data.fills.get(i).equalsIgnoreCase(pick)) {
                hintPaint.setAlpha(hintAlpha);
                canvas.drawPath(path, hintPaint);
            }
        }
        canvas.restore();
    }

    /** Fits the picture into the view, centred. */
    private void fit() {
        // A uniform scale keeps the picture's aspect ratio, and the leftover space is split evenly
        // between the two sides.
        scale = Math.min(getWidth() / data.width, getHeight() / data.height);
        dx = (getWidth() - data.width * scale) / 2;
        dy = (getHeight() - data.height * scale) / 2;
    }

    private static Path pathOf(float[] s) {
        Path path = new Path();
        // close joins the last vertex to the first, in the same way that contains pairs the last
        // vertex with the first.
        path.moveTo(s[0], s[1]);
        for (int i = 2; i < s.length; i += 2) path.lineTo(s[i], s[i + 1]);
        path.close();
        return path;
    }

    public int getAllPathCount() {
        return filled.length;
    }

    public int getPaintedPathCount() {
        return painted;
    }

    public int getColorPercent() {
        // Integer division rounds down; e.g. 2 painted shapes out of 3 give 66.
        return filled.length == 0 ? 0 : painted * 100 / filled.length;
    }

    /** How many colours still have unpainted shapes. */
    public int getColorsNotPaint() {
        int n = 0;
        // Needs a loaded picture; it counts colours, not shapes.
        for (String c : data.colors) n += count(c, true) > 0 ? 1 : 0;
        return n;
    }

    public String getFilledIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < filled.length; i++) {
            if (filled[i]) ids.add(data.ids.get(i));
        }
        // The painted ids in shape order, comma-joined, in the form setInputStream reads back.
        return TextUtils.join(",", ids);
    }

    public String getPickColor() {
        return pick;
    }

    public String getAllSortColor() {
        List<String> colors = new ArrayList<>();
        for (PictureData.ColorItem item : colorItems) colors.add(item.color);
        // The palette order as shown, finished colours last, in the form setAllSortColors reads
        // back.
        return TextUtils.join(",", colors);
    }

    /** The hint effect: the unpainted shapes of the picked colour flash and fade out. */
    public class PaintThread extends Thread {
        private final Object source;

        public PaintThread(Object source, Object settings) {
            this.source = source;
            // The paint goes to the view itself, so onDraw uses the settings of the most recently
            // built PaintThread.
            hintPaint = (Paint) settings;
        }

        @Override
        public void run() {
            // Alpha falls from 255 to 0 in 18 steps of 15, 50 ms apart, so the flash fades over
            // about 900 ms and ends at 0, which hides the hint. A null source skips the loop and
            // leaves hintAlpha as it was.
            for (int a = 255; source != null && a >= 0; a -= 15) {
                hintAlpha = a;
                // postInvalidate may be called off the main thread, unlike invalidate.
                postInvalidate();
                SystemClock.sleep(50);
            }
        }
    }
}
