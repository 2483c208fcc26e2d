/*
 * Collects a new group's avatar, name and introduction, then hands them to GroupDegreeActivity.
 * Clicking the avatar opens a camera popup. Clicking the name or intro row starts
 * PublicEditActivity for a result under its own request code. onActivityResult sends successful
 * results to SelectPicUtil as pictures and copies edited text from other results into the text
 * views. The event bus is registered in initData and unregistered in onDestroy. Any
 * GroupEditMsgEvent received in between closes this screen.
 */
package com.weldano.sunmobile.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.mine.PublicEditActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.eventbus.GroupEditMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName: GroupInfoEditActivity
 * @Description: 群组信息编辑Activity
 */
public class GroupInfoEditActivity extends BaseActivityWithTop {

    /**
     * These fields are assigned by the generated ViewBinder, which is why they are package-visible
     * rather than private. They are null after unbind.
     */
    ImageView mCivHeadGroup;

    LinearLayout mLlNameGroup;
    LinearLayout mLlIntroGroup;

    TextView mTvNextGroup;

    TextView mTvNameGroup;
    TextView mTvIntroGroup;

    /**
     * Holds the picked image's path once SelectPicUtil returns a bitmap. It stays null until then
     * and is only forwarded when it is non-null.
     */
    private String fileImgFileName;
    /**
     * Created lazily on the first avatar click and reused for later clicks.
     */
    private AppPopupWindow mCameraPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.group_act_info_edit;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.group_edit_info);
        setTopBarBackText(R.string.main_back);
        registerEventBus();
    }

    @Override
    public void initWidget() {
        // Registering this activity as the listener routes all four clicks to onWidgetClick, which
        // dispatches on the view id.
        mCivHeadGroup.setOnClickListener(this);
        mLlNameGroup.setOnClickListener(this);
        mLlIntroGroup.setOnClickListener(this);

        mTvNextGroup.setOnClickListener(this);
    }

    @Subscribe
    public void onEventMainThread(GroupEditMsgEvent event) {
        finish();
    }

    @Override
    public void onWidgetClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.civ_head_group:
                if (mCameraPopup == null) {
                    mCameraPopup = new AppPopupWindow();
                }
                mCameraPopup.showCameraPopup(GroupInfoEditActivity.this);
                break;

            case R.id.ll_name_group:
                // The bundle carries a data id of 0, the maximum input length read from a
                // resource, a title, the current trimmed text and the view's hint as the prompt.
                int dataId = 0;
                int inputLength = getResources().getInteger(R.integer.input_length_18);
                String title = getString(R.string.group_edit_name);
                String content = mTvNameGroup.getText().toString().trim();
                String prompt = mTvNameGroup.getHint().toString().trim();
                Bundle bundle = IntentJumpUtil.getJumpParam(dataId, inputLength, title, content, prompt);
                intent = IntentJumpUtil.getJumpEditIntent(getApplicationContext(), PublicEditActivity.EDIT_GROUP_NAME_CODE, bundle, false);
                startActivityForResult(intent, PublicEditActivity.EDIT_GROUP_NAME_CODE);
                break;

            case R.id.ll_intro_group:
                // These are reassigned rather than redeclared, because locals declared in one case
                // stay in scope for the whole switch block.
                dataId = 0;
                inputLength = getResources().getInteger(R.integer.input_length_100);
                title = getString(R.string.group_edit_intro);
                content = mTvIntroGroup.getText().toString().trim();
                prompt = mTvIntroGroup.getHint().toString().trim();
                bundle = IntentJumpUtil.getJumpParam(dataId, inputLength, title, content, prompt);
                intent = IntentJumpUtil.getJumpEditIntent(getApplicationContext(), PublicEditActivity.EDIT_GROUP_INTRO_CODE, bundle, false);
                startActivityForResult(intent, PublicEditActivity.EDIT_GROUP_INTRO_CODE);
                break;

            case R.id.tv_next_group:
                intent = new Intent(getApplicationContext(), GroupDegreeActivity.class);
                String groupName = mTvNameGroup.getText().toString().trim();
                String groupIntro = mTvIntroGroup.getText().toString().trim();
                // The name is required: when it is empty, a toast is shown and no navigation
                // happens. The intro and image path are optional and are added only when present.
                if (!StrUtil.isEmpty(groupName)) {
                    intent.putExtra(AppConstants.ACTIVITY_TITLE, groupName);
                    if (!StrUtil.isEmpty(groupIntro)) {
                        intent.putExtra(AppConstants.ACTIVITY_CONTENT, groupIntro);
                    }
                    if (fileImgFileName != null) {
                        intent.putExtra(AppConstants.ACTIVITY_FILE_NAME, fileImgFileName);
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_group_name_null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach SelectPicUtil, which is given the ratio string "1:1". The
        // image path is read from its static filePath field after a bitmap comes back.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = SelectPicUtil.onActivityResult(this, requestCode, resultCode, data, "1:1");
            if (bitmap != null) {
                fileImgFileName = SelectPicUtil.filePath;
                mCivHeadGroup.setImageBitmap(bitmap);
            }
        } else if (data != null) {
            if (requestCode == PublicEditActivity.EDIT_GROUP_NAME_CODE) {
                String s = data.getStringExtra(AppConstants.ACTIVITY_CONTENT).trim();
                mTvNameGroup.setText(s);
            } else if (requestCode == PublicEditActivity.EDIT_GROUP_INTRO_CODE) {
                String s = data.getStringExtra(AppConstants.ACTIVITY_CONTENT).trim();
                mTvIntroGroup.setText(s);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration made in initData, so the event
        // subscription ends with this activity.
        super.onDestroy();
        unregisterEventBus();
    }
}
