/*
 * Generated binding for the member row holder: bind finds the avatar, name, selection marker and
 * row container by id in the inflated row, casts each to its field type and assigns it, throwing
 * if any id is missing; unbind sets the four fields back to null.
 */
package com.weldano.sunmobile.group.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GroupDelMemberAdapter$ContactViewHolder$$ViewBinder<T extends GroupDelMemberAdapter.ContactViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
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
   * Clears only the fields bind set; the holder itself stays attached to its row view as the tag.
   */
  @Override public void unbind(T target) {
    target.civHeadImg = null;
    target.tvNameMember = null;
    target.ivChoiceSelect = null;
    target.llMemberGroup = null;
  }
}
