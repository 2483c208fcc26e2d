/*
 * Builds tabs from a ViewPager and keeps the two in step both ways. setViewPager creates one
 * weighted TextView per page, and a tap on a tab sets the pager's item. A page-change listener
 * calls select, which recolours the tabs, scrolls the chosen one towards the centre and redraws
 * the underline. mSelected is the state that select and onDraw share. With no adapter, no tabs are
 * built, and only setViewPager builds tabs.
 */
package com.weldano.sunmobile.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.utils.ColorArgbConstants;

/**
 * ViewPager 的标签栏：one TextView tab per page, titled by the adapter's getPageTitle. The
 * selected tab is blue with a blue line under it; tapping a tab shows its page. Tabs share the
 * width when they fit and scroll sideways when they don't.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private ViewPager mPager;
    private int mSelected;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        // fillViewport stretches the tab row to the strip's width when the tabs are narrower, so
        // the weights share the space; a wider row scrolls.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; without this the lines below would not be drawn.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 标签的容器，第 i 个子 View 是第 i 页的 TextView
     */
    public LinearLayout getTabsContainer() {
        return mTabsContainer;
    }

    /**
     * 绑定 ViewPager（须已设置 adapter），为每一页建一个标签
     */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * mDensity);
        for (int i = 0; i < count; i++) {
            // The anonymous click listener needs a final copy of i.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Width WRAP_CONTENT with weight 1 gives each tab its text width and splits any spare
            // width evenly among the tabs.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Marks the current page's tab at once, without waiting for a page change.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // Every child must be a TextView, as setViewPager adds; otherwise this cast fails.
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? ColorArgbConstants.COLOR_2D96FB : ColorArgbConstants.COLOR_323232);
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the strip; e.g. a tab at left 400 and width 100 in a strip 300
            // wide gives scroll x 300.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // 底部细线，横跨全部标签
        mPaint.setColor(ColorArgbConstants.COLOR_E5E5E5);
        // The line spans the tab row's width rather than the strip's, so it moves with the tabs
        // when they scroll.
        canvas.drawRect(0, height - mDensity, mTabsContainer.getWidth(), height, mPaint);
        // 选中标签下的指示条
        View tab = mTabsContainer.getChildAt(mSelected);
        if (tab != null) {
            mPaint.setColor(ColorArgbConstants.COLOR_2D96FB);
            // The indicator is 2dp high and covers the selected tab's full width, padding
            // included.
            canvas.drawRect(tab.getLeft(), height - 2 * mDensity, tab.getRight(), height, mPaint);
        }
    }
}
