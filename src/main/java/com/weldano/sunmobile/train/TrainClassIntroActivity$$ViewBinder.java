/*
 * Finds each widget of the course intro screen by its layout id in the given source and assigns
 * it, cast to the field's type, to the matching field of the activity. unbind clears the same
 * fields so the activity drops its references to the views.
 */
package com.weldano.sunmobile.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.NoScrollListView;

// Generated code from Butter Knife. Do not modify!
public class TrainClassIntroActivity$$ViewBinder<T extends TrainClassIntroActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: findRequiredView fails with an error naming the field when the layout
   * lacks it, and castView fails when the view found has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_train_img, "field 'mIvTrainImg'");
    target.mIvTrainImg = finder.castView(view, R.id.iv_train_img, "field 'mIvTrainImg'");
    view = finder.findRequiredView(source, R.id.tv_name_train, "field 'mTvNameTrain'");
    target.mTvNameTrain = finder.castView(view, R.id.tv_name_train, "field 'mTvNameTrain'");
    view = finder.findRequiredView(source, R.id.tv_address_train, "field 'mTvAddressTrain'");
    target.mTvAddressTrain = finder.castView(view, R.id.tv_address_train, "field 'mTvAddressTrain'");
    view = finder.findRequiredView(source, R.id.tv_detail_address_train, "field 'mTvDetailAddressTrain'");
    target.mTvDetailAddressTrain = finder.castView(view, R.id.tv_detail_address_train, "field 'mTvDetailAddressTrain'");
    view = finder.findRequiredView(source, R.id.iv_position_train, "field 'mIvPositionTrain'");
    target.mIvPositionTrain = finder.castView(view, R.id.iv_position_train, "field 'mIvPositionTrain'");
    view = finder.findRequiredView(source, R.id.tv_number_train, "field 'mTvNumberTrain'");
    target.mTvNumberTrain = finder.castView(view, R.id.tv_number_train, "field 'mTvNumberTrain'");
    // The date text field is bound from the iv_date_train id; id and field name differ, so look up
    // by id when changing either.
    view = finder.findRequiredView(source, R.id.iv_date_train, "field 'mTvDateTrain'");
    target.mTvDateTrain = finder.castView(view, R.id.iv_date_train, "field 'mTvDateTrain'");
    view = finder.findRequiredView(source, R.id.tv_intro_train, "field 'mTvIntroTrain'");
    target.mTvIntroTrain = finder.castView(view, R.id.tv_intro_train, "field 'mTvIntroTrain'");
    view = finder.findRequiredView(source, R.id.tv_enroll_train, "field 'mTvEnrollTrain'");
    target.mTvEnrollTrain = finder.castView(view, R.id.tv_enroll_train, "field 'mTvEnrollTrain'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    // The divider field is declared as a plain View, so the found view is assigned directly
    // without castView.
    target.mVLine = view;
    view = finder.findRequiredView(source, R.id.iv_schedule_intro, "field 'mIvScheduleIntro'");
    target.mIvScheduleIntro = finder.castView(view, R.id.iv_schedule_intro, "field 'mIvScheduleIntro'");
    view = finder.findRequiredView(source, R.id.lv_schedule_train, "field 'mLvScheduleTrain'");
    target.mLvScheduleTrain = finder.castView(view, R.id.lv_schedule_train, "field 'mLvScheduleTrain'");
    // The schedule header field is bound from rl_train_schedule; the activity attaches its
    // schedule toggle listener to this view.
    view = finder.findRequiredView(source, R.id.rl_train_schedule, "field 'rvTrainSchedule'");
    target.rvTrainSchedule = finder.castView(view, R.id.rl_train_schedule, "field 'rvTrainSchedule'");
  }

  /**
   * Nulls every field that bind set; the activity must not touch them afterwards until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.mIvTrainImg = null;
    target.mTvNameTrain = null;
    target.mTvAddressTrain = null;
    target.mTvDetailAddressTrain = null;
    target.mIvPositionTrain = null;
    target.mTvNumberTrain = null;
    target.mTvDateTrain = null;
    target.mTvIntroTrain = null;
    target.mTvEnrollTrain = null;
    target.mVLine = null;
    target.mIvScheduleIntro = null;
    target.mLvScheduleTrain = null;
    target.rvTrainSchedule = null;
  }
}
