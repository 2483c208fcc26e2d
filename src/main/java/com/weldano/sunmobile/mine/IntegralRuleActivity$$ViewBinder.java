/*
 * Binds and clears the single content container of the integral rule screen: bind looks up
 * R.id.ll_content in the source as a required view and casts it, and unbind sets the reference
 * back to null.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class IntegralRuleActivity$$ViewBinder<T extends com.weldano.sunmobile.mine.IntegralRuleActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
  }

  @Override
  public void unbind(T target) {
    target.ll_content = null;
  }
}
