/*
 * Puts the education row's TextView from an inflated row into InforEducationAdapter.ViewHolder,
 * and clears it again on unbind.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

@SuppressWarnings("unchecked")
public class InforEducationAdapter$ViewHolder$$ViewBinder<T extends InforEducationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source) {
        // ButterKnife's findRequiredView throws if the row lacks tv_education, and castView fails
        // if that view is not a TextView.
        target.tvEducation = finder.castView((View) finder.findRequiredView(source, R.id.tv_education, "field 'tvEducation'"), R.id.tv_education, "field 'tvEducation'");
    }

    @Override
    public void unbind(T target) {
        target.tvEducation = null;
    }
}
