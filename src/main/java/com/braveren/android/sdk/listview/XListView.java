/*
 * Extends ListView with a text header and footer added as non-selectable rows. onTouchEvent
 * compares the finger's down and up positions and starts a refresh or a load-more when the drag
 * passes 60 pixels at the list's top or end. startRefresh and startLoadMore set a busy flag,
 * relabel the rows and call the listener once; the owner must call stopRefresh or stopLoadMore
 * before another can start. Every setter calls showState, so visibility and labels follow the
 * flags.
 */
package com.braveren.android.sdk.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with one pull header and a footer: pulled down from its top it asks its listener to
 * refresh, pulled up from its end (or the footer tapped) to load more. Each stays on until stopped.
 */
public class XListView extends ListView implements View.OnClickListener {
    /**
     * Minimum drag between down and up, in raw pixels rather than dp.
     */
    private static final int PULL_DISTANCE = 60;
    private final TextView header;
    private final TextView footer;
    private ListViewListener listener;
    private boolean pullRefresh = true;
    private boolean pullLoad = true;
    private boolean refreshing;
    private boolean loading;
    private String refreshTime = "";
    private float downY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = label(context);
        footer = label(context);
        footer.setOnClickListener(this);
        // The false selectable flag keeps header and footer from acting as list items; the
        // footer's own click listener still fires.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        showState();
    }

    private static TextView label(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 16, 0, 16);
        return label;
    }

    private void showState() {
        header.setVisibility(pullRefresh ? View.VISIBLE : View.GONE);
        header.setText(refreshing ? "正在刷新..." : "下拉刷新  最后更新：" + refreshTime);
        footer.setVisibility(pullLoad ? View.VISIBLE : View.GONE);
        footer.setText(loading ? "正在加载..." : "查看更多");
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
        showState();
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        showState();
    }

    public void setListViewListener(ListViewListener listener) {
        this.listener = listener;
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
        showState();
    }

    public void stopRefresh() {
        refreshing = false;
        showState();
    }

    public void stopLoadMore() {
        loading = false;
        showState();
    }

    private void startRefresh() {
        // Ignored while a refresh is running, when pulling is off, or before a listener is set, so
        // repeated pulls start at most one refresh.
        if (pullRefresh && !refreshing && listener != null) {
            refreshing = true;
            showState();
            listener.refresh();
        }
    }

    private void startLoadMore() {
        if (pullLoad && !loading && listener != null) {
            loading = true;
            showState();
            listener.loadMore();
        }
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Positive when the finger moved down: down at 100 and up at 180 gives 80, over 60,
            // which starts a refresh if the header row is visible; up at 20 gives -80 and may
            // start a load-more.
            float pulled = ev.getY() - downY;
            if (pulled > PULL_DISTANCE && getFirstVisiblePosition() == 0) {
                startRefresh();
            } else if (-pulled > PULL_DISTANCE && getLastVisiblePosition() >= getCount() - 1) {
                startLoadMore();
            }
        }
        // Always passed on so normal scrolling still works.
        return super.onTouchEvent(ev);
    }
}
