/*
 * Implements three callback interfaces in one class; each instance holds a target and a kind
 * chosen at construction. Consent success only logs an event, whatever the kind. onAction casts
 * target to the dialog type its kind names, calls that dialog's listener and posts the matching
 * dismiss task. then casts target to a topic name and returns the subscribe task, so a Task chain
 * continues with the subscription's result.
 */
package androidx.fragment.app;

import android.os.Handler;

import app.dialog.ConfirmDialog;
import app.dialog.MessageDialogDismissTask;
import app.dialog.ProgressDialogDismissTask;
import app.dialog.ConfirmDialogDismissTask;
import app.dialog.MessageDialog;
import app.dialog.ProgressDialog;

import callback.ActionCallback;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.messaging.TopicsSubscriber;

import utils.Analytics;

/**
 * One callback object for several listener interfaces; kind picks the operation on target:
 * 6 consent info updated (Launcher), 7 message dialog action, 8 progress dialog positive,
 * 9 confirm dialog negative, 19 subscribe the topic named by target.
 */
public final class SharedCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ActionCallback,
        SuccessContinuation {

    public final Object target;
    public final int kind;

    public SharedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Logs the same event for every kind; target is not read.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        Analytics.logEvent("consent_info_updated");
    }

    /** Each dialog's listener is called first; the dialog closes 100 ms later. */
    @Override
    public void onAction() {
        // Kinds 7 and 8 pick the message and progress dialogs; every other kind falls to the
        // confirm dialog, so target must match the kind or the cast throws.
        switch (kind) {
            case 7: {
                MessageDialog dialog = (MessageDialog) target;
                if (dialog.listener != null) {
                    dialog.listener.onCancel();
                }
                // new Handler() binds to the calling thread's Looper, so onAction must run on a
                // thread that has one, as the UI thread does.
                new Handler().postDelayed(new MessageDialogDismissTask(dialog), 100L);
                break;
            }
            case 8: {
                ProgressDialog dialog = (ProgressDialog) target;
                if (dialog.listener != null) {
                    dialog.listener.onClose();
                }
                new Handler().postDelayed(new ProgressDialogDismissTask(dialog), 100L);
                break;
            }
            // The confirm dialog's cancel is reported through onCancel, the same call the message
            // dialog makes.
            default: {
                ConfirmDialog dialog = (ConfirmDialog) target;
                if (dialog.listener != null) {
                    dialog.listener.onCancel();
                }
                new Handler().postDelayed(new ConfirmDialogDismissTask(dialog), 100L);
                break;
            }
        }
    }

    /** Kind 19: once the subscriber is there, subscribes it to the topic. */
    @Override
    public Task then(Object subscriber) {
        // Returning the subscribe Task, rather than a finished one, makes the continuation finish
        // only when the subscription does.
        return ((TopicsSubscriber) subscriber).subscribeToTopic((String) target);
    }
}
