package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.util.AppUtil;

/**
 * 关于应用
 */
public class MineWithAppActivity extends BaseActivityWithTop {

    TextView tvVersion;
    TextView tvCopyRight;
    LinearLayout llFunctionWith;
    LinearLayout llFeedbackWith;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four view fields. They stay null until this returns, so any code that uses
        // them must run after it.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_with_app;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarBackText(getResources().getString(R.string.main_back));
        setTopBarTitle(getResources().getString(R.string.mine_with_sunMobile));

        tvCopyRight.setText(getResources().getString(R.string.mine_app_copyright));
    }

    @Override
    public void initWidget() {
        llFunctionWith.setOnClickListener(this);
        llFeedbackWith.setOnClickListener(this);

        // The version name is the single format argument of the mine_with_version string.
        tvVersion.setText(getString(R.string.mine_with_version, AppUtil.getVersionName(this)));
    }

    @Override
    public void onWidgetClick(View view) {
        // Stays null for any id without a case, including the function row, so those clicks start
        // nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_feedback_with:
                // Packs the edit screen's arguments: a 0, the integer resource value, the feedback
                // title, a null and the input hint, in that order.
                Bundle bundle = IntentJumpUtil.getJumpParam(0, getResources().getInteger(R.integer.input_length_500), getString(R.string.mine_feedback), null, getString(R.string.hint_feedback_input));
                // Built from the application context with the feedback request code.
                intent = IntentJumpUtil.getJumpEditIntent(getApplicationContext(), PublicEditActivity.EDIT_FEEDBACK_CODE, bundle, true);
                break;
        }
        // The null check skips startActivity for clicks that built no intent.
        if (intent != null)
            startActivity(intent);
    }
}
