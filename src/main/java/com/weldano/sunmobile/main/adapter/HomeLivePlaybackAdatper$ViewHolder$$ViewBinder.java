/*
 * Attaches the five views of the shared home card layout to the fields of
 * HomeLivePlaybackAdatper.ViewHolder. Each view is required by id in the source, so a missing id
 * makes bind fail with a message naming the field. Each view is then cast to the field's declared
 * type, and a mismatch fails there too.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class HomeLivePlaybackAdatper$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.main.adapter.HomeLivePlaybackAdatper.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_mainItem1_bg, "field 'imgMainItem1Bg'");
    target.imgMainItem1Bg = finder.castView(view, R.id.img_mainItem1_bg, "field 'imgMainItem1Bg'");
    view = finder.findRequiredView(source, R.id.tv_mainItem1_zanNum, "field 'tvMainItem1ZanNum'");
    target.tvMainItem1ZanNum = finder.castView(view, R.id.tv_mainItem1_zanNum, "field 'tvMainItem1ZanNum'");
    view = finder.findRequiredView(source, R.id.tv_mainItem1_viewNum, "field 'tvMainItem1ViewNum'");
    target.tvMainItem1ViewNum = finder.castView(view, R.id.tv_mainItem1_viewNum, "field 'tvMainItem1ViewNum'");
    view = finder.findRequiredView(source, R.id.tv_mainItem1_title, "field 'tvMainItem1Title'");
    target.tvMainItem1Title = finder.castView(view, R.id.tv_mainItem1_title, "field 'tvMainItem1Title'");
    // llLayout is the card container that takes the click listener in the adapter, so it is bound
    // like the display views.
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Clears all five fields set in bind so the holder drops its references to the card's views; the
   * holder needs a new bind before reuse.
   */
  @Override public void unbind(T target) {
    target.imgMainItem1Bg = null;
    target.tvMainItem1ZanNum = null;
    target.tvMainItem1ViewNum = null;
    target.tvMainItem1Title = null;
    target.llLayout = null;
  }
}
