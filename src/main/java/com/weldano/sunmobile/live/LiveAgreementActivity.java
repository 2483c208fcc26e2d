/*
 * Shows either the live-streaming anchor agreement or a result panel, chosen by a status in the
 * starting intent. In agreement mode the user must tick a checkbox, directly or by tapping its
 * row, before the next-step button is enabled; pressing it opens the real-name identification
 * screen and closes this one.
 */
package com.weldano.sunmobile.live;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.utils.AppConstants;

public class LiveAgreementActivity extends BaseActivityWithTop {
    WebView webViewContent;
    CheckBox imgCheck;
    Button btnNextStep;
    LinearLayout llCheck;
    View includeLayout;
    Button btnIdentifyBackToMain;
    /**
     * Status from the intent; 1 selects the result panel, and anything else, including a missing
     * extra that defaults to 0, shows the agreement.
     */
    private int applyStatus;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_act_agreement;
    }

    @Override
    public void initData() {
        setTopBarTitle(getResources().getString(R.string.live_anchor_agreement));
        applyStatus = getIntent().getIntExtra(AppConstants.ACTIVITY_CONTENT, 0);
        updateUI();
    }

    private void updateUI() {
        if (applyStatus == 1) {
            includeLayout.setVisibility(View.VISIBLE);
            setTopBarTitle(getResources().getString(R.string.live_real_name_identify));
        } else {
            // The agreement text is a bundled asset page, loaded only when the result panel is not
            // shown.
            webViewContent.loadUrl("file:///android_asset/agreement.htm");
        }
    }

    @Override
    public void initWidget() {
        // Starts disabled; the checkbox listener below is the only code here that enables it.
        btnNextStep.setEnabled(false);

        btnNextStep.setOnClickListener(this);
        llCheck.setOnClickListener(this);
        btnIdentifyBackToMain.setOnClickListener(this);

        imgCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnNextStep.setEnabled(true);
                    btnNextStep.setBackgroundResource(R.drawable.shape_rectangle_d93030);
                } else {
                    btnNextStep.setEnabled(false);
                    btnNextStep.setBackgroundResource(R.drawable.shape_rectangle_e3e3e3);
                }
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_identifyBackToMain:
                finish();
                break;
            case R.id.ll_check:
                // Toggling the checkbox fires its change listener, which updates the button's
                // state and background.
                imgCheck.setChecked(!imgCheck.isChecked());
                break;
            case R.id.btn_identifynextStep:
                // Proceeds only when the box is ticked; finish() means going back from the next
                // screen does not return here.
                if (imgCheck.isChecked()) {
                    startActivity(new Intent(LiveAgreementActivity.this, LiveNameIdentifyActivity.class));
                    finish();
                }
                break;
        }
    }
}
