/*
 * Looks up each widget of the course detail screen by its layout id in the given source and stores
 * it, cast to the field's type, in the matching field of the activity; unbind later clears those
 * same fields. The two methods must cover the same set of fields so that no bound view outlives an
 * unbind.
 */
package com.weldano.sunmobile.train;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

// Generated code from Butter Knife. Do not modify!
public class TrainClassDetailActivity$$ViewBinder<T extends TrainClassDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails with an error
   * naming the field instead of leaving it null. castView likewise fails when the view found is
   * not of the field's type, and the quoted field text only feeds those messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_parent_train, "field 'mRlParentTrain'");
    target.mRlParentTrain = finder.castView(view, R.id.rl_parent_train, "field 'mRlParentTrain'");
    view = finder.findRequiredView(source, R.id.coordinatorlayout, "field 'mCoordinatorlayout'");
    target.mCoordinatorlayout = finder.castView(view, R.id.coordinatorlayout, "field 'mCoordinatorlayout'");
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'mAppbarlayout'");
    target.mAppbarlayout = finder.castView(view, R.id.appbarlayout, "field 'mAppbarlayout'");
    view = finder.findRequiredView(source, R.id.tv_name_train, "field 'mTvNameTrain'");
    target.mTvNameTrain = finder.castView(view, R.id.tv_name_train, "field 'mTvNameTrain'");
    view = finder.findRequiredView(source, R.id.tv_date_train, "field 'mTvDateTrain'");
    target.mTvDateTrain = finder.castView(view, R.id.tv_date_train, "field 'mTvDateTrain'");
    view = finder.findRequiredView(source, R.id.tv_select_intro_train, "field 'mTvSelectIntroTrain'");
    target.mTvSelectIntroTrain = finder.castView(view, R.id.tv_select_intro_train, "field 'mTvSelectIntroTrain'");
    view = finder.findRequiredView(source, R.id.iv_train_img, "field 'mIvTrainImg'");
    target.mIvTrainImg = finder.castView(view, R.id.iv_train_img, "field 'mIvTrainImg'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'mTabPagerTrain'");
    target.mTabPagerTrain = finder.castView(view, R.id.pager_tabs, "field 'mTabPagerTrain'");
    // The pager field is bound from the vp_context id; the id and the field name differ, so search
    // by id when renaming either.
    view = finder.findRequiredView(source, R.id.vp_context, "field 'mVpContentTrain'");
    target.mVpContentTrain = finder.castView(view, R.id.vp_context, "field 'mVpContentTrain'");
    view = finder.findRequiredView(source, R.id.btn_tack_pic, "field 'mBtnTackPic'");
    target.mBtnTackPic = finder.castView(view, R.id.btn_tack_pic, "field 'mBtnTackPic'");
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'mBtnSignIn'");
    target.mBtnSignIn = finder.castView(view, R.id.btn_sign_in, "field 'mBtnSignIn'");
  }

  /**
   * Sets every field that bind filled back to null, releasing the activity's hold on the view
   * tree; the fields must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mRlParentTrain = null;
    target.mCoordinatorlayout = null;
    target.mAppbarlayout = null;
    target.mTvNameTrain = null;
    target.mTvDateTrain = null;
    target.mTvSelectIntroTrain = null;
    target.mIvTrainImg = null;
    target.mTabPagerTrain = null;
    target.mVpContentTrain = null;
    target.mBtnTackPic = null;
    target.mBtnSignIn = null;
  }
}
