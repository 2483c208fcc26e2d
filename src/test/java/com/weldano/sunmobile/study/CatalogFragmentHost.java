/*
 * Hosts StudyCatalogListFragment in a bare screen, so tests can show it with no app layout around
 * it.
 */
package com.weldano.sunmobile.study;

import android.view.View;
import android.widget.FrameLayout;

import com.weldano.sunmobile.base.app.BaseActivity;

/** A plain screen hosting StudyCatalogListFragment (no screen of the app hosts it yet). */
public class CatalogFragmentHost extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // No layout resource is used; initContentView builds the content view in code.
        return 0;
    }

    @Override
    protected void initContentView() {
        mRootView = new FrameLayout(this);
        // The fragment transaction adds to a container by id, so the root view needs a generated
        // id.
        mRootView.setId(View.generateViewId());
        setContentView(mRootView);
    }

    @Override
    public void initWidget() {
        // commitNow attaches the fragment before initWidget returns, so tests can find its views
        // at once.
        getSupportFragmentManager().beginTransaction().add(mRootView.getId(), new StudyCatalogListFragment()).commitNow();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
