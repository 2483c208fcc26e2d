/*
 * Binds the thirteen views of the question header layout into the fields of
 * AskInfoActivity.ViewHolder and clears the same thirteen again on unbind. For each field, bind
 * looks the view up by id in the source with findRequiredView, then casts it to the field's type
 * with castView. The quoted field name in each call is the description ButterKnife uses if the id
 * is missing or the cast fails. The holder's constructor starts this binding, and every field must
 * exist in the inflated ask_info_head layout.
 */
package com.weldano.sunmobile.ask;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class AskInfoActivity$ViewHolder$$ViewBinder<T extends AskInfoActivity.ViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The order of lookups does not matter: each pair reuses the local view only until the next
    // findRequiredView call.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ask_civ_head, "field 'askCivHead'");
    target.askCivHead = finder.castView(view, R.id.ask_civ_head, "field 'askCivHead'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_name, "field 'askTvName'");
    target.askTvName = finder.castView(view, R.id.ask_tv_name, "field 'askTvName'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_time, "field 'askTvTime'");
    target.askTvTime = finder.castView(view, R.id.ask_tv_time, "field 'askTvTime'");
    view = (View) finder.findRequiredView(source, R.id.ask_iv_goldicon, "field 'askIvGoldicon'");
    target.askIvGoldicon = finder.castView(view, R.id.ask_iv_goldicon, "field 'askIvGoldicon'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_rewardnum, "field 'askTvRewardnum'");
    target.askTvRewardnum = finder.castView(view, R.id.ask_tv_rewardnum, "field 'askTvRewardnum'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_reward, "field 'askTvReward'");
    target.askTvReward = finder.castView(view, R.id.ask_tv_reward, "field 'askTvReward'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_context, "field 'askTvContext'");
    target.askTvContext = finder.castView(view, R.id.ask_tv_context, "field 'askTvContext'");
    view = (View) finder.findRequiredView(source, R.id.ask_nsgv_img, "field 'askNsgvImg'");
    target.askNsgvImg = finder.castView(view, R.id.ask_nsgv_img, "field 'askNsgvImg'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_addtext, "field 'askTvAddtext'");
    target.askTvAddtext = finder.castView(view, R.id.ask_tv_addtext, "field 'askTvAddtext'");
    view = (View) finder.findRequiredView(source, R.id.ask_ll_content, "field 'askLlContent'");
    target.askLlContent = finder.castView(view, R.id.ask_ll_content, "field 'askLlContent'");
    view = (View) finder.findRequiredView(source, R.id.ask_bt_addquestion, "field 'askBtAddquestion'");
    target.askBtAddquestion = finder.castView(view, R.id.ask_bt_addquestion, "field 'askBtAddquestion'");
    view = (View) finder.findRequiredView(source, R.id.ask_rl_addquestion, "field 'askRlAddquestion'");
    target.askRlAddquestion = finder.castView(view, R.id.ask_rl_addquestion, "field 'askRlAddquestion'");
    view = (View) finder.findRequiredView(source, R.id.ask_iv_del, "field 'askIvDel'");
    target.askIvDel = finder.castView(view, R.id.ask_iv_del, "field 'askIvDel'");
  }

  /**
   * Drops every view reference so the holder stops pointing at the header's views; no view is
   * detached or changed.
   */
  @Override 
  public void unbind(T target) {
    target.askCivHead = null;
    target.askTvName = null;
    target.askTvTime = null;
    target.askIvGoldicon = null;
    target.askTvRewardnum = null;
    target.askTvReward = null;
    target.askTvContext = null;
    target.askNsgvImg = null;
    target.askTvAddtext = null;
    target.askLlContent = null;
    target.askBtAddquestion = null;
    target.askRlAddquestion = null;
    target.askIvDel = null;
  }
}
