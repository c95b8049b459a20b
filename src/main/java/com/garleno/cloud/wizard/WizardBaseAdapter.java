/*
 * Pager adapter base that tells wizard pages when they become or stop being the shown page, and
 * maps pager positions to step numbers for the indicator. In WITH_GROUPS mode subclasses record,
 * for each group, the last position belonging to it, and steps are counted by group instead of by
 * page.
 */
package com.garleno.cloud.wizard;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public abstract class WizardBaseAdapter extends FragmentPagerAdapter implements WizardContract.Adapter {
    private Fragment currentFragment = null;
    private int currentPosition = -1;

    protected final SparseIntArray wizardGroupsPositions = new SparseIntArray();

    private final WizardType type;

    public WizardBaseAdapter(FragmentManager fragmentManager, WizardType type) {
        super(fragmentManager);
        this.type = type;
        // fillWizardGroupsPositions runs from this constructor, before subclass field
        // initializers, so an override must not rely on subclass instance fields.
        if (type == WizardType.WITH_GROUPS) {
            fillWizardGroupsPositions();
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this repeatedly for the shown page; the check makes pause and resume
        // fire only when the primary page actually changes.
        if (object instanceof Fragment && !isCurrentFragment(object, position)) {
            Fragment fragment = (Fragment) object;
            // Until the fragment has a view nothing is recorded, so the switch is retried on a
            // later call.
            if (fragment.getView() != null) {
                if (currentFragment instanceof WizardLifecycleFragment) {
                    ((WizardLifecycleFragment) currentFragment).onPauseFragment();
                }
                currentPosition = position;
                currentFragment = fragment;
                if (fragment instanceof WizardLifecycleFragment) {
                    ((WizardLifecycleFragment) fragment).onResumeFragment();
                }
            }
        }
        super.setPrimaryItem(container, position, object);
    }

    private boolean isCurrentFragment(Object fragment, int position) {
        return fragment == currentFragment || position == currentPosition;
    }

    public int getWizardGroupsCount() {
        if (type == WizardType.WITH_GROUPS) {
            return wizardGroupsPositions.size();
        } else {
            return getCount();
        }
    }

    @Override
    public int getStepByPosition(int position) {
        if (wizardGroupsPositions.size() == 0) {
            return position;
        } else {
            // Groups are keyed 1..n, each value being that group's last position; the first group
            // whose last position is at or past the given position wins, returned zero-based. With
            // {1:2, 2:5, 3:7}, position 4 gives step 1.
            for (int i = 1; i <= getWizardGroupsCount(); i++) {
                if (position <= wizardGroupsPositions.get(i)) return i - 1;
            }
            // Positions past the last group fall back to the current pager position.
            return currentPosition;
        }
    }

    @Override
    public int getFragmentIdByPosition(int position) {
        // FragmentPagerAdapter's default item id is the position itself, so ids equal positions
        // unless a subclass overrides getItemId.
        return (int) getItemId(position);
    }

    protected void addGroupPosition(int group, int position) {
        wizardGroupsPositions.put(group, position);
    }

    public void fillWizardGroupsPositions() {
    }

    public enum WizardType {
        SIMPLE, WITH_GROUPS
    }
}
