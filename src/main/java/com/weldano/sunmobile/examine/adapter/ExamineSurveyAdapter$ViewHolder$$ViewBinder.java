/*
 * Fills the three TextView fields of the survey row holder from views looked up by id in the given
 * source, and nulls them again on unbind.
 */
package com.weldano.sunmobile.examine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class ExamineSurveyAdapter$ViewHolder$$ViewBinder<T extends ExamineSurveyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is first found as a required view and then cast to TextView; the quoted field name
    // labels that field in what the finder reports when either step fails.
    view = (View) finder.findRequiredView(source, R.id.tv_survey_name, "field 'tvSurveyName'");
      target.tvSurveyName = (TextView) finder.castView(view, R.id.tv_survey_name, "field 'tvSurveyName'");
    view = (View) finder.findRequiredView(source, R.id.tv_survey_date, "field 'tvSurveyDate'");
      target.tvSurveyDate = (TextView) finder.castView(view, R.id.tv_survey_date, "field 'tvSurveyDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_survey_status, "field 'tvSurveyStatus'");
      target.tvSurveyStatus = (TextView) finder.castView(view, R.id.tv_survey_status, "field 'tvSurveyStatus'");
  }

  @Override
  public void unbind(T target) {
    target.tvSurveyName = null;
    target.tvSurveyDate = null;
    target.tvSurveyStatus = null;
  }
}
