/*
 * Hosts one text field that is reused for five edit types, chosen by the ACTIVITY_TYPE int extra.
 * The intent also supplies the prefilled text, hint, title, a length limit and an isNet flag.
 * initData reads these extras, sizes the field and attaches a length watcher, and the top-right
 * button then hands the text to a feedback, group-info or nickname/sign save. Each save that
 * succeeds ends in resultBack, which returns the trimmed text under ACTIVITY_CONTENT with the edit
 * type as the result code and closes the page. Empty input and failed requests leave the page
 * open.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.util.ToastUtil;

/**
 * 公共编辑页
 */
public class PublicEditActivity extends BaseActivityWithTop {

    /**
     * Edit types arrive as ACTIVITY_TYPE and are returned unchanged as the result code, so a
     * caller tells edits apart by resultCode. Any other value gives a page whose confirm button
     * does nothing and which has no length watcher.
     */
    public static final int EDIT_FEEDBACK_CODE = 0xc9;
    public static final int EDIT_GROUP_NAME_CODE = 0xCA;
    public static final int EDIT_GROUP_INTRO_CODE = 0xCB;
    public static final int EDIT_MINE_NAME_CODE = 0xCC;
    public static final int EDIT_MINE_AUTOGRAPH_CODE = 0xCD;

    private EditText mEtInputPublic;

    /**
     * Edit type read from the intent; it is 0 when the extra is absent, and 0 matches none of the
     * constants.
     */
    private int mCodeState = 0;
    private String mEtHint;
    private String mEtContent;
    private String mTitle;
    private Bundle mBundleParam;

    /**
     * Maximum input length handed to StringTextWatcher, read from the "inputLength" extra with a
     * default of 10.
     */
    private int mInputLength = 0;
    /**
     * When false, group edits return the text to the caller without a request, and feedback is not
     * sent at all.
     */
    private boolean isNet;

    /**
     * 社群信息保存成功后返回
     */
    private IApiCallbackListener<ApiResponse> iApiCallbackListener = new IApiCallbackListener<ApiResponse>() {
        @Override
        public void onSuccess(ApiResponse response) {
            // Only code 0 counts as saved; saveGroupInfo uses this shared listener for both group
            // edit requests.
            if (response.getCode() == 0) {
                resultBack(mCodeState);
            }
        }

        @Override
        public void onFailure(String errorNo, String strMsg) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_edit;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initWidget() {
        mEtInputPublic = findViewById(R.id.et_input_public);
    }

    @Override
    public void initData() {
        // Extras must be read first, because the title, hint, content and edit type used below all
        // come from them.
        getIntentParam();
        setTopBarBackText(R.string.main_back);
        if (mTitle != null) {
            setTopBarTitle(mTitle);
        }
        setTopRight1Visible(true);
        setTopRight1Text(getResources().getString(R.string.main_sure));
        // A missing hint or content becomes an empty string, so the setters below always receive a
        // string.
        if (mEtHint == null) {
            mEtHint = "";
        }
        mEtInputPublic.setHint(mEtHint);
        if (mEtContent == null) {
            mEtContent = "";
        }
        mEtInputPublic.setText(mEtContent);
        ViewGroup.LayoutParams layoutParams = mEtInputPublic.getLayoutParams();
        // Name edits get a 50dp box with vertically centered text, and every other type gets an
        // 88dp box for longer text.
        if (mCodeState == EDIT_GROUP_NAME_CODE || mCodeState == EDIT_MINE_NAME_CODE) {
            layoutParams.height = DisplayUtil.dip2px(getApplicationContext(), 50);
            AutoUtils.getPercentHeightSize(R.dimen.common_measure_46dp);
            mEtInputPublic.setLayoutParams(layoutParams);
            mEtInputPublic.setHeight(layoutParams.height);
            mEtInputPublic.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            layoutParams.height = DisplayUtil.dip2px(getApplicationContext(), 88);
            mEtInputPublic.setLayoutParams(layoutParams);
        }
        // Runs after setText, so the prefilled content is already in place before the watcher is
        // attached and does not pass through it.
        initInputHint();
    }

    @Override
    public void onWidgetClick(View view) {
    }

    /**
     * 右上角确认按钮：按编辑类型保存输入内容
     */
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Input is trimmed, so text made only of whitespace counts as empty and only shows
                // a toast.
                String backContent = mEtInputPublic.getText().toString().trim();
                if (StrUtil.isEmpty(backContent)) {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.hint_include_null));
                    return;
                }
                // Group edits pass type 2 with only the name, or type 3 with only the intro, and
                // leave the other argument empty.
                switch (mCodeState) {
                    case EDIT_FEEDBACK_CODE:
                        saveFeedback();
                        break;
                    case EDIT_GROUP_NAME_CODE:
                        saveGroupInfo(2, backContent, "");
                        break;
                    case EDIT_GROUP_INTRO_CODE:
                        saveGroupInfo(3, "", backContent);
                        break;
                    case EDIT_MINE_NAME_CODE:
                        saveNicknameOrSign(backContent, true);
                        break;
                    case EDIT_MINE_AUTOGRAPH_CODE:
                        saveNicknameOrSign(backContent, false);
                        break;
                }
            }
        };
    }

    /**
     * 获取activity传递参数
     */
    private void getIntentParam() {
        Intent intent = getIntent();
        mCodeState = intent.getIntExtra(AppConstants.ACTIVITY_TYPE, 0);
        // The remaining values are read straight from the extras bundle, so the launching intent
        // is expected to carry extras.
        mBundleParam = intent.getExtras();
        isNet = intent.getBooleanExtra(AppConstants.ACTIVITY_IS_NET, false);
        mEtContent = mBundleParam.getString(AppConstants.ACTIVITY_ET_CONTENT);
        mEtHint = mBundleParam.getString(AppConstants.ACTIVITY_ET_HINT);
        mTitle = mBundleParam.getString(AppConstants.ACTIVITY_TITLE);
        mInputLength = mBundleParam.getInt("inputLength", 10);
    }

    /**
     * 输入框输入限制
     */
    private void initInputHint() {
        int hintId;
        switch (mCodeState) {
            case EDIT_FEEDBACK_CODE:
                hintId = R.string.hint_feedback_beyond;
                break;
            case EDIT_GROUP_INTRO_CODE:
                hintId = R.string.hint_group_intro_beyond;
                break;
            case EDIT_GROUP_NAME_CODE:
                hintId = R.string.hint_group_name_beyond;
                break;
            case EDIT_MINE_NAME_CODE:
                hintId = R.string.hint_nickname_beyond;
                break;
            case EDIT_MINE_AUTOGRAPH_CODE:
                hintId = R.string.hint_autograph_beyond;
                break;
            default:
                return;
        }
        // The watcher is given the field, the length limit and the over-length message for this
        // edit type.
        StringTextWatcher stringTextWatcher = new StringTextWatcher(mEtInputPublic, mInputLength);
        stringTextWatcher.setHint(getString(hintId));
        mEtInputPublic.addTextChangedListener(stringTextWatcher);
    }

    /**
     * 回调当前页 参数
     *
     * @param code 返回的 result code
     */
    private void resultBack(int code) {
        // Re-reads the field instead of taking the value that was sent; when the field is empty it
        // returns and the page stays open.
        String backContent = mEtInputPublic.getText().toString().trim();
        if (StrUtil.isEmpty(backContent)) return;
        Intent intent = new Intent();
        intent.putExtra(AppConstants.ACTIVITY_CONTENT, backContent);
        // The edit type doubles as the result code, e.g. a nickname edit returns 0xCC with the new
        // text.
        setResult(code, intent);
        finish();
    }

    /**
     * 保存反馈信息
     */
    private void saveFeedback() {
        String strContent = mEtInputPublic.getText().toString().trim();
        // Returns without a request when isNet is false, so feedback is saved only through the
        // network call.
        if (StrUtil.isEmpty(strContent) || !isNet) return;
        IMineActionImpl mineAction = new IMineActionImpl(getApplicationContext());
        mineAction.saveFeedback(strContent, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 0) {
                    MyLog.d(response.getCodeDesc());
                    resultBack(mCodeState);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {

            }
        });
    }

    /**
     * 保存或修改 昵称或签名
     *
     * @param isNickName 是否为昵称
     */
    private void saveNicknameOrSign(final String content, final boolean isNickName) {
        if (StrUtil.isEmpty(content) && isNet) return;
        IApiCallbackListener<ApiResponse> iApiCallbackListener = new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 0) {
                    // On success the matching field of the global login user is updated and
                    // persisted with saveUserInfo before resultBack closes the page.
                    if (isNickName)
                        AppConstants.loginUserEntity.setUserName(content);
                    else
                        AppConstants.loginUserEntity.setSign(content);
                    AppActionImpl.saveUserInfo(getApplicationContext(), AppConstants.loginUserEntity);
                    resultBack(mCodeState);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {

            }
        };
        IMineActionImpl mineAction = new IMineActionImpl(getApplicationContext());
        // Both requests share the listener above; isNickName picks the request and which user
        // field is updated on success.
        if (isNickName) {
            mineAction.saveMineNickname(content, iApiCallbackListener);
        } else {
            mineAction.saveMineSign(content, iApiCallbackListener);
        }
    }

    /**
     * 保存或修改 社群名称
     *
     * @param type 修改类型 社群姓名为2 介绍为3
     */
    private void saveGroupInfo(int type, String groupName, String groupIntro) {
        // Without the network flag the text goes straight back to the caller and nothing is saved
        // here.
        if (!isNet) {
            resultBack(mCodeState);
            return;
        }
        int groupId = mBundleParam.getInt(AppConstants.ACTIVITY_ID, 0);
        // A missing ACTIVITY_ID reads as 0, and the save is then skipped with no message.
        if (groupId == 0) return;
        GroupActionImpl groupAction = new GroupActionImpl(getApplicationContext());
        // The other arguments stay empty or null; per this method's doc, type 2 changes the name
        // and type 3 the intro.
        groupAction.saveOrModifiedGroup(groupId, groupName, groupIntro, "", type, null, iApiCallbackListener);
    }

}
