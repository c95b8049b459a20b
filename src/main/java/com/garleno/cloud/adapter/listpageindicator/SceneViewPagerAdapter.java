/*
 * Pages a list of scenes and builds one button view per scene, showing its name and marking
 * enabled scenes as selected with the active text colour. The page size and container width go to
 * the base adapter and are also kept here so callers can read them back. Both text colours are
 * resolved once in the constructor.
 */
package com.garleno.cloud.adapter.listpageindicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.Scene;
import com.alteria.listpageindicator.DefinedListViewPagerAdapter;

import java.util.List;

public class SceneViewPagerAdapter extends DefinedListViewPagerAdapter<Scene> {

	/**
	 * Looked up once from resources so that getView does not repeat the lookup for every item.
	 */
	private int inactiveSceneTextColor;
	private int activeSceneTextColor;
	/**
	 * Copies of the values also passed to the base constructor, kept so the getters below can
	 * return them.
	 */
	private final int itemsCountInPage;
	private final int itemsContainerWidth;

	public SceneViewPagerAdapter(Context context, List<Scene> items,
			int itemsCountInPage, int itemsContainerWidth) {
		super(context, items, itemsCountInPage, itemsContainerWidth);
		this.inactiveSceneTextColor = context.getResources().getColor(
				R.color.scenes_panel_item_text_color);
		this.activeSceneTextColor = context.getResources().getColor(
				R.color.scenes_panel_item_selected_text_color);
		this.itemsCountInPage = itemsCountInPage;
		this.itemsContainerWidth = itemsContainerWidth;
	}

	@Override
	public View getView(int position, ViewGroup parent) {

		// A new view and holder are created on every call, because this getView gets no recycled
		// view to reuse.
		View v = inflater.inflate(R.layout.scene_button_item, parent, false);
		SceneHolder holder = new SceneHolder(v);
		Scene item = getItem(position);
		holder.populate(item);
		return v;
	}

	public int getItemsCountInPage() {
		return itemsCountInPage;
	}

	public int getItemsContainerWidth() {
		return itemsContainerWidth;
	}

	private class SceneHolder {
		private View rootView;
		private TextView sceneNameTextView;

		public SceneHolder(View v) {
			this.rootView = v;
			sceneNameTextView = (TextView) v
					.findViewById(R.id.scene_item_textview);
		}

		public void populate(Scene scene) {
			sceneNameTextView.setText(scene.getName());
			// Both branches set the selected state and the colour together, so the two always
			// agree: an enabled scene is drawn selected with the active colour.
			if (scene.getEnabled()) {
				rootView.setSelected(true);
				sceneNameTextView.setTextColor(activeSceneTextColor);
			}
			else {
				rootView.setSelected(false);
				sceneNameTextView.setTextColor(inactiveSceneTextColor);
			}
		}
	}

}
