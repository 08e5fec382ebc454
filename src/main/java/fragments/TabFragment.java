/*
 * Each instance shows one page, chosen by the "page" argument, as a ListView of text rows. refresh
 * rebuilds two parallel lists, the row labels and rows, the CommonData behind each row.
 * onItemClick relies on the two lists sharing an index. The picture pages take their rows from
 * ThemesFactory's themes. The "me" page takes its rows from the object store's MyArt objects and
 * matches each work to its picture by id. refresh runs in onResume and on every onDataResponse
 * once the view exists.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.dialog.BillingDialog;

import com.game.football.PlayArea;
import com.game.football.R;
import com.game.football.item.CommonData;
import com.game.football.item.Themes;
import com.game.football.item.ThemesFactory;

import db.StoreHolder;

import fragment.PrivacyFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A tab page. Pages 0 and 1 list the pictures of the theme whose tag is the page; page 2 ("me")
 * lists "Remove ads", "Privacy" and the works saved in the store. A tap on a picture or a work opens
 * it in PlayArea. The list is read again when the page is shown and when the data change.
 */
public final class TabFragment extends Fragment implements AdapterView.OnItemClickListener {

    public ListView list;
    /** The picture behind each row; null for the two entries of the "me" page. */
    public final List<CommonData> rows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(getContext());
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * cmd is not read; any data change redraws the whole page.
     */
    public void onDataResponse(int cmd) {
        if (list != null) {
            refresh();
        }
    }

    public void refresh() {
        // requireArguments throws if the fragment was made without arguments. A page other than 2
        // lists every theme whose tag equals it.
        int page = requireArguments().getInt("page");
        List<String> labels = new ArrayList<>();
        rows.clear();
        if (page == 2) {
            labels.add(getString(R.string.launcher_remove_ads));
            labels.add(getString(R.string.launcher_privacy));
            // The two null rows reserve positions 0 and 1 for the fixed entries, which onItemClick
            // tells apart by position.
            rows.add(null);
            rows.add(null);
            if (StoreHolder.boxStore != null) {
                for (Map<String, Object> art : StoreHolder.boxStore.getAll("MyArt")) {
                    String itemId = (String) art.get("itemId");
                    // percent is cast to Number, so the stored value must be numeric. itemId and
                    // percent fill the format arguments of the label.
                    labels.add(getString(R.string.launcher_work, itemId, ((Number) art.get("percent")).intValue()));
                    CommonData data = find(itemId);
                    // A work whose picture is in no theme still gets a row, a new CommonData with
                    // only its id set.
                    if (data == null) {
                        data = new CommonData();
                        data.setItemId(itemId);
                    }
                    rows.add(data);
                }
            }
        } else {
            for (Themes theme : themes()) {
                if (theme.getTag() == page) {
                    // Several themes with the same tag are all listed, one after another in theme
                    // order.
                    for (CommonData data : theme.getDatas()) {
                        labels.add(data.getItemId());
                        rows.add(data);
                    }
                }
            }
        }
        // labels and rows are filled in step, so adapter position n shows labels[n] and its
        // picture is rows[n].
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
    }

    private static List<Themes> themes() {
        List<Themes> themes = ThemesFactory.getInstance().getThemes();
        // ThemesFactory may return null, for example before themes are loaded; an empty list then
        // gives an empty picture page.
        return themes != null ? themes : new ArrayList<Themes>();
    }

    /** The bundled or downloaded picture of that id, which tells where PlayArea finds it. */
    private static CommonData find(String itemId) {
        for (Themes theme : themes()) {
            for (CommonData data : theme.getDatas()) {
                // The first match across all themes wins. getItemId is called on every picture, so
                // each picture needs a non-null id.
                if (data.getItemId().equals(itemId)) {
                    return data;
                }
            }
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommonData data = rows.get(position);
        if (data != null) {
            startActivity(new Intent(getActivity(), PlayArea.class)
                    .putExtra("picture_id", data.getItemId()).putExtra("src", data.getSrc()));
        } else if (position == 0) {
            new BillingDialog(requireActivity()).show();
        } else {
            new PrivacyFragment().show(getParentFragmentManager(), "privacy");
        }
    }
}
