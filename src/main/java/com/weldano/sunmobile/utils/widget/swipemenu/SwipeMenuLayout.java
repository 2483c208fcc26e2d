/*
 * Holds one list row as two children: the adapter's content view, measured to the row's full
 * width, and a horizontal strip of menu buttons placed just past its right edge. bind swaps in the
 * content and rebuilds the buttons for a position, and setOffset scrolls the whole row left, up to
 * the strip's measured width, to uncover them. Button clicks go back to the owning list.
 */
package com.weldano.sunmobile.utils.widget.swipemenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of SwipeListView: the adapter's view at full width with the menu buttons laid out just
 * beyond its right edge. Scrolling the row to the left by up to the menu's width reveals them.
 */
class SwipeMenuLayout extends ViewGroup {
    private final SwipeListView mOwner;
    private final LinearLayout mMenuView;
    private View mContentView;
    private SwipeMenu mMenu;
    private int mPosition;

    SwipeMenuLayout(Context context, SwipeListView owner) {
        super(context);
        mOwner = owner;
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(mMenuView);
    }

    View getContentView() {
        return mContentView;
    }

    /**
     * Shows the given content and menu for a row at the given position, closed.
     */
    void bind(View content, SwipeMenu menu, int position) {
        // A recycled row that already holds this content keeps it; otherwise the old content is
        // removed and the new one goes in at index 0, ahead of the menu strip.
        if (content != mContentView) {
            if (mContentView != null) {
                removeView(mContentView);
            }
            // A view can have only one parent, so content still attached elsewhere is detached
            // first, or addView would throw.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            mContentView = content;
            addView(content, 0);
        }
        mMenu = menu;
        mPosition = position;
        mMenuView.removeAllViews();
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItem(i);
            View button = item.createView();
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mPosition and mMenu are read when the click happens, so a later bind on this
                    // row changes what the click reports; index is the button's place in the menu.
                    mOwner.onMenuButtonClick(SwipeMenuLayout.this, mPosition, mMenu, index);
                }
            });
            mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Every bind leaves the row closed.
        setOffset(0);
    }

    boolean hasMenu() {
        return mMenu != null && !mMenu.getMenuItems().isEmpty();
    }

    int getMenuWidth() {
        return mMenuView.getMeasuredWidth();
    }

    int getOffset() {
        return getScrollX();
    }

    /**
     * Reveals the given width of the menu, kept between 0 (closed) and the menu's width (open).
     */
    void setOffset(int offset) {
        // For a 200 px menu, 250 becomes 200 and -30 becomes 0; before the strip is first measured
        // its width is 0, so any offset closes the row.
        scrollTo(Math.max(0, Math.min(offset, getMenuWidth())), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (mContentView != null) {
            LayoutParams lp = mContentView.getLayoutParams();
            int lpHeight = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lpHeight));
            height = mContentView.getMeasuredHeight();
        }
        // The strip has no width limit, so it is as wide as its buttons' set widths added up, and
        // exactly as tall as the content.
        mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContentView != null) {
            mContentView.layout(0, 0, width, height);
        }
        // Laid out beyond the row's own width, the strip is seen only while the row is scrolled to
        // the left.
        mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), height);
    }
}
