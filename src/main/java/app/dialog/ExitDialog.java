/*
 * Bottom-sheet exit prompt. The cancel button closes it, and a back-key release closes it and
 * finishes the activity through BackKeyListener. Showing it stretches the sheet to full width and
 * places a banner ad in its options container when that container exists.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ironsource.sdk.mediation.R;

import managers.AdManager;

public final class ExitDialog extends BottomSheetDialog {
    public static final int DEFAULT_CODE = 0;
    public final Activity activity;

    /**
     * @param activity 当前 Activity 上下文
     */
    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches cancel it. The key listener set below consumes every key, so back
        // finishes the activity instead of just cancelling.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // A failure here is printed and setup carries on.
        try {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        setContentView(R.layout.dialog_exit);
        findViewById(R.id.dialog_exit_cancel).setOnClickListener(
                new com.applovin.impl.mediation.debugger.ui.testmode.DismissDialogClickListener(this, 4));

        setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public void show() {
        super.show();

        // Layout is set after super.show(), once the window has its content.
        final Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final LinearLayout options = findViewById(R.id.options_container);
        // With no options container in the layout, no banner is requested.
        if (options == null) {
            return;
        }
        AdManager.showBanner(activity, options);
    }
}
