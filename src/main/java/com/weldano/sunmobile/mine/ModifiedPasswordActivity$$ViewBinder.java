/*
 * Connects the password screen to its layout through eleven views: three password inputs, three
 * eye icons, the confirm text, the old-password label and three row containers. bind finds each
 * required id in source, casts it to its widget type and assigns it to the target's field. unbind
 * nulls the same eleven fields.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class ModifiedPasswordActivity$$ViewBinder<T extends com.weldano.sunmobile.mine.ModifiedPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only holds each view between finding it and casting it.
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, so
    // each of these ids must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.et_input_original, "field 'mEtInputOriginal'");
    target.mEtInputOriginal = (EditText) finder.castView(view, R.id.et_input_original, "field 'mEtInputOriginal'");
    view = (View) finder.findRequiredView(source, R.id.et_input_new, "field 'mEtInputNew'");
    target.mEtInputNew = (EditText) finder.castView(view, R.id.et_input_new, "field 'mEtInputNew'");
    view = (View) finder.findRequiredView(source, R.id.et_input_again_new, "field 'mEtInputAgainNew'");
    target.mEtInputAgainNew = (EditText) finder.castView(view, R.id.et_input_again_new, "field 'mEtInputAgainNew'");
    // The confirm text is the one view whose label the activity changes in check and forget modes.
    view = (View) finder.findRequiredView(source, R.id.tv_modified_ok, "field 'mTvModifiedOk'");
    target.mTvModifiedOk = (TextView) finder.castView(view, R.id.tv_modified_ok, "field 'mTvModifiedOk'");
    // These three row containers are the ones the activity hides in check and forget modes.
    view = (View) finder.findRequiredView(source, R.id.ll_new, "field 'llNew'");
    target.llNew = (LinearLayout) finder.castView(view, R.id.ll_new, "field 'llNew'");
    view = (View) finder.findRequiredView(source, R.id.ll_again, "field 'llAgain'");
    target.llAgain = (LinearLayout) finder.castView(view, R.id.ll_again, "field 'llAgain'");
    view = (View) finder.findRequiredView(source, R.id.ll_old, "field 'llOld'");
    target.llOld = (LinearLayout) finder.castView(view, R.id.ll_old, "field 'llOld'");
    // The eye icons toggle the masking of the matching input.
    view = (View) finder.findRequiredView(source, R.id.iv_input_original, "field 'mIvInputOriginal'");
    target.mIvInputOriginal = (ImageView) finder.castView(view, R.id.iv_input_original, "field 'mIvInputOriginal'");
    view = (View) finder.findRequiredView(source, R.id.iv_input_new, "field 'mIvInputNew'");
    target.mIvInputNew = (ImageView) finder.castView(view, R.id.iv_input_new, "field 'mIvInputNew'");
    view = (View) finder.findRequiredView(source, R.id.iv_input_again_new, "field 'mIvInputAgainNew'");
    target.mIvInputAgainNew = (ImageView) finder.castView(view, R.id.iv_input_again_new, "field 'mIvInputAgainNew'");
    view = (View) finder.findRequiredView(source, R.id.tv_old, "field 'tvOld'");
    target.tvOld = (TextView) finder.castView(view, R.id.tv_old, "field 'tvOld'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no view references and must not use these fields.
    target.mEtInputOriginal = null;
    target.mEtInputNew = null;
    target.mEtInputAgainNew = null;
    target.mTvModifiedOk = null;
    target.llNew = null;
    target.llAgain = null;
    target.llOld = null;
    target.mIvInputOriginal = null;
    target.mIvInputNew = null;
    target.mIvInputAgainNew = null;
    target.tvOld = null;
  }
}
