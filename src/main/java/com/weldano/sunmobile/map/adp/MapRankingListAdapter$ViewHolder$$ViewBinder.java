/*
 * Attaches the five views of a ranking row to MapRankingListAdapter.ViewHolder: the avatar
 * CircleImageView, then the account, name, score and rank texts. bind is reached through
 * ButterKnife.bind in the holder's constructor, and unbind sets each field back to null.
 */
package com.weldano.sunmobile.map.adp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class MapRankingListAdapter$ViewHolder$$ViewBinder<T extends MapRankingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView reports a missing id and castView reports a view of the wrong class, both
    // naming the field. So the row layout must define all five ids with these view types.
    target.mineHeadImgCiv = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.mine_head_img_civ, "field 'mineHeadImgCiv'"), R.id.mine_head_img_civ, "field 'mineHeadImgCiv'");
    target.mapTvAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.map_tv_account, "field 'mapTvAccount'"), R.id.map_tv_account, "field 'mapTvAccount'");
    target.mapTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.map_tv_name, "field 'mapTvName'"), R.id.map_tv_name, "field 'mapTvName'");
    target.mapTvScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.map_tv_score, "field 'mapTvScore'"), R.id.map_tv_score, "field 'mapTvScore'");
    target.mapTvRank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.map_tv_rank, "field 'mapTvRank'"), R.id.map_tv_rank, "field 'mapTvRank'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the holder keeps no references to the row's views.
    target.mineHeadImgCiv = null;
    target.mapTvAccount = null;
    target.mapTvName = null;
    target.mapTvScore = null;
    target.mapTvRank = null;
  }
}
