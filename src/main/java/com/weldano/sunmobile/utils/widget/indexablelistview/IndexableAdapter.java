package com.weldano.sunmobile.utils.widget.indexablelistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Makes the rows of an IndexableStickyListView: entry rows through a ViewHolder, and section
 * title rows (also used for the sticky title) as a TextView, whose layout root is the row.
 */
public abstract class IndexableAdapter<T extends IndexEntity> {

    /**
     * Holds the view of one entry row.
     */
    public class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    protected abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(ViewHolder holder, T entity);

    protected abstract TextView onCreateTitleViewHolder(ViewGroup parent);
}
