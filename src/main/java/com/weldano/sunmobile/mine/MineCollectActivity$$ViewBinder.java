/*
 * Generated binder that connects the collect screen's views to the activity's package-visible
 * fields. bind looks up each of the eight views by id in source with findRequiredView, then casts
 * the text and image views to their field types; the three tab underlines stay plain View. unbind
 * sets the same eight fields back to null, so it has to mirror bind whenever a field is added or
 * renamed.
 */
package com.weldano.sunmobile.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MineCollectActivity$$ViewBinder<T extends com.weldano.sunmobile.mine.MineCollectActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_title_back, "field 'mTvTitleBack'");
    target.mTvTitleBack = finder.castView(view, R.id.include_title_back, "field 'mTvTitleBack'");
    view = finder.findRequiredView(source, R.id.mine_collect_course_tv, "field 'mTvTitleCourse'");
    target.mTvTitleCourse = finder.castView(view, R.id.mine_collect_course_tv, "field 'mTvTitleCourse'");
    view = finder.findRequiredView(source, R.id.mine_collect_question_tv, "field 'mTvTitleQuestion'");
    target.mTvTitleQuestion = finder.castView(view, R.id.mine_collect_question_tv, "field 'mTvTitleQuestion'");
    view = finder.findRequiredView(source, R.id.mine_collect_note_tv, "field 'mTvTitleNote'");
    target.mTvTitleNote = finder.castView(view, R.id.mine_collect_note_tv, "field 'mTvTitleNote'");
    // Underline fields are declared as View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.mine_collect_course_line, "field 'mTvCourseLine'");
    target.mTvCourseLine = view;
    view = finder.findRequiredView(source, R.id.mine_collect_question_line, "field 'mTvQuestionLine'");
    target.mTvQuestionLine = view;
    view = finder.findRequiredView(source, R.id.mine_collect_note_line, "field 'mTvNoteLine'");
    target.mTvNoteLine = view;
    view = finder.findRequiredView(source, R.id.include_title_search_iv, "field 'mIvTitleSearch'");
    target.mIvTitleSearch = finder.castView(view, R.id.include_title_search_iv, "field 'mIvTitleSearch'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the view tree after unbinding.
    target.mTvTitleBack = null;
    target.mTvTitleCourse = null;
    target.mTvTitleQuestion = null;
    target.mTvTitleNote = null;
    target.mTvCourseLine = null;
    target.mTvQuestionLine = null;
    target.mTvNoteLine = null;
    target.mIvTitleSearch = null;
  }
}
