/*
 * Binds the seven views of the update dialog in DownloadActivity to their fields by resource id,
 * and unbind clears them. The activity has to be bound before it sets text or listeners on these
 * fields. Each lookup goes through findRequiredView, which fails when the id is absent, and then
 * through castView, which converts the view to the field type.
 */
package com.weldano.sunmobile.update;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class DownloadActivity$$ViewBinder<T extends DownloadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_dialog, "field 'mTvTitleDialog'");
    target.mTvTitleDialog = finder.castView(view, R.id.tv_title_dialog, "field 'mTvTitleDialog'");
    view = finder.findRequiredView(source, R.id.tv_content_dialog, "field 'mTvContentDialog'");
    target.mTvContentDialog = finder.castView(view, R.id.tv_content_dialog, "field 'mTvContentDialog'");
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog, "field 'mTvCancelDialog'");
    target.mTvCancelDialog = finder.castView(view, R.id.tv_cancel_dialog, "field 'mTvCancelDialog'");
    view = finder.findRequiredView(source, R.id.tv_sure_dialog, "field 'mTvSureDialog'");
    target.mTvSureDialog = finder.castView(view, R.id.tv_sure_dialog, "field 'mTvSureDialog'");
    view = finder.findRequiredView(source, R.id.ll_popup_view, "field 'mLlPopupView'");
    target.mLlPopupView = finder.castView(view, R.id.ll_popup_view, "field 'mLlPopupView'");
    view = finder.findRequiredView(source, R.id.pb_download_bar, "field 'mPbDownloadBar'");
    target.mPbDownloadBar = finder.castView(view, R.id.pb_download_bar, "field 'mPbDownloadBar'");
    // The ll_update_view id fills mLinearLayout, the progress container that the activity makes
    // visible once a download starts.
    view = finder.findRequiredView(source, R.id.ll_update_view, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_update_view, "field 'mLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the activity's hold on its views; no field may be used after
    // this until bind runs again.
    target.mTvTitleDialog = null;
    target.mTvContentDialog = null;
    target.mTvCancelDialog = null;
    target.mTvSureDialog = null;
    target.mLlPopupView = null;
    target.mPbDownloadBar = null;
    target.mLinearLayout = null;
  }
}
