/*
 * Wires the four views of the live-selection dialog into MineFragment.ViewLiveHolder: the title,
 * close button, list and confirm button. Each is looked up as required and cast to its field type,
 * and unbind nulls all four. ViewLiveHolder's constructor calls ButterKnife.bind, which reaches
 * this binder.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

/**
 * ViewBinder for MineFragment.ViewLiveHolder
 */
public class MineFragment$ViewLiveHolder$$ViewBinder<T extends MineFragment.ViewLiveHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // All four ids must exist in the live_currentneed layout the holder is built from, or the
      // lookup fails here.
      View view;
      view = finder.findRequiredView(source, R.id.live_tv_title, "field 'liveTvTitle'");
    target.liveTvTitle = (TextView) finder.castView(view, R.id.live_tv_title, "field 'liveTvTitle'");
      view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = (Button) finder.castView(view, R.id.btn_close, "field 'btnClose'");
      view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (ListView) finder.castView(view, R.id.lv, "field 'lv'");
      view = finder.findRequiredView(source, R.id.live_btn_sure, "field 'liveBtnSure'");
    target.liveBtnSure = (Button) finder.castView(view, R.id.live_btn_sure, "field 'liveBtnSure'");
  }

  @Override
  public void unbind(T target) {
    target.liveTvTitle = null;
    target.btnClose = null;
    target.lv = null;
    target.liveBtnSure = null;
  }
}
