/*
 * Binds the password-protection screen's views to the activity's package-private fields and
 * releases them again. bind takes a source to search, looks up each of the seventeen fields by
 * resource id, casts it to the field's type and stores it on the target; unbind clears the same
 * seventeen fields. bind must run before the activity uses any of these fields, since they stay
 * null until then.
 */
package com.weldano.sunmobile.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class PwdProtectionActivity$$ViewBinder<T extends PwdProtectionActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * rather than leave a null field. The quoted field name is the description Butter Knife uses in
   * that error and in a failed cast from castView.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.tvQ1 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_q1, "field 'tvQ1'"), R.id.tv_q1, "field 'tvQ1'"));
    target.etA1 = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_a1, "field 'etA1'"), R.id.et_a1, "field 'etA1'"));
    target.tvQ2 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_q2, "field 'tvQ2'"), R.id.tv_q2, "field 'tvQ2'"));
    target.etA2 = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_a2, "field 'etA2'"), R.id.et_a2, "field 'etA2'"));
    target.tvQ3 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_q3, "field 'tvQ3'"), R.id.tv_q3, "field 'tvQ3'"));
    target.etA3 = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_a3, "field 'etA3'"), R.id.et_a3, "field 'etA3'"));
    // These two LinearLayouts hold the entry step and the confirmation step, which the activity
    // shows and hides in turn.
    target.llStep1 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_step1, "field 'llStep1'"), R.id.ll_step1, "field 'llStep1'"));
    target.tvQy1 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_qy1, "field 'tvQy1'"), R.id.tv_qy1, "field 'tvQy1'"));
    target.etAy1 = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_ay1, "field 'etAy1'"), R.id.et_ay1, "field 'etAy1'"));
    target.tvQy2 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_qy2, "field 'tvQy2'"), R.id.tv_qy2, "field 'tvQy2'"));
    target.etAy2 = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_ay2, "field 'etAy2'"), R.id.et_ay2, "field 'etAy2'"));
    target.tvQy3 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_qy3, "field 'tvQy3'"), R.id.tv_qy3, "field 'tvQy3'"));
    target.etAy3 = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_ay3, "field 'etAy3'"), R.id.et_ay3, "field 'etAy3'"));
    target.llStep2 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_step2, "field 'llStep2'"), R.id.ll_step2, "field 'llStep2'"));
    target.tvLast = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_last, "field 'tvLast'"), R.id.tv_last, "field 'tvLast'"));
    target.tvSure = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'"), R.id.tv_sure, "field 'tvSure'"));
    target.tvPwd = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd'"), R.id.tv_pwd, "field 'tvPwd'"));
  }
  
  /**
   * Sets every bound field back to null, in the same order bind filled them, so the target no
   * longer holds references to the views; any later use of them in the activity would meet nulls.
   */
  @Override
  public void unbind(T target)
  {
    target.tvQ1 = null;
    target.etA1 = null;
    target.tvQ2 = null;
    target.etA2 = null;
    target.tvQ3 = null;
    target.etA3 = null;
    target.llStep1 = null;
    target.tvQy1 = null;
    target.etAy1 = null;
    target.tvQy2 = null;
    target.etAy2 = null;
    target.tvQy3 = null;
    target.etAy3 = null;
    target.llStep2 = null;
    target.tvLast = null;
    target.tvSure = null;
    target.tvPwd = null;
  }
}
