/*
 * On bind, looks up the horizontal picture list and the answer text field by resource id and
 * stores them into the activity's fields. On unbind, it nulls both fields.
 */
package com.weldano.sunmobile.ask;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class AskAnswerActivity$$ViewBinder<T extends AskAnswerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required; a missing id makes findRequiredView fail with the quoted field
        // description.
        view = (View) finder.findRequiredView(source, R.id.rv_image_include, "field 'rvImageInclude'");
        target.rvImageInclude = finder.castView(view, R.id.rv_image_include, "field 'rvImageInclude'");
        view = (View) finder.findRequiredView(source, R.id.include_edit_desc, "field 'includeEditDesc'");
        target.includeEditDesc = finder.castView(view, R.id.include_edit_desc, "field 'includeEditDesc'");
    }
    @Override
    public void unbind(T target) {
        target.rvImageInclude = null;
        target.includeEditDesc = null;
    }
}
