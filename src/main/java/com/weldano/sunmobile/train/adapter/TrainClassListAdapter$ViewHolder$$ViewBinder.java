/*
 * Binds the eight views of one course list row to the fields of TrainClassListAdapter.ViewHolder
 * and clears them again. bind looks up each view by id in source, failing if it is absent, and
 * casts it to the field's declared type. unbind nulls the same eight fields in the same order.
 */
package com.weldano.sunmobile.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class TrainClassListAdapter$ViewHolder$$ViewBinder<T extends TrainClassListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a failed lookup or cast reports which
    // field was involved.
    view = (View) finder.findRequiredView(source, R.id.iv_praise_train, "field 'ivPraiseTrain'");
    target.ivPraiseTrain = finder.castView(view, R.id.iv_praise_train, "field 'ivPraiseTrain'");
    view = (View) finder.findRequiredView(source, R.id.tv_praise_train, "field 'tvPraiseTrain'");
    target.tvPraiseTrain = finder.castView(view, R.id.tv_praise_train, "field 'tvPraiseTrain'");
    view = (View) finder.findRequiredView(source, R.id.iv_train_img, "field 'ivTrainImg'");
    target.ivTrainImg = finder.castView(view, R.id.iv_train_img, "field 'ivTrainImg'");
    view = (View) finder.findRequiredView(source, R.id.iv_state_train, "field 'ivStateTrain'");
    target.ivStateTrain = finder.castView(view, R.id.iv_state_train, "field 'ivStateTrain'");
    view = (View) finder.findRequiredView(source, R.id.tv_name_train, "field 'tvNameTrain'");
    target.tvNameTrain = finder.castView(view, R.id.tv_name_train, "field 'tvNameTrain'");
    view = (View) finder.findRequiredView(source, R.id.ll_praise_train, "field 'llPraiseTrain'");
    target.llPraiseTrain = finder.castView(view, R.id.ll_praise_train, "field 'llPraiseTrain'");
    view = (View) finder.findRequiredView(source, R.id.tv_date_train, "field 'tvDateTrain'");
    target.tvDateTrain = finder.castView(view, R.id.tv_date_train, "field 'tvDateTrain'");
    view = (View) finder.findRequiredView(source, R.id.tv_address_train, "field 'tvAddressTrain'");
    target.tvAddressTrain = finder.castView(view, R.id.tv_address_train, "field 'tvAddressTrain'");
  }

  /**
   * Dropping the references lets the holder be kept without holding on to its row's views.
   */
  @Override public void unbind(T target) {
    target.ivPraiseTrain = null;
    target.tvPraiseTrain = null;
    target.ivTrainImg = null;
    target.ivStateTrain = null;
    target.tvNameTrain = null;
    target.llPraiseTrain = null;
    target.tvDateTrain = null;
    target.tvAddressTrain = null;
  }
}
