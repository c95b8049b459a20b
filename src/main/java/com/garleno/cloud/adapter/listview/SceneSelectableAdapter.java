/*
 * Shows scenes as tappable rows with a check mark and keeps the set of checked scenes. getView
 * fills each row and tags its check image with the scene at that position. A tap reads the scene
 * back, flips the check mark, updates selectedScenes and tells the SelectCallback. populate reads
 * the same set to redraw the check mark, matching by scene id.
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
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SceneSelectableAdapter extends ArrayAdapter<Scene> {
    /**
     * Add and remove go by the set's equality, while populate checks membership by id.
     */
    private final Set<Scene> selectedScenes = new HashSet<>();
    private SelectCallback callback;
    private final List<Scene> scenes;
    private final LayoutInflater inflater;

    public SceneSelectableAdapter(final Context context, List<Scene> scenes) {
        super(context, R.layout.scene_selectable_item, scenes);
        this.scenes = scenes;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Needs the row tag to be the ViewHolder and the check image tag to be the Scene, both set in
     * getView.
     */
    private View.OnClickListener checkChangedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            ImageView checkImage = holder.checkImage;
            Scene scene = (Scene) checkImage.getTag();

            // The check mark's visibility is the state: a VISIBLE mark is hidden and the scene
            // removed, an INVISIBLE one is shown and the scene added; the callback then gets the
            // new state.
            boolean selected = holder.checkImage.getVisibility() == View.VISIBLE;
            holder.checkImage.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
            selected = !selected;
            if (selected) {
                selectedScenes.add(scene);
            } else {
                selectedScenes.remove(scene);
            }
            if (callback != null) {
                callback.onSelect(scene, selected);
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its holder and the shared click listener once; a reused row keeps both.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.scene_selectable_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            convertView.setOnClickListener(checkChangedListener);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.populate(getItem(position), position);
        // The tag is refreshed on each call so a tap on a reused row refers to the scene it shows
        // now.
        if (scenes.get(position) != null) {
            holder.checkImage.setTag(scenes.get(position));
        }
        return convertView;
    }

    /**
     * Returns the live set rather than a copy.
     */
    public Set<Scene> getSelectedScenes() {
        return selectedScenes;
    }

    public void addSelectedScene(Scene scene) {
        selectedScenes.add(scene);
    }

    public void removeSelectedScene(Scene scene) {
        selectedScenes.remove(scene);
    }

    public void clearSelection() {
        selectedScenes.clear();
    }

    /**
     * SceneSelectableAdapter.SelectCallback is called each time when the scene is selected/unselected.
     *
     * @param callback Callback for the scene check/uncheck event.
     */
    public void setSelectCallback(SelectCallback callback) {
        this.callback = callback;
    }


    public interface SelectCallback {
        void onSelect(Scene scene, boolean selected);
    }

    protected class ViewHolder {
        @BindView(R.id.name_text_view)
        protected TextView sceneText;
        @BindView(R.id.selected_image)
        protected ImageView checkImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void populate(Scene scene, int position) {
            sceneText.setText(scene.getName());
            // For a global scene, a non-null localized name replaces the scene's own name; a null
            // getGlobal counts as false.
            if (scene.getGlobal() != null && scene.getGlobal()) {
                String globalRulesName = LocalizationUtil.getGlobalRulesName(getContext());
                if (globalRulesName != null) {
                    sceneText.setText(globalRulesName);
                }
            }

            // Example: with a selected scene of id 3 in the set, any row whose scene has id 3
            // shows the check mark.
            boolean selected = Stream.of(selectedScenes)
                    .anyMatch(filtered -> filtered.getId().equals(scene.getId()));

            checkImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
