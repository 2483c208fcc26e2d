/*
 * Wires the eight widget fields of GlobalSearchListAdapter.ViewClassHolder to the views of a CLASS
 * row, and clears them again. ButterKnife.bind in the holder's constructor leads to bind here.
 * bind looks up each id under the source view and casts it to the field's type. unbind later nulls
 * the same eight fields, so the holder no longer references the row.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GlobalSearchListAdapter$ViewClassHolder$$ViewBinder<T extends GlobalSearchListAdapter.ViewClassHolder> implements ViewBinder<T> {
    /**
     * Each id must exist in the inflated row (train_adp_list, which getLayout picks for CLASS), or
     * findRequiredView throws. castView throws if the view has another type; for example,
     * ll_praise_train must be a LinearLayout. The quoted field name is the text those error
     * messages report.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_praise_train, "field 'ivPraiseTrain'");
        target.ivPraiseTrain = (ImageView) finder.castView(view, R.id.iv_praise_train, "field 'ivPraiseTrain'");
        view = finder.findRequiredView(source, R.id.tv_praise_train, "field 'tvPraiseTrain'");
        target.tvPraiseTrain = (TextView) finder.castView(view, R.id.tv_praise_train, "field 'tvPraiseTrain'");
        view = finder.findRequiredView(source, R.id.iv_train_img, "field 'ivTrainImg'");
        target.ivTrainImg = (ImageView) finder.castView(view, R.id.iv_train_img, "field 'ivTrainImg'");
        view = finder.findRequiredView(source, R.id.iv_state_train, "field 'ivStateTrain'");
        target.ivStateTrain = (ImageView) finder.castView(view, R.id.iv_state_train, "field 'ivStateTrain'");
        view = finder.findRequiredView(source, R.id.tv_name_train, "field 'tvNameTrain'");
        target.tvNameTrain = (TextView) finder.castView(view, R.id.tv_name_train, "field 'tvNameTrain'");
        view = finder.findRequiredView(source, R.id.ll_praise_train, "field 'llPraiseTrain'");
        target.llPraiseTrain = (LinearLayout) finder.castView(view, R.id.ll_praise_train, "field 'llPraiseTrain'");
        view = finder.findRequiredView(source, R.id.tv_date_train, "field 'tvDateTrain'");
        target.tvDateTrain = (TextView) finder.castView(view, R.id.tv_date_train, "field 'tvDateTrain'");
        view = finder.findRequiredView(source, R.id.tv_address_train, "field 'tvAddressTrain'");
        target.tvAddressTrain = (TextView) finder.castView(view, R.id.tv_address_train, "field 'tvAddressTrain'");
    }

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
