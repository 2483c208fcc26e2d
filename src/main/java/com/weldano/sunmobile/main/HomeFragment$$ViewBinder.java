/*
 * Fills the view fields that HomeFragment declares itself (ivHistory, ivDot, tvSearchTitle and
 * rlTop) from a layout by id, after the parent binder has filled the inherited list-screen fields,
 * and clears them again on unbind.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragmentWithList$$ViewBinder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends BaseFragmentWithList$$ViewBinder<T> {
    /**
     * findRequiredView throws if the id is absent from source, and castView throws if the view
     * does not match the field's type; the quoted text names the field in that error.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so inherited fields such as the list and refresh layout are
        // bound before these four.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_history, "field 'ivHistory'");
        target.ivHistory = finder.castView(view, R.id.iv_history, "field 'ivHistory'");
        view = finder.findRequiredView(source, R.id.iv_dot, "field 'ivDot'");
        target.ivDot = finder.castView(view, R.id.iv_dot, "field 'ivDot'");
        view = finder.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle'");
        target.tvSearchTitle = finder.castView(view, R.id.tv_search_title, "field 'tvSearchTitle'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    }

    @Override public void unbind(T target) {
        // The base fields are released first, then these four are nulled so the fragment stops
        // holding the destroyed views.
        super.unbind(target);

        target.ivHistory = null;
        target.ivDot = null;
        target.tvSearchTitle = null;
        target.rlTop = null;
    }
}
