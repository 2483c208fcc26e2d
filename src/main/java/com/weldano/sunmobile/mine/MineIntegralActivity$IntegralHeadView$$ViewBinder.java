/*
 * Connects the four views of the integral ranking header to a
 * MineIntegralActivity.IntegralHeadView and clears them again. The header's constructor triggers
 * this through ButterKnife.bind. Every lookup is required, so each id must exist in the header
 * layout.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class MineIntegralActivity$IntegralHeadView$$ViewBinder<T extends MineIntegralActivity.IntegralHeadView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with the quoted field description when its id is missing from
        // the header view.
        view = (View) finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
        target.civHeadImg = (CircleImageView) finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_sum_integral, "field 'tvSumIntegral'");
        target.tvSumIntegral = (TextView) finder.castView(view, R.id.tv_sum_integral, "field 'tvSumIntegral'");
        view = (View) finder.findRequiredView(source, R.id.view_integral_line, "field 'viewIntegralLine'");
        // The divider field is declared as a plain View, so the found view is stored without a
        // cast.
        target.viewIntegralLine = view;
        view = (View) finder.findRequiredView(source, R.id.tv_rank_integral, "field 'tvRankIntegral'");
        target.tvRankIntegral = (TextView) finder.castView(view, R.id.tv_rank_integral, "field 'tvRankIntegral'");
    }

    /**
     * Clears the same four fields that bind sets.
     */
    @Override
    public void unbind(T target) {
        target.civHeadImg = null;
        target.tvSumIntegral = null;
        target.viewIntegralLine = null;
        target.tvRankIntegral = null;
    }
}
