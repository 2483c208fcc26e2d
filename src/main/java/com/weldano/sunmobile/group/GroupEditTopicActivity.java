/*
 * Lets the user publish a topic with text and up to nine images in a group. Chosen image paths
 * live in mListData, which backs a horizontal RecyclerView through PublishDynamicAdapter. Tapping
 * the slot after the last image opens a popup whose two buttons start the photo picker or the
 * camera, and tapping an image opens a preview. Results from picker, preview and camera flow back
 * through onActivityResult into mListData. The publish button turns the paths into files, calls
 * GroupActionImpl.saveTopic with the group id from the intent, and on code 0 posts the returned
 * topic on EventBus and closes.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.OnRecyclerItemClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.model.api.GroupTopicApiResponse;
import com.weldano.sunmobile.photopicker.PhotoPicker;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.schoolmate.adapter.PublishDynamicAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布话题
 */
public class GroupEditTopicActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener {
    public static final int RESULT_STATE_CODE = 904;
    RecyclerView        mRecyclerView;
    EditText            mEtContentTopic;
    private ArrayList<String>   mListData;
    private PublishDynamicAdapter mAdapter;
    private LinearLayoutManager   mLlManager;
    private GroupActionImpl  mActionImpl;
    private int              mGroupId        = -1;    // 圈子id
    private AppPopupWindow   mPopupWindow;
    private List<File>       mImageFileMap;       // 话题图片

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_publish_topic;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initData() {
        setTopBarBackText(R.string.main_back);
        setTopBarTitle(R.string.group_publish_topic);
        setTopRight1Text(R.string.group_publish);
        setTopRight1Visible(true);
        // This one list object is handed to the adapter and read by the click listener,
        // onActivityResult and the item decoration. It is cleared and refilled but never replaced,
        // so all of them keep seeing the same data.
        mListData = new ArrayList<>();
        mActionImpl = new GroupActionImpl(getApplicationContext());
        mLlManager = new LinearLayoutManager(this);
        mLlManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // recyclerView设置间距
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen
                .common_measure_5dp));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(mLlManager);
        mAdapter = new PublishDynamicAdapter(mListData, this);
        mRecyclerView.setAdapter(mAdapter);
        // 点击添加照片或预览照片
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(this, new OnRecyclerItemClickListener
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position equal to the list size is the slot after the last image. With 3 images,
                // a tap at position 3 opens the popup, while with 9 images a tap at position 9
                // falls to the preview branch.
                if (position == mListData.size() && mListData.size() < 9) {
                    // The popup is created once and reused; this activity is its listener, so its
                    // buttons land in onSureClick and onCancelClick.
                    if (mPopupWindow == null) {
                        mPopupWindow = new AppPopupWindow();
                        mPopupWindow.setListener(GroupEditTopicActivity.this);
                    }
                    mPopupWindow.showSelectPopup(GroupEditTopicActivity.this);
                } else {
                    // The preview gets the whole list and opens at the tapped image; its result
                    // replaces the list in onActivityResult.
                    PhotoPreview.builder()
                            .setPhotos(mListData)
                            .setCurrentItem(position)
                            .start(GroupEditTopicActivity.this, PhotoPreview.REQUEST_CODE);
                }
            }
        }));
    }

    @Override
    public void initWidget() {
        // If the intent has no id, -1 is passed on to saveTopic unchanged.
        mGroupId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);
        mEtContentTopic.addTextChangedListener(new StringTextWatcher(mEtContentTopic, getResources().getInteger(R
                .integer.input_length_200)).setHint(getString(R.string.hint_topic_content_beyond)));
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // 发布一个话题
                saveTopic();
            }
        };
    }

    // 保存话题
    private void saveTopic() {
        // The title is always sent empty; only the content comes from the user.
        final String title = "";
        final String content = mEtContentTopic.getText().toString().trim();
        if (StrUtil.isEmpty(content)) {
            ToastUtil.showToast(getApplicationContext(), R.string.hint_topic_content_null);
        } else {
            // 将选中的图片路径转为文件
            mImageFileMap = null;
            // mImageFileMap is reset just before this check, so a retry without images sends null
            // rather than the files of an earlier attempt; an empty list also leaves it null.
            if (mListData != null && mListData.size() > 0) {
                mImageFileMap = new ArrayList<>();
                for (String path : mListData) {
                    mImageFileMap.add(new File(path));
                }
            }
            // The dialog is dismissed on every result below.
            showProgressDialog(R.string.alert_load_upLoading);
            mActionImpl.saveTopic(mGroupId, title, content, mImageFileMap, new IApiCallbackListener<GroupTopicApiResponse>() {
                @Override
                public void onSuccess(GroupTopicApiResponse data) {
                    // A nonzero code only dismisses the dialog, leaving the form as it was with no
                    // message.
                    if (data.getCode() == 0) {
                        // 广播新发布的话题
                        EventBus.getDefault().post(data.getTopicEntity());
                        dismissDialog();
                        finish();
                    } else {
                        dismissDialog();
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    dismissDialog();
                    // Unlike the notice screen, nothing is shown when the message is empty.
                    if (!StrUtil.isEmpty(msg)) {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: 选择照片, 666: 预览照片, 102: 拍照
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // The preview returns the full remaining list, so the old list is cleared before
            // refilling. The picker, started with room for 9 minus the current count, returns only
            // new choices, which are appended.
            if (requestCode == PhotoPreview.REQUEST_CODE) {
                mListData.clear();
            }
            ArrayList<String> selectPhotos = null;
            if (data != null) {
                // Both picker and preview results are read from the same SELECTED_PHOTOS extra.
                selectPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (selectPhotos != null) {
                mListData.addAll(selectPhotos);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == SelectPicUtil.REQUEST_CAMERA) {
            // The camera result is matched by request code alone, not resultCode. The path comes
            // from the static SelectPicUtil.filePath and is added only if a file exists there, so
            // nothing is added when no file was written.
            String imagePath = SelectPicUtil.filePath;
            File tmpFile = new File(imagePath);
            if (tmpFile.exists()) {
                mListData.add(imagePath);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSureClick(View view, String... label) {
        // The picker limit is the room left, so with 4 images chosen it allows 5 more. Its camera
        // option is off because the popup's other button opens the camera.
        int selectSize = mListData.size();
        PhotoPicker.builder()
                .setPhotoCount(9 - selectSize)
                .setShowCamera(false)
                .setPreviewEnabled(false)
                .start(this);
    }

    @Override
    public void onCancelClick(View view) {
        // The popup's cancel button starts the camera; its result comes back under REQUEST_CAMERA.
        SelectPicUtil.getByCamera(this);
    }

    /**
     * Adds right spacing after image items only, not after the slot that follows them.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Positions 0 to size-1 are images; with 3 images, positions 0 to 2 get the space and
            // position 3 does not.
            if (parent.getChildPosition(view) <= mListData.size() - 1) {
                outRect.right = space;
            }
        }
    }
}
