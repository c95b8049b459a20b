/*
 * Shows scenes as rows with one chosen position, which SingleChoiceRecyclerAdapter keeps. A row
 * tap sends the holder's current position to selectItem, and selectItem either moves the selection
 * or clears it. bind shows the check image only on the row whose adapter position equals the
 * selected position. setSceneList replaces the list and redraws it, and selectItemBySceneId turns
 * a scene id into a position before it goes through the same selectItem path.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.recycler.SingleChoiceRecyclerAdapter;

import java.util.List;

public class SceneSingleSelectAdapter extends SingleChoiceRecyclerAdapter<SceneSingleSelectAdapter.SceneViewHolder> {

    private static final String TAG = "SceneSingleSelectAdapter";
    /**
     * The list is held by reference and is not copied, so changes the caller makes to it appear at
     * the next bind.
     */
    private List<Scene> sceneList;

    public SceneSingleSelectAdapter(List<Scene> sceneList) {
        this.sceneList = sceneList;
    }

    @Override
    public SceneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scene_selectable_item, parent, false);
        return new SceneViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SceneViewHolder holder, int position) {
        Scene scene = getScene(position);
        // getScene returns null for an out-of-range position, and the holder is then left with
        // whatever it showed before instead of throwing.
        if (scene != null) {
            holder.bind(scene);
        }
    }

    @Override
    public int getItemCount() {
        return sceneList.size();
    }

    /**
     * Only positions from 0 to size-1 are valid; -1 or size logs a warning and gives null.
     */
    public Scene getScene(int position) {
        if (position >= 0 && position < sceneList.size()) {
            return sceneList.get(position);
        }
        SLog.w(TAG, "Can't get scene on position " + position);
        return null;
    }

    public void setSceneList(List<Scene> sceneList) {
        this.sceneList = sceneList;
        // Every row is redrawn because the old positions, including the selected one, may not
        // match the new list.
        notifyDataSetChanged();
    }

    /**
     * Passes the index of the first scene whose id equals sceneId to selectItem, and does nothing
     * when no scene matches. Because selectItem toggles, calling this for the scene that is
     * already selected clears the selection.
     */
    public void selectItemBySceneId(String sceneId) {
        Stream.of(sceneList)
                .indexed()
                .filter(scene -> scene.getSecond().getId().equals(sceneId))
                .map((IntPair::getFirst))
                .findFirst()
                .executeIfPresent(this::selectItem);
    }

    // Selecting the already selected item clears the selection
    @Override
    public void selectItem(int position) {
        // With position 2 selected, a tap on 2 calls unselectItems and a tap on 3 moves the
        // selection to 3.
        if (position != getSelectedItemPosition()) {
            super.selectItem(position);
        } else {
            unselectItems();
        }
    }

    class SceneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_text_view)
        TextView sceneName;

        @BindView(R.id.selected_image)
        ImageView checkImage;

        SceneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The position is read when the click happens, not when the row was bound, so the
            // click follows the row if the list shifts.
            itemView.setOnClickListener(v -> selectItem(getAdapterPosition()));
        }

        void bind(Scene item) {
            sceneName.setText(item.getName());
            // INVISIBLE keeps the image's space, so the row's layout stays the same when the
            // selection changes.
            checkImage.setVisibility(getAdapterPosition() == getSelectedItemPosition() ? View.VISIBLE : View.INVISIBLE);
        }

    }

}
