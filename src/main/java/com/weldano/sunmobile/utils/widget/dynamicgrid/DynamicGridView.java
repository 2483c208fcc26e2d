/*
 * GridView that reorders items by dragging. startEditMode records the held position and asks
 * parents not to take the touch stream. In edit mode, onTouchEvent turns each move over a
 * different cell into a reorderItems call on the BaseDynamicGridAdapter and moves mDragPosition
 * with the item, and up or cancel notifies the drop listener. Edit mode stays on after the finger
 * lifts until stopEditMode is called, and fadeHeldCell runs after every layout because reordering
 * rebinds the cells.
 */
package com.weldano.sunmobile.utils.widget.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 可拖动排序的 GridView：after startEditMode(position) (usually from a long press), moving the
 * finger over another cell moves the held item there in the BaseDynamicGridAdapter and tells the
 * OnDragListener; lifting the finger tells the OnDropListener. The held cell is shown faded.
 */
public class DynamicGridView extends GridView {
    private boolean mEditMode;
    /**
     * INVALID_POSITION while nothing is held, so no cell is faded.
     */
    private int mDragPosition = INVALID_POSITION;
    private OnDragListener mDragListener;
    private OnDropListener mDropListener;

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 列数取自 BaseDynamicGridAdapter 的 columnCount
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof BaseDynamicGridAdapter) {
            // Only a BaseDynamicGridAdapter sets the column count; other adapters keep the current
            // setting.
            setNumColumns(((BaseDynamicGridAdapter) adapter).getColumnCount());
        }
    }

    public void setOnDragListener(OnDragListener listener) {
        mDragListener = listener;
    }

    public void setOnDropListener(OnDropListener listener) {
        mDropListener = listener;
    }

    /**
     * 进入编辑模式，拖动 position 处的条目
     */
    public void startEditMode(int position) {
        mEditMode = true;
        mDragPosition = position;
        // Keeps parent views such as scroll containers from taking the gesture while dragging.
        requestDisallowInterceptTouchEvent(true);
        fadeHeldCell();
        if (mDragListener != null) {
            mDragListener.onDragStarted(position);
        }
    }

    public void stopEditMode() {
        mEditMode = false;
        mDragPosition = INVALID_POSITION;
        requestDisallowInterceptTouchEvent(false);
        // With mDragPosition reset, every visible cell goes back to full opacity.
        fadeHeldCell();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEditMode) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                // One step per cell crossed. Dragging from 2 over 5 removes the item at 2 and
                // inserts it at 5, so the old items 3–5 each shift back one.
                if (target != INVALID_POSITION && target != mDragPosition && getAdapter() instanceof BaseDynamicGridAdapter) {
                    int from = mDragPosition;
                    ((BaseDynamicGridAdapter) getAdapter()).reorderItems(from, target);
                    // Follows the held item to its new index so the next move starts from there.
                    mDragPosition = target;
                    if (mDragListener != null) {
                        mDragListener.onDragPositionsChanged(from, target);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 让 GridView 清掉按下状态，但不触发条目点击
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                // GridView receives a cancel instead of the up, which clears its pressed state
                // without firing an item click.
                super.onTouchEvent(cancel);
                cancel.recycle();
                if (mDropListener != null) {
                    mDropListener.onActionDrop();
                }
                break;
            default:
                break;
        }
        // Returning true in edit mode keeps the whole gesture here, so the grid does not scroll
        // while dragging.
        return true;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Cells are laid out again and reused after notifyDataSetChanged, so the fade must be
        // applied again to whichever cell now holds the item.
        fadeHeldCell();
    }

    private void fadeHeldCell() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The child index plus the first visible position gives the adapter position being
            // compared.
            child.setAlpha(getFirstVisiblePosition() + i == mDragPosition ? 0.5f : 1f);
        }
    }

    public interface OnDragListener {
        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    public interface OnDropListener {
        void onActionDrop();
    }
}
