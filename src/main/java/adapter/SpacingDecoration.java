/*
 * Gives every item of a RecyclerView a top offset, read from the map on each layout pass.
 */
package adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/** Spaces the palette's swatches: "top_decoration" pixels above each. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final HashMap<String, Integer> spacing;

    public SpacingDecoration(HashMap<String, Integer> spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The value is used as raw pixels; without the key the top offset is left as the framework
        // passed it in.
        Integer top = spacing.get("top_decoration");
        if (top != null) {
            outRect.top = top;
        }
    }
}
