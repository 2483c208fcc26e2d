/*
 * Wires the views of MineSettingActivity's layout into that activity's fields and clears them
 * again. bind looks up each view by id in source through the ButterKnife Finder and casts it to
 * the field's type. unbind sets the same ten fields back to null, so bind must run before any of
 * those fields is read.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.SwitchButton;

/**
 * T is bounded by MineSettingActivity so the binder can assign its fields directly; this works
 * because those fields have no access modifier and both classes share a package.
 */
public class MineSettingActivity$$ViewBinder<T extends MineSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, and
        // castView fails if the view is not of the field's type. The quoted field name only feeds
        // the error text.
        view = finder.findRequiredView(source, R.id.tv_user_account, "field 'mTvUserAccount'");
        target.mTvUserAccount = finder.castView(view, R.id.tv_user_account, "field 'mTvUserAccount'");
        view = finder.findRequiredView(source, R.id.ll_modified_password, "field 'mLlModifiedPassword'");
        target.mLlModifiedPassword = finder.castView(view, R.id.ll_modified_password,
                "field 'mLlModifiedPassword'");
        view = finder.findRequiredView(source, R.id.ll_pwd_protection, "field 'mLlPwdProtection'");
        target.mLlPwdProtection = finder.castView(view, R.id.ll_pwd_protection, "field 'mLlPwdProtection'");
        view = finder.findRequiredView(source, R.id.btn_set_wifi, "field 'mBtnSetWifi'");
        target.mBtnSetWifi = finder.castView(view, R.id.btn_set_wifi, "field 'mBtnSetWifi'");
        view = finder.findRequiredView(source, R.id.ll_clear_cache, "field 'mLlClearCache'");
        target.mLlClearCache = finder.castView(view, R.id.ll_clear_cache, "field 'mLlClearCache'");
        view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'");
        target.mTvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'");
        view = finder.findRequiredView(source, R.id.btn_set_voice, "field 'mBtnSetVoice'");
        target.mBtnSetVoice = finder.castView(view, R.id.btn_set_voice, "field 'mBtnSetVoice'");
        view = finder.findRequiredView(source, R.id.ll_set_with, "field 'mLlSetWith'");
        target.mLlSetWith = finder.castView(view, R.id.ll_set_with, "field 'mLlSetWith'");
        view = finder.findRequiredView(source, R.id.tv_cancel_login, "field 'mTvCancelLogin'");
        target.mTvCancelLogin = finder.castView(view, R.id.tv_cancel_login, "field 'mTvCancelLogin'");
        view = finder.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate'");
        target.llCheckUpdate = finder.castView(view, R.id.ll_check_update, "field 'llCheckUpdate'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field bound above drops the view references after unbind; any field added
        // to bind needs a matching line here.
        target.mTvUserAccount = null;
        target.mLlModifiedPassword = null;
        target.mLlPwdProtection = null;
        target.mBtnSetWifi = null;
        target.mLlClearCache = null;
        target.mTvCacheSize = null;
        target.mBtnSetVoice = null;
        target.mLlSetWith = null;
        target.mTvCancelLogin = null;
        target.llCheckUpdate = null;
    }
}
