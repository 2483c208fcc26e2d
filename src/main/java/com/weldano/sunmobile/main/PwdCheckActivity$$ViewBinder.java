/*
 * Connects PwdCheckActivity's seventeen view fields to the views of its layout for ButterKnife.
 * bind looks up each id in source through the Finder and casts the result into the matching field.
 * unbind sets the same fields back to null. The fields are assigned directly, so they must not be
 * private in PwdCheckActivity, and this class must stay in the same package.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

/**
 * The bound type T is any PwdCheckActivity subclass, so subclasses reuse this binding as long as
 * their layout contains every id below.
 */
public class PwdCheckActivity$$ViewBinder<T extends PwdCheckActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each value is cast into its field right
        // away, so it is never read after the next assignment.
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error. A layout missing any of these ids therefore stops binding at that
        // id.
        view = finder.findRequiredView(source, R.id.tv_q1, "field 'tvQ1'");
        target.tvQ1 = finder.castView(view, R.id.tv_q1, "field 'tvQ1'");
        view = finder.findRequiredView(source, R.id.et_a1, "field 'etA1'");
        target.etA1 = finder.castView(view, R.id.et_a1, "field 'etA1'");
        view = finder.findRequiredView(source, R.id.tv_q2, "field 'tvQ2'");
        target.tvQ2 = finder.castView(view, R.id.tv_q2, "field 'tvQ2'");
        view = finder.findRequiredView(source, R.id.et_a2, "field 'etA2'");
        target.etA2 = finder.castView(view, R.id.et_a2, "field 'etA2'");
        view = finder.findRequiredView(source, R.id.tv_q3, "field 'tvQ3'");
        target.tvQ3 = finder.castView(view, R.id.tv_q3, "field 'tvQ3'");
        view = finder.findRequiredView(source, R.id.et_a3, "field 'etA3'");
        target.etA3 = finder.castView(view, R.id.et_a3, "field 'etA3'");
        // llStep1 and llStep2 are the two panels that changeStep switches between.
        view = finder.findRequiredView(source, R.id.ll_step1, "field 'llStep1'");
        target.llStep1 = finder.castView(view, R.id.ll_step1, "field 'llStep1'");
        view = finder.findRequiredView(source, R.id.tv_qy1, "field 'tvQy1'");
        target.tvQy1 = finder.castView(view, R.id.tv_qy1, "field 'tvQy1'");
        view = finder.findRequiredView(source, R.id.et_ay1, "field 'etAy1'");
        target.etAy1 = finder.castView(view, R.id.et_ay1, "field 'etAy1'");
        view = finder.findRequiredView(source, R.id.tv_qy2, "field 'tvQy2'");
        target.tvQy2 = finder.castView(view, R.id.tv_qy2, "field 'tvQy2'");
        view = finder.findRequiredView(source, R.id.et_ay2, "field 'etAy2'");
        target.etAy2 = finder.castView(view, R.id.et_ay2, "field 'etAy2'");
        view = finder.findRequiredView(source, R.id.tv_qy3, "field 'tvQy3'");
        target.tvQy3 = finder.castView(view, R.id.tv_qy3, "field 'tvQy3'");
        view = finder.findRequiredView(source, R.id.et_ay3, "field 'etAy3'");
        target.etAy3 = finder.castView(view, R.id.et_ay3, "field 'etAy3'");
        view = finder.findRequiredView(source, R.id.ll_step2, "field 'llStep2'");
        target.llStep2 = finder.castView(view, R.id.ll_step2, "field 'llStep2'");
        view = finder.findRequiredView(source, R.id.tv_last, "field 'tvLast'");
        target.tvLast = finder.castView(view, R.id.tv_last, "field 'tvLast'");
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
        target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
        view = finder.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd'");
        target.tvPwd = finder.castView(view, R.id.tv_pwd, "field 'tvPwd'");
    }

    /**
     * Must clear exactly the fields bind sets. A field bound above but left out here would keep
     * its view referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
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
