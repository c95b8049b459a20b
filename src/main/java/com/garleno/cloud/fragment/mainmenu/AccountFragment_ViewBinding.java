/*
 * Wires `AccountFragment` to its layout. Three row views are stored in the fragment's fields, and
 * click listeners on those rows and on the logout button call the fragment's `@OnClick` methods.
 * Each clickable view is also kept here so that `unbind` can remove its listener later.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Kept only so `unbind` can detach this view's listener; the fragment holds its own reference
   * separately.
   */
  private View profileItemView;

  private View sessionsItemView;

  private View passwordItemView;

  /**
   * The logout button has no fragment field, so this is its only stored reference.
   */
  private View logoutButtonView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profile_item, "field 'profileContainer' and method 'onProfileItemClick'");
    target.profileContainer = view;
    profileItemView = view;
    // `DebouncingOnClickListener` ignores a click that arrives while an earlier one is still
    // pending, so a double tap does not start the profile screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // `target` is the constructor's final parameter, captured by the listener; it stays
        // reachable until `unbind` removes the listener.
        target.onProfileItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sessions_item, "field 'sessionsContainer' and method 'onSessionsItemClick'");
    target.sessionsContainer = view;
    sessionsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSessionsItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_item, "field 'passwordContainer' and method 'onChangePasswordItemClick'");
    target.passwordContainer = view;
    passwordItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordItemClick();
      }
    });
    // Only the click method is bound here; `findRequiredView` still throws if `logout_button` is
    // absent.
    view = Utils.findRequiredView(source, R.id.logout_button, "method 'onLogoutButtonClick'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before the views are cleared, so a repeated `unbind` throws above instead of
    // dereferencing the already nulled view fields.
    this.target = null;

    target.profileContainer = null;
    target.sessionsContainer = null;
    target.passwordContainer = null;

    // Removing the listeners drops the anonymous classes that capture `target`, so the views stop
    // referencing the fragment.
    profileItemView.setOnClickListener(null);
    profileItemView = null;
    sessionsItemView.setOnClickListener(null);
    sessionsItemView = null;
    passwordItemView.setOnClickListener(null);
    passwordItemView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
  }
}
