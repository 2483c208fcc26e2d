package com.weldano.sunmobile.utils.widget.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows reveal a menu of buttons when swiped left. The menu of each row comes
 * from the SwipeMenuCreator; a tap on a button closes the row and tells the
 * OnMenuItemClickListener the row's position, the menu, the row's item and the button's index.
 */
public class SwipeListView extends ListView {

    /**
     * Told which button of which row was tapped; data is the adapter's item at position.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, Object data, int index);
    }

    /**
     * A row click, as for any ListView.
     */
    public interface OnItemClickListener extends AdapterView.OnItemClickListener {
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuItemClickListener;
    private ListAdapter mAdapter;
    private boolean mSwipeEnable = true;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mStartOffset;
    private boolean mSwiping;
    private boolean mClosing;
    private SwipeMenuLayout mTouchRow;
    private SwipeMenuLayout mOpenRow;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    /**
     * Each row of the given adapter is shown inside a swipe row; positions stay the adapter's.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        mOpenRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter());
    }

    void onMenuButtonClick(SwipeMenuLayout row, int position, SwipeMenu menu, int index) {
        row.setOffset(0);
        if (mOpenRow == row) {
            mOpenRow = null;
        }
        if (mMenuItemClickListener != null) {
            mMenuItemClickListener.onMenuItemClick(position, menu, mAdapter.getItem(position), index);
        }
    }

    private SwipeMenuLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    /**
     * True once a drag on a row with a menu has gone farther sideways than up or down.
     */
    private boolean startSwipe(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (mSwiping || !mSwipeEnable || mTouchRow == null || !mTouchRow.hasMenu()
                || Math.abs(dx) < mTouchSlop || Math.abs(dx) < Math.abs(dy)) {
            return mSwiping;
        }
        mSwiping = true;
        mStartOffset = mTouchRow.getOffset();
        mDownX = ev.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mClosing = false;
                mTouchRow = rowAt(ev.getX(), ev.getY());
                // a touch elsewhere closes the open row, and the whole gesture is used up by that
                if (mOpenRow != null && mOpenRow != mTouchRow) {
                    mOpenRow.setOffset(0);
                    mOpenRow = null;
                    mClosing = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mClosing) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!mSwiping && startSwipe(ev)) {
                    // the list stops treating this gesture as a press or a scroll
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    mTouchRow.setOffset(mStartOffset + (int) (mDownX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // past half of the menu it opens fully, otherwise it closes
                    boolean open = mTouchRow.getOffset() * 2 > mTouchRow.getMenuWidth();
                    mTouchRow.setOffset(open ? mTouchRow.getMenuWidth() : 0);
                    mOpenRow = open ? mTouchRow : null;
                    return true;
                }
                if (mOpenRow != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap on the open row's content closes it instead of clicking the row
                    mOpenRow.setOffset(0);
                    mOpenRow = null;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Wraps the caller's adapter: each view goes into a swipe row with a freshly created menu.
     */
    private class MenuAdapter extends BaseAdapter {
        /** The adapter this one wraps: observers must come off the one they were put on */
        private final ListAdapter mWrapped = mAdapter;

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mWrapped.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mWrapped.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row = convertView instanceof SwipeMenuLayout
                    ? (SwipeMenuLayout) convertView : new SwipeMenuLayout(getContext(), SwipeListView.this);
            View content = mAdapter.getView(position, row.getContentView(), parent);
            SwipeMenu menu = new SwipeMenu();
            if (mMenuCreator != null) {
                mMenuCreator.create(menu, mAdapter.getItem(position), position);
            }
            if (row == mOpenRow) {
                mOpenRow = null;
            }
            row.bind(content, menu, position);
            return row;
        }
    }
}
