/*
 * Turns single taps on a RecyclerView into item clicks. onInterceptTouchEvent records the
 * RecyclerView and feeds every event to a GestureDetector. When the detector sees a single tap,
 * the child under the finger and its adapter position are looked up and passed to the listener.
 * onInterceptTouchEvent always returns false, so the RecyclerView keeps every touch.
 */
package com.weldano.sunmobile.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 条目点击：added with addOnItemTouchListener, it reports a tap on a row to
 * OnItemClickListener with the row's view and adapter position. The touch itself is left to the
 * RecyclerView, so it still scrolls.
 */
public class OnRecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private final GestureDetector mGestureDetector;
    private final OnItemClickListener mListener;
    /**
     * Unknown until the first intercepted event, which is why the tap handler checks it for null.
     */
    private RecyclerView mRecyclerView;

    public OnRecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = mRecyclerView == null ? null : mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mListener != null) {
                    int position = mRecyclerView.getChildAdapterPosition(child);
                    // NO_POSITION comes back for a child being removed or not yet laid out after
                    // an adapter change; such taps are ignored and not consumed.
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(child, position);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mRecyclerView = rv;
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
