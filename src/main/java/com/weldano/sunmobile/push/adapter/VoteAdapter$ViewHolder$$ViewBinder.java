/*
 * Connects the four views of VoteAdapter.ViewHolder: the avatar, the vote button text, the option
 * name and the progress container. bind looks each one up by id in the source and fails with the
 * quoted field name when it is missing or of the wrong type. unbind nulls all four fields.
 */
package com.weldano.sunmobile.push.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class VoteAdapter$ViewHolder$$ViewBinder<T extends VoteAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // The avatar is cast to the app's CircleImageView, so the layout must declare that widget
    // under this id.
    view = (View) finder.findRequiredView(source, R.id.civ_vote_img, "field 'civVoteImg'");
    target.civVoteImg = (CircleImageView) finder.castView(view, R.id.civ_vote_img, "field 'civVoteImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_vote, "field 'tvVote'");
    target.tvVote = (TextView) finder.castView(view, R.id.tv_vote, "field 'tvVote'");
    view = (View) finder.findRequiredView(source, R.id.tv_vote_name, "field 'tvVoteName'");
    target.tvVoteName = (TextView) finder.castView(view, R.id.tv_vote_name, "field 'tvVoteName'");
    view = (View) finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = (LinearLayout) finder.castView(view, R.id.ll_progress, "field 'llProgress'");
  }

  @Override
  public void unbind(T target) {
    // Releases the same four fields that bind set.
    target.civVoteImg = null;
    target.tvVote = null;
    target.tvVoteName = null;
    target.llProgress = null;
  }
}
