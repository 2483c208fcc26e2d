/*
 * Binds the selector button into a SchoolmateFragment: bind first runs the parent binder's
 * lookups, then finds the required R.id.btn_selector view and casts it into mBtnSelector, and
 * unbind undoes the parent binding before clearing that field.
 */
package com.weldano.sunmobile.schoolmate;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragmentWithList$$ViewBinder;

public class SchoolmateFragment$$ViewBinder<T extends SchoolmateFragment> extends BaseFragmentWithList$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_selector, "field 'mBtnSelector'");
        target.mBtnSelector = (ImageView) finder.castView(view, R.id.btn_selector, "field 'mBtnSelector'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the field after the parent unbind stops the fragment holding the button once
        // its view is gone.
        target.mBtnSelector = null;
    }
}
