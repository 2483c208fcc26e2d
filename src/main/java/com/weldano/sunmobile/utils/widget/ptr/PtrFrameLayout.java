/*
 * Implements pull-down refresh and pull-up load-more by moving a content view, a header above it
 * and a footer below it together by one shared vertical offset. dispatchTouchEvent sees every
 * gesture. Once a move passes the touch slop and canStartDrag allows it, the layout takes the drag
 * from the content and turns finger distance into an offset through the resistance. On release,
 * onRelease starts a refresh, starts a load-more or animates back to 0. Status runs INIT, PREPARE,
 * LOADING, COMPLETE and back to INIT through reset, which runs when the closing animation ends.
 * PtrHandler starts the work and refreshComplete ends it.
 */
package com.weldano.sunmobile.utils.widget.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldano.sunmobile.utils.widget.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新、上拉加载更多的容器。
 * Its content is its first child from XML; a header above it and a footer below it are added in
 * code. Pulling the content down when it is at its top and letting go past the header threshold
 * calls {@link PtrHandler#onRefreshBegin}; pulling it up when it is at its bottom past the footer
 * calls {@link PtrHandler#onLoadMoreBegin}. {@link #refreshComplete()} ends either one.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * 可用的拉动方向
     */
    public enum Mode {
        /**
         * With NONE, dispatchTouchEvent hands every event straight to the normal ViewGroup
         * dispatch.
         */
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    /**
     * Cycle: INIT, then PREPARE on the first drag or autoRefresh, then LOADING, then COMPLETE,
     * then INIT again through reset.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    protected final TextView mHeaderView;
    protected final TextView mFooterView;
    private View mContent;
    private PtrHandler mPtrHandler;
    protected PtrUIHandler mPtrUIHandler;
    /**
     * A single indicator is reused: moveTo overwrites it before each onUIPositionChange, so its
     * values hold only until the next move.
     */
    private final PtrIndicator mPtrIndicator = new PtrIndicator();

    private Mode mMode = Mode.BOTH;
    /**
     * Cleared by loadMoreFinish(false); while false, canStartDrag refuses every pull-up.
     */
    private boolean mLoadMoreEnable = true;
    /**
     * Example: with 1.7, a finger move of 170 px moves the content 100 px.
     */
    private float mResistance = 1.7f;
    /**
     * Example: with a 60 px header and 1.2, a refresh needs an offset of 72 px.
     */
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    private int mDurationToClose = 200;
    private boolean mPullToRefresh = false;
    private boolean mKeepHeaderWhenRefresh = true;
    private boolean mDisableWhenHorizontalMove = false;

    private byte mStatus = PTR_STATUS_INIT;
    /**
     * 当前的加载是加载更多（否则是刷新）
     */
    private boolean mLoadingMore;
    /**
     * 内容的位移：大于0为下拉，小于0为上拉
     */
    private int mOffset;
    /**
     * At most one animation runs at a time, because animateTo always stops the previous one first.
     */
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The drag offset is measured from where the drag started, not from the down point, so the
     * slop distance is not added. Grabbing mid-animation continues from the current offset.
     */
    private float mStartY;
    private int mStartOffset;
    private boolean mDragging;
    /**
     * The direction is fixed for the whole drag; moveTo clamps at 0, so a pull can never cross to
     * the other side.
     */
    private boolean mPullingDown;
    private boolean mHorizontalMove;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = createTipView(context);
        mFooterView = createTipView(context);
    }

    private TextView createTipView(Context context) {
        TextView tv = new TextView(context);
        // The 16dp vertical padding sets the header and footer heights, which every threshold is
        // derived from.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        tv.setPadding(0, pad, 0, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.GRAY);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only child 0 becomes the content. With no child, mContent stays null and touches pass
        // straight through.
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        // Header and footer are added after the XML children, so the content stays at index 0.
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Gives both tips their starting text.
        updateTips();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int widthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        // UNSPECIFIED height lets each tip take its natural height (text plus padding).
        int tipSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderView.measure(widthSpec, tipSpec);
        mFooterView.measure(widthSpec, tipSpec);
        if (mContent != null) {
            mContent.measure(widthSpec, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        // The header sits wholly above the top padding and the footer wholly below the bottom
        // padding, so at offset 0 both lie outside the content box. moveTo brings one of them into
        // view by translating all three views.
        mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), right, top);
        mFooterView.layout(left, bottom, right, bottom + mFooterView.getMeasuredHeight());
        if (mContent != null) {
            mContent.layout(left, top, right, bottom);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null || mMode == Mode.NONE) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mHorizontalMove = false;
                // 即使内容不处理按下，也要收到后续的移动
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    // Once a gesture is judged horizontal, it stays so until the next ACTION_DOWN
                    // and no drag starts.
                    if (mDisableWhenHorizontalMove && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mHorizontalMove = true;
                    }
                    // The sign of dy chooses the direction that canStartDrag checks.
                    if (!mHorizontalMove && Math.abs(dy) > mTouchSlop && canStartDrag(dy > 0)) {
                        startDrag(ev);
                    }
                }
                if (mDragging) {
                    // Example: mStartOffset 0, finger 170 px below mStartY, resistance 1.7: offset
                    // 100.
                    int offset = mStartOffset + (int) ((ev.getY() - mStartY) / mResistance);
                    moveTo(mPullingDown ? Math.max(0, offset) : Math.min(0, offset));
                    // In pull-to-refresh mode the refresh starts mid-drag. The status becomes
                    // LOADING at once, so this fires only once, and startRefresh leaves the
                    // position to the finger.
                    if (mPullToRefresh && mStatus == PTR_STATUS_PREPARE && mOffset >= getOffsetToRefresh()) {
                        startRefresh();
                    }
                    // While dragging, moves are consumed and never reach the content.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canStartDrag(boolean down) {
        // No drag starts while loading, or without a handler to ask.
        if (mStatus == PTR_STATUS_LOADING || mPtrHandler == null) {
            return false;
        }
        // A nonzero offset means a spring-back or close animation is running; grabbing it skips
        // the handler and mode checks.
        if (mOffset != 0) {
            // 回弹途中重新拉动，方向沿用当前位移
            return true;
        }
        if (down) {
            return (mMode == Mode.REFRESH || mMode == Mode.BOTH) && mPtrHandler.checkCanDoRefresh(this, mContent);
        }
        return (mMode == Mode.LOAD_MORE || mMode == Mode.BOTH) && mLoadMoreEnable
                && mPtrHandler.checkCanDoLoadMore(this, mContent);
    }

    private void startDrag(MotionEvent ev) {
        stopAnimation();
        // Grabbing during the close after a completion resets to INIT first, so the new pull
        // starts a fresh cycle.
        if (mStatus == PTR_STATUS_COMPLETE) {
            reset();
        }
        // With an offset already on one side, the drag keeps that side; otherwise the finger's
        // direction since the down point decides.
        mPullingDown = mOffset != 0 ? mOffset > 0 : ev.getY() > mDownY;
        mDragging = true;
        mStartY = ev.getY();
        mStartOffset = mOffset;
        // PREPARE is entered only from INIT. The UI handler hears of it only for pull-downs.
        if (mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            if (mPullingDown && mPtrUIHandler != null) {
                mPtrUIHandler.onUIRefreshPrepare(this);
            }
        }
        // 内容不再接收这次触摸
        MotionEvent cancel = MotionEvent.obtain(ev);
        // A copy is dispatched so ev stays unchanged for the caller; the copy is recycled after
        // use.
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void onRelease() {
        // A pull-to-refresh that started mid-drag ends up here: the content slides to the loading
        // offset.
        if (mStatus == PTR_STATUS_LOADING) {
            animateTo(getLoadingOffset(), null);
        } else if (mOffset > 0 && mOffset >= getOffsetToRefresh()) {
            startRefresh();
        } else if (mOffset < 0 && -mOffset >= mFooterView.getHeight()) {
            startLoadMore();
        } else {
            // A release short of both thresholds slides back to 0, and reset then tells the UI
            // handler onUIReset.
            animateTo(0, new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            });
        }
    }

    private int getOffsetToRefresh() {
        // The result is truncated to whole pixels.
        return (int) (mHeaderView.getHeight() * mRatioOfHeaderHeightToRefresh);
    }

    private int getLoadingOffset() {
        if (mLoadingMore) {
            // A negative offset keeps the footer shown during a load-more.
            return -mFooterView.getHeight();
        }
        return mKeepHeaderWhenRefresh ? mHeaderView.getHeight() : 0;
    }

    private void startRefresh() {
        mStatus = PTR_STATUS_LOADING;
        mLoadingMore = false;
        updateTips();
        // When a finger is still down, the position is left to it, and onRelease animates later.
        if (!mDragging) {
            animateTo(getLoadingOffset(), null);
        }
        // The UI handler is told before PtrHandler starts the refresh work.
        if (mPtrUIHandler != null) {
            mPtrUIHandler.onUIRefreshBegin(this);
        }
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void startLoadMore() {
        mStatus = PTR_STATUS_LOADING;
        mLoadingMore = true;
        updateTips();
        // Load-more gives the UI handler no callback.
        animateTo(getLoadingOffset(), null);
        if (mPtrHandler != null) {
            mPtrHandler.onLoadMoreBegin(this);
        }
    }

    /**
     * 自动刷新：显示头部并开始刷新
     *
     * @param atOnce true to show the header at once, false to scroll it in
     */
    public void autoRefresh(boolean atOnce) {
        // A call while loading does nothing, so repeated calls never restart a refresh.
        if (mStatus == PTR_STATUS_LOADING) {
            return;
        }
        stopAnimation();
        if (mStatus == PTR_STATUS_COMPLETE) {
            reset();
        }
        mStatus = PTR_STATUS_PREPARE;
        if (mPtrUIHandler != null) {
            mPtrUIHandler.onUIRefreshPrepare(this);
        }
        // With atOnce and keepHeader, the offset already equals the loading offset and
        // startRefresh's animation ends at once. Otherwise startRefresh animates from the current
        // offset.
        if (atOnce) {
            moveTo(mKeepHeaderWhenRefresh ? mHeaderView.getHeight() : 0);
        }
        startRefresh();
    }

    /**
     * 刷新或加载更多完成，收起头部/底部
     */
    public void refreshComplete() {
        // Only a running load can complete, so extra calls are harmless.
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        updateTips();
        if (!mLoadingMore && mPtrUIHandler != null) {
            mPtrUIHandler.onUIRefreshComplete(this);
        }
        // The status stays COMPLETE while collapsing, so the header shows its completion text
        // until reset.
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                reset();
            }
        });
    }

    /**
     * 加载更多完成
     *
     * @param hasMore whether pulling up may load more again
     */
    public void loadMoreFinish(boolean hasMore) {
        // The flag is stored even when no load-more is running.
        mLoadMoreEnable = hasMore;
        // A pull-down refresh in progress is left running; only a load-more is ended.
        if (mLoadingMore) {
            refreshComplete();
        }
    }

    /**
     * 是否正在刷新（不含加载更多）
     */
    protected boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING && !mLoadingMore;
    }

    private void reset() {
        mStatus = PTR_STATUS_INIT;
        mLoadingMore = false;
        updateTips();
        if (mPtrUIHandler != null) {
            mPtrUIHandler.onUIReset(this);
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        mHeaderView.setTranslationY(offset);
        mFooterView.setTranslationY(offset);
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        // Tips are redrawn only in PREPARE, so dragging across a threshold switches the hint text.
        if (mStatus == PTR_STATUS_PREPARE) {
            updateTips();
        }
        // The UI handler only sees header positions: offsets of 0 or more, and never during a
        // load-more.
        if (offset >= 0 && !mLoadingMore && mPtrUIHandler != null) {
            mPtrIndicator.setCurrentPos(offset, mHeaderView.getHeight());
            mPtrUIHandler.onUIPositionChange(this, mDragging, mStatus, mPtrIndicator);
        }
    }

    private void animateTo(int target, final Runnable onEnd) {
        stopAnimation();
        // When already at the target, the end action runs at once and no animation starts.
        if (mOffset == target) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(mDurationToClose);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        if (onEnd != null) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            // Listeners come off before cancel, because cancel would call onAnimationEnd and run a
            // superseded reset.
            mAnimator.removeAllListeners();
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * 更新头部和底部的提示文字
     */
    private void updateTips() {
        mHeaderView.setText(getHeaderText());
        // Footer text order: loading, then past the full footer height ("release"), else the pull
        // hint.
        if (mStatus == PTR_STATUS_LOADING && mLoadingMore) {
            mFooterView.setText("正在加载...");
        } else if (mOffset < 0 && -mOffset >= mFooterView.getHeight()) {
            mFooterView.setText("松开加载更多");
        } else {
            mFooterView.setText("上拉加载更多");
        }
    }

    /**
     * 头部的提示文字
     */
    protected String getHeaderText() {
        if (mStatus == PTR_STATUS_LOADING && !mLoadingMore) {
            return "正在刷新...";
        }
        if (mStatus == PTR_STATUS_COMPLETE && !mLoadingMore) {
            return "刷新完成";
        }
        // The "release to refresh" hint is skipped in pull-to-refresh mode, where reaching the
        // threshold already starts the refresh.
        if (mOffset > 0 && mOffset >= getOffsetToRefresh() && !mPullToRefresh) {
            return "松开立即刷新";
        }
        return "下拉刷新";
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * dispatchTouchEvent and canStartDrag read the mode on each event, so a change applies to the
     * next gesture.
     */
    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * 拉动阻力：手指移动距离与内容移动距离之比
     */
    public void setResistance(float resistance) {
        mResistance = resistance;
    }

    /**
     * 触发刷新的下拉距离与头部高度之比
     */
    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    /**
     * 松手后回弹、完成后收起所用的时间(ms)
     */
    public void setDurationToClose(int duration) {
        // Read by animateTo when each animation is created; one already running keeps its
        // duration.
        mDurationToClose = duration;
    }

    /**
     * true: 下拉到刷新位置即开始刷新; false: 松手后才开始
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    /**
     * 刷新时是否保持头部显示
     */
    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        // Read when the loading offset is computed and by autoRefresh.
        mKeepHeaderWhenRefresh = keepOrNot;
    }

    /**
     * 横向滑动时不触发下拉/上拉
     */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }
}
