/*
 * Connects the eleven profile views of MineOtherInfoActivity to the views with matching ids in the
 * given source, and nulls them again on unbind.
 */
package com.weldano.sunmobile.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MineOtherInfoActivity$$ViewBinder<T extends MineOtherInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required and cast to its field's type. A missing id or a wrong type fails here
   * with the quoted field name in the message, before any later view is bound. The follow control
   * is read from mine_info_btn into a TextView field, so that view must be a TextView or a
   * subclass of it.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_bj_iv, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.mine_bj_iv, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.mine_head_img_civ, "field 'mCivMineHeadImg'");
    target.mCivMineHeadImg = finder.castView(view, R.id.mine_head_img_civ, "field 'mCivMineHeadImg'");
    view = finder.findRequiredView(source, R.id.mine_nickname_sex_tv, "field 'mTvNickSex'");
    target.mTvNickSex = finder.castView(view, R.id.mine_nickname_sex_tv, "field 'mTvNickSex'");
    view = finder.findRequiredView(source, R.id.mine_autograph_tv, "field 'mTvAutograph'");
    target.mTvAutograph = finder.castView(view, R.id.mine_autograph_tv, "field 'mTvAutograph'");
    view = finder.findRequiredView(source, R.id.tv_praise_user, "field 'mTvPraiseUser'");
    target.mTvPraiseUser = finder.castView(view, R.id.tv_praise_user, "field 'mTvPraiseUser'");
    view = finder.findRequiredView(source, R.id.mine_info_share_ll, "field 'mLlShareHistory'");
    target.mLlShareHistory = finder.castView(view, R.id.mine_info_share_ll, "field 'mLlShareHistory'");
    view = finder.findRequiredView(source, R.id.mine_info_account_tv, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.mine_info_account_tv, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.mine_info_name_tv, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mine_info_name_tv, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mine_info_department_tv, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.mine_info_department_tv, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.mine_info_job_tv, "field 'mTvJob'");
    target.mTvJob = finder.castView(view, R.id.mine_info_job_tv, "field 'mTvJob'");
    view = finder.findRequiredView(source, R.id.mine_info_btn, "field 'mTvAttention'");
    target.mTvAttention = finder.castView(view, R.id.mine_info_btn, "field 'mTvAttention'");
  }

  /**
   * Clears every bound reference so the views are no longer held after unbinding; the activity
   * must not read these fields after this call.
   */
  @Override public void unbind(T target) {
    target.mIvBackground = null;
    target.mCivMineHeadImg = null;
    target.mTvNickSex = null;
    target.mTvAutograph = null;
    target.mTvPraiseUser = null;
    target.mLlShareHistory = null;
    target.mTvAccount = null;
    target.mTvName = null;
    target.mTvDepartment = null;
    target.mTvJob = null;
    target.mTvAttention = null;
  }
}
