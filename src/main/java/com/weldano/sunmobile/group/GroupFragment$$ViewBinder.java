/*
 * Fills GroupFragment's two list views from the layout after the base class has bound its own
 * fields, and clears them again on unbind.
 */
package com.weldano.sunmobile.group;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragmentWithList$$ViewBinder;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeListView;

public class GroupFragment$$ViewBinder<T extends GroupFragment> extends BaseFragmentWithList$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first so the inherited fields are set before the list-specific ones;
    // unbind likewise calls super before nulling.
    super.bind(finder, target, source);

    View view;
    // Looks up the pull-to-refresh container and the swipe list by id and casts them to their
    // widget types; the quoted text names the target field in the error raised when a view is
    // missing or of the wrong type.
    view = (View) finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    view = (View) finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    target.mLoadMoreListView = (SwipeListView) finder.castView(view, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPtrFrameLayout = null;
    target.mLoadMoreListView = null;
  }
}
