/*
 * Looks up the required notice EditText by its id in the given source, casts it, and stores it in
 * the activity's mEtNoticeGroup field. unbind clears that field again.
 */
package com.weldano.sunmobile.group;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class GroupEditNoticeActivity$$ViewBinder<T extends com.weldano.sunmobile.group.GroupEditNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // EditText com.weldano.sunmobile.group.GroupEditNoticeActivity.mEtNoticeGroup
    view = (View) finder.findRequiredView(source, R.id.et_notice_group, "field 'mEtNoticeGroup'");
    target.mEtNoticeGroup = (EditText) finder.castView(view, R.id.et_notice_group, "field 'mEtNoticeGroup'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference means the activity no longer holds the view once it is unbound.
    target.mEtNoticeGroup = null;
  }
}
