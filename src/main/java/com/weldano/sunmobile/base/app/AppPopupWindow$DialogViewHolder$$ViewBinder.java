/*
 * Root binder for the dialog holders. It assigns the cancel and sure labels every judge dialog
 * needs, and the title, content, edit and share binders extend it and call it first.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class AppPopupWindow$DialogViewHolder$$ViewBinder<T extends AppPopupWindow.DialogViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {

        View view;
        // Each lookup throws with the quoted field description when the id is missing. Every
        // layout bound through any of the dialog binders therefore needs both button ids.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel_dialog, "field 'tvCancelDialog'");
        target.tvCancelDialog = (TextView) finder.castView(view, R.id.tv_cancel_dialog, "field 'tvCancelDialog'");
        view = (View) finder.findRequiredView(source, R.id.tv_sure_dialog, "field 'tvSureDialog'");
        target.tvSureDialog = (TextView) finder.castView(view, R.id.tv_sure_dialog, "field 'tvSureDialog'");
    }

    @Override
    public void unbind(T target) {
        // Only the two button fields are nulled here. Subclass binders clear their own fields
        // after calling this.
        target.tvCancelDialog = null;
        target.tvSureDialog = null;
    }
}
