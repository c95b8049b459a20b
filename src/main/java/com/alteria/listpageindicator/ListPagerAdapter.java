/*
 * Pages a list through a ViewPager where each page is a RowLayout inflated from the library's
 * viewpager_item layout and filled with views from the subclass's getView. Every page gets the
 * same horizontal spacing and the same measured-count listener, so the row layout can report how
 * many items fit before its first wrap. Clicks on an item view are passed to the registered
 * listener with the item's absolute index, with debug logging along the way.
 */
package com.alteria.listpageindicator;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alteria.listpageindicator.util.UiUtil;
import com.alteria.listpageindicator.widget.RowLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPagerAdapter<T> extends PagerAdapter {
    private static final int DEFAULT_ITEMS_COUNT = 3;
    /**
     * Also read by DefinedListViewPagerAdapter as its default spacing.
     */
    public static final int DEFAULT_HORIZONTAL_SPACING_IN_DP = 10;
    private Context context;
    private List<T> items = new ArrayList<>();
    protected LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private RowLayout.OnMeasuredItemsCountInPageListener countInPageListener;
    private int itemsCountInPage = DEFAULT_ITEMS_COUNT;
    private int horizontalSpacingInPx;


    public ListPagerAdapter(Context context, List<T> items) {
        init(context, items);
        horizontalSpacingInPx = (int) UiUtil.convertDpToPixel(DEFAULT_HORIZONTAL_SPACING_IN_DP, context);
    }

    public ListPagerAdapter(Context context, List<T> items, int spacingDp) {
        init(context, items);
        horizontalSpacingInPx = (int) UiUtil.convertDpToPixel(spacingDp, context);
    }

    private void init(Context context, List<T> items) {
        this.context = context;
        this.items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // all items start on a single page until the row layout reports how many fit
        this.itemsCountInPage = items.size();
    }

    @Override
    public int getCount() {
        // Because itemsCountInPage starts at the list size, a non-empty list gives one page. An
        // empty list divides 0 by 0, the double result is NaN, and the int cast yields 0 pages.
        return (int) Math.ceil((double) items.size() / itemsCountInPage);
    }

    public abstract View getView(int position, ViewGroup root);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflated layout's root must be a RowLayout, or the cast throws. Inflating with
        // attachToRoot false leaves the adding to container for the end of this method.
        RowLayout rowLayout = (RowLayout) inflater.inflate(R.layout.viewpager_item, container, false);
        // The same listener object is handed to every page, so its isMeasured result decides
        // whether later pages report again.
        rowLayout.setMeasuredListener(countInPageListener);
        rowLayout.setHorizontalSpacing(horizontalSpacingInPx);

        // Fills the page with item indices from position*itemsCountInPage up to the next page's
        // start, skipping indices past the list end.
        for (int index = position * itemsCountInPage; index < position * itemsCountInPage + itemsCountInPage; index++) {
            if (index < items.size()) {
                final View v = getView(index, rowLayout);
                // Both view arguments are the same item view, which the listener receives along
                // with the absolute index.
                setItemClickListener(v, index, v);
                rowLayout.addView(v);
            }
        }

        container.addView(rowLayout);
        return rowLayout;
    }

    private void setItemClickListener(final View rowItem, final int index, final View v) {
        rowItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callItemClickListener(index, v);
            }
        });
    }


    protected T getItem(int position) {
        return items.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the RowLayout returned by instantiateItem; the cast fails for any other object.
        container.removeView((RowLayout) object);
    }

    public void setCountInPageListener(RowLayout.OnMeasuredItemsCountInPageListener countInPageListener) {
        this.countInPageListener = countInPageListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        Log.d("Click", "setClickListener");
        this.itemClickListener = itemClickListener;
    }

    /**
     * Clicks made while no listener is set are only logged.
     */
    private void callItemClickListener(int pos, View v) {
        Log.d("Click", "callItemClickListener");
        if (this.itemClickListener != null) {
            Log.d("Click", "itemClickListener !null");
            this.itemClickListener.onItemClick(pos, v);
        } else {
            Log.d("Click", "itemClickListener null");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
