/*
 * Fills a history row holder's date, final score, status text and arrow icon fields by resource
 * id, and clears them on unbind. Every view is looked up as required, so a layout missing one of
 * these ids throws at bind time instead of leaving the field null.
 */
package com.weldano.sunmobile.map.adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapExamTestHistoryAdapter$ViewHolder$$ViewBinder<T extends MapExamTestHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_test_date, "field 'tvTestDate'");
        target.tvTestDate = finder.castView(view, R.id.tv_test_date, "field 'tvTestDate'");
        view = finder.findRequiredView(source, R.id.tv_test_final_score, "field 'tvTestFinalScore'");
        target.tvTestFinalScore = finder.castView(view, R.id.tv_test_final_score, "field 'tvTestFinalScore'");
        view = finder.findRequiredView(source, R.id.tv_test_status, "field 'tvTestStatus'");
        target.tvTestStatus = finder.castView(view, R.id.tv_test_status, "field 'tvTestStatus'");
        view = finder.findRequiredView(source, R.id.iv_test_jump, "field 'ivTestJump'");
        target.ivTestJump = finder.castView(view, R.id.iv_test_jump, "field 'ivTestJump'");
    }

    /**
     * Nulling the fields drops the holder's references to the row views.
     */
    @Override
    public void unbind(T target) {
        target.tvTestDate = null;
        target.tvTestFinalScore = null;
        target.tvTestStatus = null;
        target.ivTestJump = null;

    }
}
