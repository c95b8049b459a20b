/*
 * Attaches the Wi-Fi list fragment's five views and its scan click handler, and detaches them
 * again in unbind. The scan button is looked up once and used twice: it is cast to Button for the
 * scanButton field and given a debounced listener that calls onScanButtonClick. A missing or
 * wrongly typed view makes the required lookups fail in the constructor, and unbind may be called
 * only once.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class Gw350WifiListFragment_ViewBinding implements Unbinder {
    private Gw350WifiListFragment target;

    private View scanButtonView;

    public Gw350WifiListFragment_ViewBinding(final Gw350WifiListFragment target, View source) {
        this.target = target;

        View view;
        target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
        // progressView is declared as a plain View, so no type check is needed for it.
        target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        target.wifiList = Utils.findRequiredViewAsType(source, R.id.wifi_list, "field 'wifiList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.scan_wifi_button, "field 'scanButton' and method 'onScanButtonClick'");
        // castView checks that the single view found for the field and for the click handler
        // really is a Button.
        target.scanButton = Utils.castView(view, R.id.scan_wifi_button, "field 'scanButton'", Button.class);
        scanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScanButtonClick();
            }
        });
        target.wifiListEmptyText = Utils.findRequiredViewAsType(source, R.id.wifi_list_empty_text, "field 'wifiListEmptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        Gw350WifiListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoText = null;
        target.progressView = null;
        target.wifiList = null;
        target.scanButton = null;
        target.wifiListEmptyText = null;

        // Only the scan button carries a listener, so it is the only view whose listener has to be
        // cleared.
        scanButtonView.setOnClickListener(null);
        scanButtonView = null;
    }
}
