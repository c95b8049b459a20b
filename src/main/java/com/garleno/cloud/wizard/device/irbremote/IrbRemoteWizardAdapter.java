/*
 * Defines the IR remote wizard's pages and the routes between them. Each page id from 0 to 20 maps
 * to a fragment in getItem, and getNextFragmentId picks the following id from the current id and
 * the operation code a page reports. getPreviousFragmentId gives the back target and
 * getTitleForFragment the title. The main path runs region, type, brand, recognition, model, data
 * loading, profile creation and name. Most steps have an error page that retries the step or,
 * given FINISH_WIZARD, ends the flow. Ids 21 and 100 are not pages: the presenter turns them into
 * the learning wizard and finishing the view.
 */
package com.garleno.cloud.wizard.device.irbremote;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.device.irbremote.fragments.DataLoadingFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RecognitionErrorFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RecognitionInfoFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RecognitionSearchFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RecognitionSuccessFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RemoteBrandFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RemoteErrorFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RemoteModelFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RemoteNameFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RemoteProfileCreationFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RemoteRegionFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.RemoteTypeFragment;

public class IrbRemoteWizardAdapter extends WizardBaseAdapter{
  /**
   * Equal to STEP_COUNT, so it lies just past the 0..20 page positions, and getItem has no case
   * for it.
   */
  public static final int START_LEARNING_WIZARD = 21;
  public static final int NAME_ERROR = 20;
  public static final int NAME = 19;
  public static final int PROFILE_CREATION_DATA_LOAD_ERROR = 18;
  public static final int PROFILE_CREATION_ERROR = 17;
  public static final int PROFILE_LOADING = 16;
  public static final int PROFILE_CREATION = 15;
  public static final int LOADING_ERROR = 14;
  public static final int LOADING_SUCCESS = 13;
  public static final int DATA_LOADING = 12;
  public static final int TYPE_ERROR = 3;
  public static final int REGION_ERROR = 1;
  public static final int REGION = 0;
  public static final int TYPE = 2;
  /**
   * Used both as a target id and as an operation code; the error pages return it only when handed
   * exactly this code.
   */
  public static final int FINISH_WIZARD = 100;
  public static final int MODEL = 10;
  public static final int MODEL_ERROR = 11;
  public static final int RECOGNITION_SEARCH = 7;
  public static final int RECOGNITION_ERROR = 9;
  public static final int RECOGNITION_INFO= 6;
  public static final int RECOGNITION_FOUND = 8;
  public static final int BRAND = 4;
  public static final int BRAND_ERROR = 5;
  /**
   * Index order sets the group numbers. Group 1 pairs with REGION_ERROR (1), group 2 with
   * TYPE_ERROR (3), and so on up to group 6 with NAME_ERROR (20). Each entry is the largest id
   * between the previous entry and itself.
   */
  private static final int[] lastPositions = {REGION_ERROR, TYPE_ERROR, BRAND_ERROR, RECOGNITION_ERROR,
      PROFILE_CREATION_DATA_LOAD_ERROR, NAME_ERROR};
  /**
   * Operation codes start at 101, above every page id and FINISH_WIZARD, so a code never equals a
   * page id.
   */
  public static final int OPERATION_SKIP = 101;
  public static final int OPERATION_SCAN = 102;
  public static final int OPERATION_SUCCESS = 103;
  public static final int OPERATION_LEARNING_MODE = 104;
  public static final int OPERATION_SELECT_MODEL = 105;
  public static final int OPERATION_ERROR = 106;

  /**
   * Positions 0 through 20 are pages.
   */
  public static final int STEP_COUNT = 21;


  /**
   * Method for provide adapter ability to get groups positions
   */
  @Override
  public void fillWizardGroupsPositions() {
    // Group numbers start at 1: j = 0 registers group 1 with REGION_ERROR.
    for (int j = 0; j < lastPositions.length; j++) {
      addGroupPosition(j + 1, (lastPositions[j]));
    }
  }

  public IrbRemoteWizardAdapter (FragmentManager manager){
      super(manager, WizardType.WITH_GROUPS);
  }


  @Override
  public int getCount() {
      return STEP_COUNT;
  }

  @Override
  public Fragment getItem (int position){
    // Several fragment classes serve more than one id, each built with the id it stands for.
    // RemoteErrorFragment covers five error pages, RecognitionErrorFragment four, and
    // RecognitionSuccessFragment and RemoteProfileCreationFragment two each.
    switch (position) {
      case REGION: return RemoteRegionFragment.getInstance(REGION);
      case REGION_ERROR: return RemoteErrorFragment.getInstance(REGION_ERROR);
      case TYPE: return RemoteTypeFragment.getInstance(TYPE);
      case TYPE_ERROR: return RemoteErrorFragment.getInstance(TYPE_ERROR);
      case BRAND: return RemoteBrandFragment.getInstance(BRAND);
      case BRAND_ERROR: return RemoteErrorFragment.getInstance(BRAND_ERROR);
      case RECOGNITION_INFO: return RecognitionInfoFragment.getInstance(RECOGNITION_INFO);
      case RECOGNITION_SEARCH: return RecognitionSearchFragment.getInstance(RECOGNITION_SEARCH);
      case RECOGNITION_FOUND: return RecognitionSuccessFragment.getInstance(RECOGNITION_FOUND);
      case RECOGNITION_ERROR: return RecognitionErrorFragment.getInstance(RECOGNITION_ERROR);
      case MODEL: return RemoteModelFragment.getInstance((MODEL));
      case MODEL_ERROR: return RemoteErrorFragment.getInstance(MODEL_ERROR);
      case DATA_LOADING: return DataLoadingFragment.getInstance(DATA_LOADING);
      case LOADING_SUCCESS: return RecognitionSuccessFragment.getInstance(LOADING_SUCCESS);
      case LOADING_ERROR: return RecognitionErrorFragment.getInstance(LOADING_ERROR);
      case PROFILE_CREATION: return RemoteProfileCreationFragment.getInstance(PROFILE_CREATION);
      case PROFILE_LOADING: return RemoteProfileCreationFragment.getInstance(PROFILE_LOADING);
      case PROFILE_CREATION_ERROR: return RecognitionErrorFragment.getInstance(PROFILE_CREATION_ERROR);
      case PROFILE_CREATION_DATA_LOAD_ERROR: return RecognitionErrorFragment.getInstance(PROFILE_CREATION_DATA_LOAD_ERROR);
      case NAME: return RemoteNameFragment.getInstance(NAME);
      case NAME_ERROR: return  RemoteErrorFragment.getInstance(NAME_ERROR);
      // Ids outside the table, such as START_LEARNING_WIZARD, fall back to a region page.
      default:
        return RemoteRegionFragment.getInstance(REGION);
    }
  }

  @Override
  public int getNextFragmentId(int fragmentId, int operationResultCode) {
    // Unlisted codes take each case's default, so most pages advance on any code but the ones
    // named. For example, BRAND with OPERATION_SUCCESS goes to RECOGNITION_INFO, and only
    // OPERATION_ERROR sends it to BRAND_ERROR.
    switch(fragmentId) {
      case REGION:  {
        switch(operationResultCode) {
          case OPERATION_ERROR: return REGION_ERROR;
          default: return TYPE;
        }
      }
      // Error pages share one pattern: FINISH_WIZARD ends the flow and any other code retries the
      // step. For example, REGION_ERROR with OPERATION_SCAN returns REGION.
      case REGION_ERROR: {
        switch(operationResultCode){
          case FINISH_WIZARD: return FINISH_WIZARD;
          default: return REGION;
        }
      }
      case TYPE: {
        switch(operationResultCode){
          // Skipping the type and choosing one both lead to BRAND.
          case OPERATION_SKIP: return BRAND;
          case OPERATION_ERROR: return TYPE_ERROR;
          default: return BRAND;
        }
      }
      case TYPE_ERROR: {
        switch(operationResultCode){
          case FINISH_WIZARD: return FINISH_WIZARD;
          default: return TYPE;
        }
      }
      case BRAND: {
        switch(operationResultCode){
          case OPERATION_ERROR: return BRAND_ERROR;
          default: return RECOGNITION_INFO;
        }
      }
      case BRAND_ERROR: {
        switch(operationResultCode){
          case FINISH_WIZARD: return FINISH_WIZARD;
          default: return BRAND;
        }
      }
      // Recognition can be skipped: OPERATION_SKIP jumps straight to MODEL, and any other code
      // starts the search.
      case RECOGNITION_INFO:{
        switch(operationResultCode){
          case OPERATION_SKIP: return MODEL;
          default: return RECOGNITION_SEARCH;
        }
      }
      // A search that neither succeeds nor is skipped counts as failed. OPERATION_ERROR and
      // OPERATION_SCAN here both give RECOGNITION_ERROR.
      case RECOGNITION_SEARCH: {
        switch(operationResultCode){
          case OPERATION_SUCCESS: return RECOGNITION_FOUND;
          case OPERATION_SKIP: return MODEL;
          default: return RECOGNITION_ERROR;
        }
      }
      // OPERATION_SCAN goes back to the info page, whereas from RECOGNITION_ERROR it restarts the
      // search directly.
      case RECOGNITION_FOUND:{
        switch(operationResultCode){
          case OPERATION_SCAN:return RECOGNITION_INFO;
          default: return MODEL;
        }
      }
      case RECOGNITION_ERROR:{
        switch(operationResultCode){
          case OPERATION_SCAN: return RECOGNITION_SEARCH;
          default: return MODEL;
        }
      }
      // OPERATION_LEARNING_MODE leaves the pager: the presenter turns START_LEARNING_WIZARD into a
      // separate learning activity instead of a page.
      case MODEL:{
        switch (operationResultCode){
          case OPERATION_SKIP: return DATA_LOADING;
          case OPERATION_ERROR: return MODEL_ERROR;
          case OPERATION_LEARNING_MODE: return START_LEARNING_WIZARD;

          default:
            return DATA_LOADING;
        }
      }
      case MODEL_ERROR:{
        switch (operationResultCode){
          case FINISH_WIZARD: return FINISH_WIZARD;
          default: return MODEL;
        }
      }
      // Only OPERATION_SUCCESS counts as loaded; every other code shows LOADING_ERROR.
      case DATA_LOADING:{
        switch (operationResultCode){
          case OPERATION_SUCCESS: return LOADING_SUCCESS;
          default: return LOADING_ERROR;
        }
      }
      case LOADING_ERROR:{
        switch (operationResultCode){
          case FINISH_WIZARD: return FINISH_WIZARD;
          default: return DATA_LOADING;
        }
      }
      // Only OPERATION_SUCCESS moves on to profile creation; any other code returns to MODEL to
      // pick again.
      case LOADING_SUCCESS:{
        switch (operationResultCode){
          case OPERATION_SUCCESS: return PROFILE_CREATION;
          default: return MODEL;
        }
      }
      // Both profile pages share these routes. Each error page retries its own source:
      // PROFILE_CREATION_ERROR goes back to PROFILE_CREATION, and PROFILE_CREATION_DATA_LOAD_ERROR
      // goes back to PROFILE_LOADING.
      case PROFILE_CREATION:
      case PROFILE_LOADING:{
        // profile creation reports OPERATION_ERROR_CREATION for a creation error and
        // OPERATION_ERROR_LOADING_DATA for a data load error
        switch (operationResultCode){
          // Their values, 1 and 2, lie below FINISH_WIZARD and the 101+ operation codes, so they
          // cannot be confused with them.
          case RemoteProfileCreationFragment.OPERATION_ERROR_CREATION: return PROFILE_CREATION_ERROR;
          case RemoteProfileCreationFragment.OPERATION_ERROR_LOADING_DATA: return PROFILE_CREATION_DATA_LOAD_ERROR;
          default: return NAME;
        }
      }
      case PROFILE_CREATION_ERROR:{
        switch (operationResultCode){
          case FINISH_WIZARD: return FINISH_WIZARD;
          default: return PROFILE_CREATION;
        }
      }
      case PROFILE_CREATION_DATA_LOAD_ERROR:{
        switch (operationResultCode){
          case FINISH_WIZARD: return FINISH_WIZARD;
          default: return PROFILE_LOADING;
        }
      }
      // Naming ends the wizard on every code except OPERATION_ERROR.
      case NAME:{
        switch (operationResultCode){
          case OPERATION_SKIP: return FINISH_WIZARD;
          case OPERATION_ERROR: return NAME_ERROR;
          default: return FINISH_WIZARD;
        }
      }
      case NAME_ERROR:{
        switch (operationResultCode){
          case FINISH_WIZARD: return FINISH_WIZARD;
          default: return NAME;
        }
      }
      // Reached when the activity reports the learning wizard's result. OPERATION_ERROR returns to
      // MODEL, and any other code, such as OPERATION_SUCCESS, goes to NAME.
      case START_LEARNING_WIZARD: {
        switch (operationResultCode){
          case OPERATION_ERROR: return MODEL;
          default:
            return NAME;
        }
      }

      // Any id not listed, FINISH_WIZARD included, maps to FINISH_WIZARD.
      default: {
        return FINISH_WIZARD;
      }
    }
  }


  @Override
  public int getPreviousFragmentId(int fragmentId) {
    // Back moves to the previous step, and error pages go back to their own step. REGION,
    // PROFILE_CREATION, PROFILE_LOADING, NAME and START_LEARNING_WIZARD fall to the default and
    // return FINISH_WIZARD.
    switch(fragmentId) {
      case REGION_ERROR :{
        return REGION;
      }
      case TYPE_ERROR: {
        return TYPE;
      }
      case TYPE: {
        return REGION;
      }
      case BRAND_ERROR: {
        return BRAND;
      }
      case BRAND : {
        return TYPE;
      }
      case RECOGNITION_INFO : {
        return BRAND;
      }
      case RECOGNITION_SEARCH: {
        return RECOGNITION_INFO;
      }
      case RECOGNITION_FOUND : {
        return RECOGNITION_INFO;
      }
      case RECOGNITION_ERROR : {
        return RECOGNITION_INFO;
      }
      case MODEL_ERROR : {
        return MODEL;
      }
      // MODEL steps back to RECOGNITION_INFO even when recognition was skipped.
      case MODEL: {
        return RECOGNITION_INFO;
      }
      // DATA_LOADING and both of its outcome pages step back to MODEL.
      case DATA_LOADING: {
        return MODEL;
      }
      case LOADING_ERROR: {
        return MODEL;
      }
      case LOADING_SUCCESS: {
        return MODEL;
      }
      case PROFILE_CREATION_ERROR: {
        return PROFILE_CREATION;
      }
      case PROFILE_CREATION_DATA_LOAD_ERROR: {
        return PROFILE_LOADING;
      }
      case NAME_ERROR : {
        return NAME;
      }
      default: {
        return  FINISH_WIZARD;
      }
    }
  }

  @Override
  public int getTitleForFragment(int fragmentId) {
    // Most error pages share their step's title. RECOGNITION_ERROR and the two profile-creation
    // errors have titles of their own. DATA_LOADING and its outcome pages reuse the recognition
    // title.
    switch(fragmentId) {
      case REGION_ERROR :{
        return R.string.irb_remote_wizard_region_title;
      }
      case REGION : {
        return R.string.irb_remote_wizard_region_title;
      }
      case TYPE : {
        return R.string.irb_remote_wizard_type_title;
      }
      case TYPE_ERROR : {
        return R.string.irb_remote_wizard_type_title;
      }
      case BRAND: {
        return R.string.irb_remote_wizard_brand_title;
      }
      case BRAND_ERROR : {
        return R.string.irb_remote_wizard_brand_title;
      }
      case RECOGNITION_ERROR : {
        return R.string.irb_remote_wizard_recognition_scan_failed_title;
      }
      case RECOGNITION_FOUND:{
        return R.string.irb_remote_wizard_recognition_title;
      }
      case RECOGNITION_INFO:{
        return R.string.irb_remote_wizard_recognition_title;
      }
      case RECOGNITION_SEARCH:{
        return R.string.irb_remote_wizard_recognition_title;
      }
      case MODEL : {
        return R.string.irb_remote_wizard_model_title;
      }
      case MODEL_ERROR : {
        return R.string.irb_remote_wizard_model_title;
      }
      case DATA_LOADING : {
        return R.string.irb_remote_wizard_recognition_title;
      }
      case PROFILE_CREATION : {
        return R.string.irb_remote_wizard_profile_creation_title;
      }
      case PROFILE_CREATION_ERROR : {
        return R.string.irb_remote_wizard_profile_creation_error_title;
      }
      case PROFILE_CREATION_DATA_LOAD_ERROR : {
        return R.string.irb_remote_wizard_profile_creation_error_title;
      }
      case PROFILE_LOADING : {
        return R.string.irb_remote_wizard_profile_creation_title;
      }
      case NAME : {
        return R.string.irb_remote_wizard_name_title;
      }
      case NAME_ERROR : {
        return R.string.irb_remote_wizard_name_title;
      }
      case LOADING_ERROR : {
        return R.string.irb_remote_wizard_recognition_title;
      }
      case LOADING_SUCCESS : {
        return R.string.irb_remote_wizard_recognition_title;
      }
      // Unlisted ids, such as START_LEARNING_WIZARD or FINISH_WIZARD, get the region title.
      default: {
        return  R.string.irb_remote_wizard_region_title;
      }
    }
  }
}
