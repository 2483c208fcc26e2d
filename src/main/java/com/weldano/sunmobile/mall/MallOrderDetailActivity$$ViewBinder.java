/*
 * Copies the order detail screen's action bar views into its fields after the base binder has
 * bound the shared list views, and clears them again on unbind. bind and unbind each call the
 * superclass first, so the base fields are handled together with these three.
 */
package com.weldano.sunmobile.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder;

public class MallOrderDetailActivity$$ViewBinder<T extends MallOrderDetailActivity>
        extends BaseActivityWithTopList$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // so the layout must contain all three views.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancelOrder'");
        target.mTvCancelOrder = (TextView) finder.castView(view, R.id.tv_cancel_order, "field 'mTvCancelOrder'");
        view = (View) finder.findRequiredView(source, R.id.tv_immediately_change, "field 'mTvImmediatelyChange'");
        target.mTvImmediatelyChange = (TextView) finder.castView(view, R.id.tv_immediately_change, "field 'mTvImmediatelyChange'");
        view = (View) finder.findRequiredView(source, R.id.ll_order_menu, "field 'mLlOrderMenu'");
        target.mLlOrderMenu = (LinearLayout) finder.castView(view, R.id.ll_order_menu, "field 'mLlOrderMenu'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvCancelOrder = null;
        target.mTvImmediatelyChange = null;
        target.mLlOrderMenu = null;
    }
}
