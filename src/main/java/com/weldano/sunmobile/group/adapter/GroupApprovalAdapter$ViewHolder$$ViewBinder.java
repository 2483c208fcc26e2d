/*
 * Generated binding for the approval row holder: bind looks up six views in the inflated row by
 * resource id and assigns each, cast to its field's type, onto the holder, and unbind clears those
 * same fields.
 */
package com.weldano.sunmobile.group.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GroupApprovalAdapter$ViewHolder$$ViewBinder<T extends GroupApprovalAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws, with the quoted field description in its message, if the id
   * is absent from source, so a layout lacking any of these ids fails at bind time instead of
   * leaving a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_apply_head, "field 'civApplyHead'");
    target.civApplyHead = finder.castView(view, R.id.civ_apply_head, "field 'civApplyHead'");
    view = finder.findRequiredView(source, R.id.tv_apply_name, "field 'tvApplyName'");
    target.tvApplyName = finder.castView(view, R.id.tv_apply_name, "field 'tvApplyName'");
    view = finder.findRequiredView(source, R.id.tv_apply_group_name, "field 'tvApplyGroupName'");
    target.tvApplyGroupName = finder.castView(view, R.id.tv_apply_group_name, "field 'tvApplyGroupName'");
    view = finder.findRequiredView(source, R.id.tv_apply_reason, "field 'tvApplyReason'");
    target.tvApplyReason = finder.castView(view, R.id.tv_apply_reason, "field 'tvApplyReason'");
    view = finder.findRequiredView(source, R.id.tv_apply_deny, "field 'tvApplyDeny'");
    target.tvApplyDeny = finder.castView(view, R.id.tv_apply_deny, "field 'tvApplyDeny'");
    view = finder.findRequiredView(source, R.id.tv_apply_agree, "field 'tvApplyAgree'");
    target.tvApplyAgree = finder.castView(view, R.id.tv_apply_agree, "field 'tvApplyAgree'");
  }

  /**
   * Nulls exactly the six fields bind set, dropping the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.civApplyHead = null;
    target.tvApplyName = null;
    target.tvApplyGroupName = null;
    target.tvApplyReason = null;
    target.tvApplyDeny = null;
    target.tvApplyAgree = null;
  }
}
