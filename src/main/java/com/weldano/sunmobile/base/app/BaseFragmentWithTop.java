/*
 * Base fragment that places a top bar above its page content and routes taps on the bar's left
 * button and two right buttons to optional listeners. initContentView first inflates the bar from
 * getTopBarId into mTopContentView and wraps it in a TopViewHolder. It then inflates the subclass
 * layout into that same group, so the bar layout's root must be a ViewGroup that also hosts the
 * page. Listeners are fetched once from the getTop*Listener hooks during initTopBar. The setters
 * below change the text, icons and visibility of the bar views, and each does nothing when the
 * holder or its target view is null.
 */
package com.weldano.sunmobile.base.app;

import android.support.annotation.DimenRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.IBaseViewListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.utils.util.AppUtil;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

/**
 * ============================================================
 * 描 述：带TopBar的基础Fragment
 * ============================================================
 **/
public abstract class BaseFragmentWithTop extends BaseFragment implements View.OnClickListener, IBaseViewListener {

    /**
     * Built in initTopBar; every setter checks it and the view it touches for null.
     */
    protected TopViewHolder mTopViewHolder;

    /**
     * Root of the inflated top bar layout; it also receives the subclass content and is returned
     * as the fragment's content view.
     */
    protected ViewGroup mTopContentView;

    /**
     * Cached results of the getTop*Listener hooks; when one is null, taps on the matching button
     * do nothing.
     */
    protected ITopClickListener mITopLeftListener;
    protected ITopClickListener mITopRight1Listener;
    protected ITopClickListener mITopRight2Listener;

    /**
     * A single listener shared by all three buttons that dispatches on the clicked view's id; any
     * other id is ignored.
     */
    private View.OnClickListener mTopBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 防止快速点击
            if (AppUtil.isFastClick()) {
                return;
            }

            switch (v.getId()) {
                case R.id.topbar_tv_left:
                    if (mITopLeftListener != null) {
                        mITopLeftListener.onTopClickListener();
                    }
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
            }

        }
    };

    /**
     * Layout resource of the top bar; initTopBar casts its inflated root to ViewGroup, so that
     * root must be one.
     */
    protected abstract int getTopBarId();

    /**
     * These hooks are read only once, in initTopBar, so a listener returned later is never used;
     * the default null leaves the button without a handler.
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
    protected View initContentView() {
        // 初始化TopBar
        initTopBar();

        // A zero layout id gives a fragment that contains only the top bar.
        if(getLayoutId() != 0){
            // Passing the bar group as the root attaches the page layout to it as a child that
            // comes after the bar's own views.
            mInflater.inflate(getLayoutId(), mTopContentView);
        }
        return mTopContentView;
    }

    /**
     * <h3>Description</h3> 初始化TopBar
     */
    protected void initTopBar() {
        // Inflated without a parent; it becomes the fragment's root once initContentView returns
        // it.
        mTopContentView = (ViewGroup) mInflater.inflate(getTopBarId(), null);
        mTopViewHolder = new TopViewHolder(mTopContentView);
        mITopLeftListener = getTopLeftListener();
        mITopRight1Listener = getTopRight1Listener();
        mITopRight2Listener = getTopRight2Listener();

        if (mTopViewHolder.topbarTvLeft != null) {
            // The left button gets the back arrow on its left side, sized from the
            // common_measure_10dp and common_measure_17dp dimensions and padded by
            // common_measure_5dp, each scaled through AutoUtils.
            DrawableUtil.setControlsDrawable(getContext(), mTopViewHolder.topbarTvLeft, R.drawable.main_tv_back,
                    AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_10dp)),
                    AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_17dp)),
                    Gravity.LEFT, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_5dp)));
            mTopViewHolder.topbarTvLeft.setOnClickListener(mTopBarClickListener);
        }

        if (mTopViewHolder.topbarTvRight1 != null) {
            mTopViewHolder.topbarTvRight1.setOnClickListener(mTopBarClickListener);
            // Both right buttons start INVISIBLE, so they keep their space; only the image setters
            // or the visibility setters make them visible again.
            mTopViewHolder.topbarTvRight1.setVisibility(View.INVISIBLE);
        }
        if (mTopViewHolder.topbarTvRight2 != null) {
            mTopViewHolder.topbarTvRight2.setOnClickListener(mTopBarClickListener);
            mTopViewHolder.topbarTvRight2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置Left图片
     *
     * @param resId   res id
     * @param widthId width id
     * @param heightId height id
     */
    public void setTopBarBackImg(int resId, @DimenRes int widthId, @DimenRes int heightId) {
        // A zero resId is ignored. The text is cleared so only the drawable shows; both sizes pass
        // through getPercentHeightSize, and the padding uses the 0dp dimension.
        if (resId != 0 && mTopViewHolder != null && mTopViewHolder.topbarTvLeft != null) {
            mTopViewHolder.topbarTvLeft.setText("");
            DrawableUtil.setControlsDrawable(getContext(), mTopViewHolder.topbarTvLeft, resId,
                    AutoUtils.getPercentHeightSize((int) getResources().getDimension(widthId)),
                    AutoUtils.getPercentHeightSize((int) getResources().getDimension(heightId)),
                    Gravity.LEFT, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp)));
            mTopViewHolder.topbarTvLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置Left文字
     *
     * @param resId title文字
     */
    public void setTopBarBackText(int resId) {
        if (resId != 0) {
            // Zero means no resource and leaves the text unchanged, while an empty string in the
            // String overload falls back to the default.
            setTopBarBackText(getString(resId));
        }
    }

    /**
     * 设置Left文字
     *
     * @param titleText title文字
     */
    public void setTopBarBackText(String titleText) {
        // When StrUtil.isEmpty reports the text as empty, the main_back string is shown instead of
        // a blank button.
        if (StrUtil.isEmpty(titleText)) {
            titleText = getString(R.string.main_back);
        }

        if (mTopViewHolder != null && mTopViewHolder.topbarTvLeft != null) {
            mTopViewHolder.topbarTvLeft.setText(titleText);
        }
    }

    /**
     * 设置Left图片的是否显示
     */
    public void setTopBarBackVisible(boolean isVisible) {
        // Hidden with INVISIBLE rather than GONE, so the bar keeps the button's space.
        if (mTopViewHolder != null && mTopViewHolder.topbarTvLeft != null) {
            if (isVisible) {
                mTopViewHolder.topbarTvLeft.setVisibility(View.VISIBLE);
            } else {
                mTopViewHolder.topbarTvLeft.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * <h3>Description</h3> 设置标题文字
     *
     * @param resId title文字
     */
    public void setTopBarTitle(int resId) {
        if (resId != 0) {
            setTopBarTitle(getString(resId));
        }
    }

    /**
     * <h3>Description</h3> 设置标题文字
     *
     * @param titleText title文字
     */
    public void setTopBarTitle(String titleText) {
        // Empty input blanks the title instead of keeping the old one.
        if (StrUtil.isEmpty(titleText)) {
            titleText = "";
        }

        if (mTopViewHolder != null && mTopViewHolder.topbarTvTitle != null) {
            mTopViewHolder.topbarTvTitle.setText(titleText);
        }
    }

    /**
     * Also hides with INVISIBLE, so the title's space is kept.
     */
    public void setTopBarTitleVisible(boolean isVisible) {
        if (mTopViewHolder != null && mTopViewHolder.topbarTvTitle != null) {
            if (isVisible) {
                mTopViewHolder.topbarTvTitle.setVisibility(View.VISIBLE);
            } else {
                mTopViewHolder.topbarTvTitle.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置Right1 图片
     *
     * @param resId  res id
     * @param widthId width id
     * @param heightId height id
     */
    public void setTopRight1Img(int resId, @DimenRes int widthId, @DimenRes int heightId) {
        // Works like setTopBarBackImg for the first right button, and also makes that button
        // visible, since initTopBar hides it.
        if (resId != 0 && mTopViewHolder != null && mTopViewHolder.topbarTvRight1 != null) {
            mTopViewHolder.topbarTvRight1.setText("");
            DrawableUtil.setControlsDrawable(getContext(), mTopViewHolder.topbarTvRight1, resId,
                    AutoUtils.getPercentHeightSize((int) getResources().getDimension(widthId)),
                    AutoUtils.getPercentHeightSize((int) getResources().getDimension(heightId)),
                    Gravity.LEFT, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp)));
            mTopViewHolder.topbarTvRight1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置Right1 文字
     *
     * @param resId right1文字
     */
    public void setTopRight1Text(int resId) {
        if (resId != 0) {
            setTopRight1Text(getString(resId));
        }
    }

    /**
     * 设置Right1 文字
     *
     * @param titleText title文字
     */
    public void setTopRight1Text(String titleText) {
        if (StrUtil.isEmpty(titleText)) {
            titleText = "";
        }

        if (mTopViewHolder != null && mTopViewHolder.topbarTvRight1 != null) {
            // Removes any icon set by setTopRight1Img so only text shows; visibility is left
            // unchanged, so a button still hidden by initTopBar stays hidden.
            mTopViewHolder.topbarTvRight1.setCompoundDrawables(null, null, null, null);
            mTopViewHolder.topbarTvRight1.setText(titleText);
        }
    }

    /**
     * 设置Right1图片的是否显示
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
     * 设置Right2 图片
     *
     * @param resId  res id
     * @param widthId width id
     * @param heightId height id
     */
    public void setTopRight2Img(int resId, @DimenRes int widthId, @DimenRes int heightId) {
        // Same steps as setTopRight1Img, applied to the second right button.
        if (resId != 0 && mTopViewHolder != null && mTopViewHolder.topbarTvRight2 != null) {
            mTopViewHolder.topbarTvRight2.setText("");
            DrawableUtil.setControlsDrawable(getContext(), mTopViewHolder.topbarTvRight2, resId,
                    AutoUtils.getPercentHeightSize((int) getResources().getDimension(widthId)),
                    AutoUtils.getPercentHeightSize((int) getResources().getDimension(heightId)),
                    Gravity.LEFT, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp)));
            mTopViewHolder.topbarTvRight2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置Right2 文字
     *
     * @param resId title文字
     */
    public void setTopRight2Text(int resId) {
        if (resId != 0) {
            setTopRight2Text(getString(resId));
        }
    }

    /**
     * 设置Right2 文字
     *
     * @param titleText title文字
     */
    public void setTopRight2Text(String titleText) {
        if (StrUtil.isEmpty(titleText)) {
            titleText = "";
        }

        if (mTopViewHolder != null && mTopViewHolder.topbarTvRight2 != null) {
            // As in setTopRight1Text, this removes the icon but leaves the visibility alone.
            mTopViewHolder.topbarTvRight2.setCompoundDrawables(null, null, null, null);
            mTopViewHolder.topbarTvRight2.setText(titleText);
        }
    }

    /**
     * 设置Right2图片的是否显示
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
