/*
 * Scroll listener for an AbsListView that asks a subclass to load the next page as the user nears
 * the end of the list. onScroll keeps a page counter, the item total seen at the last page and a
 * loading flag; recalculateState resets these after items are set from elsewhere, and
 * setHasMore(false) stops all further loading.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.widget.AbsListView;

import com.garleno.cloud.util.SLog;

public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private static final String TAG = "EndlessScrollListener";
    private int visibleThreshold = 3;
    private int currentPage = 0;
    private int previousTotal = 0;
    private boolean loading = true;
    private boolean hasMore = true;
    protected final Context context;

    public EndlessScrollListener(Context context) {
        this.context = context;
    }

    public EndlessScrollListener(Context context, int visibleThreshold) {
        this(context);
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (!hasMore) {
            hideLoadingMoreIndicator();
            return;
        }
        // Starting with loading true and previousTotal 0, a page counts as arrived once the total
        // grows by at least two: a total of 20 clears loading, stores 20 and makes currentPage 1.
        if (loading && (totalItemCount > previousTotal + 1)) {
            loading = false;
            previousTotal = totalItemCount;
            currentPage++;
        }
        // With a total of 20, 8 visible and threshold 3, load(1) fires once the first visible item
        // reaches 9; loading then stays set until the total passes previousTotal + 1 again.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            load(currentPage);
            loading = true;
        }
    }

    public abstract void load(int page);

    public void hideLoadingMoreIndicator() {

    }

    public void recalculateState(int itemsCount, int countPerPage) {
        if (countPerPage == 0) {
            SLog.e(TAG, "zero countPerPage given");
        }
        loading = false;
        previousTotal = itemsCount;
        // Rounds up so a partial page counts as a page: 45 items at 20 per page gives page 3.
        currentPage = (int) Math.ceil((float) itemsCount / countPerPage);
        SLog.d(TAG, "recalculateState: currentPage=" + currentPage + ", previousTotal="
                + previousTotal);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
