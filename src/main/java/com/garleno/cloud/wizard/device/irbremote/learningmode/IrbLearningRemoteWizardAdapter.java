/*
 * Defines the learning wizard's page graph: six positions (0–5), the fragment and title for each,
 * and which page follows or precedes another for a given result code. From page 0, a scan leads to
 * search, and the search outcome opens either the success page or the scan error page. The success
 * page can branch to the save or test error page, and both lead back to it. Result and exit codes
 * start at 100, so they never overlap page positions. Subclasses supply only the page 0 fragment.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.learningmode.fragments.LearningModeErrorFragment;
import com.garleno.cloud.wizard.device.irbremote.learningmode.fragments.LearningModeSearchFragment;
import com.garleno.cloud.wizard.device.irbremote.learningmode.fragments.LearningModeSuccessFragment;

public abstract class IrbLearningRemoteWizardAdapter extends WizardBaseAdapter {

    public static final int LEARNING_MODE = 0;

    public static final int LEARNING_MODE_SAVE_SIGNAL_ERROR = 4;

    public static final int LEARNING_MODE_TEST_SIGNAL_ERROR = 5;

    public static final int LEARNING_MODE_SEARCH = 1;

    public static final int LEARNING_MODE_SUCCESS = 2;

    public static final int LEARNING_MODE_SCAN_ERROR = 3;

    /**
     * Highest page position plus one (5 + 1), so getCount covers positions 0–5.
     */
    public static final int STEP_COUNT = 6;

    public static final int OPERATION_SCAN = 101;

    public static final int OPERATION_SUCCESS = 102;

    public static final int OPERATION_ERROR = 103;

    /**
     * END_WIZARD and FINISH_WIZARD are returned in place of a page.
     * IrbLearningRemoteWizardPresenter sends RESULT_OK for END_WIZARD and finalizes the view for
     * FINISH_WIZARD.
     */
    public static final int END_WIZARD = 104;

    public static final int FINISH_WIZARD = 100;

    public static final int OPERATION_RETRY = 105;

    /**
     * fillWizardGroupsPositions pairs each entry with a group number starting at 1, giving
     * (1, LEARNING_MODE) and (2, LEARNING_MODE_TEST_SIGNAL_ERROR).
     */
    private static final int[] lastPositions = new int[]{LEARNING_MODE, LEARNING_MODE_TEST_SIGNAL_ERROR};

    public IrbLearningRemoteWizardAdapter(FragmentManager fm) {
        super(fm, WizardType.WITH_GROUPS);
    }

    @Override
    public void fillWizardGroupsPositions() {
        for (int i = 0; i < lastPositions.length; i++) {
            addGroupPosition(i + 1, lastPositions[i]);
        }
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case LEARNING_MODE:
                return getLearningModeFragment(position);

            case LEARNING_MODE_SEARCH:
                return LearningModeSearchFragment.getInstance(position);

            case LEARNING_MODE_SUCCESS:
                return LearningModeSuccessFragment.getInstance(position);

            // Positions 3, 4 and 5 share LearningModeErrorFragment and differ only in the position
            // they pass.
            case LEARNING_MODE_SCAN_ERROR:
                return LearningModeErrorFragment.getInstance(position);

            case LEARNING_MODE_SAVE_SIGNAL_ERROR:
                return LearningModeErrorFragment.getInstance(position);

            case LEARNING_MODE_TEST_SIGNAL_ERROR:
                return LearningModeErrorFragment.getInstance(position);

            default:
                // An unknown position falls back to the page 0 fragment, built with LEARNING_MODE
                // rather than the requested position.
                return getLearningModeFragment(LEARNING_MODE);
        }
    }

    protected abstract WizardPageFragment getLearningModeFragment(int position);

    @Override
    public int getTitleForFragment(int fragmentPosition) {
        // Pages 0, 1 and 2 share one title, each error page has its own, and unknown positions get
        // the page 0 title.
        switch (fragmentPosition) {
            case LEARNING_MODE_SEARCH:
            case LEARNING_MODE_SUCCESS:
            case LEARNING_MODE:
                return R.string.irb_learning_mode_title;
            case LEARNING_MODE_SAVE_SIGNAL_ERROR:
                return R.string.irb_learning_save_failed_title;
            case LEARNING_MODE_SCAN_ERROR:
                return R.string.irb_learning_scan_failed_title;
            case LEARNING_MODE_TEST_SIGNAL_ERROR:
                return R.string.irb_learning_test_failed_title;
            default:
                return R.string.irb_learning_mode_title;
        }
    }

    @Override
    public int getCount() {
        return STEP_COUNT;
    }

    @Override
    public int getNextFragmentId(int currentPosition, int result) {

        // Example: page 0 with OPERATION_SCAN (101) goes to page 1, and with any other result it
        // returns END_WIZARD. Page 1 with OPERATION_SUCCESS (102) goes to page 2; any other
        // result, such as OPERATION_ERROR (103), goes to page 3.
        switch (currentPosition){
            case LEARNING_MODE:
                if (result==OPERATION_SCAN) {
                    return LEARNING_MODE_SEARCH;
                } else {
                    return END_WIZARD;
                }

            case LEARNING_MODE_SEARCH:
                if (result==OPERATION_SUCCESS) {
                    return LEARNING_MODE_SUCCESS;
                } else {
                    return LEARNING_MODE_SCAN_ERROR;
                }

            // Both signal error pages ignore result and return to the success page.
            case LEARNING_MODE_SAVE_SIGNAL_ERROR:
            case LEARNING_MODE_TEST_SIGNAL_ERROR:
                return LEARNING_MODE_SUCCESS;

            case LEARNING_MODE_SUCCESS:
                // Results SAVE_SIGNAL_ERROR and TEST_SIGNAL_ERROR open the save and test error
                // pages. Any other result restarts at page 0.
                if(result==LearningModeSuccessFragment.SAVE_SIGNAL_ERROR){
                    return LEARNING_MODE_SAVE_SIGNAL_ERROR;
                }else if(result == LearningModeSuccessFragment.TEST_SIGNAL_ERROR){
                    return LEARNING_MODE_TEST_SIGNAL_ERROR;
                }else{
                    return LEARNING_MODE;
                }

            // Only OPERATION_RETRY repeats the search; any other result restarts at page 0.
            case LEARNING_MODE_SCAN_ERROR:
                if(result ==OPERATION_RETRY){
                    return LEARNING_MODE_SEARCH;
                }else {
                   return LEARNING_MODE;
                }

            // Unknown positions return FINISH_WIZARD, which the presenter handles by finalizing
            // the view.
            default: return FINISH_WIZARD;
        }
    }

    @Override
    public int getPreviousFragmentId(int currentPosition) {

        // Back from page 4 or 5 goes to page 2, and back from page 1, 2 or 3 goes to page 0. Page
        // 0 and unknown positions return FINISH_WIZARD.
        switch (currentPosition){

            case LEARNING_MODE_TEST_SIGNAL_ERROR:
            case LEARNING_MODE_SAVE_SIGNAL_ERROR:
                return LEARNING_MODE_SUCCESS;

            case LEARNING_MODE_SEARCH:
            case LEARNING_MODE_SUCCESS:
            case LEARNING_MODE_SCAN_ERROR:
                return LEARNING_MODE;

            default: return FINISH_WIZARD;
        }

    }
}
