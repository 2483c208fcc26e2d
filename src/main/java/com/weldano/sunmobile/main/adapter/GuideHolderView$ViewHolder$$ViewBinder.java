/*
 * Binds a GuideHolderView.ViewHolder to one guide page: the image view iv_img_guide and the button
 * btn_try_guide. Each is found by id in the source and cast to its field type, with the quoted
 * field name in any failure, and unbind sets both back to null.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GuideHolderView$ViewHolder$$ViewBinder<T extends GuideHolderView.ViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_img_guide, "field 'ivImgGuide'");
        target.ivImgGuide = finder.castView(view, R.id.iv_img_guide, "field 'ivImgGuide'");
        view = finder.findRequiredView(source, R.id.btn_try_guide, "field 'btnTryGuide'");
        target.btnTryGuide = finder.castView(view, R.id.btn_try_guide, "field 'btnTryGuide'");
    }

    @Override public void unbind(T target) {
        target.ivImgGuide = null;
        target.btnTryGuide = null;
    }
}
