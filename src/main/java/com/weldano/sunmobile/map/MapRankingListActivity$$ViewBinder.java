/*
 * Copies the seven views of the ranking screen into fields of MapRankingListActivity, and later
 * clears those fields. bind looks up each id with findRequiredView, which fails when the view is
 * absent from the layout, and then casts the view to the field's type. The quoted string names the
 * field in that failure message. unbind sets the same fields to null so the activity no longer
 * holds the views.
 */
package com.weldano.sunmobile.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class MapRankingListActivity$$ViewBinder<T extends MapRankingListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The fields are package-private in the activity, so this class, which is in the same package,
    // can assign them directly.
    view = finder.findRequiredView(source, R.id.map_tv_myscore, "field 'mapTvMyscore'");
    target.mapTvMyscore = finder.castView(view, R.id.map_tv_myscore, "field 'mapTvMyscore'");
    view = finder.findRequiredView(source, R.id.map_tv_scoreavg, "field 'mapTvScoreavg'");
    target.mapTvScoreavg = finder.castView(view, R.id.map_tv_scoreavg, "field 'mapTvScoreavg'");
    view = finder.findRequiredView(source, R.id.map_lv, "field 'mapLv'");
    target.mapLv = finder.castView(view, R.id.map_lv, "field 'mapLv'");
    view = finder.findRequiredView(source, R.id.map_tv_startlearn, "field 'mapTvStartlearn'");
    target.mapTvStartlearn = finder.castView(view, R.id.map_tv_startlearn, "field 'mapTvStartlearn'");
    view = finder.findRequiredView(source, R.id.map_tv_starttest, "field 'mapTvStarttest'");
    target.mapTvStarttest = finder.castView(view, R.id.map_tv_starttest, "field 'mapTvStarttest'");
    view = finder.findRequiredView(source, R.id.mine_head_img_civ, "field 'mineHeadImgCiv'");
    target.mineHeadImgCiv = finder.castView(view, R.id.mine_head_img_civ, "field 'mineHeadImgCiv'");
    view = finder.findRequiredView(source, R.id.map_ll, "field 'mapLl'");
    target.mapLl = finder.castView(view, R.id.map_ll, "field 'mapLl'");
  }

  @Override
  public void unbind(T target) {
    // This must null exactly the fields that bind sets; a field added to one method must also be
    // added to the other.
    target.mapTvMyscore = null;
    target.mapTvScoreavg = null;
    target.mapLv = null;
    target.mapTvStartlearn = null;
    target.mapTvStarttest = null;
    target.mineHeadImgCiv = null;
    target.mapLl = null;
  }
}
