/*
 * Connects the about-app activity to its layout. bind looks up four required views by id in the
 * given source, casts each one to its widget type and stores it in the target's package-visible
 * field. unbind sets the same four fields back to null.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MineWithAppActivity$$ViewBinder<T extends com.weldano.sunmobile.mine.MineWithAppActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, and the
    // quoted text names the field in that error. A layout without any one of these four ids
    // therefore fails to bind.
    view = (View) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = (View) finder.findRequiredView(source, R.id.tv_mine_app_copyright, "field 'tvCopyRight'");
    target.tvCopyRight = (TextView) finder.castView(view, R.id.tv_mine_app_copyright, "field 'tvCopyRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_function_with, "field 'llFunctionWith'");
    target.llFunctionWith = (LinearLayout) finder.castView(view, R.id.ll_function_with, "field 'llFunctionWith'");
    view = (View) finder.findRequiredView(source, R.id.ll_feedback_with, "field 'llFeedbackWith'");
    target.llFeedbackWith = (LinearLayout) finder.castView(view, R.id.ll_feedback_with, "field 'llFeedbackWith'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the view references means the activity must not touch these fields after unbind.
    target.tvVersion = null;
    target.tvCopyRight = null;
    target.llFunctionWith = null;
    target.llFeedbackWith = null;
  }
}
