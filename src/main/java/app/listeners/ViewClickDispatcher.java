/*
 * Routes a click to one of three actions chosen by kind, casting target to match. It confirms a
 * result on a Completed screen, opens a fixed web page from a privacy fragment, or forwards the
 * clicked view to a static SelectView handler.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.game.football.Completed;
import com.yandex.div.internal.widget.SelectView;

import fragment.PrivacyFragment;
import util.AppUtils;

/**
 * Click dispatcher for simple views.
 * kind 0: Completed screen -> setResult(true) when allowed
 * kind 1: opens the web page in a browser
 * other kinds: SelectView -> SelectView.e
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Completed c = (Completed) target;
                // setResult(true) runs only when isAllowed returns true for argument 1; otherwise
                // the click is ignored.
                if (AppUtils.isAllowed(c, 1)) {
                    c.setResult(true);
                    return;
                }
                return;
            case 1:
                PrivacyFragment privacyFragment = (PrivacyFragment) target;
                Context ctx = privacyFragment.getActivity();
                // A fragment with no activity gets no intent, so the click does nothing.
                if (ctx != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://app-site.example/"));
                    ctx.startActivity(intent);
                    return;
                }
                return;
            default:
                // Every kind other than 0 and 1 takes this branch.
                SelectView sv = (SelectView) target;
                SelectView.e(sv, view);
                return;
        }
    }
}
