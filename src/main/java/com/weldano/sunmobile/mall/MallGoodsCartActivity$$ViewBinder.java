/*
 * Extends the base list screen's binder. Bind lets the parent bind its views first, then binds the
 * four cart footer views: the select-all toggle, the convert button, and the sum and usable-credit
 * labels. Unbind clears them after the parent's.
 */
package com.weldano.sunmobile.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MallGoodsCartActivity$$ViewBinder<T extends com.weldano.sunmobile.mall.MallGoodsCartActivity>
        extends com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Each required lookup fails with the quoted field name when the id is missing, so
        // renaming these ids in the layout breaks binding.
        view = (View) finder.findRequiredView(source, R.id.tv_cart_all_choice, "field 'mTvCartAllChoice'");
        target.mTvCartAllChoice = finder.castView(view, R.id.tv_cart_all_choice, "field 'mTvCartAllChoice'");
        view = (View) finder.findRequiredView(source, R.id.tv_cart_convert, "field 'mTvCartConvert'");
        target.mTvCartConvert = finder.castView(view, R.id.tv_cart_convert, "field 'mTvCartConvert'");
        view = (View) finder.findRequiredView(source, R.id.tv_cart_sum, "field 'mTvCartSum'");
        target.mTvCartSum = finder.castView(view, R.id.tv_cart_sum, "field 'mTvCartSum'");
        view = (View) finder.findRequiredView(source, R.id.tv_cart_usable, "field 'mTvCartUsable'");
        target.mTvCartUsable = finder.castView(view, R.id.tv_cart_usable, "field 'mTvCartUsable'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvCartAllChoice = null;
        target.mTvCartConvert = null;
        target.mTvCartSum = null;
        target.mTvCartUsable = null;
    }
}
