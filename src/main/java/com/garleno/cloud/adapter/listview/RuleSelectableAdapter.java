/*
 * Shows rule wrappers as tappable rows, each with a check mark, an edit button and an optional
 * alert icon, and keeps the set of checked rules. getView inflates or reuses a row, fills it
 * through ViewHolder.populate and tags the check image with that row's wrapper. A tap reads the
 * holder and wrapper back from the tags, flips the check mark, updates selectedRules and reports
 * to the SelectCallback. populate reads the same set, matching by rule id, so a redrawn row shows
 * whether its rule is checked.
 */
package com.garleno.cloud.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.adapter.recyclerview.RuleAdapter.RuleWrapper;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.util.UiUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RuleSelectableAdapter extends ArrayAdapter<RuleWrapper> {
    /**
     * The tap listener and populate match entries by id, while the add and remove methods below go
     * by the set's own equality.
     */
    private final Set<RuleAndTemplate> selectedRules = new HashSet<>();
    private SelectCallback selectCallback;
    private EditCallback editCallback;
    private View.OnClickListener alertOnClickListener;
    private final List<RuleWrapper> ruleWrappers;
    private final LayoutInflater inflater;

    public RuleSelectableAdapter(final Context context, List<RuleWrapper> ruleWrappers) {
        super(context, R.layout.rule_selectable_with_alert_item, ruleWrappers);
        this.ruleWrappers = ruleWrappers;
        inflater = LayoutInflater.from(context);
        // Built once and shared by every row whose wrapper reports no suitable devices.
        alertOnClickListener = view -> UiUtil.showWarningDialog(context, R.string.rules_alert_no_suitable);
    }

    /**
     * Shared by every inflated row; it needs the row's tag to be its ViewHolder and the check
     * image's tag to be its RuleWrapper, both set in getView.
     */
    private View.OnClickListener checkChangedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            ImageView checkImage = holder.checkImage;
            RuleAndTemplate tappedRule = ((RuleWrapper) checkImage.getTag()).getRule();
            if (tappedRule == null) {
                return;
            }

            // The check image's visibility is the current state: a VISIBLE mark is hidden,
            // selected ends false and the rule is removed; an INVISIBLE one is shown and the rule
            // added; the callback then gets the new state.
            boolean selected = holder.checkImage.getVisibility() == View.VISIBLE;
            holder.checkImage.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
            selected = !selected;
            if (selected) {
                selectedRules.add(tappedRule);
            } else {
                // Removes the first entry with the tapped rule's id, even if it is a different
                // instance from the one tagged on the row.
                RuleAndTemplate rule = Stream.of(selectedRules)
                        .filter(rat -> rat.getId().equals(tappedRule.getId()))
                        .findFirst()
                        .orElse(null);
                if (rule != null) {
                    selectedRules.remove(rule);
                }
            }
            if (selectCallback != null) {
                selectCallback.onSelect(tappedRule, selected);
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its holder and the shared click listener once; a reused row keeps both
        // and is only refilled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rule_selectable_with_alert_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            convertView.setOnClickListener(checkChangedListener);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.populate(getItem(position), position);
        // The tag is refreshed on each call so a tap on a reused row refers to the wrapper it
        // shows now.
        if (ruleWrappers.get(position) != null) {
            holder.checkImage.setTag(ruleWrappers.get(position));
        }

        return convertView;
    }

    /**
     * Returns the live set rather than a copy.
     */
    public Set<RuleAndTemplate> getSelectedRules() {
        return selectedRules;
    }

    public void addSelectedRule(RuleAndTemplate rule) {
        selectedRules.add(rule);
    }

    public void removeSelectedRule(RuleAndTemplate rule) {
        selectedRules.remove(rule);
    }

    public void clearSelection() {
        selectedRules.clear();
    }

    /**
     * RuleSelectableAdapter.SelectCallback is called each time when the rule is selected/unselected.
     *
     * @param callback Callback for the rule check/uncheck event.
     */
    public void setSelectCallback(SelectCallback callback) {
        this.selectCallback = callback;
    }

    public void setEditCallback(EditCallback editCallback) {
        this.editCallback = editCallback;
    }


    public interface SelectCallback {
        void onSelect(RuleAndTemplate rule, boolean selected);
    }

    public interface EditCallback {
        void onEditClick(RuleAndTemplate rule);
    }

    protected class ViewHolder {
        @BindView(R.id.name_text_view)
        protected TextView ruleText;
        @BindView(R.id.selected_image)
        protected ImageView checkImage;
        @BindView(R.id.image)
        protected ImageView editIcon;
        @BindView(R.id.small_icon)
        protected ImageView ruleAlertImage;
        @BindView(R.id.edit_icon_container)
        protected View editIconContainer;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void populate(RuleWrapper ruleWrapper, int position) {
            editIcon.setImageResource(R.drawable.button_edit_background);
            ruleAlertImage.setImageResource(R.drawable.icon_attention);
            if (ruleWrapper.getRule() != null) {
                ruleText.setText(ruleWrapper.getRule().getName());
                // Replaced on every fill so a reused row reports its current rule; a wrapper with
                // no rule has its listener cleared instead.
                editIconContainer.setOnClickListener(view -> {
                    RuleAndTemplate rule = ruleWrapper.getRule();
                    if (editCallback != null) {
                        editCallback.onEditClick(rule);
                    }
                });
                // Example: if the set holds a rule with id 7, every row whose rule has id 7 shows
                // the check mark.
                boolean selected = Stream.of(selectedRules)
                        .anyMatch(filtered -> filtered.getId().equals(ruleWrapper.getRule().getId()));

                checkImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            } else {
                editIconContainer.setOnClickListener(null);
            }

            // The alert icon is GONE, not INVISIBLE, when there is nothing to warn about, and its
            // listener is cleared with it.
            if (ruleWrapper.isNoSuitableDevices()) {
                ruleAlertImage.setVisibility(View.VISIBLE);
                ruleAlertImage.setOnClickListener(alertOnClickListener);
            } else {
                ruleAlertImage.setVisibility(View.GONE);
                ruleAlertImage.setOnClickListener(null);
            }
        }
    }
}
