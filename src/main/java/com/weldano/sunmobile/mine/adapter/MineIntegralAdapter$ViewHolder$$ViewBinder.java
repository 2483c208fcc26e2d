/*
 * Connects a MineIntegralAdapter.ViewHolder to one ranking row. bind finds the rank text, the
 * round avatar, the name and the score views by id inside source and casts each one to its field's
 * type. It fails with the quoted field name when a view is missing or has another type.
 */
package com.weldano.sunmobile.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class MineIntegralAdapter$ViewHolder$$ViewBinder<T extends MineIntegralAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvRankIntegral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rank_integral, "field 'tvRankIntegral'"), R.id.tv_rank_integral, "field 'tvRankIntegral'");
        target.civHeadIntegral = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_head_integral, "field 'civHeadIntegral'"), R.id.civ_head_integral, "field 'civHeadIntegral'");
        target.tvNameIntegral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_integral, "field 'tvNameIntegral'"), R.id.tv_name_integral, "field 'tvNameIntegral'");
        target.tvCountIntegral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count_integral, "field 'tvCountIntegral'"), R.id.tv_count_integral, "field 'tvCountIntegral'");
    }

    @Override
    public void unbind(T target) {
        // Releases the four references; the views are left untouched.
        target.tvRankIntegral = null;
        target.civHeadIntegral = null;
        target.tvNameIntegral = null;
        target.tvCountIntegral = null;
    }
}
