/*
 * Looks up the required main_grid_view in the source, casts it to DynamicGridView and stores it in
 * the activity's mainGridView field. unbind sets that field back to null.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.dynamicgrid.DynamicGridView;

public class ProjectManagerActivity$$ViewBinder<T extends ProjectManagerActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the layout has no view with this id, the lookup fails at bind time and names the
        // field in its message.
        view = (View) finder.findRequiredView(source, R.id.main_grid_view, "field 'mainGridView'");
        target.mainGridView = (DynamicGridView) finder.castView(view, R.id.main_grid_view, "field 'mainGridView'");
    }

    @Override
    public void unbind(T target) {
        target.mainGridView = null;
    }
}
