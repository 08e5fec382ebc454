/*
 * Abstract base dialog that applies the TransparentWindowDialog style and keeps its context;
 * ResultListener is an empty type that subclasses cast to concrete listeners.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ironsource.sdk.mediation.R;

public abstract class BaseDialog extends Dialog {
    public final Context context;

    public BaseDialog(Context context) {
        super(context, R.style.TransparentWindowDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface ResultListener {
    }
}
