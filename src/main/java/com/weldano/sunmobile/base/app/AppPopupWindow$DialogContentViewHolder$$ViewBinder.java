/*
 * Binds the content text view of a content-dialog holder on top of the cancel and sure labels that
 * the base dialog binder binds, and clears all of them again on unbind.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.weldano.sunmobile.R;

public class AppPopupWindow$DialogContentViewHolder$$ViewBinder<T extends AppPopupWindow.DialogContentViewHolder> extends AppPopupWindow$DialogViewHolder$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The base binder runs first, so the two button labels are set before this holder's own
        // field. A missing id stops binding at that point.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when source has no such id. A
        // layout without tv_content_dialog therefore cannot be bound.
        view = (View) finder.findRequiredView(source, R.id.tv_content_dialog, "field 'tvContentDialog'");
        target.tvContentDialog = (TextView) finder.castView(view, R.id.tv_content_dialog, "field 'tvContentDialog'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the base fields as well as this one drops every view reference the holder
        // keeps.
        super.unbind(target);
        target.tvContentDialog = null;
    }
}
