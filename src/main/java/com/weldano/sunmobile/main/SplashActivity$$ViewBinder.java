/*
 * Connects a SplashActivity to its views: bind looks up the welcome image and the skip text by id
 * in the given source and stores them in the activity's package-private fields. It fails with the
 * quoted field description if a view is missing or of the wrong type, and unbind clears both
 * fields again.
 */
package com.weldano.sunmobile.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_app_welcome, "field 'mainAppWelcome'");
        target.mainAppWelcome = finder.castView(view, R.id.main_app_welcome, "field 'mainAppWelcome'");
        view = finder.findRequiredView(source, R.id.iv_app_jump, "field 'mIvAppJump'");
        target.mIvAppJump = finder.castView(view, R.id.iv_app_jump, "field 'mIvAppJump'");
    }

    @Override public void unbind(T target) {
        target.mainAppWelcome = null;
        target.mIvAppJump = null;
    }
}
