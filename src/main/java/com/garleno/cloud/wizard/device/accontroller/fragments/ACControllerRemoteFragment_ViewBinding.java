/*
 * Connects ACControllerRemoteFragment to its inflated layout. The constructor looks up the list,
 * hint, button and search views by id and stores them in the fragment's fields. It routes list-row
 * clicks to onModelItemClick and button clicks to onSearchButtonClick. unbind nulls those fields
 * and detaches both listeners. A second call throws.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds the views and listeners of {@link ACControllerRemoteFragment}.
 */
public class ACControllerRemoteFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private ACControllerRemoteFragment target;
    /**
     * listView and nextButton are kept so unbind can detach the listeners added here.
     */
    private View listView;
    private View nextButton;

    public ACControllerRemoteFragment_ViewBinding(final ACControllerRemoteFragment target, View source) {
        this.target = target;

        // The description string names the field and the handler that depend on this required id.
        View view = Utils.findRequiredView(source, R.id.list_view, "field 'modelListView' and method 'onModelItemClick'");
        target.modelListView = Utils.castView(view, R.id.list_view, "field 'modelListView'", ListView.class);
        this.listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the row position is forwarded; the fragment looks the model up in its
                // filtered adapter.
                target.onModelItemClick(p2);
            }
        });
        target.searchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'searchHint'", TextView.class);

        view = Utils.findRequiredView(source, R.id.button_next, "field 'searchButton' and method 'onSearchButtonClick'");
        target.searchButton = Utils.castView(view, R.id.button_next, "field 'searchButton'", Button.class);
        this.nextButton = view;
        // The debouncing listener suppresses clicks that arrive in quick succession, so one tap
        // navigates once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onSearchButtonClick();
            }
        });
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        // Keeps the target in a local so its view fields can be cleared after the field itself is
        // nulled.
        ACControllerRemoteFragment target = this.target;
        // A repeated unbind finds target null and fails instead of touching released views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.modelListView = null;
        target.searchHint = null;
        target.searchButton = null;
        target.searchView = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;

        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
