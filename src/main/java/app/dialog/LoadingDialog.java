/*
 * Full-screen transparent loading dialog that the user cannot cancel and that closes itself. Each
 * show starts a 0 to 100 accelerating animator lasting durationMillis and posts
 * LoadingDialogDismissTask after the same delay. durationMillis must be set before show to take
 * effect.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import com.ironsource.sdk.mediation.R;

public final class LoadingDialog extends Dialog {
    public final Context context;

    /**
     * Read on each show(); the default 1500 keeps the dialog up for 1.5 seconds.
     */
    public int durationMillis = 1500;

    public LoadingDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);
        final Window window = getWindow();
        window.setContentView(view);
        // A transparent background leaves only the inflated layout visible over the activity.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // Back press cannot close it, so the posted LoadingDialogDismissTask is its close path.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        final ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(durationMillis);
        animator.start();
        // new Handler() binds to the calling thread's looper, so show must run on a looper thread,
        // normally the main one.
        new Handler().postDelayed(new LoadingDialogDismissTask(this), durationMillis);
    }
}
