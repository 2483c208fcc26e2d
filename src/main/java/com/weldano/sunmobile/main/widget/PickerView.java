/*
 * Keeps a private copy of the entries, the selected index and a drag offset in pixels.
 * onTouchEvent adds finger movement to the offset and moves the index each time the offset passes
 * half a row. On release, settle animates the offset back to zero and the listener gets the entry.
 * onDraw paints seven rows around the selected one, shifted by the offset.
 */
package com.weldano.sunmobile.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：draws a column of strings with the selected one in the middle, larger and darker.
 * Dragging up or down moves the selection; on release it settles on the nearest entry and the
 * listener is told. With loop on, the column wraps from the last entry to the first.
 */
public class PickerView extends View {
    /**
     * 中间上下各显示的行数
     */
    private static final int SIDE_ROWS = 3;

    private List<String> mDataList = new ArrayList<>();
    /**
     * Index of the centred entry; kept in 0..size-1, and 0 when the list is empty.
     */
    private int mSelected;
    private boolean mIsLoop = true;
    private onSelectListener mSelectListener;
    /**
     * 拖动的位移，正数表示向下
     */
    private float mMoveOffset;
    private float mLastY;
    /**
     * Kept so the next ACTION_DOWN can cancel a snap-back that is still running.
     */
    private ValueAnimator mAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final float mMaxTextSize;
    private final float mMinTextSize;

    /**
     * 选中监听
     */
    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.rgb(0x32, 0x32, 0x32));
    }

    /**
     * 设置数据；选中位置不变，超出范围时落在最后一项
     */
    public void setData(List<String> data) {
        // Copies the list, so later changes to the caller's list don't reach the picker; null
        // becomes an empty list.
        mDataList = data == null ? new ArrayList<String>() : new ArrayList<>(data);
        // Clamps the old index: with 5 entries an old 7 becomes 4; with an empty list size - 1 is
        // -1, and max lifts it to 0.
        mSelected = Math.max(0, Math.min(mSelected, mDataList.size() - 1));
        mMoveOffset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * 选中项的位置
     */
    public int getSelected() {
        return mSelected;
    }

    /**
     * 选中指定位置
     */
    public void setSelected(int selected) {
        // Out-of-range values, and any value on an empty list, are ignored; the listener isn't
        // called here.
        if (selected >= 0 && selected < mDataList.size()) {
            mSelected = selected;
            mMoveOffset = 0;
            invalidate();
        }
    }

    /**
     * 是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows of 40dp give 280dp plus vertical padding; resolveSize lets an exact or
        // smaller parent size win.
        int height = (int) (mItemHeight * (SIDE_ROWS * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a snap-back so its updates don't overwrite the offset that the new drag
                // continues from.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 拖过半行就换一项：向下拖选中上一项，向上拖选中下一项
                while (mMoveOffset > mItemHeight / 2) {
                    // At an end without loop the offset is pinned at half a row, so further
                    // downward dragging has no effect.
                    if (!moveSelection(-1)) {
                        mMoveOffset = mItemHeight / 2;
                        break;
                    }
                    // Recentres after a step: with 40px rows, an offset of 50 selects the previous
                    // entry and leaves 10; an offset of 90 steps twice and ends at 10.
                    mMoveOffset -= mItemHeight;
                }
                while (mMoveOffset < -mItemHeight / 2) {
                    if (!moveSelection(1)) {
                        mMoveOffset = -mItemHeight / 2;
                        break;
                    }
                    mMoveOffset += mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The index is already final before settle, so the listener below gets the chosen
                // entry while the leftover offset is still animating to zero.
                settle();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mSelected));
                }
                break;
        }
        return true;
    }

    private boolean moveSelection(int delta) {
        int next = mSelected + delta;
        if (next < 0 || next >= mDataList.size()) {
            if (!mIsLoop) {
                return false;
            }
            // Wraps one step past an end: with 5 entries, -1 becomes 4 and 5 becomes 0.
            next = (next + mDataList.size()) % mDataList.size();
        }
        mSelected = next;
        return true;
    }

    /**
     * 回弹到选中项居中
     */
    private void settle() {
        // Animates from the offset left at release, for example 15px, down to 0 over 150 ms,
        // redrawing each frame.
        mAnimator = ValueAnimator.ofFloat(mMoveOffset, 0);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mDataList.size();
        if (size == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        for (int i = -SIDE_ROWS; i <= SIDE_ROWS; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= size) {
                if (!mIsLoop) {
                    continue;
                }
                // The double modulo keeps the index non-negative even when rows outnumber entries:
                // with 2 entries and selection 0, i = -3 gives -3 % 2 = -1, then (-1 + 2) % 2 = 1,
                // so entries repeat.
                index = ((index % size) + size) % size;
            }
            float y = centerY + i * mItemHeight + mMoveOffset;
            // 离中间越远，字越小越淡
            float scale = Math.max(0, 1 - Math.abs(y - centerY) / (mItemHeight * (SIDE_ROWS + 1)));
            // At the centre scale is 1, giving 20sp and alpha 255; a row three away at rest gets 1
            // - 3/4 = 0.25, so 15.5sp and alpha 108.
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setAlpha((int) (60 + 195 * scale));
            // Shifts the baseline so the text's vertical middle, halfway between ascent and
            // descent, sits on y.
            float baseline = y - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mDataList.get(index), centerX, baseline, mPaint);
        }
    }
}
