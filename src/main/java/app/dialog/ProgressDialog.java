/*
 * Slow-network dialog that shows a percentage derived from progress. Its positive and negative
 * buttons are bound through ClickBinder to dispatchers holding this dialog, tagged 8 and 2.
 * Showing it places a banner ad in the options container. Dismiss clears the button and listener
 * references.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.SharedCallback;

import callbacks.DialogListener;
import app.listeners.CallbackDispatcher;
import managers.AdManager;
import ui.ClickBinder;

import com.ironsource.sdk.mediation.R;

public final class ProgressDialog extends Dialog implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public final Activity activity;

    public Button positiveButton;
    public Button negativeButton;
    public DialogListener listener;
    /**
     * The shown percentage is 100 minus this value, never below 1.
     */
    public final int progress;

    public ProgressDialog(Activity activity, int progress) {
        super(activity, R.style.TransparentWindowDialog);
        this.activity = activity;
        this.progress = progress;
    }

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
        setContentView(R.layout.view_progress_dialog);

        positiveButton = findViewById(R.id.message_dialog_positive_button);
        negativeButton = findViewById(R.id.message_dialog_negative_button);
        final TextView progressText = findViewById(R.id.progress_dialog_text);

        // Progress 30 shows 70%, while progress 100 or more gives 0 or less and shows 1%.
        final int percentage = 100-progress;
        // The font tag makes Html.fromHtml colour the number; the result fills the format
        // specifier of the slow_network string.
        final String normalized = "<font size=\"16\" color=\"#ffdd38\">"+
                (percentage < 1 ? 1 : percentage)+"%</font>";
        progressText.setText(Html.fromHtml(String.format(activity.getString(R.string.slow_network), normalized)));

        new ClickBinder().bind(positiveButton, new SharedCallback(this, 8));
        new ClickBinder().bind(negativeButton, new CallbackDispatcher(this, 2));
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the options container has been inflated.
        final LinearLayout options = findViewById(R.id.options_container);
        AdManager.showBanner(activity, options);
    }
}
