/*
 * Wires the views of the identity-verification screen into the activity's fields and later clears
 * them. bind looks up each view by resource id in the given source through the ButterKnife finder.
 * The quoted field name is used for reporting if a required view is missing. Each view is cast to
 * the field's declared type. unbind sets the same eight fields back to null, so the activity must
 * not use them after unbinding.
 */
package com.weldano.sunmobile.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class LiveNameIdentifyActivity$$ViewBinder<T extends LiveNameIdentifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view is required, so a layout without one of
        // these ids fails binding instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.et_liveIdentityAcountName, "field 'etLiveIdentityAcountName'");
        target.etLiveIdentityAcountName = finder.castView(view, R.id.et_liveIdentityAcountName, "field 'etLiveIdentityAcountName'");
        view = finder.findRequiredView(source, R.id.et_liveIdentityRealName, "field 'etLiveIdentityRealName'");
        target.etLiveIdentityRealName = finder.castView(view, R.id.et_liveIdentityRealName, "field 'etLiveIdentityRealName'");
        view = finder.findRequiredView(source, R.id.et_liveIdentityPhone, "field 'etLiveIdentityPhone'");
        target.etLiveIdentityPhone = finder.castView(view, R.id.et_liveIdentityPhone, "field 'etLiveIdentityPhone'");
        view = finder.findRequiredView(source, R.id.et_liveIdentifyId, "field 'etLiveIdentifyId'");
        target.etLiveIdentifyId = finder.castView(view, R.id.et_liveIdentifyId, "field 'etLiveIdentifyId'");
        view = finder.findRequiredView(source, R.id.tv_identifyIndoorStarf, "field 'tvIdentifyIndoorStarf'");
        target.tvIdentifyIndoorStarf = finder.castView(view, R.id.tv_identifyIndoorStarf, "field 'tvIdentifyIndoorStarf'");
        view = finder.findRequiredView(source, R.id.btn_identifyCommit, "field 'btnIdentifyCommit'");
        target.btnIdentifyCommit = finder.castView(view, R.id.btn_identifyCommit, "field 'btnIdentifyCommit'");
        view = finder.findRequiredView(source, R.id.btn_identifyBackToMain, "field 'btnIdentifyBackToMain'");
        target.btnIdentifyBackToMain = finder.castView(view, R.id.btn_identifyBackToMain, "field 'btnIdentifyBackToMain'");
        // The result container is stored as a plain View, so it skips the cast step the other
        // fields go through.
        view = finder.findRequiredView(source, R.id.ll_identifyResult, "field 'llIdentifyReuslt'");
        target.llIdentifyReuslt = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the view references, so the target no longer holds on to
        // the old view hierarchy.
        target.etLiveIdentityAcountName = null;
        target.etLiveIdentityRealName = null;
        target.etLiveIdentityPhone = null;
        target.etLiveIdentifyId = null;
        target.tvIdentifyIndoorStarf = null;
        target.btnIdentifyCommit = null;
        target.btnIdentifyBackToMain = null;
        target.llIdentifyReuslt = null;
    }

}
