/*
 * Lets a user fill in a profile (head image, name, phone, sex, education level and signature) and
 * submit it. initData prefills the phone from the launching intent and builds the education
 * adapter. Tapping the education field opens a selector popup whose confirm callback writes the
 * chosen level back into the text view. A picked or taken photo comes back through
 * onActivityResult, which decodes a square bitmap and keeps its file as the only upload
 * attachment. The submit button runs checkMsg, which copies the input fields into the member
 * strings, and only after it passes does saveUserDetail get called.
 */
package com.weldano.sunmobile.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.adapter.InforEducationAdapter;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 完善资料
 */
public class CompleteInfoActivity extends BaseActivityWithTop implements RadioGroup.OnCheckedChangeListener,
        AppPopupWindow.OnClickPopupListener {
    /**
     * Package-visible so that the generated binder can assign them when ButterKnife.bind runs in
     * onCreate.
     */
    CircleImageView civHeadImg;
    EditText etCompleteInfoName;
    EditText etCompleteInfoPhone;
    RadioGroup rgCompleteInfoSex;
    TextView tvCompleteInfoEducation;
    EditText etCompleteInfoSign;
    TextView tvCompleteInfoHeadhit;
    Button btnCompleteInfoUpload;
    /**
     * 0 means man and 1 means woman, as set by onCheckedChanged. It starts at 0, so with no radio
     * change the profile is sent as M.
     */
    private int sex = 0;
    private AppPopupWindow mAppCameraPopup;//相机popup
    private AppPopupWindow mEducateLevelPopup;//是教育水平的
    private Bitmap bitmap;
    /**
     * Stays null until a picture has been picked, so saveUserDetail receives null when no head
     * image was chosen.
     */
    private List<File> mFilePath;
    private String phone;
    private String name;
    private String educationLevel;
    private String sign;
    private InforEducationAdapter mEducaAdapter;
    private List<String> mEducationLevelList;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_complete_info;
    }

    @Override
    public void initWidget() {
        tvCompleteInfoHeadhit.setOnClickListener(this);
        btnCompleteInfoUpload.setOnClickListener(this);
        rgCompleteInfoSex.setOnCheckedChangeListener(this);
        tvCompleteInfoEducation.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTopBarTitle("完善资料");
        phone = getIntent().getStringExtra("phone");
        etCompleteInfoPhone.setText(phone);
        mEducationLevelList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.education_level)));
        mEducaAdapter = new InforEducationAdapter(CompleteInfoActivity.this, mEducationLevelList);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_completeInfo_headhit: {
                // Each popup is created on first use and reused on later taps.
                if (mAppCameraPopup == null) {
                    mAppCameraPopup = new AppPopupWindow();
                }
                mAppCameraPopup.showCameraPopup(this);
                break;
            }
            case R.id.btn_completeInfo_upload: {
                //检验
                if (checkMsg()) {
                    showProgressDialog(R.string.alert_submit_ing);
                    AppActionImpl actionImpl = new AppActionImpl(this);
                    // The sex flag becomes M for 0 and F for any other value.
                    actionImpl.saveUserDetail(name, phone, sex == 0 ? "M" : "F", educationLevel, sign, mFilePath, new IActionCallbackListener<ApiResponse>() {
                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            // On failure only the dialog closes; the screen stays open with its
                            // input kept so the user can submit again.
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(ApiResponse response, Object... relation) {
                            dismissDialog();
                            ToastUtil.showToast(getApplicationContext(), response.getCodeDesc());
                            // On success the server's description is shown as a toast and the
                            // screen closes.
                            finish();
                        }
                    });
                }
                break;
            }
            case R.id.tv_completeInfo_education:{
                if (mEducateLevelPopup == null){
                    mEducateLevelPopup = new AppPopupWindow();
                    // The listener is set only once, when the popup is created, and it routes the
                    // confirm tap to onSureClick.
                    mEducateLevelPopup.setListener(this);
                }
                mEducateLevelPopup.showSelectorPopup(getWindow(),mEducaAdapter);
                break;
            }
        }
    }

    /**
     * 检查输入信息
     */
    private boolean checkMsg() {
        // The fields are read into the members here, so the upload sends exactly the values that
        // passed these checks.
        name = etCompleteInfoName.getText().toString();
        phone = etCompleteInfoPhone.getText().toString();
        educationLevel = tvCompleteInfoEducation.getText().toString();
        sign = etCompleteInfoSign.getText().toString();
        // A name of length 1 to 10 passes; 0 shows the empty hint and 11 or more shows the
        // over-length hint.
        int length = StrUtil.strLength(name);
        if (length == 0){
            ToastUtil.showToast(this, R.string.main_comInfo_namehint);
        }else if (length > 10){
            ToastUtil.showToast(this, R.string.hint_nickname_beyond);
        }else if (!StrUtil.isMobileNo(phone)) {
            ToastUtil.showToast(this, R.string.main_register_phoneerror);
        }else if (educationLevel.isEmpty()){
            ToastUtil.showToast(this, R.string.main_comInfo_edulevelhint);
        }else {
            // The signature must have a length from 1 to 50; for example, 51 shows the over-length
            // hint.
            length = StrUtil.strLength(sign);
            if (length == 0){
                ToastUtil.showToast(this, R.string.main_comInfo_signhint);
            }else if (length > 50){
                ToastUtil.showToast(this, R.string.hint_autograph_beyond);
            }else {
                return true;
            }
        }
        // Each failed check has already shown its own toast, so the caller only needs the boolean.
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//选择照片、拍照、剪切结束
            // The previous bitmap is recycled before it is replaced, so its pixel memory is freed.
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = SelectPicUtil.onActivityResult(this,
                    requestCode, resultCode, data, "1:1");//1:1是1像素比1像素
            MyLog.e(bitmap);
            // A null bitmap means nothing was produced, so the default head image is shown and the
            // file list is left as it was.
            if (bitmap != null) {
                // Each successful pick replaces the file in the list that is uploaded.
                if (mFilePath == null) {
                    mFilePath = new ArrayList<>();
                }
                mFilePath.clear();
                // A file is added only if it exists, so the list can end up empty even though a
                // bitmap is shown.
                File file = FileUtils.getFileExists(SelectPicUtil.filePath);
                if (file != null) {
                    mFilePath.add(file);
                }
                civHeadImg.setImageBitmap(bitmap);
            } else {
                civHeadImg.setImageResource(R.drawable.head_img);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other checked id leaves sex unchanged.
        switch (checkedId) {
            case R.id.rb_completeInfo_man: {
                sex = 0;
                break;
            }
            case R.id.rb_completeInfo_woman: {
                sex = 1;
                break;
            }
        }
    }

    @Override
    public void onCancelClick(View cancelButton) {

    }

    @Override
    public void onSureClick(View confirmButton, String... results) {
        //点击popup的item
        educationLevel = mEducaAdapter.getSelectedLevel();
        // The text view is updated as well, because checkMsg reads the education level from it and
        // not from the member.
        tvCompleteInfoEducation.setText(educationLevel);
        mEducateLevelPopup.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the package-visible view fields through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The bitmap is recycled and the reference dropped on teardown so its pixel memory is
        // released.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }
}
