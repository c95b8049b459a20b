/*
 * Base fragment for an IR blaster remote screen: it loads one profile by id, lets subclasses lay
 * out keys from it, and sends the chosen key to the cloud. onCreate reads the profile id from the
 * arguments, and onStart resets the editing flag and starts an observing database load. Each load
 * result reaches the subclass through onDataLoaded and updateUi. Subclasses fill supportedKeys
 * (label to key) and commandList (keys for the bottom sheet) before initBottomSheet runs. Key
 * clicks resolve a label through supportedKeys, and every executeIrbCommand overload ends in one
 * cloud call handled by an IrbCommandExecuteSubscriber.
 */
package com.garleno.cloud.fragment.devicedetail.irblaster;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.device.irblaster.IrbProfileEditActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CloudCommandTaskKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.SupportedKey;
import com.garleno.cloud.db.relation.IrBlasterProfileFull;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.network.dto.IrbCommandExecuteDto;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.widget.IRBCommandsBottomSheet;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class CommonLearningDetailFragment extends BaseFragment implements
    IToolbarActionHandler {

  /**
   * Argument key shared by the subclasses' factory methods and onCreate.
   */
  protected static final String PROFILE_ID_ARG = "profile_arg";

  @BindView(R.id.scroll_view)
  protected NestedScrollView scrollView;

  /**
   * Rebuilt by subclasses on each update; onKeyClick(String) looks labels up here.
   */
  protected HashMap<String, SupportedKey> supportedKeys;
  protected List<SupportedKey> commandList;
  protected IrBlasterProfileFull profile;
  protected String profileId;

  private UserDatabase db = UserDatabase.Companion.getInstance();

  /**
   * While true, LoadProfileSubscriber ignores new profile emissions; it is reset on every onStart.
   */
  protected boolean startEditing;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, profileId stays null and is passed as-is to the database query.
    if (getArguments() != null) {
      profileId = getArguments().getString(PROFILE_ID_ARG);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    startEditing = false;
    loadData();
  }

  @Override
  public void toolbarActionHandle() {
    // Passes the profile from the latest load.
    IrbProfileEditActivity.start(getActivity(), profile);
  }

  protected void loadData() {
    // The query keeps emitting as the profile rows change. throttleLatest allows at most one
    // update per 2 seconds while still delivering the newest one, and the list is reduced to its
    // first element. The subscription is registered under the "profile" key together with the
    // profile id.
    getTasksManager().subscribe(
        RxUtilKt.async(
            db.irBlasterProfileDao().getFull(profileId)
                .throttleLatest(2, TimeUnit.SECONDS)
                .map(CollectionUtilKt::getFirstOrNull)
        ),
        new LoadProfileSubscriber(getContext()), "profile",
        RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED, profileId);
  }

  /**
   * Default hook that only refreshes the UI; the subscriber has already set the profile field
   * before this runs.
   */
  protected void onDataLoaded(IrBlasterProfileFull profile) {
    updateUi();
  }

  protected abstract String getFragmentTag();

  protected abstract void updateUi();

  protected void initBottomSheet(IRBCommandsBottomSheet bottomSheet) {
    // commandList must already be filled by updateUi; this method does not create it.
    if (!commandList.isEmpty()) {
      bottomSheet.setCommands(commandList);
      bottomSheet.setCommandClickListener(this::onKeyClick);
      bottomSheet.setVisibility(View.VISIBLE);
      // The scroll view gets a bottom margin equal to the sheet's peek height so the collapsed
      // sheet does not cover its last rows; with no commands the margin goes back to 0.
      setMarginToScrollview(true);
    } else {
      bottomSheet.setVisibility(View.GONE);
      setMarginToScrollview(false);
    }
  }

  protected void onKeyClick(String label) {
    SupportedKey supportedKey = supportedKeys.get(label);
    // Labels with no entry, such as keys the profile lacks, are ignored silently.
    if (supportedKey != null) {
      onKeyClick(supportedKey);
    }
  }

  protected void onKeyClick(SupportedKey supportedKey) {
    executeIrbCommand(supportedKey.getKeyId(), profile.getDeviceId(),
        profile.getId());
  }

  protected void setMarginToScrollview(boolean needBottomMargin) {
    // The cast assumes the scroll view sits in a ConstraintLayout. setLayoutParams is needed for
    // the changed margin to take effect.
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
    params.setMargins(0, 0, 0, (needBottomMargin ? getResources()
        .getDimensionPixelOffset(R.dimen.irb_bottom_sheet_peek_height) : 0));
    scrollView.setLayoutParams(params);
  }

  protected void showProgress(boolean needShow) {
    FragmentActivity activity = getActivity();
    // Does nothing when the host activity cannot show progress.
    if (activity instanceof ProgressBarOwner) {
      ((ProgressBarOwner) activity).showProgress(needShow);
    }
  }

  private void executeIrbCommand(IrbCommandExecuteDto dto, String deviceId, String profileId,
      IrbCommandExecuteSubscriber subscriber) {

    // Every overload ends here: the cloud task runs asynchronously through the tasks manager, and
    // its Boolean result reaches the given subscriber.
    getTasksManager().subscribe(
        RxUtilKt.async(
            CloudCommandTaskKt.getCloudCommandTask(getContext(), client ->
                client.irbExecuteCommand(deviceId, profileId, dto))
        ),
        subscriber
    );
  }

  protected void executeIrbCommand(int keyId, String deviceId, String profileId,
      IrbCommandExecuteSubscriber subscriber) {
    executeIrbCommand(new IrbCommandExecuteDto(keyId), deviceId, profileId, subscriber);
  }

  protected void executeIrbCommand(int keyId, String deviceId, String profileId) {
    // The default subscriber shows progress on subscribe, using the activity as progress owner
    // only if it is one.
    executeIrbCommand(keyId, deviceId, profileId,
        new IrbCommandExecuteSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true));
  }

  protected void executeIrbCommand(String fan, String mode, String power, String temp,
      String swing, String deviceId, String profileId, SupportedKey button,
      IrbCommandExecuteSubscriber subscriber) {
    // btnId stays 0 when the button has no key id, so a button whose getKeyId() is null sends 0. A
    // null button instead uses the DTO constructor without a button id.
    int btnId = 0;
    if (button != null && button.getKeyId() != null) {
      btnId = button.getKeyId();
    }

    if (button == null) {
      executeIrbCommand(new IrbCommandExecuteDto(fan, mode, power, temp, swing), deviceId,
          profileId, subscriber);
    } else {
      executeIrbCommand(new IrbCommandExecuteDto(fan, mode, power, temp, swing, btnId), deviceId,
          profileId, subscriber);
    }
  }

  protected class IrbCommandExecuteSubscriber extends AppSubscriber<Boolean> {

    public IrbCommandExecuteSubscriber(Context context,
        ProgressBarOwner progressBarOwner, boolean showProgressOnSubscribe) {
      super(context, progressBarOwner, showProgressOnSubscribe);
    }

    @Override
    public void onNext(Boolean isSuccess) {
      super.onNext(isSuccess);
      // true calls the empty success hook and false calls the shared failure path.
      if (isSuccess) {
        handleSuccess();
      } else {
        handleFail();
      }
    }

    protected void handleSuccess() {
    }

    protected void handleFail() {
      // The error dialog is shown only while the fragment is still attached.
      if (CommonLearningDetailFragment.this.isAdded()) {
        UiUtil.showErrorDialog(getContext(), R.string.irb_command_execute_error);
      }
    }

    @Override
    protected boolean handleExpectedError(Throwable e) {
      // Any expected error shows the same failure dialog and is reported as handled.
      handleFail();
      return true;
    }
  }

  private class LoadProfileSubscriber extends AppSubscriber<IrBlasterProfileFull> {

    public LoadProfileSubscriber(Context context) {
      super(context, null, false);
    }

    @Override
    public void onNext(IrBlasterProfileFull irBlasterProfile) {
      super.onNext(irBlasterProfile);
      // Emissions while editing are dropped, so a database change does not overwrite the profile
      // or redraw the screen.
      if (startEditing) {
        return;
      }
      profile = irBlasterProfile;
      onDataLoaded(profile);
    }

    @Override
    protected boolean handleExpectedError(Throwable e) {
      // RxJava rejects a null returned from map with a NullPointerException, so a mapping that
      // yields null ends here. It shows the not-found dialog, which also finishes the activity.
      // Other errors are not handled here.
      if (e instanceof NullPointerException) {
        UiUtil.showErrorDialogWithFinishActivity(CommonLearningDetailFragment.this.getActivity(),
            R.string.irb_remote_detail_not_found_error);
        return true;
      }
      return false;
    }
  }
}
