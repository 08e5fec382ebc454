/*
 * Non-cancellable dialog that shows the given message. Its title and action views are bound
 * through ClickBinder to dispatchers holding this dialog, tagged 4 and 7. Dismissing it clears
 * those view and listener references.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.SharedCallback;

import callbacks.DialogListener;
import app.dispatch.TaggedDispatcher;
import ui.ClickBinder;

import com.ironsource.sdk.mediation.R;

public final class MessageDialog extends Dialog {
    public final static int DEFAULT_CODE = 0;

    public TextView titleView;

    public TextView actionView;

    public final String message;

    public DialogListener listener;

    public MessageDialog(Activity activity, String message) {
        super(activity, R.style.TransparentWindowDialog);
        this.message = message;
    }

    /**
     * Runs after dismiss, so later reads of these fields get null.
     */
    private void destroy() {
        titleView = null;
        actionView = null;
        listener = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        destroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_message_dialog);
        setCancelable(false);
        // An exception while finding views or setting the text is printed, and setup continues to
        // the bindings below.
        try {
            titleView = findViewById(R.id.message_dialog_title);
            actionView = findViewById(R.id.message_dialog_action);
            final TextView messageView = findViewById(R.id.message_dialog_text);
            messageView.setText(message);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        new ClickBinder().bind(titleView, new TaggedDispatcher(this, 4));
        new ClickBinder().bind(actionView, new SharedCallback(this, 7));
    }
}
