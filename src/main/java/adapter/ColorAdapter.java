/*
 * Shows the palette as a horizontal list of round swatches built in code, one per ColorItem of the
 * shared list. onBindViewHolder draws each swatch from the item's colour and flags, and its click
 * handler changes the flags on that same list, redraws every swatch and then tells the Listener.
 * Because the list is held, not copied, the owner sees the new selection as soon as the click
 * returns. Items marked done ignore taps.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.PictureData;
import util.AppUtils;

/** The palette: one round swatch per colour; the selected one is ringed, a finished one ticked. */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called after the tapped item is already the only selected one and the swatches have been
     * told to redraw.
     */
    public interface Listener {
        void onColorSelected(int position, String color);
    }

    public final Context context;
    /**
     * The caller's own list; selection flags are written straight into its items.
     */
    public final List<PictureData.ColorItem> items;
    public final Listener listener;

    public ColorAdapter(Context context, List<PictureData.ColorItem> items, Listener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A TextView is used so that the tick of a finished colour can be plain text over the
        // round background.
        TextView swatch = new TextView(context);
        // 48 dp square with margins of an eighth of that on each side: at density 2, 96 px
        // swatches with 12 px left and right.
        int size = AppUtils.dpToPx(context, 48);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, 0, size / 8, 0);
        swatch.setLayoutParams(params);
        swatch.setGravity(Gravity.CENTER);
        swatch.setTextColor(Color.BLACK);
        // ViewHolder is abstract, so an empty anonymous subclass is enough; the swatch itself is
        // found again through itemView.
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final PictureData.ColorItem item = items.get(position);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // item's colour must be in a form it accepts.
        circle.setColor(Color.parseColor(item.color));
        // The selected swatch gets a 4 dp ring, every other one a 1 dp ring, both dark grey.
        circle.setStroke(AppUtils.dpToPx(context, item.selected ? 4 : 1), Color.DKGRAY);
        TextView swatch = (TextView) holder.itemView;
        swatch.setBackground(circle);
        swatch.setText(item.done ? "\u2713" : "");
        swatch.setOnClickListener(v -> {
            // A finished colour can't be picked again; the tap changes nothing and the listener is
            // not called.
            if (item.done) return;
            // Clearing every flag first keeps at most one item selected.
            for (PictureData.ColorItem other : items) other.selected = false;
            item.selected = true;
            // A full refresh is needed because both the old and the new ring change.
            notifyDataSetChanged();
            listener.onColorSelected(holder.getAdapterPosition(), item.color);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
