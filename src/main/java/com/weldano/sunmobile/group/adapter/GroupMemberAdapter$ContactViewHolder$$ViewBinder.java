/*
 * Copies the four views of a member list row into the fields of a ContactViewHolder when it is
 * bound, and clears them again on unbind.
 */
package com.weldano.sunmobile.group.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GroupMemberAdapter$ContactViewHolder$$ViewBinder<T extends GroupMemberAdapter.ContactViewHolder> implements ViewBinder<T> {
  /**
   * Each field is looked up by its id in source and cast to the field's type; findRequiredView
   * fails if the id is absent, and the string names the field in that error.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_name_member, "field 'tvNameMember'");
    target.tvNameMember = finder.castView(view, R.id.tv_name_member, "field 'tvNameMember'");
    view = finder.findRequiredView(source, R.id.iv_choice_select, "field 'ivChoiceSelect'");
    target.ivChoiceSelect = finder.castView(view, R.id.iv_choice_select, "field 'ivChoiceSelect'");
    view = finder.findRequiredView(source, R.id.ll_member_group, "field 'llMemberGroup'");
    target.llMemberGroup = finder.castView(view, R.id.ll_member_group, "field 'llMemberGroup'");
  }

  /**
   * Drops the held view references, so the holder must be bound again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.civHeadImg = null;
    target.tvNameMember = null;
    target.ivChoiceSelect = null;
    target.llMemberGroup = null;
  }
}
