/*
 * Copies a fill-in-blank row's container, prompt text and input field from the inflated view into
 * a FillBlankViewHolder's fields, looking each one up by resource id, and nulls them again on
 * unbind. ButterKnife's findRequiredView throws an exception naming the field when a view is
 * absent, so the layout must contain all three ids.
 */
package com.weldano.sunmobile.map.adp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapExamTestAnswerAdapter$FillBlankViewHolder$$ViewBinder<T extends MapExamTestAnswerAdapter.FillBlankViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.examine_ll_f, "field 'examineLlF'");
        target.examineLlF = finder.castView(view, R.id.examine_ll_f, "field 'examineLlF'");
        view = finder.findRequiredView(source, R.id.examine_tv_f, "field 'examineTvF'");
        target.examineTvF = finder.castView(view, R.id.examine_tv_f, "field 'examineTvF'");
        view = finder.findRequiredView(source, R.id.examine_et_f, "field 'examineEtF'");
        target.examineEtF = finder.castView(view, R.id.examine_et_f, "field 'examineEtF'");
    }

    @Override
    public void unbind(T target) {
        target.examineLlF = null;
        target.examineTvF = null;
        target.examineEtF = null;

    }
}
