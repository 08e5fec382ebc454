/*
 * Click listener for accepting the privacy policy: it tracks the confirm event, stores 1 under the
 * "sp:privacy:show" preference for the activity, then closes the dialog.
 */
package app.dialog;

import android.view.View;

import tracking.Tracker;
import util.Prefs;

public final class PolicyConfirmClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;

    public PolicyConfirmClickListener(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.instance.track("policy_page_confirm");
        Prefs.putInt(dialog.activity, 1, "sp:privacy:show");
        dialog.dismiss();
    }
}
