/*
 * Connects the five views of a message row to the fields of MessageListAdapter.ViewHolder, and
 * releases them again. bind looks up each view by its ID inside source with findRequiredView, then
 * casts it to the field's type with castView. The quoted field name goes into the error raised
 * when a view is missing or has the wrong type. The IDs must exist in the row layout for bind to
 * succeed.
 */
package com.weldano.sunmobile.push;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_message_item_title, "field 'tvMessageItemTitle'");
    target.tvMessageItemTitle = finder.castView(view, R.id.tv_message_item_title, "field 'tvMessageItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_message_item_point, "field 'tvMessageItemPoint'");
    target.tvMessageItemPoint = finder.castView(view, R.id.tv_message_item_point, "field 'tvMessageItemPoint'");
    view = finder.findRequiredView(source, R.id.tv_message_item_1, "field 'tvMessageItem1'");
    target.tvMessageItem1 = finder.castView(view, R.id.tv_message_item_1, "field 'tvMessageItem1'");
    view = finder.findRequiredView(source, R.id.tv_message_item_2, "field 'tvMessageItem2'");
    target.tvMessageItem2 = finder.castView(view, R.id.tv_message_item_2, "field 'tvMessageItem2'");
    view = finder.findRequiredView(source, R.id.tv_message_item_3, "field 'tvMessageItem3'");
    target.tvMessageItem3 = finder.castView(view, R.id.tv_message_item_3, "field 'tvMessageItem3'");
  }

  /**
   * Every field is set to null so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvMessageItemTitle = null;
    target.tvMessageItemPoint = null;
    target.tvMessageItem1 = null;
    target.tvMessageItem2 = null;
    target.tvMessageItem3 = null;
  }
}
