/*
 * Binds the five views of the user-picker row holder, including the clickable row layout and the
 * select/delete icon, by their layout ids, and clears them again on unbind. ButterKnife.bind in
 * the holder's constructor looks this class up by name.
 */
package com.weldano.sunmobile.ask.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class AskUserAdapter$ViewHolder$$ViewBinder<T extends AskUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookup and cast both name the target field, so a missing id or a view of the wrong type fails
   * with that name. Every listed id must exist in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ask_rl_user, "field 'askRlUser'");
    target.askRlUser = (RelativeLayout) finder.castView(view, R.id.ask_rl_user, "field 'askRlUser'");
    view = (View) finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = (CircleImageView) finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
    view = (View) finder.findRequiredView(source, R.id.iv_choice_select, "field 'ivChoiceSelect'");
    target.ivChoiceSelect = (ImageView) finder.castView(view, R.id.iv_choice_select, "field 'ivChoiceSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_name_mine, "field 'tvNameMine'");
    target.tvNameMine = (TextView) finder.castView(view, R.id.tv_name_mine, "field 'tvNameMine'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
    target.tvUserInfo = (TextView) finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
  }

  /**
   * Releases the row views held by the holder.
   */
  @Override public void unbind(T target) {
    target.askRlUser = null;
    target.civHeadImg = null;
    target.ivChoiceSelect = null;
    target.tvNameMine = null;
    target.tvUserInfo = null;
  }
}
