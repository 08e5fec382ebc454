/*
 * Full-screen dialog that loads a fixed privacy policy page into a WebView and closes through its
 * close button via DialogCloseListener. Its dismiss, show and onClick add nothing to the base
 * behaviour.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.ironsource.sdk.mediation.R;

public final class WebViewDialog extends Dialog implements View.OnClickListener {
    public WebViewDialog(Activity activity) {
        super(activity, R.style.TransparentWindowDialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_policy_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        // If finding a view or loading throws, the exception is printed and the close button may
        // stay unwired, leaving cancellation as the way to close it.
        try {
            final WebView viewer = findViewById(R.id.dialog_content);
            final String url = "https://policy.example/privacy/";
            viewer.loadUrl(url);
            final View closeBtn = findViewById(R.id.dialog_close);
            closeBtn.setOnClickListener(new DialogCloseListener(this));
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
