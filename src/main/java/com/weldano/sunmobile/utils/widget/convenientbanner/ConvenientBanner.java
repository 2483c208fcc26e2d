/*
 * Carousel built from a ViewPager with a row of indicator ImageViews layered over it in a
 * FrameLayout. setPages installs a fresh adapter whose pages come from the holder creator, and
 * rebuilds the dots only if setPageIndicator has already given drawables. An internal page
 * listener keeps the dots in step with the selected page. Auto-turning is a self-reposting
 * Runnable gated by mTurning: startTurning and stopTurning switch it, and dispatchTouchEvent
 * pauses it while a finger is down and reschedules it on release.
 */
package com.weldano.sunmobile.utils.widget.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldano.sunmobile.utils.widget.convenientbanner.holder.CBViewHolderCreator;
import com.weldano.sunmobile.utils.widget.convenientbanner.holder.Holder;
import com.weldano.sunmobile.utils.widget.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：一个ViewPager，每页由CBViewHolderCreator创建的Holder显示一条数据，底部是页码圆点。
 * startTurning moves to the next page at a fixed interval, from the last page back to the first.
 *
 * @param <T> the type of one page's data
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    /**
     * The list is kept as passed to setPages and read by both the adapter and the dot builder.
     */
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    /**
     * 圆点图片：[0] 未选中，[1] 选中
     */
    private int[] mIndicatorIds;
    /**
     * 圆点间距(px)
     */
    private int mPointSpace;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * mTurningTime is the turn interval; mTurning stays true through touch pauses so the release
     * can resume turning.
     */
    private long mTurningTime;
    private boolean mTurning;

    /**
     * Each run advances one page with wrap-around: with 3 pages, current 2 gives (2+1) % 3 = 0. It
     * reposts itself only while turning is on and there are at least two pages, so the chain ends
     * when stopped or when data drops to one page.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (mTurning && count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                postDelayed(this, mTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager is added first so the indicator row added later draws on top of it.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Default margins of 10 dp and 5 dp; the three-argument setPageIndicator replaces both.
        lp.bottomMargin = dp(10);
        mPointSpace = dp(5);
        addView(mIndicatorLayout, lp);
        // This listener is never removed, so replacing the caller's listener in
        // setOnPageChangeListener never stops the dot updates.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置页面
     *
     * @param holderCreator makes the Holder of each page
     * @param datas         one entry per page
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        // Null becomes an empty list. Because the list itself is kept, changes made to it later
        // show only after another setPages.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        // A new adapter on every call makes the pager rebuild all pages from the new data.
        mViewPager.setAdapter(new BannerAdapter());
        // Without drawables yet, the dots are built later by setPageIndicator.
        if (mIndicatorIds != null) {
            buildIndicator();
        }
        return this;
    }

    /**
     * 设置页码圆点
     *
     * @param indicatorIds drawable ids: [0] for the other pages, [1] for the current page
     */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorIds) {
        mIndicatorIds = indicatorIds;
        // Dots are built from the current data, so calling this before setPages gives none until
        // setPages rebuilds them.
        buildIndicator();
        return this;
    }

    /**
     * 设置页码圆点
     *
     * @param indicatorIds drawable ids: [0] for the other pages, [1] for the current page
     * @param pointSpace   space between two dots, in px
     * @param bottomMargin space between the dots and the banner's bottom, in px
     */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorIds, int pointSpace, int bottomMargin) {
        // The cast holds because the constructor added the row with FrameLayout.LayoutParams.
        LayoutParams lp = (LayoutParams) mIndicatorLayout.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        mIndicatorLayout.setLayoutParams(lp);
        mPointSpace = pointSpace;
        return setPageIndicator(indicatorIds);
    }

    private void buildIndicator() {
        mIndicatorLayout.removeAllViews();
        // One dot per data entry. Half the spacing on each side puts neighbours pointSpace apart:
        // a 10 px space gives 5 px of padding per side.
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(mPointSpace / 2, 0, mPointSpace / 2, 0);
            mIndicatorLayout.addView(point);
        }
        // Highlights the page the pager is currently on.
        updateIndicator(mViewPager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        // Both drawables are needed; a shorter array leaves the dots without images.
        if (mIndicatorIds == null || mIndicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ((ImageView) mIndicatorLayout.getChildAt(i)).setImageResource(mIndicatorIds[i == position ? 1 : 0]);
        }
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * 设置页面切换监听，替换之前设置的监听
     */
    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Only the caller's previous listener is removed; the internal dot listener stays.
        if (mOnPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = onPageChangeListener;
        if (onPageChangeListener != null) {
            mViewPager.addOnPageChangeListener(onPageChangeListener);
        }
        return this;
    }

    /**
     * 跳到指定页
     */
    public void setcurrentitem(int position) {
        mViewPager.setCurrentItem(position);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    /**
     * 开始自动翻页
     *
     * @param autoTurningTime interval between two pages, in ms
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Removing first keeps a second startTurning call from running two turn chains at once.
        removeCallbacks(mTurnTask);
        mTurningTime = autoTurningTime;
        mTurning = true;
        // The first turn comes one full interval after starting, not at once.
        postDelayed(mTurnTask, autoTurningTime);
        return this;
    }

    /**
     * 停止自动翻页
     */
    public void stopTurning() {
        // Clearing the flag also stops a run that is already executing from reposting itself.
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停自动翻页
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A press cancels the pending turn but keeps mTurning, so the release knows to resume.
            removeCallbacks(mTurnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mTurning) {
            // After lifting, a whole fresh interval passes before the next turn.
            removeCallbacks(mTurnTask);
            postDelayed(mTurnTask, mTurningTime);
        }
        // The event is always passed on, so paging and clicks work as usual.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * One pager page per data entry; there are no extra pages for an endless loop.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new holder and view are made each time a page is instantiated; nothing is reused.
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, mDatas.get(position));
            // The final position captured here is the data index reported to the click listener.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem.
            container.removeView((View) object);
        }
    }
}
