/*
 * Fragment for the host introduction page; it only supplies the live_frag_arthur layout to
 * BaseFragment, and its data, widget and click hooks are empty.
 */
package com.weldano.sunmobile.live;

import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragment;

/**
 * 主播介绍
 */
public class LivePlayerArthurFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.live_frag_arthur;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

}
