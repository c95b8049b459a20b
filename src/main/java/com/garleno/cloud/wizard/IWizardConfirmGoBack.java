package com.garleno.cloud.wizard;

public interface IWizardConfirmGoBack {

    /**
     * Do anything execute by this handler in the method {@link YesCancelDialogFragment.YesCancelDialogHandler#onYesClicked(String)}
     *
     * @return true - if this method handle fragment event instead of Wizard
     */
    default boolean doOnConfirmGoBack() {
        // The default false lets the wizard cancel itself once the user confirms.
        return false;
    }
}
