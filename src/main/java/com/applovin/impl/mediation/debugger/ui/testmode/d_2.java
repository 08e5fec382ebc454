package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Dialog;
import android.view.View;

/** Kind 4: the exit dialog's cancel button closes the dialog. */
public final class d_2 implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) target).dismiss();
    }
}
