/*
 * Looks up the project image and project name views in an inflated grid cell and stores them in
 * MainProjectAdapter.ViewHolder, then nulls both on unbind. A missing or wrongly typed view makes
 * binding throw.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

@SuppressWarnings("unchecked")
public class MainProjectAdapter$ViewHolder$$ViewBinder<T extends MainProjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source) {
        target.civProjectImg = finder.castView((View) finder.findRequiredView(source, R.id.civ_project_img, "field 'civProjectImg'"), R.id.civ_project_img, "field 'civProjectImg'");
        target.tvProjectName = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'"), R.id.tv_project_name, "field 'tvProjectName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields stops the holder from keeping the cell's views.
        target.civProjectImg = null;
        target.tvProjectName = null;
    }
}
