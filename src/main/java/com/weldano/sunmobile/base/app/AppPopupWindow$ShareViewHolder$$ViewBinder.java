/*
 * Binds the share dialog holder: the container, image, title text and edit field, on top of the
 * base cancel and sure labels. unbind nulls each of them again. The layout must declare all six
 * ids, or bind fails at the first missing one.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.weldano.sunmobile.R;

public class AppPopupWindow$ShareViewHolder$$ViewBinder<T extends AppPopupWindow.ShareViewHolder> extends AppPopupWindow$DialogViewHolder$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The container, image and title lookups are all required, so even a share popup that
        // hides the image still needs the view in its layout.
        view = (View) finder.findRequiredView(source, R.id.ll_share_content, "field 'llShareContent'");
        target.llShareContent = (LinearLayout) finder.castView(view, R.id.ll_share_content, "field 'llShareContent'");
        view = (View) finder.findRequiredView(source, R.id.iv_share_content_img, "field 'ivShareContentImg'");
        target.ivShareContentImg = (ImageView) finder.castView(view, R.id.iv_share_content_img, "field 'ivShareContentImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_share_content_title, "field 'tvShareContentTitle'");
        target.tvShareContentTitle = (TextView) finder.castView(view, R.id.tv_share_content_title, "field 'tvShareContentTitle'");
        // The edit field shares its id with the edit dialog, so both layouts use et_content_dialog
        // for the text handed to the sure callback.
        view = (View) finder.findRequiredView(source, R.id.et_content_dialog, "field 'etContentDialog'");
        target.etContentDialog = (EditText) finder.castView(view, R.id.et_content_dialog, "field 'etContentDialog'");
    }

    @Override
    public void unbind(T target) {
        // super clears the button labels and this method clears the four share fields, leaving
        // nothing bound.
        super.unbind(target);
        target.llShareContent = null;
        target.ivShareContentImg = null;
        target.tvShareContentTitle = null;
        target.etContentDialog = null;
    }
}
