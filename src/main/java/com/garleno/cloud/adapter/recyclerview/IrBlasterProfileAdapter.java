/*
 * Shows IR blaster profiles as icon-and-name rows and flags the ones that fail validation. Each
 * profile is wrapped with a validity flag that is worked out once, when the wrapper is built. Rows
 * read that flag to pick the icon, to show the alert badge and to attach a warning dialog to the
 * image. Row clicks go to the listener with the adapter position. Callers can look up a profile by
 * that position, where a bad index yields null, or remove it with a single-row update.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.IrbEnums;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IrBlasterProfileAdapter extends RecyclerView.Adapter<IrBlasterProfileAdapter.RemoteHolder> {

  private static final String TAG = "IrBlasterProfileAdapter";

  /**
   * Starts empty so that counts and lookups work before the first setIrBlasterProfiles call.
   */
  private List<IrBlasterProfileWrapper> irBlasterProfiles = new ArrayList<>();
  private final OnItemClickListener listener;

  public IrBlasterProfileAdapter(OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public RemoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.irb_remote_list_item, parent, false);
    return new RemoteHolder(view);
  }

  @Override
  public void onBindViewHolder(RemoteHolder holder, int position) {
    holder.populate(irBlasterProfiles.get(position));
  }

  @Override
  public int getItemCount() {
    return irBlasterProfiles != null ? irBlasterProfiles.size() : 0;
  }

  /**
   * Keeps the caller's list object itself, so removeProfile removes from that same list.
   */
  public void setIrBlasterProfiles(List<IrBlasterProfileWrapper> profiles) {
    this.irBlasterProfiles = profiles;
    notifyDataSetChanged();
  }

  /**
   * Logs and returns null instead of throwing when the position is outside the list, for example
   * the -1 that getAdapterPosition gives for a row no longer in the adapter.
   */
  public IrBlasterProfileWrapper getIrBlasterProfile(int position) {
    IrBlasterProfileWrapper result = null;
    try {
      result = irBlasterProfiles.get(position);
    } catch (IndexOutOfBoundsException e) {
      SLog.e(TAG, "getIrBlasterProfile() called with wrong position = [" + position + "]");
    }

    return result;
  }

  /**
   * Only this one row is announced as removed, and the rows after it shift up by one position.
   */
  public void removeProfile(int position) {
    irBlasterProfiles.remove(position);
    notifyItemRemoved(position);
  }

  public static class IrBlasterProfileWrapper {

    public IrBlasterProfileWrapper(IrBlasterProfile profile) {
      this.profile = profile;
      // Computed once here, so later changes to the profile do not show in isValid.
      valid = validate(profile);
    }

    private final IrBlasterProfile profile;
    private final boolean valid;

    public IrBlasterProfile getProfile() {
      return profile;
    }

    public boolean isValid() {
      return valid;
    }

    /**
     * A profile is valid if its type is supported and its type string is non-empty. Type AC_ID
     * also needs to be learned or have a non-blank AC temperature, so type AC_ID, not learned, with
     * a blank temperature is invalid. The null check comes before the unboxed comparison.
     */
    private boolean validate(IrBlasterProfile profile) {
      return IrbEnums.supportedDevicesTypes.contains(profile.getDeviceTypeId())
          && !TextUtils.isEmpty(profile.getType())
          && (profile.getDeviceTypeId() == null || profile.getDeviceTypeId() != IrbEnums.AC_ID || profile.isLearned() ||
          !StringUtilCoreKt.isBlank(profile.getAcTemp()));
    }
  }

  protected class RemoteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_image_view)
    protected View imageLayout;

    @BindView(R.id.image)
    protected ImageView imageView;

    @BindView(R.id.small_icon)
    protected ImageView alertImage;

    @BindView(R.id.item_label)
    protected TextView itemValueText;

    @BindView(R.id.divider)
    protected View divider;

    public RemoteHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
      // Dividers stay hidden and the alert drawable is set once; populate only toggles its
      // visibility.
      divider.setVisibility(View.GONE);
      alertImage.setImageResource(R.drawable.icon_attention);
      if (listener != null) {
        itemView.setOnClickListener(view -> listener.onClick(view, getAdapterPosition()));
      }
    }

    public void populate(IrBlasterProfileWrapper wrappedProfile) {
      // The image click listener is cleared for valid profiles because a recycled holder may still
      // carry the warning listener from an earlier invalid row.
      if (wrappedProfile.isValid()) {
        imageView.setImageResource(IconResourcesUtil.getIrBlasterIconByRemoteTypeId(wrappedProfile.getProfile().getDeviceTypeId()));
        imageLayout.setOnClickListener(null);
        alertImage.setVisibility(View.GONE);
      } else {
        Integer deviceTypeId = wrappedProfile.getProfile().getDeviceTypeId();
        // Type ids outside the supported set fall back to the generic blaster drawable instead of
        // a type icon.
        imageView.setImageResource(IrbEnums.supportedDevicesTypes
            .contains(deviceTypeId) ? IconResourcesUtil.getIrBlasterIconByRemoteTypeId(deviceTypeId) : R.drawable.ir_blaster);
        imageLayout.setOnClickListener(view -> UiUtil.showWarningDialog(itemView.getContext(), R.string.device_detail_irb_invalid_remote));
        alertImage.setVisibility(View.VISIBLE);
      }

      // A profile with no name is labelled with a fixed string resource instead.
      if (wrappedProfile.getProfile().getName() != null) {
        itemValueText.setText(wrappedProfile.getProfile().getName());
      } else {
        itemValueText
            .setText(R.string.device_detail_irb_delete_invalid_remote_dialog_title);
      }
    }
  }
}
