/*
 * Binds the four views of the experts-list holder by layout id and clears them on unbind.
 * ButterKnife.bind in the holder's constructor reaches this class by name.
 */
package com.weldano.sunmobile.ask.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class AskStudyExpertsListAdapter$ViewHolder$$ViewBinder<T extends AskStudyExpertsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must be present in the inflated item: findRequiredView fails rather than returning
   * null, and castView fails if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = (ImageView) finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_argee_count, "field 'tvUserArgeeCount'");
    target.tvUserArgeeCount = (TextView) finder.castView(view, R.id.tv_user_argee_count, "field 'tvUserArgeeCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_jf_count, "field 'tvUserJfCount'");
    target.tvUserJfCount = (TextView) finder.castView(view, R.id.tv_user_jf_count, "field 'tvUserJfCount'");
  }

  /**
   * Clearing the fields releases the item's views.
   */
  @Override public void unbind(T target) {
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserArgeeCount = null;
    target.tvUserJfCount = null;
  }
}
