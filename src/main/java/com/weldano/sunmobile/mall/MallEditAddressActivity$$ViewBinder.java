/*
 * Binds the address form's three input fields and its save button from the inflated layout into
 * the activity's fields, and nulls all four on unbind so the activity stops holding those views.
 */
package com.weldano.sunmobile.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MallEditAddressActivity$$ViewBinder<T extends com.weldano.sunmobile.mall.MallEditAddressActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so ButterKnife fails when the id is absent from the layout and
        // puts the quoted field name in its error; castView then hands the view to the target
        // field's type.
        view = (View) finder.findRequiredView(source, R.id.et_consign_name, "field 'mEtConsignName'");
        target.mEtConsignName = finder.castView(view, R.id.et_consign_name, "field 'mEtConsignName'");
        view = (View) finder.findRequiredView(source, R.id.et_consign_phone, "field 'mEtConsignPhone'");
        target.mEtConsignPhone = finder.castView(view, R.id.et_consign_phone, "field 'mEtConsignPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_consign_address, "field 'mEtConsignAddress'");
        target.mEtConsignAddress = finder.castView(view, R.id.et_consign_address, "field 'mEtConsignAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_consign_save, "field 'mTvConsignSave'");
        target.mTvConsignSave = finder.castView(view, R.id.tv_consign_save, "field 'mTvConsignSave'");
    }

    @Override
    public void unbind(T target) {
        target.mEtConsignName = null;
        target.mEtConsignPhone = null;
        target.mEtConsignAddress = null;
        target.mTvConsignSave = null;
    }
}
