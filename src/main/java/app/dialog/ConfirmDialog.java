/*
 * Confirmation dialog with positive and negative buttons, each bound through ClickBinder to a
 * dispatcher holding this dialog, tagged 5 and 9. Showing it places a banner ad in the options
 * container. Dismissing it clears the button and listener references.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.SharedCallback;

import callbacks.DialogListener;
import app.dispatch.TaggedDispatcher;
import managers.AdManager;
import ui.ClickBinder;

import com.ironsource.sdk.mediation.R;

public final class ConfirmDialog extends Dialog implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public final Activity activity;

    public Button positiveButton;
    public Button negativeButton;
    public DialogListener listener;

    /**
     * @param activity 当前 Activity 上下文
     */
    public ConfirmDialog(Activity activity) {
        super(activity, R.style.TransparentWindowDialog);
        this.activity = activity;
    }

    /**
     * Called after dismiss, so any later read of these fields gets null.
     */
    private void destroy() {
        positiveButton = null;
        negativeButton = null;
        listener = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        destroy();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_confirm_dialog);

        positiveButton = findViewById(R.id.message_dialog_positive_button);
        negativeButton = findViewById(R.id.message_dialog_negative_button);

        new ClickBinder().bind(positiveButton, new TaggedDispatcher(this, 5));
        new ClickBinder().bind(negativeButton, new SharedCallback(this, 9));
    }

    @Override
    public void show() {
        super.show();
        final LinearLayout options = findViewById(R.id.options_container);
        // Runs after super.show(), which runs onCreate on first show, so the content view and its
        // options container exist by now.
        AdManager.showBanner(activity, options);
    }
}
