/*
 * In bind, assigns the ListView with id im_msg_listview to the comment fragment's field, failing
 * if the id is absent; unbind clears that field.
 */
package com.weldano.sunmobile.live;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class LivePlayerCommentFragment$$ViewBinder<T extends LivePlayerCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_msg_listview, "field 'imMsgListview'");
    target.imMsgListview = finder.castView(view, R.id.im_msg_listview, "field 'imMsgListview'");
  }

  @Override public void unbind(T target) {
    target.imMsgListview = null;
  }
}
