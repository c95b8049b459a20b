/*
 * Shows scenes as rows with a name and a drag handle, reusing rows through a ViewHolder kept in
 * each row's tag. Global scenes show a localized name when one is available, never show the handle
 * and are always drawn in the active color. Other scenes show the handle unless dragControlShown
 * is off, and their color follows their enabled flag.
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

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;

import java.util.List;

public class SceneAdapter extends ArrayAdapter<Scene> {
    private int activeColor;
    private int inactiveColor;
    /**
     * Read in populate, so a change reaches only rows filled after it.
     */
    private boolean dragControlShown = true;
    private LayoutInflater inflater;

    public SceneAdapter(Context context, int resource, List<Scene> objects) {
        super(context, resource, objects);
        inflater = LayoutInflater.from(context);
        // Both colors are read once here and reused for every row.
        activeColor = context.getResources().getColor(R.color.action_text_color);
        inactiveColor = context.getResources().getColor(R.color.text);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.scene_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.populate(getItem(position), position);
        return convertView;
    }

    public boolean isDragControlShown() {
        return dragControlShown;
    }

    public void setDragControlShown(boolean dragControlShown) {
        this.dragControlShown = dragControlShown;
    }

    protected class ViewHolder {
        @BindView(R.id.scene_textview)
        protected TextView sceneText;
        @BindView(R.id.drag_control)
        protected ImageView dragControl;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void populate(Scene item, int position) {

            sceneText.setText(item.getName());
            // A null Boolean counts as false here and in the tests below; if no localized name
            // comes back, the scene's own name stays.
            if (item.getGlobal() != null && item.getGlobal()) {
                String globalRulesName = LocalizationUtil.getGlobalRulesName(getContext());
                if (globalRulesName != null) {
                    sceneText.setText(globalRulesName);
                }
            }

            if ((item.getGlobal() != null && item.getGlobal()) || !isDragControlShown()) {
                dragControl.setVisibility(View.GONE);
            } else {
                dragControl.setVisibility(View.VISIBLE);
            }

            // Example: a disabled global scene still gets activeColor, while a non-global scene
            // whose enabled flag is null gets inactiveColor.
            if ((item.getEnabled() != null && item.getEnabled())
                    || ((item.getGlobal() != null && item.getGlobal()))) {
                sceneText.setTextColor(activeColor);
            } else {
                sceneText.setTextColor(inactiveColor);
            }
        }
    }
}
