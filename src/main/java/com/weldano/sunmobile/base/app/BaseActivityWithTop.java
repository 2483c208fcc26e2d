/*
 * Builds an activity screen whose content sits beneath a top bar with a back button, a title and
 * two right-hand buttons, and offers setters to change their text, icons and visibility.
 * initContentView first runs initTopBar, which inflates the bar, wires its buttons and makes it
 * the content view, then appends the empty view and the page layout beneath it. Taps on the bar
 * buttons go through one shared listener that debounces them and dispatches on view id to the
 * callbacks captured during initTopBar. initTopBar and every setter skip a button whose holder
 * view is null.
 */
package com.weldano.sunmobile.base.app;

import android.support.annotation.DimenRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.IBaseViewListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.utils.util.AppUtil;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

/**
 * Activity基类_带顶部导航
 */
public abstract class BaseActivityWithTop extends BaseActivity implements View.OnClickListener, IBaseViewListener {
    /**
     * Root of the inflated bar layout; it becomes the activity's content view and also the parent
     * of the empty view and page root, so the bar layout's root must be a ViewGroup.
     */
    protected ViewGroup mTopContentView;
    protected TopViewHolder mTopViewHolder;
    protected ITopClickListener mITopLeftListener;
    protected ITopClickListener mITopRight1Listener;
    protected ITopClickListener mITopRight2Listener;


    /**
     * Bar layout resource, inflated without a parent; its buttons need the ids topbar_tv_left,
     * topbar_tv_right1 and topbar_tv_right2 for the click dispatch to reach them.
     */
    protected abstract int getTopBarId();

    /**
     * The three hooks are read once in initTopBar; null means a tap has no callback, and an
     * override must not rely on state set after initContentView.
     */
    protected ITopClickListener getTopLeftListener() {
        return null;
    }

    protected ITopClickListener getTopRight1Listener() {
        return null;
    }

    protected ITopClickListener getTopRight2Listener() {
        return null;
    }

    @Override
    protected void initContentView() {
        // The bar goes first because initTopBar creates mTopContentView and calls setContentView,
        // and the addView calls below need that container.
        initTopBar();

        // A zero layout id gives a bar-only screen with no empty view and no page view.
        if (getLayoutId() != 0) {
            initRootView();
            initEmptyView();
            // One params object is shared by both views, so changing it later affects both; each
            // is sized to fill the parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mEmptyView.setLayoutParams(params);
            mRootView.setLayoutParams(params);

            // The empty view is added before the page root, so it comes first in the child order.
            mTopContentView.addView(mEmptyView);
            mTopContentView.addView(mRootView);
        }
    }

    protected void initTopBar() {
        mTopContentView = (ViewGroup) mInflater.inflate(getTopBarId(), null);

        mTopViewHolder = new TopViewHolder(mTopContentView);

        // Captured once here; the click listener reads these fields, not the getters.
        mITopLeftListener = getTopLeftListener();
        mITopRight1Listener = getTopRight1Listener();
        mITopRight2Listener = getTopRight2Listener();

        if (mTopViewHolder.topbarTvLeft != null) {
            // Default back icon: the 10dp and 17dp sizes and the 5dp spacing are read in pixels
            // and scaled through AutoUtils for the screen, with the icon placed left of the text.
            DrawableUtil.setControlsDrawable(this, mTopViewHolder.topbarTvLeft, R.drawable.main_tv_back, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_10dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_17dp)), Gravity.LEFT, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_5dp)));
            mTopViewHolder.topbarTvLeft.setOnClickListener(mTopBarClickListener);
        }

        if (mTopViewHolder.topbarTvRight1 != null) {
            mTopViewHolder.topbarTvRight1.setOnClickListener(mTopBarClickListener);
            // INVISIBLE rather than GONE, so the right buttons keep their space in the bar until a
            // setter shows them.
            mTopViewHolder.topbarTvRight1.setVisibility(View.INVISIBLE);
        }

        if (mTopViewHolder.topbarTvRight2 != null) {
            mTopViewHolder.topbarTvRight2.setOnClickListener(mTopBarClickListener);
            mTopViewHolder.topbarTvRight2.setVisibility(View.INVISIBLE);
        }

        setContentView(mTopContentView);
    }

    /**
     * Shared by all three bar buttons; any other id falls to the default branch and does nothing.
     */
    private View.OnClickListener mTopBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that AppUtil.isFastClick reports as too quick are dropped, so a quick double
            // tap cannot run a callback or finish twice.
            if (!AppUtil.isFastClick()) {
                int id = v.getId();
                switch (id) {
                    case R.id.topbar_tv_left:
                        if (mITopLeftListener != null) {
                            mITopLeftListener.onTopClickListener();
                        }

                        // The back button finishes the activity after its callback in every case;
                        // the callback cannot stop it.
                        finish();
                        break;
                    case R.id.topbar_tv_right1:
                        if (mITopRight1Listener != null) {
                            mITopRight1Listener.onTopClickListener();
                        }
                        break;
                    case R.id.topbar_tv_right2:
                        if (mITopRight2Listener != null) {
                            mITopRight2Listener.onTopClickListener();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * @Method setTopBarBackImg
     * @Description: 设置顶部返回图标
     */
    public void setTopBarBackImg(int resId, @DimenRes int width, @DimenRes int height) {
        // width and height are dimension resource ids, not pixels; a zero icon id leaves the
        // button unchanged.
        if (resId != 0 && mTopViewHolder != null &&
                mTopViewHolder.topbarTvLeft != null) {
            // Clearing the text leaves only the icon on the button; unlike the default icon, it
            // gets 0dp spacing.
            mTopViewHolder.topbarTvLeft.setText("");

            DrawableUtil.setControlsDrawable(this, mTopViewHolder.topbarTvLeft, resId, AutoUtils.getPercentHeightSize((int) getResources().getDimension(width)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(height)), Gravity.LEFT, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp)));
            mTopViewHolder.topbarTvLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Method setTopBarBackText
     * @Description: 设置顶部返回文字
     */
    public void setTopBarBackText(int resId) {
        // A zero id is ignored and the text stays as it was; the String overload is the one that
        // falls back to the default label.
        if (resId != 0) {
            setTopBarBackText(getString(resId));
        }
    }

    /**
     * @Method setTopBarBackText
     * @Description: 设置顶部返回文字
     */
    public void setTopBarBackText(String str) {
        // Example: an empty string shows R.string.main_back instead of a blank label; only the
        // text changes and any icon stays.
        if (StrUtil.isEmpty(str)) {
            str = getString(R.string.main_back);
        }

        if (mTopViewHolder != null && mTopViewHolder.topbarTvLeft != null) {
            mTopViewHolder.topbarTvLeft.setText(str);
        }
    }

    /**
     * @Method setTopBarBackVisible
     * @Description: 设置顶部返回按钮是否可见
     */
    public void setTopBarBackVisible(boolean isVisible) {
        if (mTopViewHolder != null && mTopViewHolder.topbarTvLeft != null) {
            if (isVisible) {
                mTopViewHolder.topbarTvLeft.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the button's space in the bar.
                mTopViewHolder.topbarTvLeft.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * @Method setTopBarTitle
     * @Description: 设置顶部标题
     */
    public void setTopBarTitle(int resId) {
        if (resId != 0) {
            setTopBarTitle(getString(resId));
        }
    }

    /**
     * @Method setTopBarTitle
     * @Description: 设置顶部标题
     */
    public void setTopBarTitle(String str) {
        // An empty title is written as an empty string, which clears the title shown before.
        if (StrUtil.isEmpty(str)) {
            str = "";
        }

        if (mTopViewHolder != null && mTopViewHolder.topbarTvTitle != null) {
            mTopViewHolder.topbarTvTitle.setText(str);
        }
    }

    /**
     * @Method setTopRight1Img
     * @Description: 设置顶部右一图标
     */
    public void setTopRight1Img(int resId, @DimenRes int width, @DimenRes int height) {
        if (resId != 0 && mTopViewHolder != null &&
                mTopViewHolder.topbarTvRight1 != null) {
            mTopViewHolder.topbarTvRight1.setText("");

            // Same sizing as setTopBarBackImg: dimension ids scaled through AutoUtils and 0dp
            // spacing.
            DrawableUtil.setControlsDrawable(this, mTopViewHolder.topbarTvRight1, resId, AutoUtils.getPercentHeightSize((int) getResources().getDimension(width)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(height)), Gravity.LEFT, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp)));
            mTopViewHolder.topbarTvRight1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Method setTopRight1Text
     * @Description: 设置顶部右一标题
     */
    public void setTopRight1Text(int resId) {
        if (resId != 0) {
            setTopRight1Text(getString(resId));
        }
    }

    /**
     * @Method setTopRight1Text
     * @Description: 设置顶部右一标题
     */
    public void setTopRight1Text(String str) {
        if (StrUtil.isEmpty(str)) {
            str = "";
        }

        if (mTopViewHolder != null && mTopViewHolder.topbarTvRight1 != null) {
            // Removing the compound drawables drops an icon set by setTopRight1Img, so text and
            // icon replace each other; the button is then made visible.
            mTopViewHolder.topbarTvRight1.setCompoundDrawables(null, null, null, null);
            mTopViewHolder.topbarTvRight1.setText(str);
            mTopViewHolder.topbarTvRight1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Method setTopRight1Visible
     * @Description: 设置顶部右一是否可见
     */
    public void setTopRight1Visible(boolean isVisible) {
        if (mTopViewHolder != null && mTopViewHolder.topbarTvRight1 != null) {
            if (isVisible) {
                mTopViewHolder.topbarTvRight1.setVisibility(View.VISIBLE);
            } else {
                mTopViewHolder.topbarTvRight1.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * @Method setTopRight2Img
     * @Description: 设置顶部右二图标
     */
    public void setTopRight2Img(int resId, @DimenRes int width, @DimenRes int height) {
        if (resId != 0 && mTopViewHolder != null &&
                mTopViewHolder.topbarTvRight2 != null) {
            mTopViewHolder.topbarTvRight2.setText("");
            DrawableUtil.setControlsDrawable(this, mTopViewHolder.topbarTvRight2, resId, AutoUtils.getPercentHeightSize((int) getResources().getDimension(width)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(height)), Gravity.LEFT, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp)));
            mTopViewHolder.topbarTvRight2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Method setTopRight2Text
     * @Description: 设置顶部右二标题
     */
    public void setTopRight2Text(int resId) {
        if (resId != 0) {
            setTopRight2Text(getString(resId));
        }
    }

    /**
     * @Method setTopRight2Text
     * @Description: 设置顶部右二标题
     */
    public void setTopRight2Text(String str) {
        if (StrUtil.isEmpty(str)) {
            str = "";
        }

        if (mTopViewHolder != null && mTopViewHolder.topbarTvRight2 != null) {
            // Clears any icon like setTopRight1Text but leaves visibility as is, so the button
            // stays INVISIBLE from initTopBar until setTopRight2Visible(true).
            mTopViewHolder.topbarTvRight2.setCompoundDrawables(null, null, null, null);
            mTopViewHolder.topbarTvRight2.setText(str);
        }
    }

    /**
     * @Method setTopRight2Visible
     * @Description: 设置顶部右二是否可见
     */
    public void setTopRight2Visible(boolean isVisible) {
        if (mTopViewHolder != null && mTopViewHolder.topbarTvRight2 != null) {
            if (isVisible) {
                mTopViewHolder.topbarTvRight2.setVisibility(View.VISIBLE);
            } else {
                mTopViewHolder.topbarTvRight2.setVisibility(View.INVISIBLE);
            }
        }
    }
}
