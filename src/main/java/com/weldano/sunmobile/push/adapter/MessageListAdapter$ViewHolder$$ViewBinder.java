/*
 * Fills the five view fields of MessageListAdapter.ViewHolder from a row view and clears them
 * again. bind finds each view by id in the source and casts it to the field's type, and unbind
 * sets the same fields back to null so the holder no longer refers to the views.
 */
package com.weldano.sunmobile.push.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each field is filled in two steps. findRequiredView fails with the quoted field name if the
    // id is missing from the source, and castView checks that the view has the field's type. The
    // quoted string only appears in those error messages.
    view = (View) finder.findRequiredView(source, R.id.tv_message_item_title, "field 'tvMessageItemTitle'");
    target.tvMessageItemTitle = (TextView) finder.castView(view, R.id.tv_message_item_title, "field 'tvMessageItemTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_message_item_point, "field 'tvMessageItemPoint'");
    // The point marker is cast to ImageView, so the layout must declare an image view under this
    // id.
    target.tvMessageItemPoint = (ImageView) finder.castView(view, R.id.tv_message_item_point, "field 'tvMessageItemPoint'");
    view = (View) finder.findRequiredView(source, R.id.tv_message_item_1, "field 'tvMessageItem1'");
    target.tvMessageItem1 = (TextView) finder.castView(view, R.id.tv_message_item_1, "field 'tvMessageItem1'");
    view = (View) finder.findRequiredView(source, R.id.tv_message_item_2, "field 'tvMessageItem2'");
    target.tvMessageItem2 = (TextView) finder.castView(view, R.id.tv_message_item_2, "field 'tvMessageItem2'");
    view = (View) finder.findRequiredView(source, R.id.tv_message_item_3, "field 'tvMessageItem3'");
    target.tvMessageItem3 = (TextView) finder.castView(view, R.id.tv_message_item_3, "field 'tvMessageItem3'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind filled, so the holder drops its view references.
    target.tvMessageItemTitle = null;
    target.tvMessageItemPoint = null;
    target.tvMessageItem1 = null;
    target.tvMessageItem2 = null;
    target.tvMessageItem3 = null;
  }
}
