/*
 * Wires the group info screen's views into a GroupInfoActivity and releases them again, as a
 * ButterKnife ViewBinder. bind looks up each of the sixteen view ids in the given source and
 * assigns the cast view to the matching package-visible field of the target. unbind nulls the same
 * sixteen fields. bind has to run before the activity touches any of these fields, because the
 * activity dereferences them in initWidget and later without null checks.
 */
package com.weldano.sunmobile.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GroupInfoActivity$$ViewBinder<T extends com.weldano.sunmobile.group.GroupInfoActivity> implements ViewBinder<T> {
  /**
   * For each id, findRequiredView searches source and castView converts the result to the field's
   * declared type. The quoted string only names the field in ButterKnife's error message when the
   * view is missing or has the wrong type, so it must match the field name.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The layout must contain every one of these ids: findRequiredView fails for a missing view,
    // and a missing view stops the binding.
    view = finder.findRequiredView(source, R.id.civ_head_group, "field 'mCivHeadGroup'");
    target.mCivHeadGroup = finder.castView(view, R.id.civ_head_group, "field 'mCivHeadGroup'");
    view = finder.findRequiredView(source, R.id.ll_name_group, "field 'mLlNameGroup'");
    target.mLlNameGroup = finder.castView(view, R.id.ll_name_group, "field 'mLlNameGroup'");
    view = finder.findRequiredView(source, R.id.ll_degree_group, "field 'mLlDegreeGroup'");
    target.mLlDegreeGroup = finder.castView(view, R.id.ll_degree_group, "field 'mLlDegreeGroup'");
    view = finder.findRequiredView(source, R.id.tv_degree_group, "field 'mTvDegreeGroup'");
    target.mTvDegreeGroup = finder.castView(view, R.id.tv_degree_group, "field 'mTvDegreeGroup'");
    view = finder.findRequiredView(source, R.id.ll_intro_group, "field 'mLlIntroGroup'");
    target.mLlIntroGroup = finder.castView(view, R.id.ll_intro_group, "field 'mLlIntroGroup'");
    view = finder.findRequiredView(source, R.id.tv_name_group, "field 'mTvNameGroup'");
    target.mTvNameGroup = finder.castView(view, R.id.tv_name_group, "field 'mTvNameGroup'");
    view = finder.findRequiredView(source, R.id.tv_intro_group, "field 'mTvIntroGroup'");
    target.mTvIntroGroup = finder.castView(view, R.id.tv_intro_group, "field 'mTvIntroGroup'");
    view = finder.findRequiredView(source, R.id.ll_member_group, "field 'mLlMemberGroup'");
    target.mLlMemberGroup = finder.castView(view, R.id.ll_member_group, "field 'mLlMemberGroup'");
    view = finder.findRequiredView(source, R.id.tv_number_group, "field 'mTvNumberGroup'");
    target.mTvNumberGroup = finder.castView(view, R.id.tv_number_group, "field 'mTvNumberGroup'");
    view = finder.findRequiredView(source, R.id.ll_member_head, "field 'mLlMemberHead'");
    target.mLlMemberHead = finder.castView(view, R.id.ll_member_head, "field 'mLlMemberHead'");
    view = finder.findRequiredView(source, R.id.iv_head_next, "field 'mIvHeadNext'");
    target.mIvHeadNext = finder.castView(view, R.id.iv_head_next, "field 'mIvHeadNext'");
    view = finder.findRequiredView(source, R.id.iv_name_next, "field 'mIvNameNext'");
    target.mIvNameNext = finder.castView(view, R.id.iv_name_next, "field 'mIvNameNext'");
    view = finder.findRequiredView(source, R.id.iv_degree_next, "field 'mIvDegreeNext'");
    target.mIvDegreeNext = finder.castView(view, R.id.iv_degree_next, "field 'mIvDegreeNext'");
    view = finder.findRequiredView(source, R.id.iv_intro_next, "field 'mIvIntroNext'");
    target.mIvIntroNext = finder.castView(view, R.id.iv_intro_next, "field 'mIvIntroNext'");
    view = finder.findRequiredView(source, R.id.iv_member_next, "field 'mIvMemberNext'");
    target.mIvMemberNext = finder.castView(view, R.id.iv_member_next, "field 'mIvMemberNext'");
    // The apply button is bound like the rest, even though initVisibility shows it only for roles
    // outside HARMAST, ADMIN and MEMBER.
    view = finder.findRequiredView(source, R.id.tv_apply_group, "field 'mTvApplyGroup'");
    target.mTvApplyGroup = finder.castView(view, R.id.tv_apply_group, "field 'mTvApplyGroup'");
  }

  /**
   * Nulls the same sixteen fields that bind set, so the target no longer holds the views. Any new
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mCivHeadGroup = null;
    target.mLlNameGroup = null;
    target.mLlDegreeGroup = null;
    target.mTvDegreeGroup = null;
    target.mLlIntroGroup = null;
    target.mTvNameGroup = null;
    target.mTvIntroGroup = null;
    target.mLlMemberGroup = null;
    target.mTvNumberGroup = null;
    target.mLlMemberHead = null;
    target.mIvHeadNext = null;
    target.mIvNameNext = null;
    target.mIvDegreeNext = null;
    target.mIvIntroNext = null;
    target.mIvMemberNext = null;
    target.mTvApplyGroup = null;
  }
}
