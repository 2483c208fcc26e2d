/*
 * Lets the user edit a group's announcement. initData reads the group id and the current text from
 * the launching intent and prefills the field, and initWidget caps the input length. The top-right
 * button sends the trimmed text through GroupActionImpl.saveGroupNotice. On a response with code 0
 * it returns the new text to the caller under ACTIVITY_CONTENT with result code 903 and closes.
 * Empty text shows a toast instead of sending, and a group id of -1 makes the button do nothing.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.util.ToastUtil;

/**
 * 编辑公告
 **/
public class GroupEditNoticeActivity extends BaseActivityWithTop {

    /**
     * Passed to setResult after a successful save, so the caller sees 903 rather than RESULT_OK
     * and must check for this value.
     */
    public static final int    RESULT_STATE_CODE = 903;
    EditText                   mEtNoticeGroup;
    /**
     * -1 means the intent carried no group id; the publish button then skips the save call
     * entirely.
     */
    private              int                    mGroupId          = -1;
    private              String                 mNoticeContent;
    private              GroupActionImpl        mActionImpl;
    @Override
    protected int getLayoutId() {
        return R.layout.group_act_editnotice;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initData() {
        mGroupId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);
        mNoticeContent = getIntent().getStringExtra(AppConstants.ACTIVITY_CONTENT);
        setTopBarTitle(R.string.group_edit_notice);
        setTopRight1Text(R.string.group_publish);
        mActionImpl = new GroupActionImpl(getApplicationContext());
        // 展示之前内容
        if (!StrUtil.isEmpty(mNoticeContent)) {
            mEtNoticeGroup.setText(mNoticeContent);
        }
    }

    @Override
    public void initWidget() {
        // Attaches a StringTextWatcher built with the length limit from input_length_200 and the
        // hint shown when the input goes beyond it.
        mEtNoticeGroup.addTextChangedListener(new StringTextWatcher(mEtNoticeGroup, getResources().getInteger(R
                .integer.input_length_200)).setHint(getString(R.string.hint_notice_content_beyond)));
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Trimmed first, so input made only of spaces counts as empty and is rejected
                // below.
                final String announceContent = mEtNoticeGroup.getText().toString().trim();
                if (StrUtil.isEmpty(announceContent)) {
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_include_null);
                } else {
                    if (mGroupId != -1) {
                        mActionImpl.saveGroupNotice(mGroupId, announceContent, new IApiCallbackListener
                                <ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse data) {
                                // A nonzero code leaves the screen open and shows no message.
                                if (data.getCode() == 0) {
                                    Intent intent = new Intent();
                                    // Returns announceContent, the text captured before the call,
                                    // not whatever the field holds when the response arrives.
                                    intent.putExtra(AppConstants.ACTIVITY_CONTENT, announceContent);
                                    setResult(RESULT_STATE_CODE, intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                // Shows the server message, falling back to the code when the
                                // message is empty.
                                Toast.makeText(getApplicationContext(), StrUtil.isEmpty(msg) ? code : msg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        };
    }
}
