/*
 * Scroll listener that asks for the next page when the user nears the end of a grid or linear
 * list. It compares item counts between scroll events. The loading flag stays set until the count
 * grows past the last seen total. Once loading is clear and few items remain below the viewport,
 * it increments the page, calls onLoadMore and sets loading again. A smaller count means the data
 * was replaced, so paging restarts.
 */
package app.dalvaren.attendee.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Load when no more than five items remain beyond the visible ones.
     */
    private int visibleThreshold = 5;
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int startingPageIndex = 1;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    public abstract void onLoadMore(int page, int totalItemsCount);

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.gridLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager linearLayout) {
        this.linearLayoutManager = linearLayout;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int firstVisibleItemPosition = 0;
        int totalItemCount = 0;
        int visibleItemCount = view.getChildCount();
        if (gridLayoutManager != null) {
            firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
            totalItemCount = gridLayoutManager.getItemCount();
        } else if (linearLayoutManager != null) {
            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            totalItemCount = linearLayoutManager.getItemCount();
        }

        // A shrinking count means the list was replaced; paging restarts from the first page.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        if (loading) {
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }

        // With 20 items, 6 visible and the first visible item at 10, 14 <= 15, so page 2 is
        // requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + visibleThreshold)) {
            this.currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    /**
     * Call when the list is cleared by hand so the next data counts as new.
     */
    public void resetState() {
        currentPage = startingPageIndex;
        previousTotalItemCount = 0;
        loading = true;
    }

}
