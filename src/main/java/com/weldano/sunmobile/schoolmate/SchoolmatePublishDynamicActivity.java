/*
 * Screen for writing a new dynamic with text and up to nine images, shown in a horizontal
 * RecyclerView backed by mListData. Tapping the slot after the last image opens a popup whose two
 * buttons start the camera or the photo picker; their results arrive in onActivityResult and
 * update mListData, while tapping an image opens a preview whose result replaces the list. The
 * top-right button uploads the text and images and, on success, posts a SchoolmateMsgEvent with
 * the content, paths and new share id before closing.
 */
package com.weldano.sunmobile.schoolmate;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.OnRecyclerItemClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.ShareApiResponse;
import com.weldano.sunmobile.photopicker.PhotoPicker;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.schoolmate.adapter.PublishDynamicAdapter;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.eventbus.SchoolmateMsgEvent;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SchoolmatePublishDynamicActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener {



    @Override
    protected int getLayoutId() {
        return R.layout.schoolmate_act_publish_dynamic;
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
                // Text is trimmed, so whitespace-only input counts as empty and only shows a
                // toast, without a request.
                final String content = mEtPublishContent.getText().toString().trim();
                if (StrUtil.isEmpty(content)) {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.hint_include_null));
                } else {
                    showProgressDialog(R.string.alert_load_upLoading);
                    AppActionImpl iAppAction = new AppActionImpl(getApplicationContext());
                    // The selected paths are turned into files by FileUtils.getListFile and sent
                    // with the text.
                    iAppAction.saveShare(content, "D", FileUtils.getListFile(mListData), 0, new IApiCallbackListener<ShareApiResponse>() {

                        @Override
                        public void onSuccess(ShareApiResponse response) {
                            // Only code 0 posts the event and closes; any other code just
                            // dismisses the dialog and shows no message.
                            if (response.getCode() == 0) {
                                // The event carries mListData itself.
                                SchoolmateMsgEvent event =  new SchoolmateMsgEvent(content,mListData,response.getShareId());
                                EventBus.getDefault().post(event);
                                finish();
                            }

                            dismissDialog();
                        }

                        @Override
                        public void onFailure(String errCode, String errMsg) {
                            dismissDialog();
                            ToastUtil.showToast(getApplicationContext(), errMsg);
                        }
                    });
                }
            }
        };
    }

    RecyclerView mRecyclerView;
    EditText mEtPublishContent;

    /**
     * Selected image paths, shared with the adapter and the spacing decoration; the nine-image
     * limit comes from the add-slot check and the picker count.
     */
    private ArrayList<String> mListData;
    private PublishDynamicAdapter mAdapter;
    private LinearLayoutManager mLlManager;

    @Override
    public void initData() {
        mListData = new ArrayList<>();
        mAdapter = new PublishDynamicAdapter(mListData, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(this, new OnRecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An index equal to the list size is the slot after the last image, e.g. with 3
                // images a tap on 3 opens the popup while a tap on 1 previews starting at the
                // second image.
                if (position == mListData.size() && mListData.size() < 9) {
                    // The popup is created once, with this activity as its button listener.
                    if (mPopupWindow == null) {
                        mPopupWindow = new AppPopupWindow();
                        mPopupWindow.setListener(SchoolmatePublishDynamicActivity.this);
                    }
                    mPopupWindow.showSelectPopup(SchoolmatePublishDynamicActivity.this);
                } else {
                    PhotoPreview.builder().setPhotos(mListData).setCurrentItem(position).start(SchoolmatePublishDynamicActivity.this, PhotoPreview.REQUEST_CODE);
                }
            }
        }));
    }


    @Override
    public void initWidget() {
        setTopBarTitle(R.string.schoolmate_dynamic_title);
        setTopRight1Visible(true);
        setTopRight1Text(R.string.schoolmate_publish);
        mLlManager = new LinearLayoutManager(this);
        // Horizontal, so the images form one scrolling row.
        mLlManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int space = getResources().getDimensionPixelSize(R.dimen.common_measure_5dp);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
        mRecyclerView.setLayoutManager(mLlManager);
        StringTextWatcher textWatcher = new StringTextWatcher(mEtPublishContent, getResources().getInteger(R.integer.input_length_200));
        textWatcher.setHint(getString(R.string.hint_dynamic_beyond));
        mEtPublishContent.addTextChangedListener(textWatcher);
    }

    private AppPopupWindow mPopupWindow;

    @Override
    public void onWidgetClick(View view) {

    }


    @Override
    public void onCancelClick(View view) {
        SelectPicUtil.getByCamera(SchoolmatePublishDynamicActivity.this);
    }

    @Override
    public void onSureClick(View popView, String... userId) {
        int count = mListData.size();
        // Lets the picker select only the remaining slots, e.g. with 4 images chosen at most 5
        // more.
        PhotoPicker.builder().setPhotoCount(9 - count).setShowCamera(false).setPreviewEnabled(false).start(SchoolmatePublishDynamicActivity.this);
    }

    /**
     * Adds a right gap after each image child; children at an index of the list size or beyond,
     * such as the add slot, get none, e.g. with 2 images children 0 and 1 are spaced and child 2
     * is not.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildPosition(view) <= mListData.size() - 1) {
                outRect.right = space;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker and preview return their paths in the SELECTED_PHOTOS extra.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // A preview result replaces the current list, while a picker result is appended to it.
            if (requestCode == PhotoPreview.REQUEST_CODE) {
                mListData.clear();
            }
            ArrayList<String> paths = null;
            if (data != null) {
                paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (paths != null) {
                mListData.addAll(paths);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == SelectPicUtil.REQUEST_CAMERA) {
            String path = SelectPicUtil.filePath;
            if (new File(path).exists()) {
                mListData.add(path);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
