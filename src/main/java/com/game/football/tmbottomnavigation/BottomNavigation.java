/*
 * The bar is a horizontal LinearLayout that createItems rebuilds from scratch out of items. Each
 * item gets a FrameLayout that holds its TextView cell and a badge TextView in the top-right
 * corner. The badges list, the notifications list and the child views all share an index with
 * items. select and updateNotification reach them by that position. The colour, tint and title
 * setters each rebuild the whole bar, so they should be called after items is filled. A tap on a
 * frame goes through select, which marks the cell and calls the listener.
 */
package com.game.football.tmbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.game.football.tmbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

import navigation.NavItem;

/**
 * The bottom bar: one cell per item with its icon (a state list: the selected cell's icon is
 * selected), its title unless the title state hides it, and a badge from notifications. A tap
 * selects the cell and tells the listener.
 */
public class BottomNavigation extends LinearLayout {

    public enum TitleState { ALWAYS_HIDE }

    public final ArrayList<NavItem> items = new ArrayList<>();
    public final List<AHNotification> notifications = new ArrayList<>();
    public final List<TextView> badges = new ArrayList<>();
    /**
     * Kept across rebuilds, so the cell at this index is created selected.
     */
    public int currentItem = 0;
    /** colored: the bar takes the accent colour; forceTint: icons are tinted, not drawn as they are. */
    public boolean colored = true;
    public boolean forceTint = true;
    public TitleState titleState;
    /** Kept for callers; the bar sits in a plain layout, so neither changes how it is placed. */
    public boolean translucentNavigationEnabled;
    public boolean behaviorTranslationEnabled = true;
    public OnTabSelectedListener listener;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void createItems() {
        removeAllViews();
        badges.clear();
        // Notifications are only added, never removed, so badge settings made before a rebuild
        // survive it. Entries beyond the item count stay unused.
        while (notifications.size() < items.size()) {
            notifications.add(new AHNotification());
        }
        setBackgroundColor(colored ? 0xFF2E7D32 : Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            NavItem item = items.get(i);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            if (forceTint) {
                // The selected spec comes first because a ColorStateList uses the first spec that
                // matches. The empty spec matches every state, so it must come last.
                TextViewCompat.setCompoundDrawableTintList(cell, new ColorStateList(
                        new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.WHITE, 0x99FFFFFF}));
            }
            // With ALWAYS_HIDE the visible text is empty, but the content description below still
            // carries the title for accessibility services.
            cell.setText(titleState == TitleState.ALWAYS_HIDE ? "" : getContext().getString(item.titleRes));
            cell.setContentDescription(getContext().getString(item.titleRes));
            cell.setSelected(i == currentItem);
            TextView badge = new TextView(getContext());
            badge.setPadding(8, 0, 8, 0);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(cell, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            frame.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            // Width 0, height -1 (MATCH_PARENT) and weight 1 give every frame an equal share of
            // the bar's width.
            addView(frame, new LayoutParams(0, -1, 1f));
            badges.add(badge);
            // This runs after the badge is added to badges, because updateNotification looks the
            // badge up by position.
            updateNotification(i, false);
        }
    }

    /**
     * Child i is the frame of item i because createItems adds them in order, and child 0 of a
     * frame is the cell because it is added before the badge. Tapping the current tab again still
     * calls the listener.
     */
    public void select(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((FrameLayout) getChildAt(i)).getChildAt(0).setSelected(i == position);
        }
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    /** Shows the badge of notifications at position; animate is not used. */
    public void updateNotification(int position, boolean animate) {
        // Both lists must already hold this position, that is, createItems must have run.
        // Otherwise get throws IndexOutOfBoundsException.
        AHNotification notification = notifications.get(position);
        TextView badge = badges.get(position);
        boolean empty = notification.text == null || notification.text.isEmpty();
        badge.setVisibility(empty ? GONE : VISIBLE);
        badge.setText(notification.text);
        // Colour 0 stands for the default, so a fully transparent colour can't be chosen for text
        // or background.
        badge.setTextColor(notification.textColor != 0 ? notification.textColor : Color.WHITE);
        badge.setBackgroundColor(notification.backgroundColor != 0 ? notification.backgroundColor : Color.RED);
    }

    public void setColored(boolean colored) {
        this.colored = colored;
        createItems();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        createItems();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        createItems();
    }

    public void setTranslucentNavigationEnabled(boolean enabled) {
        this.translucentNavigationEnabled = enabled;
    }

    public void setBehaviorTranslationEnabled(boolean enabled) {
        this.behaviorTranslationEnabled = enabled;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
