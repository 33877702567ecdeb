/*
 * A ListView that asks an EndlessListener for more items as the user scrolls toward the end, and
 * optionally shows a loading footer meanwhile. Scroll callbacks set isLastItemVisible and call
 * checkLoadMore, which starts at most one load at a time by setting loading. A DataSetObserver on
 * the adapter clears loading and hides the footer when the data changes or is invalidated. So the
 * next load can only start after the adapter reports a change.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.byoutline.secretsauce.utils.LogUtils;

public class EndlessListView extends ListView implements AbsListView.OnScrollListener {

    private static final String TAG = LogUtils.makeLogTag(EndlessListView.class);
    private EndlessListener listener;
    private Adapter adapter;
    private View footerView;
    /**
     * Becomes true only through setLoadingView; it guards the footer visibility changes.
     */
    private boolean hasLoadingView = false;
    /**
     * Set when a load starts and cleared only by the adapter observer; if a load never changes the
     * adapter, no further load is started.
     */
    private boolean loading;
    private boolean isLastItemVisible = false;
    /**
     * Starts true, so the first check may load before the end is reached; it is set false once any
     * load starts and never set true again here.
     */
    private boolean moreAvailable = true;

    public EndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnScrollListener(this);
    }

    public EndlessListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnScrollListener(this);
    }

    public View getFooter() {
        return footerView;
    }

    public void setListener(EndlessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogUtils.debug(TAG, "scroll adapter:" + getAdapter());
        // For example, first 10, visible 5 and total 15 gives 15 >= 15, so the last item counts as
        // visible. A list with no items also counts as at its end.
        isLastItemVisible = (firstVisibleItem + visibleItemCount >= totalItemCount);
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtils.debug(TAG, "state:" + scrollState + " last:" + isLastItemVisible + " load:" + loading);
        // Empty or missing adapters skip the idle check; onScroll can still call checkLoadMore.
        if (getAdapter() == null || getAdapter().getCount() == 0) return;

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        // The listener's canLoadMore is asked last, only after the local conditions hold, and a
        // missing listener blocks loading.
        if ((moreAvailable || isLastItemVisible) && !loading && listener != null && listener.canLoadMore()) {
            if (hasLoadingView && footerView != null) {
                footerView.setVisibility(View.VISIBLE);
            }
            loading = true;
            // Clearing moreAvailable means later loads need the last item to be visible.
            moreAvailable = false;
            listener.loadMore();
            LogUtils.debug(TAG, "Start loading load:" + loading);
        }
    }

    public void setLoadingView(int footerLayout) {
        LayoutInflater inflater = (LayoutInflater) super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added as a footer; its visibility comes from its own
        // layout until a load shows it or the observer hides it.
        footerView = inflater.inflate(footerLayout, null);

        this.addFooterView(footerView);
        hasLoadingView = true;
    }

    public void removeLoadingView() {
        if (footerView != null) {
            // Only removes the footer from the list; hasLoadingView and footerView are kept.
            this.removeFooterView(footerView);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        if (adapter != null) {
            // Each non-null adapter gets its own observer, which ends the current load and hides
            // the footer on either change callback.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    loading = false;
                    if (hasLoadingView && footerView != null) {
                        footerView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onInvalidated() {
                    super.onInvalidated();
                    loading = false;
                    if (hasLoadingView && footerView != null) {
                        footerView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public interface EndlessListener {
        /**
         * Endless list calls this method to check whether more items can be loaded
         */
        boolean canLoadMore();

        /**
         * Called after loading has been set; the implementation should change the adapter's data
         * so the observer can end the load.
         */
        void loadMore();
    }
}
