/*
 * Shows a form for the consignee's name, phone and address, prefilled from the launching intent's
 * extras. On save it trims and checks the three values in order, then sends them to the server
 * through MallActionImpl. On success it puts them into a result intent under the same extra keys
 * it read. The overridden finish always posts MallSureOrderActivity.RESULT_CODE with that intent,
 * which stays null unless a save has succeeded.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：编辑收货信息
 */

public class MallEditAddressActivity extends BaseActivityWithTop {
    // 收货信息用于返回结果value值
    private Intent mIntent;
    EditText mEtConsignName;
    EditText mEtConsignPhone;
    EditText mEtConsignAddress;
    TextView mTvConsignSave;

    /**
     * 检验是否是手机号：
     * 以1开头的11位数字
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobile(String mobiles) {
        boolean flag = false;
        try {
            // Matches a 1 followed by exactly ten digits, eleven in all: "12345678901" passes,
            // while "1234567890" (ten digits) and "23456789012" fail. A null argument makes
            // matcher throw, and the catch turns that into false.
            Pattern p = Pattern
                    .compile("^[1]\\d{10}$");
            Matcher m = p.matcher(mobiles);
            flag = m.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_act_edit_address;
    }

    @Override
    public void initData() {
        // An extra that is absent or empty leaves its field blank instead of writing null text
        // into it.
        Intent intent = getIntent();
        String name = intent.getStringExtra("contacterName");
        String address = intent.getStringExtra("contacterAddr");
        String phone = intent.getStringExtra("contacterTel");

        // 设置收货信息
        if (!StrUtil.isEmpty(name)) {
            mEtConsignName.setText(name);
        }

        if (!StrUtil.isEmpty(address)) {
            mEtConsignAddress.setText(address);
        }

        if (!StrUtil.isEmpty(phone)) {
            mEtConsignPhone.setText(phone);
        }
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.mall_consign_info_title);
        mTvConsignSave.setOnClickListener(this);
    }

    @Override
    public void finish() {
        // Runs on every exit through finish, including the back key, so the caller always receives
        // RESULT_CODE; when no save has succeeded, the data intent is null.
        setResult(MallSureOrderActivity.RESULT_CODE, mIntent);
        super.finish();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_consign_save:
                final String name = mEtConsignName.getText().toString().trim();
                final String phone = mEtConsignPhone.getText().toString().trim();
                final String address = mEtConsignAddress.getText().toString().trim();
                // Checks stop at the first failure with a toast, in the order name, then an
                // 11-digit phone, then address; nothing is sent until all three pass.
                if (StrUtil.isEmpty(name)) {
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_contacter_name);
                    return;
                }

                if (StrUtil.isEmpty(phone) || !isMobile(phone)) {
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_contacter_tel);
                    return;
                }

                if (StrUtil.isEmpty(address)) {
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_contacter_address_null);
                    return;
                }

                MallActionImpl mallActionImpl = new MallActionImpl(this);
                mallActionImpl.saveContactInfo(AppConstants.loginUserEntity.getUserId(), name, address, phone,
                        new IActionCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse, Object... args) {
                        // The result extras reuse the keys initData reads, so the same values can
                        // be passed back in for a later edit.
                        mIntent = new Intent();
                        mIntent.putExtra("contacterName", name);
                        mIntent.putExtra("contacterAddr", address);
                        mIntent.putExtra("contacterTel", phone);
                        finish();
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                    }
                });
                break;
        }
    }

}
