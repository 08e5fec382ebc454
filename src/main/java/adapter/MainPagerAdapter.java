/*
 * Supplies the three pages of the main screen's pager, all instances of TabFragment told apart
 * only by the "page" argument 0, 1 or 2. The fragments are created once in the constructor and
 * handed out by position, so the pager always gets the same objects. setPrimaryItem records
 * whichever page the pager reports as current, so other code can reach the page in front without
 * asking the pager.
 */
package adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragments.TabFragment;

import java.util.ArrayList;
import java.util.List;

/** The three tab pages; only the page in front is resumed, so a page refreshes when it is shown. */
public final class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled once in the constructor, in page order; getItem and getCount read only this list.
     */
    public final List<TabFragment> fragments = new ArrayList<>();
    public final TabFragment mainFragment;
    /**
     * The page the pager last reported as current; null until the first setPrimaryItem call.
     */
    public TabFragment primaryItem;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (int page = 0; page < 3; page++) {
            TabFragment fragment = new TabFragment();
            Bundle args = new Bundle();
            // Each fragment learns its page, 0 to 2, only from this argument.
            args.putInt("page", page);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        // Page 0 is also kept by itself as the main page.
        mainFragment = fragments.get(0);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        primaryItem = (TabFragment) object;
    }
}
