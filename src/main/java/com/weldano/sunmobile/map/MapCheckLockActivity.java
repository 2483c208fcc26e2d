/*
 * Shows a checkpoint-lock screen that closes when tapped. The three views are bound before
 * initWidget. initWidget registers this activity as the click listener for mapTvStartlearn only,
 * and onWidgetClick finishes for any view it receives.
 */
package com.weldano.sunmobile.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivity;

public class MapCheckLockActivity extends BaseActivity {
    TextView mapTvStartlearn;
    ImageView mineHeadImgCiv;
    LinearLayout mapLl;

    @Override
    protected int getLayoutId() {
        return R.layout.map_act_checklock;
    }

    @Override
    public void initWidget() {
        mapTvStartlearn.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {
        finish();
    }
}
