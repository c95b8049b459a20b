/*
 * Shows the account menu, with rows for profile, sessions and password change, plus a logout
 * button. `onCreateView` inflates and binds the layout, then writes a title into each row. Row
 * clicks reach the `@OnClick` methods, which start the matching activity or run `LogoutTask`. The
 * host's progress bar is hidden on every resume.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.account.ChangeUserPasswordActivity;
import com.garleno.cloud.activity.account.ProfileActivity;
import com.garleno.cloud.activity.account.SessionsActivity;
import com.garleno.cloud.async.asynctask.LogoutTask;
import com.garleno.cloud.util.CommonUtils;

public class AccountFragment extends Fragment {

    @BindView(R.id.profile_item)
    protected View profileContainer;

    @BindView(R.id.sessions_item)
    protected View sessionsContainer;

    @BindView(R.id.change_password_item)
    protected View passwordContainer;

    /**
     * Returns a fresh fragment with no arguments; nothing else needs to be set up.
     */
    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes `container` for layout params but `false` so the fragment manager, not the
        // inflater, attaches the view.
        View view = inflater.inflate(R.layout.account_fragment, container, false);
        ButterKnife.bind(this, view);
        initViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideProgress();
    }

    /**
     * Each row reuses one layout, so every container has its own `device_param_name` child; the
     * lookup is scoped to that container to set the right title.
     */
    private void initViews() {
        ((TextView) profileContainer.findViewById(R.id.device_param_name)).setText(R.string.profile_title);
        ((TextView) sessionsContainer.findViewById(R.id.device_param_name)).setText(R.string.profile_sessions_title);
        ((TextView) passwordContainer.findViewById(R.id.device_param_name)).setText(R.string.profile_change_password_title);
    }

    /**
     * Called from the binding's click listener on the whole profile row, not only on its text.
     */
    @OnClick(R.id.profile_item)
    protected void onProfileItemClick() {
        ProfileActivity.start(getContext());
    }

    @OnClick(R.id.sessions_item)
    protected void onSessionsItemClick() {
        SessionsActivity.start(getContext());
    }

    @OnClick(R.id.change_password_item)
    protected void onChangePasswordItemClick() {
        goToChangePass();
    }

    @OnClick(R.id.logout_button)
    protected void onLogoutButtonClick() {
        logout();
    }

    private void logout() {
        // `LogoutTask` receives the activity as its argument; a new task instance is created for
        // each click.
        new LogoutTask().executeParallel(getActivity());
    }

    private void goToChangePass() {
        ChangeUserPasswordActivity.start(getActivity());
    }

    private void hideProgress() {
        // Runs the lambda only when the activity is a `ProgressBarOwner`; otherwise nothing
        // happens.
        CommonUtils.doIfIsInstance(getActivity(), ProgressBarOwner.class, owner -> owner.showProgress(false));
    }

}
