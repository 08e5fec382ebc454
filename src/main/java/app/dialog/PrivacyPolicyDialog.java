/*
 * Full-screen, non-cancellable privacy prompt. The cancel button is hidden, and the action button
 * reads "accept" and confirms through PolicyConfirmClickListener. The read link opens the policy
 * in a WebViewDialog. Half a second after creation an AutoHideTask animates the action button, and
 * each show tracks a page-enter event.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import tracking.Tracker;

import com.ironsource.sdk.mediation.R;

public final class PrivacyPolicyDialog extends BaseDialog {
    public final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.view_privacy_policy_dialog);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // Cannot be cancelled, so accepting is the only way out it provides.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // If any lookup or setup step throws, the exception is printed and the rest of the wiring,
        // including the delayed animation, is skipped.
        try {
            final View cancelButton = findViewById(R.id.action_button_cancel);
            cancelButton.setVisibility(View.GONE);
            final TextView actionText = findViewById(R.id.action_button_text);
            actionText.setText(R.string.accept);
            final TextView readPolicyButton = findViewById(R.id.action_read_policy);
            readPolicyButton.setOnClickListener(new OpenDialogClickListener(this));
            final View actionButton = findViewById(R.id.action_button);
            actionButton.setOnClickListener(new PolicyConfirmClickListener(this));

            // Posted on the creating thread's looper; it fires 500 ms later.
            new Handler().postDelayed(new AutoHideTask(actionButton), 500L);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        Tracker.instance.track("policy_page_enter");
    }
}
