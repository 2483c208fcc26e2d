/*
 * Connects the row container, name text and choice icon of a role-selection row to the fields of
 * TrainRoleAdapter.ViewHolder, and clears them on unbind.
 */
package com.weldano.sunmobile.train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class TrainRoleAdapter$ViewHolder$$ViewBinder<T extends TrainRoleAdapter.ViewHolder> implements ViewBinder<T> {
    public TrainRoleAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, T target, Object source) {
        // A missing id or a view of another type makes the required lookup or the cast fail with
        // the field named in the error, so the layout must hold all three views.
        target.llSelectorChoice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_selector_choice, "field 'llSelectorChoice'"), R.id.ll_selector_choice, "field 'llSelectorChoice'");
        target.tvSelectorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selector_name, "field 'tvSelectorName'"), R.id.tv_selector_name, "field 'tvSelectorName'");
        target.ivSelectorChoice = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selector_choice, "field 'ivSelectorChoice'"), R.id.iv_selector_choice, "field 'ivSelectorChoice'");
    }

    @Override
    public void unbind(T target) {
        // Clearing drops the holder's references to the row's views.
        target.llSelectorChoice = null;
        target.tvSelectorName = null;
        target.ivSelectorChoice = null;
    }
}
