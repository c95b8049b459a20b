/*
 * Lists rules, each wrapped with a flag saying no suitable device exists for it. Binding always
 * shows the rule name. Only when a location is set, it also shows a rule icon coloured by the
 * rule's scenes, plus an attention icon for flagged rules. Row taps go to the item listener, and
 * taps on the icon area reach the alert listener only for flagged rules. location and
 * scenesForRule are read during binding, so changes to them show only after the next rebind.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.recycler.OnItemClickListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RuleAdapter extends RecyclerView.Adapter<RuleAdapter.ViewHolder> {
    /**
     * May be null, which yields zero rows.
     */
    private List<RuleWrapper> rules;
    private OnItemClickListener itemOnClickListener;
    private OnItemClickListener alertOnClickListener;
    private Location location;
    /**
     * Scenes keyed by rule id. A rule with no entry counts as having no scenes.
     */
    private Map<String, List<Scene>> scenesForRule;

    public RuleAdapter(List<RuleWrapper> items, OnItemClickListener listener, OnItemClickListener onAlertIconListener) {
        rules = items;
        itemOnClickListener = listener;
        alertOnClickListener = onAlertIconListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rule_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.populate(rules.get(position));
    }

    @Override
    public int getItemCount() {
        return rules == null ? 0 : rules.size();
    }

    public void setRules(List<RuleWrapper> items) {
        rules = items;
        notifyDataSetChanged();
    }

    public RuleWrapper getItem(int position) {
        return rules.get(position);
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        // Triggers no redraw, so visible rows change only once the adapter is notified, for
        // example through setRules.
        this.location = location;
    }

    public Map<String, List<Scene>> getScenesForRule() {
        return scenesForRule;
    }

    public void setScenesForRule(Map<String, List<Scene>> scenesForRule) {
        this.scenesForRule = scenesForRule;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.rule_textview) protected TextView ruleText;
        @BindView(R2.id.icon_container) protected FrameLayout imageContainer;
        @BindView(R2.id.image) protected ImageView itemImage;
        @BindView(R2.id.small_icon) protected ImageView deviceStatusImage;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The row listener is set only if one was given at construction.
            if(itemOnClickListener != null)
                v.setOnClickListener(view -> {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        itemOnClickListener.onClick(view, position);
                    }
                });
        }

        @OnClick({R2.id.icon_container, R2.id.image, R2.id.small_icon})
        void onImageClickListener(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RuleWrapper rule = rules.get(position);
            // Only flagged rules raise the alert, and taps on other rules' icons do nothing.
            if (rule != null && rule.isNoSuitableDevices() && alertOnClickListener != null) {
                alertOnClickListener.onClick(view, position);
            }
        }

        public void populate(RuleWrapper ruleWrapper) {
            ruleText.setText(ruleWrapper.getRule().getName());
            // Without a location the whole icon area is hidden, including the attention icon.
            if(location == null){
                imageContainer.setVisibility(View.GONE);
            }
            else{
                imageContainer.setVisibility(View.VISIBLE);
                // Falls back to an empty list when the rule id has no entry in the map.
                List<Scene> scenes = CollectionUtilKt.getOrDefault(getScenesForRule(), ruleWrapper.rule.getId(), Collections.emptyList());
                boolean noSuitableDevices = ruleWrapper.isNoSuitableDevices();
                // Icon colour is gray with no scenes, orange if any scene is global, and green
                // otherwise. For example, two scenes of which one is global gives orange.
                if (CollectionUtilKt.isNullOrEmpty(scenes)) {
                    itemImage.setImageResource(R.drawable.rule_icon_gray);
                } else {
                    boolean isBoundToGlobal = CollectionUtilKt.hasGlobalScene(scenes);
                        itemImage.setImageResource(isBoundToGlobal ? R.drawable.rule_icon_orange : R.drawable.rule_icon_green);
                }
                // Visibility is set in both branches because a recycled row may still show the
                // icon from an earlier rule.
                if (noSuitableDevices) {
                    deviceStatusImage.setVisibility(View.VISIBLE);
                    deviceStatusImage.setImageResource(R.drawable.icon_attention);
                } else {
                    deviceStatusImage.setVisibility(View.GONE);
                }
            }
        }
    }

    public static class RuleWrapper {
        private final RuleAndTemplate rule;
        /**
         * Starts false until setNoSuitableDevices is called, so an unmarked rule never shows the
         * attention icon or raises the alert.
         */
        private boolean noSuitableDevices;

        public RuleWrapper(RuleAndTemplate rule) {
            this.rule = rule;
        }

        public RuleAndTemplate getRule() {
            return rule;
        }

        public boolean isNoSuitableDevices() {
            return noSuitableDevices;
        }

        public void setNoSuitableDevices(boolean noSuitableDevices) {
            this.noSuitableDevices = noSuitableDevices;
        }
    }

}
