/*
 * Binds the activity's answer button and bottom bar by id on top of the views the parent binder
 * attaches, and clears both on unbind. Each method calls super first, so the inherited fields are
 * handled before these two.
 */
package com.weldano.sunmobile.ask;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder;

public class AskInfoActivity$$ViewBinder<T extends AskInfoActivity> extends BaseActivityWithTopList$$ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = (View) finder.findRequiredView(source, R.id.ask_bt_answer, "field 'askBtAnswer'");
    target.askBtAnswer = finder.castView(view, R.id.ask_bt_answer, "field 'askBtAnswer'");
    view = (View) finder.findRequiredView(source, R.id.ask_ll_bottom, "field 'askLlBottom'");
    target.askLlBottom = finder.castView(view, R.id.ask_ll_bottom, "field 'askLlBottom'");
  }

  @Override 
  public void unbind(T target) {
    super.unbind(target);
    target.askBtAnswer = null;
    target.askLlBottom = null;
  }
}
