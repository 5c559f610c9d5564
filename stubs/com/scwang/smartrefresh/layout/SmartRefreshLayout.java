// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served): a working
// replacement written from the app's calls. It hosts its content child; when the user pulls the
// content down at its top (or up at its bottom) past a threshold and lets go, it shows its header
// (footer), calls the refresh (load-more) listener and stays Refreshing (Loading) until
// finishRefresh (finishLoadMore).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    /** How far (px) the content must be pulled for a release to refresh or load. */
    private final float trigger;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The threshold is a fixed 60 dp whatever the header's height, while the library derives
        // it from the header's height.
        trigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * With no header set, none shows here, while the library falls back to a default header.
     */
    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) removeView((View) header);
        header = refreshHeader;
        addView((View) header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOffset(0);
    }

    public void setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) removeView((View) footer);
        footer = refreshFooter;
        addView((View) footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOffset(0);
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public RefreshState getState() {
        return state;
    }

    public void finishRefresh() {
        // The content jumps back at once with no animation or delay, where the library animates
        // the header away.
        if (state == RefreshState.Refreshing) setState(RefreshState.None);
    }

    @Override
    public void finishLoadMore() {
        if (state == RefreshState.Loading) setState(RefreshState.None);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == 0) {
            startPull(ev.getY() - downY);
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pulling == 0) startPull(dy);
                if (pulling != 0) pull(pulling > 0 ? Math.max(dy, 0) : Math.min(dy, 0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return true;
    }

    private void startPull(float dy) {
        if (state != RefreshState.None) return;
        if (dy > touchSlop && enableRefresh && refreshListener != null && !canContentScroll(-1)) {
            pulling = 1;
        } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !canContentScroll(1)) {
            pulling = -1;
        }
    }

    /** Follows the finger at half its distance, and tells whether letting go now would act. */
    private void pull(float dy) {
        // The content follows the finger linearly at half its distance, where the library damps
        // the drag along a curve.
        float offset = dy / 2;
        boolean past = Math.abs(offset) >= trigger;
        if (pulling > 0) {
            state = past ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
        } else {
            state = past ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
        }
        notifyState();
        setOffset(offset);
    }

    private void release() {
        if (pulling == 0) return;
        pulling = 0;
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            refreshListener.onRefresh(this);
        } else if (state == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            loadMoreListener.onLoadMore(this);
        } else {
            setState(RefreshState.None);
        }
    }

    private void setState(RefreshState newState) {
        state = newState;
        notifyState();
        if (state == RefreshState.Refreshing) {
            setOffset(header == null ? 0 : ((View) header).getHeight());
        } else if (state == RefreshState.Loading) {
            setOffset(footer == null ? 0 : -((View) footer).getHeight());
        } else {
            setOffset(0);
        }
    }

    private void notifyState() {
        if (header != null) header.onStateChanged(state);
        if (footer != null) footer.onStateChanged(state);
    }

    /** Moves the content by offset px, the header in above it and the footer in below it. */
    private void setOffset(float offset) {
        View content = content();
        if (content != null) content.setTranslationY(offset);
        if (header != null) {
            View view = (View) header;
            view.setTranslationY(offset - view.getHeight());
            view.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            View view = (View) footer;
            view.setTranslationY(offset + view.getHeight());
            view.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private boolean canContentScroll(int direction) {
        View content = content();
        return content != null && content.canScrollVertically(direction);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }
}
