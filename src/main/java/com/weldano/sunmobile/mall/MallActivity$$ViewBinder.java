/*
 * Binds six views of the mall screen's layout onto the fields of a MallActivity and clears them
 * again. Each view is fetched as required and then cast to its field's type. unbind sets all six
 * fields back to null, so calling it before the activity's views are gone leaves those fields
 * empty.
 */
package com.weldano.sunmobile.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MallActivity$$ViewBinder<T extends MallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is missing from the layout. The quoted
    // description names the field in that error message.
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'mPagerTabs'");
    // castView converts the found View to the field's declared type. The same id and description
    // are passed so a failed cast reports the same field.
    target.mPagerTabs = finder.castView(view, R.id.pager_tabs, "field 'mPagerTabs'");
    view = finder.findRequiredView(source, R.id.vp_context, "field 'mVpContext'");
    target.mVpContext = finder.castView(view, R.id.vp_context, "field 'mVpContext'");
    view = finder.findRequiredView(source, R.id.include_title_rl, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.include_title_rl, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.include_title_back, "field 'mTvTitleBack'");
    target.mTvTitleBack = finder.castView(view, R.id.include_title_back, "field 'mTvTitleBack'");
    view = finder.findRequiredView(source, R.id.include_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.include_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.include_title_iv, "field 'mIvTitleRight'");
    target.mIvTitleRight = finder.castView(view, R.id.include_title_iv, "field 'mIvTitleRight'");
  }

  @Override public void unbind(T target) {
    // Releases the references taken in bind so the target no longer holds the views.
    target.mPagerTabs = null;
    target.mVpContext = null;
    target.mRlTitle = null;
    target.mTvTitleBack = null;
    target.mTvTitleName = null;
    target.mIvTitleRight = null;
  }
}
