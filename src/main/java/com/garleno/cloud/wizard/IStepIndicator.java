package com.garleno.cloud.wizard;

/**
 * Progress display for wizard steps, driven by WizardActivity as pages change.
 */
public interface IStepIndicator {
    /**
     * Index of the current step, counted from zero.
     */
    void setCurrentPage(int currentStep);

    /**
     * Sets the number of steps in this indicator.
     */
    void setPageCount(int count);
}
