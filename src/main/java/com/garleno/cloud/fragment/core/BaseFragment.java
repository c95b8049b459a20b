/*
 * Base for the app's fragments: onCreateView inflates the layout a subclass returns from
 * getLayoutId and binds its annotated views, and onDestroyView releases those bindings. StateStore
 * is handed the Bundle, this fragment and BaseFragment.class both on creation and when state is
 * saved. Each fragment owns one tasks manager, built with the fragment itself and shared through
 * getTasksManager.
 */
package com.garleno.cloud.fragment.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleno.cloud.com.dsr.cloud.util.state.StateStore;
import com.garleno.cloud.util.async.RxJavaTasksManager;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the ButterKnife views, keeps the
 * @SaveState fields over recreation and owns a tasks manager that follows this fragment's
 * lifecycle.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Built once per fragment instance, so it lasts across view recreation, which only rebuilds
     * the views.
     */
    private final RxJavaTasksManager tasksManager = new RxJavaTasksManager(this);

    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on a first creation, and load is still called then.
        StateStore.INSTANCE.load(savedInstanceState, this, BaseFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Keeps the Unbinder so onDestroyView can drop the view references. attachToRoot is false
        // because the fragment manager attaches the view itself.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroyed view that was never bound. Nulling the field turns a
        // second call into a no-op, since a generated unbind throws when it is called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the load in onCreate, which gets this same Bundle back after recreation.
        StateStore.INSTANCE.save(outState, this, BaseFragment.class);
    }

    public RxJavaTasksManager getTasksManager() {
        return tasksManager;
    }

    /**
     * Finishes the hosting activity; does nothing when the fragment is detached.
     */
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
