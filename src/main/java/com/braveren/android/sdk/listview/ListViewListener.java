package com.braveren.android.sdk.listview;

/**
 * What an XListView asks of its owner when pulled down or up.
 */
public interface ListViewListener {
    /**
     * Called once per pull. It is not called again until the list is told to stop.
     */
    void refresh();

    void loadMore();
}
