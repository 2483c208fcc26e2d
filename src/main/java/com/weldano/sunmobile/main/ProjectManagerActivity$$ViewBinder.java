package com.weldano.sunmobile.main;

import android.view.View;

import b.a_2;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.dynamicgrid.DynamicGridView;

/**
 * Binds main_grid_view from the layout onto the activity's field; unbind nulls it so the activity
 * stops holding the view.
 */
public class ProjectManagerActivity$$ViewBinder<T extends ProjectManagerActivity> implements a_2.b_2<T> {

    @Override
    public void bind(final a_2.a_3 finder, final T target, Object source) {
        View view;
        view = (View) finder.a(source, R.id.main_grid_view, "field 'mainGridView'");
        target.mainGridView = (DynamicGridView) finder.a(view, R.id.main_grid_view, "field 'mainGridView'");
    }

    @Override
    public void unbind(T target) {
        target.mainGridView = null;
    }
}
