/*
 * A dialog with two buttons, both handled by onClick. "Rate now" sets the flag and opens the store
 * page; "later" only closes the dialog. Both paths end in dismiss.
 */
package dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.dialog.BaseDialog;

import com.game.football.R;

import utils.SpUtil;

/** Asks for a rating. "Rate" opens the store page and stores p_is_rated_us, so it is asked no more. */
public final class RateUsDialog extends BaseDialog implements View.OnClickListener {

    public final Activity activity;

    public RateUsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_rate_dialog);
        findViewById(R.id.launcher_rate_now).setOnClickListener(this);
        findViewById(R.id.launcher_rate_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.launcher_rate_now) {
            // The flag is written before the store is opened, so it stays set even when no app can
            // handle the market link.
            SpUtil.getPreferences(activity).edit().putBoolean("p_is_rated_us", true).apply();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        dismiss();
    }
}
