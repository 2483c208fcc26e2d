/*
 * Binds a top bar's views onto a TopViewHolder, and clears all five fields on unbind. The four
 * text views are looked up as optional, so a layout without them leaves those fields null. The bar
 * container topbar_rl is required, and binding fails naming topbarRl when it is absent.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class TopViewHolder$$ViewBinder<T extends TopViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // A missing optional view comes back as null, and casting null yields null, so the field
        // is simply left empty.
        view = finder.findOptionalView(source, R.id.topbar_tv_title, null);
        target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
        view = finder.findOptionalView(source, R.id.topbar_tv_left, null);
        target.topbarTvLeft = finder.castView(view, R.id.topbar_tv_left, "field 'topbarTvLeft'");
        view = finder.findOptionalView(source, R.id.topbar_tv_right1, null);
        target.topbarTvRight1 = finder.castView(view, R.id.topbar_tv_right1, "field 'topbarTvRight1'");
        view = finder.findOptionalView(source, R.id.topbar_tv_right2, null);
        target.topbarTvRight2 = finder.castView(view, R.id.topbar_tv_right2, "field 'topbarTvRight2'");
        view = finder.findRequiredView(source, R.id.topbar_rl, "field 'topbarRl'");
        target.topbarRl = finder.castView(view, R.id.topbar_rl, "field 'topbarRl'");
    }

    @Override
    public void unbind(T target) {
        target.topbarTvTitle = null;
        target.topbarTvLeft = null;
        target.topbarTvRight1 = null;
        target.topbarTvRight2 = null;
        target.topbarRl = null;
    }
}
