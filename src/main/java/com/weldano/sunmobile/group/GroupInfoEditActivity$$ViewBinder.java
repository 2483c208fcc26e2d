/*
 * Binds six views from the source to the target activity's fields by resource id, casting each
 * view to the field's declared type. unbind clears the same six fields. ButterKnife's
 * findRequiredView fails if any id is missing from the layout, and the quoted field name in each
 * call identifies which binding failed.
 */
package com.weldano.sunmobile.group;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class GroupInfoEditActivity$$ViewBinder<T extends com.weldano.sunmobile.group.GroupInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is cast and stored in its field
    // immediately after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.civ_head_group, "field 'mCivHeadGroup'");
    target.mCivHeadGroup = finder.castView(view, R.id.civ_head_group, "field 'mCivHeadGroup'");
    view = finder.findRequiredView(source, R.id.ll_name_group, "field 'mLlNameGroup'");
    target.mLlNameGroup = finder.castView(view, R.id.ll_name_group, "field 'mLlNameGroup'");
    view = finder.findRequiredView(source, R.id.ll_intro_group, "field 'mLlIntroGroup'");
    target.mLlIntroGroup = finder.castView(view, R.id.ll_intro_group, "field 'mLlIntroGroup'");
    view = finder.findRequiredView(source, R.id.tv_next_group, "field 'mTvNextGroup'");
    target.mTvNextGroup = finder.castView(view, R.id.tv_next_group, "field 'mTvNextGroup'");
    view = finder.findRequiredView(source, R.id.tv_name_group, "field 'mTvNameGroup'");
    target.mTvNameGroup = finder.castView(view, R.id.tv_name_group, "field 'mTvNameGroup'");
    view = finder.findRequiredView(source, R.id.tv_intro_group, "field 'mTvIntroGroup'");
    target.mTvIntroGroup = finder.castView(view, R.id.tv_intro_group, "field 'mTvIntroGroup'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views, so bind must run
    // again before the fields are used.
    target.mCivHeadGroup = null;
    target.mLlNameGroup = null;
    target.mLlIntroGroup = null;
    target.mTvNextGroup = null;
    target.mTvNameGroup = null;
    target.mTvIntroGroup = null;
  }
}
