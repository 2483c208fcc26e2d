/*
 * Looks up five views of the search screen by id in the given source and stores each one in the
 * matching field of the target activity. unbind later clears those same fields.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class SearchAllActivity$$ViewBinder<T extends com.weldano.sunmobile.main.SearchAllActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout. castView fails the same way when the view is not the field's type, so binding stops
    // at the first bad id.
    view = finder.findRequiredView(source, R.id.search_tv_cancel, "field 'searchTvCancel'");
    target.searchTvCancel = finder.castView(view, R.id.search_tv_cancel, "field 'searchTvCancel'");
    view = finder.findRequiredView(source, R.id.search_tv_title, "field 'searchTvTitle'");
    target.searchTvTitle = finder.castView(view, R.id.search_tv_title, "field 'searchTvTitle'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.include_content_fl, "field 'includeContentFl'");
    target.includeContentFl = finder.castView(view, R.id.include_content_fl, "field 'includeContentFl'");
  }

  @Override public void unbind(T target) {
    // Clearing every field that bind set means the activity stops holding these views after
    // unbind.
    target.searchTvCancel = null;
    target.searchTvTitle = null;
    target.searchEt = null;
    target.searchLl = null;
    target.includeContentFl = null;
  }
}
