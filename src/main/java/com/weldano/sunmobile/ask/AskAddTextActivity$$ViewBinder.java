/*
 * On bind, looks up the description EditText by resource id and stores it into the activity's
 * includeEditDesc field. On unbind, it clears that field.
 */
package com.weldano.sunmobile.ask;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class AskAddTextActivity$$ViewBinder<T extends AskAddTextActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.include_edit_desc, "field 'includeEditDesc'");
        target.includeEditDesc = finder.castView(view, R.id.include_edit_desc, "field 'includeEditDesc'");
    }
    @Override
    public void unbind(T target) {
        // Nulling the field drops the activity's reference to the view once binding ends.
        target.includeEditDesc = null;
    }
}
