/*
 * Handles a tab selection on the launcher's bottom navigation. It moves the view pager to the
 * chosen page without animation and keeps launcher.currentFragment in step with the pager
 * adapter's primary item. For tab 2 it also replaces that tab's badge with an empty one and
 * redraws it.
 */
package app.listeners;

import com.game.football.Launcher;
import com.game.football.tmbottomnavigation.BottomNavigation;
import com.game.football.tmbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import navigation.NavItem;

/**
 * Bottom navigation tab listener.
 * Switches the pager to the selected tab and, for tab 2,
 * clears the notification badge on that tab.
 */
public final class BottomNavListener implements BottomNavigation.OnTabSelectedListener {

    public final Launcher launcher;

    public BottomNavListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onTabSelected(int index) {
        // If no fragment is tracked yet, the primary item from before the page change is taken. If
        // that is also null, the method returns after switching pages, so no badge is cleared.
        if (launcher.currentFragment == null) {
            launcher.currentFragment = launcher.pagerAdapter.primaryItem;
        }
        launcher.viewPager.setCurrentItem(index, false);
        if (launcher.currentFragment == null) {
            return;
        }
        // Read again after setCurrentItem, so the tracked fragment is the pager's primary item
        // after the switch.
        launcher.currentFragment = launcher.pagerAdapter.primaryItem;
        if (index == 2) {
            BottomNavigation bottomNavigation = launcher.bottomNavigation;
            int position = 2;
            ArrayList<NavItem> arrayList = bottomNavigation.items;
            // Position 2 needs at least three items; with fewer, the formatted out-of-bounds
            // exception is thrown before the badge list is touched.
            if (position > arrayList.size() - 1) {
                throw new IndexOutOfBoundsException(String.format(Locale.US, "The position (%d) is out of bounds of the items (%d elements)", Integer.valueOf(position), Integer.valueOf(arrayList.size())));
            }
            List list = bottomNavigation.notifications;
            AHNotification aHNotification = new AHNotification();
            aHNotification.text = "";
            aHNotification.textColor = 0;
            aHNotification.backgroundColor = 0;
            // The blank badge, with empty text and zero colors, replaces the old entry before
            // updateNotification redraws that position.
            list.set(position, aHNotification);
            bottomNavigation.updateNotification(position, false);
        }
    }
}
