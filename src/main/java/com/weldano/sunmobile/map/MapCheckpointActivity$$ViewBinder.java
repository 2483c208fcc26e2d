/*
 * Fills every view field of MapCheckpointActivity from its inflated layout. The fields cover the
 * title and learn/pass counters, the detail web view, the PDF/PPT page banner and its thumbnail
 * list, the preview button, the resource containers and the video frame with its play icon. The
 * activity reads these fields in its network callbacks and click handler, so bind must complete
 * before any of them run. unbind releases them all.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapCheckpointActivity$$ViewBinder<T extends com.weldano.sunmobile.map.MapCheckpointActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id below goes through findRequiredView, which fails with the quoted field name if the
    // layout lacks it. The result is then cast to the field's declared type, such as TextView,
    // CustomWebView, ConvenientBanner or RecyclerView.
    View view;
    view = finder.findRequiredView(source, R.id.map_tv_title, "field 'mapTvTitle'");
    target.mapTvTitle = finder.castView(view, R.id.map_tv_title, "field 'mapTvTitle'");
    view = finder.findRequiredView(source, R.id.map_tv_alread, "field 'mapTvAlread'");
    target.mapTvAlread = finder.castView(view, R.id.map_tv_alread, "field 'mapTvAlread'");
    view = finder.findRequiredView(source, R.id.map_tv_pass, "field 'mapTvPass'");
    target.mapTvPass = finder.castView(view, R.id.map_tv_pass, "field 'mapTvPass'");
    view = finder.findRequiredView(source, R.id.map_tv_startlearn, "field 'mapTvStartlearn'");
    target.mapTvStartlearn = finder.castView(view, R.id.map_tv_startlearn, "field 'mapTvStartlearn'");
    view = finder.findRequiredView(source, R.id.tv_liveIntroductionTitle, "field 'tvLiveIntroductionTitle'");
    target.tvLiveIntroductionTitle = finder.castView(view, R.id.tv_liveIntroductionTitle, "field 'tvLiveIntroductionTitle'");
    view = finder.findRequiredView(source, R.id.map_ll_content, "field 'mapLlContent'");
    target.mapLlContent = finder.castView(view, R.id.map_ll_content, "field 'mapLlContent'");
    view = finder.findRequiredView(source, R.id.map_wv, "field 'mapWv'");
    target.mapWv = finder.castView(view, R.id.map_wv, "field 'mapWv'");
    view = finder.findRequiredView(source, R.id.map_bl_banner, "field 'mapBlBanner'");
    target.mapBlBanner = finder.castView(view, R.id.map_bl_banner, "field 'mapBlBanner'");
    view = finder.findRequiredView(source, R.id.map_rv, "field 'mapRv'");
    target.mapRv = finder.castView(view, R.id.map_rv, "field 'mapRv'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view = finder.findRequiredView(source, R.id.map_res, "field 'mapRes'");
    target.mapRes = finder.castView(view, R.id.map_res, "field 'mapRes'");
    view = finder.findRequiredView(source, R.id.map_ll_res, "field 'mapLlRes'");
    target.mapLlRes = finder.castView(view, R.id.map_ll_res, "field 'mapLlRes'");
    view = finder.findRequiredView(source, R.id.map_iv_bg, "field 'mapIvBg'");
    target.mapIvBg = finder.castView(view, R.id.map_iv_bg, "field 'mapIvBg'");
    view = finder.findRequiredView(source, R.id.map_iv_play, "field 'mapIvPlay'");
    target.mapIvPlay = finder.castView(view, R.id.map_iv_play, "field 'mapIvPlay'");
    view = finder.findRequiredView(source, R.id.map_rl_res, "field 'mapRlRes'");
    target.mapRlRes = finder.castView(view, R.id.map_rl_res, "field 'mapRlRes'");
    // flVideo is the container that the activity replaces with its player fragment, using the same
    // fl_video id.
    view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
    view = finder.findRequiredView(source, R.id.map_iv_videoplay, "field 'mapIvVideoplay'");
    target.mapIvVideoplay = finder.castView(view, R.id.map_iv_videoplay, "field 'mapIvVideoplay'");
  }

  /**
   * Nulls all seventeen bound fields, in the order they were set.
   */
  @Override
  public void unbind(T target) {
    target.mapTvTitle = null;
    target.mapTvAlread = null;
    target.mapTvPass = null;
    target.mapTvStartlearn = null;
    target.tvLiveIntroductionTitle = null;
    target.mapLlContent = null;
    target.mapWv = null;
    target.mapBlBanner = null;
    target.mapRv = null;
    target.ivShow = null;
    target.mapRes = null;
    target.mapLlRes = null;
    target.mapIvBg = null;
    target.mapIvPlay = null;
    target.mapRlRes = null;
    target.flVideo = null;
    target.mapIvVideoplay = null;
  }
}
