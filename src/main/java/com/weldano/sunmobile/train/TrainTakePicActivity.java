/*
 * Lets the user attach up to nine photos, a title and text, and upload them for a course. Photos
 * come from a popup that offers the camera or a picker, and each result comes back through
 * onActivityResult into mListData, the list the adapter shows; the adapter is refreshed after
 * images are added. While fewer than nine photos are chosen, tapping the tile after the last photo
 * opens the popup; other taps open a preview, and its result replaces the list. The top-right
 * submit button checks that title and content are non-empty, then sends the course id, both texts
 * and the photo files in one upload.
 */
package com.weldano.sunmobile.train;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.OnRecyclerItemClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.train.TrainActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.photopicker.PhotoPicker;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.schoolmate.adapter.PublishDynamicAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class TrainTakePicActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener {

    /**
     * Course the upload is for, read from the launching intent; it is -1 when the extra is absent.
     */
    private int mCourseId;
    private AppPopupWindow mPopupWindow;
    /**
     * Paths of the chosen images, shared by the adapter, the preview and SpaceItemDecoration; its
     * size drives the nine-photo limit.
     */
    private ArrayList<String> mListData;
    RecyclerView mRecyclerView;
    EditText mEtTitleTrain;
    EditText mEtContentTrain;
    private PublishDynamicAdapter mAdapter;
    private LinearLayoutManager mLlManager;

    @Override
    protected int getLayoutId() {
        return R.layout.train_act_pic;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                String content = mEtContentTrain.getText().toString().trim();
                String title = mEtTitleTrain.getText().toString().trim();
                // The title is checked before the content, so with both empty only the title hint
                // is shown.
                if (StrUtil.isEmpty(title)) {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.hint_include_title_null));
                } else if (StrUtil.isEmpty(content)) {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.hint_include_null));
                } else {
                    showProgressDialog(R.string.alert_load_upLoading);
                    TrainActionImpl trainAction = new TrainActionImpl(TrainTakePicActivity.this);
                    trainAction.upLoadTrainClass(mCourseId, title,
                            content, FileUtils.getListFile(mListData), new IApiCallbackListener<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse response) {
                                    // Only code 0 is handled: the server's description is shown
                                    // and the screen closes.
                                    switch (response.getCode()) {
                                        case 0:
                                            ToastUtil.showToast(getApplicationContext(), response.getCodeDesc());
                                            finish();
                                            break;
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {

                                }
                            });
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The list is created here and handed to the adapter, so later adds and clears on
        // mListData are what the adapter displays.
        mListData = new ArrayList<>();
        mAdapter = new PublishDynamicAdapter(mListData, this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(this, new OnRecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to the list size is the tile after the last photo; with 3
                // photos, tapping position 3 opens the source popup, while at 9 photos every tap
                // goes to the preview.
                if (position == mListData.size() && mListData.size() < 9) {
                    // The popup is created once and reused, with this activity as its click
                    // listener.
                    if (mPopupWindow == null) {
                        mPopupWindow = new AppPopupWindow();
                        mPopupWindow.setListener(TrainTakePicActivity.this);
                    }
                    mPopupWindow.showSelectPopup(TrainTakePicActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(mListData)
                            .setCurrentItem(position)
                            .start(TrainTakePicActivity.this, PhotoPreview.REQUEST_CODE);
                }
            }
        }));
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.train_toke_pic_title);
        setTopRight1Visible(true);
        setTopRight1Text(R.string.ask_quesiton_submit);
        mCourseId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID,-1);

        mLlManager = new LinearLayoutManager(this);
        mLlManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Space in pixels that SpaceItemDecoration adds to the right of each photo.
        int space = getResources().getDimensionPixelSize(R.dimen.common_measure_5dp);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
        mRecyclerView.setLayoutManager(mLlManager);
        // Content edits are watched against the length from the input_length_200 resource, using
        // the over-length hint text.
        StringTextWatcher watcher = new StringTextWatcher(mEtContentTrain, getResources().getInteger(R.integer.input_length_200));
        watcher.setHint(getString(R.string.hint_dynamic_beyond));
        mEtContentTrain.addTextChangedListener(watcher);
    }


    @Override
    public void onWidgetClick(View view) {
    }

    /**
     * The popup's cancel button takes a photo with the camera; the resulting path arrives in
     * onActivityResult.
     */
    @Override
    public void onCancelClick(View v) {
        SelectPicUtil.getByCamera(this);
    }

    @Override
    public void onSureClick(View v, String... data) {
        // The picker is limited to the free slots: with 3 photos already chosen, remainCount is 6.
        int remainCount = 9 - mListData.size();
        PhotoPicker.builder()
                .setPhotoCount(remainCount)
                .setShowCamera(false)
                .setPreviewEnabled(false)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> imageList;
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE
                || requestCode == PhotoPreview.REQUEST_CODE)) {
            // A preview returns the full selection after edits, so the list is cleared and
            // refilled; a picker result is appended to the photos already chosen.
            if (requestCode == PhotoPreview.REQUEST_CODE) {
                mListData.clear();
            }
            imageList = null;
            if (data != null) {
                imageList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (imageList != null) {
                mListData.addAll(imageList);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == SelectPicUtil.REQUEST_CAMERA && resultCode == RESULT_OK && SelectPicUtil.filePath != null) {
            String picPath = SelectPicUtil.filePath;
            File file = new File(picPath);
            if (file.exists()) {
                mListData.add(picPath);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 需要间隔
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // Only photo positions 0 to size-1 get right spacing; with 3 photos, positions 0 to 2
            // get it and the trailing tile at position 3 does not.
            if (parent.getChildPosition(view) <= mListData.size() - 1) {
                outRect.right = space;
            }
        }

    }
}
