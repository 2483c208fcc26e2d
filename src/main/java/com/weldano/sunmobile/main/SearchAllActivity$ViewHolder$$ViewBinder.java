/*
 * Fills the five item TextViews of the search-type popup holder from the inflated popup view,
 * matched by id. unbind clears the same fields.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class SearchAllActivity$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.main.SearchAllActivity.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its field description if the popup layout lacks the id or the view is
    // not a TextView. The holder's constructor relies on all five being set before it labels them.
    view = finder.findRequiredView(source, R.id.tv_popup_course, "field 'tvPopupCourse'");
    target.tvPopupCourse = finder.castView(view, R.id.tv_popup_course, "field 'tvPopupCourse'");
    view = finder.findRequiredView(source, R.id.tv_popup_question, "field 'tvPopupQuestion'");
    target.tvPopupQuestion = finder.castView(view, R.id.tv_popup_question, "field 'tvPopupQuestion'");
    view = finder.findRequiredView(source, R.id.tv_popup_person, "field 'tvPopupPerson'");
    target.tvPopupPerson = finder.castView(view, R.id.tv_popup_person, "field 'tvPopupPerson'");
    view = finder.findRequiredView(source, R.id.tv_popup_train, "field 'tvPopupTrain'");
    target.tvPopupTrain = finder.castView(view, R.id.tv_popup_train, "field 'tvPopupTrain'");
    view = finder.findRequiredView(source, R.id.tv_popup_note, "field 'tvPopupNote'");
    target.tvPopupNote = finder.castView(view, R.id.tv_popup_note, "field 'tvPopupNote'");
  }

  @Override public void unbind(T target) {
    // Only these five references are cleared; the popup view itself stays owned by the activity's
    // PopupWindow.
    target.tvPopupCourse = null;
    target.tvPopupQuestion = null;
    target.tvPopupPerson = null;
    target.tvPopupTrain = null;
    target.tvPopupNote = null;
  }
}
