/*
 * bind does nothing for a null view. Otherwise it replaces any click listener the view had, and
 * each click calls onAction on the callback captured at bind time.
 */
package ui;

import android.view.View;

import callback.ActionCallback;

/** Binds a view's click to a callback's onAction. */
public final class ClickBinder {

    public void bind(View view, final ActionCallback callback) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAction();
            }
        });
    }
}
