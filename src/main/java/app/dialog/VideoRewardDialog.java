/*
 * Full-screen cancellable dialog that offers a video reward. Its OK action button and reward
 * container are bound through ClickBinder to dispatchers holding this dialog, tagged 3 and 6. A
 * VideoRewardDelayedTask runs one second after creation, and showing it places a banner ad. When
 * dismissed after rewarded has been set, as VideoAdListener does on event 1, it calls onResult(1)
 * on the listener's target.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.dispatch.TaggedDispatcher;
import app.listeners.CallbackDispatcher;
import listeners.RewardResultListener;
import managers.AdManager;
import ui.ClickBinder;

import com.game.football.PlayArea;
import com.ironsource.sdk.mediation.R;

public final class VideoRewardDialog extends BaseDialog {
    public static final int DEFAULT_CODE = 0;
    public final Activity activity;
    public CardView actionButton;
    public LinearLayout container;
    public ResultListener listener;
    /**
     * Set by VideoAdListener before it dismisses; read only in dismiss.
     */
    public boolean rewarded = false;

    public VideoRewardDialog(PlayArea activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        final ResultListener listener = this.listener;
        // When set, the listener must be a RewardResultListener. With no reward or no listener,
        // dismiss only closes and clears views.
        if (this.rewarded && listener != null) {
            ((RewardResultListener) listener).target.onResult(1);
        }
        // Cleared after closing, so code that reads these fields later gets null.
        actionButton = null;
        container = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_video_reward_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        final TextView actionButton = findViewById(R.id.action_button_text);
        actionButton.setText(R.string.ok);
        this.actionButton = findViewById(R.id.action_button);
        container = findViewById(R.id.reward_container);
        // Runs 1000 ms after creation on the creating thread's looper.
        new Handler().postDelayed(new VideoRewardDelayedTask(this), 1000L);
        new ClickBinder().bind(this.actionButton, new CallbackDispatcher(this, 3));
        new ClickBinder().bind(container, new TaggedDispatcher(this, 6));
    }

    @Override
    public void show() {
        super.show();
        final LinearLayout options = findViewById(R.id.options_container);
        AdManager.showBanner(activity, options);
    }
}
