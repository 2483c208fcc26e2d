/*
 * Edits a note's title, body and up to nine images, saves them through IMineActionImpl and hands
 * the saved note back to the caller. jumpNoteEdit packs the note into intent extras, and initData
 * unpacks them, fills the fields and wires the image strip. A tap on the strip opens either the
 * camera/gallery popup or a preview. Images chosen, shot or removed come back through
 * onActivityResult into mListData, the list shared by the adapter, the spacing decoration and the
 * save step. The top-bar button diffs mListData against the original images, submits, and on
 * success finishes through resultBack.
 */
package com.weldano.sunmobile.mine;

import android.app.Activity;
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
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.MineNoteApiResponse;
import com.weldano.sunmobile.photopicker.PhotoPicker;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.schoolmate.adapter.PublishDynamicAdapter;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 编辑笔记页面
 */

public class MineNoteEditActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener {

    private LinearLayoutManager mLlManager;
    /**
     * Assigned by the generated view binder, which is why these three fields are not private.
     */
    EditText mEtTitleNote;
    EditText mEtContentNote;
    RecyclerView mRecyclerView;


    private PublishDynamicAdapter mAdapter;
    /**
     * Current image paths shown in the strip; it starts as a copy of the original images and is
     * the list the adapter renders.
     */
    private ArrayList<String> mListData = new ArrayList<>();
    private AppPopupWindow mPopupWindow;
    private int mRequestCode;
    private String mNoteTitle;
    private String mNoteContent;
    private String mTopTitle;
    private String mNoteType;
    private int mNoteId;

    private int mTargetId;
    /**
     * Original image paths as received; the save step diffs mListData against it, so it is never
     * modified.
     */
    private ArrayList<String> mAlreadyList;

    /**
     * These codes are passed in as the request code and echoed back by resultBack as the result
     * code.
     */
    public static final int EDIT_ESSAY_NEW_NOTE_CODE = 206;   //新建文章笔记
    public static final int EDIT_COURSE_NEW_CODE = 207;   //新建课程笔记
    public static final int EDIT_MODIFIED_NOTE_CODE = 208; //修改已存在笔记

    private void getIntentParam() {
        Intent param = getIntent();
        mRequestCode = param.getIntExtra("requestCode", 0);
        mTargetId = param.getIntExtra("targetId", 0);
        mNoteId = param.getIntExtra("noteId", 0);
        mNoteTitle = param.getStringExtra("noteTitle");
        mNoteContent = param.getStringExtra("noteContent");
        mTopTitle = param.getStringExtra("topTitle");
        mNoteType = param.getStringExtra("noteType");
        mAlreadyList = param.getStringArrayListExtra("alreadyList");

        // Relies on the extra being present; jumpNoteEdit always supplies at least an empty list,
        // and a null list would throw here.
        mListData.addAll(mAlreadyList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_note_edit;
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
                //保存笔记

                mNoteTitle = mEtTitleNote.getText().toString().trim();
                mNoteContent = mEtContentNote.getText().toString().trim();

                // Title is checked before content, so only one toast shows even when both are
                // empty.
                if (StrUtil.isEmpty(mNoteTitle)) {
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_note_title_null);
                } else if (StrUtil.isEmpty(mNoteContent)) {
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_note_content_null);
                } else {
                    ArrayList<String> addList = new ArrayList<>();  //新增图片列表
                    ArrayList<String> deleteList = new ArrayList<>();  //删除图片列表

                    // Starts from every original image and strikes out those still shown, so what
                    // remains is the set the user removed.
                    deleteList.addAll(mAlreadyList);
                    for (String item : mListData) {
                        // Only the file name after the last "/" is sent for new images; for
                        // example "/sdcard/DCIM/3.jpg" becomes "3.jpg".
                        String substring = item.substring(item.lastIndexOf("/") + 1, item.length());
                        // Example: original [a/1.jpg, a/2.jpg] and current [a/2.jpg, /sd/3.jpg]
                        // give addList [3.jpg] and a leftover deleteList [a/1.jpg].
                        if (mAlreadyList.contains(item)) {
                            deleteList.remove(item);
                        }else {
                            addList.add(substring);
                        }
                    }

                    ArrayList<String> realDeleteList = new ArrayList<>();
                    for (String item : deleteList) {
                        String substring = item.substring(item.lastIndexOf("/") + 1, item.length());
                        // A path ending in "/" yields an empty name and is left out of the delete
                        // request; continuing the example, realDeleteList is [1.jpg].
                        if (!StrUtil.isEmpty(substring)){
                            realDeleteList.add(substring);
                        }
                    }

                    MyLog.i(Arrays.toString(mListData.toArray()));


                    showProgressDialog(R.string.alert_submit_ing);
                    // The full current list is also sent as files, alongside the added and deleted
                    // names, together with the note id, which is 0 for a new note.
                    new IMineActionImpl(getApplicationContext()).saveNote(mNoteId, mNoteTitle, mNoteContent, mNoteType, mTargetId, FileUtils.getListFile(mListData), addList, realDeleteList, new IApiCallbackListener<MineNoteApiResponse>() {
                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            // Failure only closes the progress dialog, so the page stays open with
                            // the user's edits intact.
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(MineNoteApiResponse mineNoteApiResponse) {
                            dismissDialog();
                            if (mineNoteApiResponse.getCode()==0){
                               // A new note has id 0 until the server assigns one, and the
                               // returned id is what the caller receives.
                               if (mNoteId==0){
                                   mNoteId=mineNoteApiResponse.getNoteId();
                               }
                               // The server's image list replaces the local paths, so the caller
                               // gets the stored images rather than device paths.
                               mListData=mineNoteApiResponse.getNoteImgList();
                                resultBack(mRequestCode);
                            }
                        }
                    });
                }
            }
        };
    }


    @Override
    public void initData() {
        getIntentParam();

        // The save button is only shown when a top title was passed, so without one the note
        // cannot be saved from this page.
        if (!StrUtil.isEmpty(mTopTitle)) {
            setTopBarTitle(mTopTitle);
            setTopRight1Text(R.string.main_sure);
            setTopRight1Visible(true);
        }

        if (!StrUtil.isEmpty(mNoteTitle)) {
            mEtTitleNote.setText(mNoteTitle);
        }

        if (!StrUtil.isEmpty(mNoteContent)) {
            mEtContentNote.setText(mNoteContent);
        }

        // Course notes keep their title, so the field is made non-focusable while its text is
        // still displayed.
        if ("COURSE".equals(mNoteType)) { //课程不可改标题
            mEtTitleNote.setFocusable(false);
            mEtTitleNote.setOnKeyListener(null);
        }

        mAdapter = new PublishDynamicAdapter(mListData, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(this, new OnRecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap one position past the last image, allowed while fewer than nine images
                // exist, opens the add popup; any other tap previews the list from that position.
                if (position == mListData.size() && mListData.size() < 9) {
                    if (null == mPopupWindow) {
                        // The popup is created on first use and reused, with this activity as its
                        // click listener.
                        mPopupWindow = new AppPopupWindow();
                        mPopupWindow.setListener(MineNoteEditActivity.this);
                    }
                    mPopupWindow.showSelectPopup(MineNoteEditActivity.this);
                } else {
                    //预览选中的图片
                    PhotoPreview.builder()
                            .setPhotos(mListData)
                            .setCurrentItem(position)
                            .start(MineNoteEditActivity.this, PhotoPreview.REQUEST_CODE);
                }
            }
        }));


    }

    @Override
    public void initWidget() {
        mLlManager = new LinearLayoutManager(this);
        // Images scroll in one horizontal row.
        mLlManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int space = getResources().getDimensionPixelSize(R.dimen.common_measure_5dp);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
        mRecyclerView.setLayoutManager(mLlManager);

        // Both watchers cap input at lengths read from integer resources and show the given hint
        // when text goes beyond them.
        StringTextWatcher mInputContent = new StringTextWatcher(mEtContentNote, getResources().getInteger(R.integer.input_length_500));
        mInputContent.setHint(getResources().getString(R.string.hint_note_content_beyond));
        mEtContentNote.addTextChangedListener(mInputContent);

        StringTextWatcher mInputTitle = new StringTextWatcher(mEtTitleNote, getResources().getInteger(R.integer.input_length_18));
        mInputTitle.setHint(getResources().getString(R.string.hint_note_title_beyond));
        mEtTitleNote.addTextChangedListener(mInputTitle);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and preview results are handled only on RESULT_OK; a cancelled pick or preview
        // leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) { //选择或预览图片

            ArrayList<String> photos = null;
            if (requestCode == PhotoPreview.REQUEST_CODE) {
                // Clearing first makes the list returned by the preview replace the current images
                // instead of being appended to them.
                mListData.clear();
            }
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (null != photos) {
                mListData.addAll(photos);
                // The adapter holds mListData itself, so notifying is enough to redraw.
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == SelectPicUtil.REQUEST_CAMERA) {  //照相
            String path = SelectPicUtil.filePath;
            File file = new File(path);
            if (file.exists()) {
                mListData.add(path);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCancelClick(View view) {
        // The popup's cancel button is used as the camera choice.
        SelectPicUtil.getByCamera(this);
    }

    @Override
    public void onSureClick(View view, String... inputs) {
        int size = mListData.size();
        // Limits the picker to the remaining slots; with 3 images present, at most 6 more can be
        // chosen.
        int letSize = 9 - size;
        PhotoPicker.builder()
                .setPhotoCount(letSize)
                .setShowCamera(false)
                .setPreviewEnabled(false)
                .start(this);
    }


    /**
     * 跳转到编辑笔记页面
     *
     * @param activity    跳转的页面
     * @param noteId      笔记Id，用于判断是否为更新操作
     * @param noteTitle   笔记标题
     * @param noteContent 笔记内容
     * @param targetId    笔记所属对象ID
     * @param noteType    笔记类型
     * @param requestCode 更新完成后返回编码
     * @param topTitle    编辑页面页面topBar标题
     * @param alreadyList 已有图片列表
     */
    public static void jumpNoteEdit(final Activity activity, final int noteId, final String noteTitle, final String noteContent, final int targetId, final String noteType, final int requestCode, String topTitle,ArrayList<String> alreadyList) {
        // The request code is stored in the extras as well, so resultBack can echo it back as the
        // result code.
        Intent intent = new Intent(activity.getApplicationContext(), MineNoteEditActivity.class);
        intent.putExtra("noteTitle", noteTitle);
        intent.putExtra("noteId", noteId);
        intent.putExtra("noteContent", noteContent);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("topTitle", topTitle);
        intent.putExtra("targetId", targetId);
        intent.putExtra("noteType", noteType);
        // A null list is replaced by an empty one, which getIntentParam depends on.
        intent.putStringArrayListExtra("alreadyList",alreadyList!=null?alreadyList:new ArrayList<String>());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Inner class so it can read the activity's current mListData when spacing items.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Only image positions get a right gap, not the trailing item; with 3 images,
            // positions 0 to 2 are spaced and position 3 is not.
            if (parent.getChildPosition(view) <= mListData.size() - 1) {
                outRect.right = space;
            }
        }
    }

    private void resultBack(int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("noteTitle", mNoteTitle);
        intent.putExtra("noteId", mNoteId);
        intent.putExtra("noteContent", mNoteContent);
        intent.putExtra("noteType", mNoteType);
        // After a successful save this holds the server's image list, not the local paths.
        intent.putStringArrayListExtra("alreadyList", mListData);

        // The request code is used as the result code, so callers match on their own code rather
        // than RESULT_OK.
        setResult(requestCode, intent);
        finish();
    }


}
