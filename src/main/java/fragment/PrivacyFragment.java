/*
 * A DialogFragment that inflates the privacy layout. Clicks on the site view go to a
 * ViewClickDispatcher built with this fragment and the code 1.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.listeners.ViewClickDispatcher;

import com.game.football.R;

/** The privacy page of the "me" tab: what the app keeps, and a link to the app's site. */
public final class PrivacyFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.launcher_privacy, container, false);
        view.findViewById(R.id.launcher_privacy_site).setOnClickListener(new ViewClickDispatcher(this, 1));
        return view;
    }
}
