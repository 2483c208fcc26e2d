/*
 * Binds the nine row views of the question-list holder by their layout ids and releases them
 * again. ButterKnife.bind, called from the holder's constructor, finds this class by the holder's
 * class name plus the $$ViewBinder suffix and calls bind with the inflated row. unbind clears the
 * same fields in the same order.
 */
package com.weldano.sunmobile.ask.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class AskListAdapter$ViewHolder$$ViewBinder<T extends AskListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first looked up by id in source and then cast to the field's type, and both calls
   * take the quoted field name so a failure can report which holder field it was. findRequiredView
   * fails instead of returning null, so the row layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ask_civ_head, "field 'askCivHead'");
    target.askCivHead = (CircleImageView) finder.castView(view, R.id.ask_civ_head, "field 'askCivHead'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_name, "field 'askTvName'");
    target.askTvName = (TextView) finder.castView(view, R.id.ask_tv_name, "field 'askTvName'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_time, "field 'askTvTime'");
    target.askTvTime = (TextView) finder.castView(view, R.id.ask_tv_time, "field 'askTvTime'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_title, "field 'askTvTitle'");
    target.askTvTitle = (TextView) finder.castView(view, R.id.ask_tv_title, "field 'askTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_reward, "field 'askTvReward'");
    target.askTvReward = (TextView) finder.castView(view, R.id.ask_tv_reward, "field 'askTvReward'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_rewardnum, "field 'askTvRewardnum'");
    target.askTvRewardnum = (TextView) finder.castView(view, R.id.ask_tv_rewardnum, "field 'askTvRewardnum'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_answer, "field 'askTvAnswer'");
    target.askTvAnswer = (TextView) finder.castView(view, R.id.ask_tv_answer, "field 'askTvAnswer'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_answernum, "field 'askTvAnswernum'");
    target.askTvAnswernum = (TextView) finder.castView(view, R.id.ask_tv_answernum, "field 'askTvAnswernum'");
    view = (View) finder.findRequiredView(source, R.id.ask_tv_state, "field 'askTvState'");
    target.askTvState = (TextView) finder.castView(view, R.id.ask_tv_state, "field 'askTvState'");
  }

  /**
   * Nulling each field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.askCivHead = null;
    target.askTvName = null;
    target.askTvTime = null;
    target.askTvTitle = null;
    target.askTvReward = null;
    target.askTvRewardnum = null;
    target.askTvAnswer = null;
    target.askTvAnswernum = null;
    target.askTvState = null;
  }
}
