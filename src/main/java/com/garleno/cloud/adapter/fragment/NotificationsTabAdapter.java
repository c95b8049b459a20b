/*
 * Supplies a three-page pager of notification lists (today, unread, all) and keeps one fragment
 * per tab in fields. getItem creates a tab's fragment only when its field is still null.
 * instantiateItem then overwrites that field with the fragment the FragmentManager actually hands
 * back, which may be one restored after recreation rather than one made here. getPosition turns a
 * GroupType into a tab index, and updateData forwards a refresh to whichever fragment is cached
 * for a tab, never creating one.
 */
package com.garleno.cloud.adapter.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garleno.cloud.R;
import com.garleno.cloud.fragment.notifications.NotificationsListFragment;

public class NotificationsTabAdapter extends FragmentPagerAdapter {
    /**
     * Must equal the number of tab constants below, which occupy positions 0 to 2.
     */
    private static final int PAGE_COUNT = 3;

    /**
     * NONE has no tab of its own, and getPosition sends it to the today tab.
     */
    public enum GroupType {
        NONE,
        ALL,
        UNREAD,
        TODAY
    }

    /**
     * The left-to-right tab order is today, unread, all. getItem, getPageTitle, getPosition and
     * getFragment all switch on these values.
     */
    private static final int TODAY_TAB = 0;
    private static final int UNREAD_TAB = 1;
    private static final int ALL_TAB = 2;

    private final Context context;

    /**
     * One cache field per tab. Each stays null until the pager creates or restores that tab, and
     * getItem or instantiateItem fills it.
     */
    private NotificationsListFragment todayFragment;
    private NotificationsListFragment allFragment;
    private NotificationsListFragment unreadFragment;

    public NotificationsTabAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    /**
     * Returns the cached fragment or creates one for the tab and caches it. FragmentPagerAdapter
     * calls this only when the FragmentManager holds no fragment for the position. A position
     * outside 0 to 2 yields null.
     */
    @Override
    public NotificationsListFragment getItem(int position) {
        NotificationsListFragment result = null;

        switch (position) {
            case TODAY_TAB:
                if (todayFragment == null) {
                    todayFragment = NotificationsListFragment.newInstance(NotificationsTabAdapter.GroupType.TODAY);
                }

                result = todayFragment;
                break;
            case ALL_TAB:
                if (allFragment == null) {
                    allFragment = NotificationsListFragment.newInstance(NotificationsTabAdapter.GroupType.ALL);
                }

                result = allFragment;
                break;
            case UNREAD_TAB:
                if (unreadFragment == null) {
                    unreadFragment = NotificationsListFragment.newInstance(NotificationsTabAdapter.GroupType.UNREAD);
                }

                result = unreadFragment;
                break;
        }

        return result;
    }


    /**
     * The super call returns either the fragment the FragmentManager already holds for this
     * position or a new one from getItem. Recording it here keeps the cache pointing at the
     * fragment on screen, so updateData reaches it. The cast assumes every page is a
     * NotificationsListFragment.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        NotificationsListFragment fragment = (NotificationsListFragment) super.instantiateItem(container, position);

        switch (position) {
            case TODAY_TAB:
                todayFragment = fragment;
                break;
            case ALL_TAB:
                allFragment = fragment;
                break;
            case UNREAD_TAB:
                unreadFragment = fragment;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * A position not matched by the unread or all case falls through to the today title. The title
     * is upper-cased with the default locale.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        int textId;

        switch (position) {
            case UNREAD_TAB:
                textId = R.string.notifications_type_unread;
                break;
            case ALL_TAB:
                textId = R.string.notifications_type_all;
                break;
            case TODAY_TAB:
            default:
                textId = R.string.notifications_type_today;
        }

        return context.getString(textId).toUpperCase();
    }

    /**
     * For example, UNREAD maps to 1 and ALL maps to 2. TODAY and NONE match no case and keep the
     * initial 0.
     */
    public int getPosition(@NonNull GroupType groupType) {
        int position = TODAY_TAB;

        switch (groupType) {
            case UNREAD:
                position = UNREAD_TAB;
                break;
            case ALL:
                position = ALL_TAB;
                break;
        }

        return position;
    }

    /**
     * Reads the cache without creating anything, so it returns null for a tab the pager has not
     * created or restored yet.
     */
    private NotificationsListFragment getFragment(int position) {
        NotificationsListFragment result = null;

        switch (position) {
            case TODAY_TAB:
                result = todayFragment;
                break;
            case ALL_TAB:
                result = allFragment;
                break;
            case UNREAD_TAB:
                result = unreadFragment;
                break;
        }

        return result;
    }

    /**
     * Does nothing for a tab the pager has not built yet. For example, updateData(1) before the
     * unread tab is ever created finds a null cache entry and returns.
     */
    public void updateData(int position) {
        NotificationsListFragment fragment = getFragment(position);

        if (fragment != null) {
            fragment.updateData();
        }
    }
}
