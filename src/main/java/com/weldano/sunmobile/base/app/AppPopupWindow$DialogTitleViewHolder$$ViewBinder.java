/*
 * Binds the title and content text views of a title-dialog holder, plus the cancel and sure labels
 * handled by the base binder. The same layout must supply all four ids.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.weldano.sunmobile.R;

public class AppPopupWindow$DialogTitleViewHolder$$ViewBinder<T extends AppPopupWindow.DialogTitleViewHolder> extends AppPopupWindow$DialogViewHolder$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Both lookups are required. A layout lacking either id fails here, after the base labels
        // have already been assigned.
        view = (View) finder.findRequiredView(source, R.id.tv_title_dialog, "field 'tvTitleDialog'");
        target.tvTitleDialog = (TextView) finder.castView(view, R.id.tv_title_dialog, "field 'tvTitleDialog'");
        view = (View) finder.findRequiredView(source, R.id.tv_content_dialog, "field 'tvContentDialog'");
        target.tvContentDialog = (TextView) finder.castView(view, R.id.tv_content_dialog, "field 'tvContentDialog'");
    }

    @Override
    public void unbind(T target) {
        // unbind mirrors bind. The base labels are cleared by super, and this holder's two text
        // views are cleared after it.
        super.unbind(target);
        target.tvTitleDialog = null;
        target.tvContentDialog = null;
    }
}
