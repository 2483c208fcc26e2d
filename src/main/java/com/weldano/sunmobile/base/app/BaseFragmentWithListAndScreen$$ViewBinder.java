/*
 * Looks up the list view, the pull-to-refresh layout and the two image views iv_choice_menu and
 * iv_ask_question of a BaseFragmentWithListAndScreen by resource id, requiring each to be present.
 * All four fields are set back to null on unbind, which the fragment triggers from its
 * onDestroyView.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class BaseFragmentWithListAndScreen$$ViewBinder<T extends BaseFragmentWithListAndScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLoadMoreListView = finder.castView((View) finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'"), R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
        target.mPtrFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'"), R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
        target.mIvChoiceMenu = finder.castView((View) finder.findRequiredView(source, R.id.iv_choice_menu, "field 'mIvChoiceMenu'"), R.id.iv_choice_menu, "field 'mIvChoiceMenu'");
        target.mIvAskQuestion = finder.castView((View) finder.findRequiredView(source, R.id.iv_ask_question, "field 'mIvAskQuestion'"), R.id.iv_ask_question, "field 'mIvAskQuestion'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the destroyed view hierarchy be collected while the
        // fragment object itself stays alive.
        target.mLoadMoreListView = null;
        target.mPtrFrameLayout = null;
        target.mIvChoiceMenu = null;
        target.mIvAskQuestion = null;
    }
}
