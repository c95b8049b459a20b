/*
 * Splits a list into ViewPager pages that each hold a fixed number of items, laid out side by side
 * in a row of fixed pixel width. The pager calls getCount and then instantiateItem for each page.
 * instantiateItem builds a centered root layout around a horizontal inner container and asks the
 * subclass's getView for each item on that page. Each item gets a right margin for spacing and a
 * click handler that passes its absolute item index to the registered listener. destroyItem
 * removes the root that instantiateItem returned.
 */
package com.alteria.listpageindicator;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.alteria.listpageindicator.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class DefinedListViewPagerAdapter<T> extends PagerAdapter {
    /**
     * Fallback page size only; both constructors overwrite it with the caller's itemsCountInPage.
     */
    private static final int DEFAULT_ITEMS_COUNT = 3;

    private Context context;
    private List<T> items = new ArrayList<>();
    protected LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    public static final String INNER_CONTAINER_TAG = "innerContainerTag";
    /**
     * Fixed pixel width given to every page's inner item container, so items are centered within a
     * row of that width rather than across the whole page.
     */
    private int itemsContainerWidth;
    private int horizontalSpacingInPx;
    private int itemsCountInPage = DEFAULT_ITEMS_COUNT;


    /**
     * Uses the same default spacing as ListPagerAdapter, converted from dp to pixels.
     */
    public DefinedListViewPagerAdapter(Context context, List<T> items, int itemsCountInPage, int containerWidth) {
        init(context, items, itemsCountInPage, containerWidth);
        horizontalSpacingInPx = (int) UiUtil.convertDpToPixel(ListPagerAdapter.DEFAULT_HORIZONTAL_SPACING_IN_DP, context);
    }

    /**
     * spacingDp is converted to whole pixels, and the cast drops any fraction.
     */
    public DefinedListViewPagerAdapter(Context context, List<T> items, int itemsCountInPage, int containerWidth, int spacingDp) {
        init(context, items, itemsCountInPage, containerWidth);
        horizontalSpacingInPx = (int) UiUtil.convertDpToPixel(spacingDp, context);
    }

    private void init(Context context, List<T> items, int itemsCountInPage, int containerWidth) {
        this.context = context;
        // Copies the elements into this adapter's own list, so later additions to or removals from
        // the caller's list do not change the pages.
        this.items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsCountInPage = itemsCountInPage;
        this.itemsContainerWidth = containerWidth;
    }

    @Override
    public int getCount() {
        // Rounds up so a partly filled last page still counts: 7 items at 3 per page gives
        // ceil(2.33) = 3 pages.
        return (int) Math.ceil((double) items.size() / itemsCountInPage);
    }

    public abstract View getView(int position, ViewGroup root);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds a fresh view tree for every page. The root returned here is the object that
        // isViewFromObject and destroyItem later receive back.
        LinearLayout rootView = createRootLayout();
        LinearLayout innerContainer = createItemContainer();

        initItems(position, innerContainer);

        rootView.addView(innerContainer);
        container.addView(rootView);
        return rootView;
    }

    private LinearLayout createRootLayout() {
        LinearLayout rootView = new LinearLayout(context);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.setGravity(Gravity.CENTER);
        rootView.setLayoutParams(rootParams);
        return rootView;
    }

    private LinearLayout createItemContainer() {
        LinearLayout innerContainer = new LinearLayout(context);
        innerContainer.setOrientation(LinearLayout.HORIZONTAL);
        innerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        innerContainer.setLayoutParams(getLayoutParams());
        innerContainer.setTag(INNER_CONTAINER_TAG);
        return innerContainer;
    }

    private LinearLayout.LayoutParams getLayoutParams() {
        return new LinearLayout.LayoutParams(itemsContainerWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private void initItems(final int position, final LinearLayout container) {

        // Page position covers item indices from position*itemsCountInPage up to, but not
        // including, the next page's start. With 3 per page, page 2 covers indices 6 to 8, and the
        // check below skips any index past the list end.
        for (int index = position * itemsCountInPage; index < position * itemsCountInPage + itemsCountInPage; index++) {
            if (index < items.size()) {
                final View view = getView(index, container);
                // Keeps only the width and height the subclass set on the returned view, falling
                // back to wrap content when it has none. Any other layout parameters, such as
                // margins, are replaced.
                int width = view.getLayoutParams() != null ? view.getLayoutParams().width : LinearLayout.LayoutParams.WRAP_CONTENT;
                int height = view.getLayoutParams() != null ? view.getLayoutParams().height : LinearLayout.LayoutParams.WRAP_CONTENT;
                // Every item except the last slot of the page and the last item of the list gets
                // horizontalSpacingInPx as its right margin. With 7 items at 3 per page, indices 0
                // and 1 get it but 2 does not, and index 6, alone on page 2, gets none.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                // no trailing spacing after the last item of the page
                if (index != position * itemsCountInPage + itemsCountInPage - 1 && index != items.size() - 1)
                    layoutParams.setMargins(0, 0, horizontalSpacingInPx, 0);
                layoutParams.gravity = Gravity.LEFT;
                view.setLayoutParams(layoutParams);
                setItemClickListener(index, view);
                container.addView(view);
            }
        }
    }

    /**
     * The index is captured for each view, so the listener receives the absolute position in the
     * item list, not the position within the page.
     */
    private void setItemClickListener(final int index, final View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callItemClickListener(index, view);
            }
        });
    }

    /**
     * position is the absolute list index, as passed to getView.
     */
    protected T getItem(int position) {
        return items.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity check against the root layout returned by instantiateItem.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Clicks made before a listener is set, or after it is set to null, are ignored.
     */
    private void callItemClickListener(int pos, View view) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(pos, view);
        }
    }

    public Context getContext() {
        return context;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }
}
