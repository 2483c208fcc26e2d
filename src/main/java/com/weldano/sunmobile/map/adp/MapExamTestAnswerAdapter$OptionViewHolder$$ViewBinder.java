/*
 * Fills an OptionViewHolder's six fields from an inflated option row by resource id: the clickable
 * container, the check icon and label of the choice, and the result bar with its bar image and
 * percentage text. Each lookup goes through findRequiredView, so a layout missing any of these ids
 * fails at bind time instead of leaving a null field. Unbind clears every reference, so the holder
 * no longer points at the row's views.
 */
package com.weldano.sunmobile.map.adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapExamTestAnswerAdapter$OptionViewHolder$$ViewBinder<T extends MapExamTestAnswerAdapter.OptionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.examine_ll_option, "field 'examineLlOption'");
        target.examineLlOption = finder.castView(view, R.id.examine_ll_option, "field 'examineLlOption'");
        view = finder.findRequiredView(source, R.id.examine_iv_option, "field 'examineIvOption'");
        target.examineIvOption = finder.castView(view, R.id.examine_iv_option, "field 'examineIvOption'");
        view = finder.findRequiredView(source, R.id.examine_tv_option, "field 'examineTvOption'");
        target.examineTvOption = finder.castView(view, R.id.examine_tv_option, "field 'examineTvOption'");
        // The three progress views are required here too, so the option layout must include the
        // result bar even where showProgress only hides it.
        view = finder.findRequiredView(source, R.id.examine_ll_progress, "field 'examineLlProgress'");
        target.examineLlProgress = finder.castView(view, R.id.examine_ll_progress, "field 'examineLlProgress'");
        view = finder.findRequiredView(source, R.id.examine_iv_progress, "field 'examineIvProgress'");
        target.examineIvProgress = finder.castView(view, R.id.examine_iv_progress, "field 'examineIvProgress'");
        view = finder.findRequiredView(source, R.id.examine_tv_progress, "field 'examineTvProgress'");
        target.examineTvProgress = finder.castView(view, R.id.examine_tv_progress, "field 'examineTvProgress'");
    }

    @Override
    public void unbind(T target) {
        target.examineLlOption = null;
        target.examineIvOption = null;
        target.examineTvOption = null;
        target.examineLlProgress = null;
        target.examineIvProgress = null;
        target.examineTvProgress = null;

    }
}
