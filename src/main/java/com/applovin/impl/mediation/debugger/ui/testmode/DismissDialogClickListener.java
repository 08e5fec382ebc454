/*
 * Click listener that closes its target, which must be a Dialog or the click throws
 * ClassCastException.
 */
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Dialog;
import android.view.View;

/** Kind 4: the exit dialog's cancel button closes the dialog. */
public final class DismissDialogClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DismissDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Any view with this listener closes the same dialog.
     */
    @Override
    public void onClick(View view) {
        ((Dialog) target).dismiss();
    }
}
