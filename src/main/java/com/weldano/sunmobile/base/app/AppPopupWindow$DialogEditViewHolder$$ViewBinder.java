/*
 * Binds the edit field of an edit-dialog holder after the base binder has bound the cancel and
 * sure labels, and nulls all of them on unbind.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.weldano.sunmobile.R;

public class AppPopupWindow$DialogEditViewHolder$$ViewBinder<T extends AppPopupWindow.DialogEditViewHolder> extends AppPopupWindow$DialogViewHolder$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The view must exist and must be an EditText. Otherwise castView fails with this field
        // description, so the layout has to declare et_content_dialog as an edit field.
        view = (View) finder.findRequiredView(source, R.id.et_content_dialog, "field 'etContentDialog'");
        target.etContentDialog = (EditText) finder.castView(view, R.id.et_content_dialog, "field 'etContentDialog'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are released first, then the edit field, which leaves the holder with no
        // view references.
        super.unbind(target);
        target.etContentDialog = null;
    }
}
