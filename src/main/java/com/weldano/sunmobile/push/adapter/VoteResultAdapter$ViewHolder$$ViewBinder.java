/*
 * Binds the eight views of VoteResultAdapter.ViewHolder: the avatar, vote button, progress bar,
 * option name, percentage label, two progress containers and vote count. Each view must exist in
 * the source, every field except the plain-View bar is type-checked by castView, and unbind clears
 * all eight fields.
 */
package com.weldano.sunmobile.push.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class VoteResultAdapter$ViewHolder$$ViewBinder<T extends VoteResultAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // VoteResultAdapter and VoteAdapter both inflate item_adp_vote, so that layout must hold all
    // eight of these ids as well as the voting views.
    view = (View) finder.findRequiredView(source, R.id.civ_vote_img, "field 'civVoteImg'");
    target.civVoteImg = (CircleImageView) finder.castView(view, R.id.civ_vote_img, "field 'civVoteImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_vote, "field 'tvVote'");
    target.tvVote = (TextView) finder.castView(view, R.id.tv_vote, "field 'tvVote'");
    // The progress bar field is a plain View, so the found view is assigned directly without a
    // castView type check.
    view = (View) finder.findRequiredView(source, R.id.v_vote_progress, "field 'vVoteProgress'");
    target.vVoteProgress = (View) view;
    view = (View) finder.findRequiredView(source, R.id.tv_vote_name, "field 'tvVoteName'");
    target.tvVoteName = (TextView) finder.castView(view, R.id.tv_vote_name, "field 'tvVoteName'");
    view = (View) finder.findRequiredView(source, R.id.tv_vote_progress, "field 'tvVoteProgress'");
    target.tvVoteProgress = (TextView) finder.castView(view, R.id.tv_vote_progress, "field 'tvVoteProgress'");
    view = (View) finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'");
    target.rlProgress = (RelativeLayout) finder.castView(view, R.id.rl_progress, "field 'rlProgress'");
    view = (View) finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = (LinearLayout) finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = (View) finder.findRequiredView(source, R.id.tv_vote_num, "field 'tvVoteNum'");
    target.tvVoteNum = (TextView) finder.castView(view, R.id.tv_vote_num, "field 'tvVoteNum'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same eight fields so the holder no longer refers to the row's views.
    target.civVoteImg = null;
    target.tvVote = null;
    target.vVoteProgress = null;
    target.tvVoteName = null;
    target.tvVoteProgress = null;
    target.rlProgress = null;
    target.llProgress = null;
    target.tvVoteNum = null;
  }
}
