/*
 * Lets the user write an answer to a question and attach up to nine pictures. Picture file paths
 * live in mListData, a list shared by the RecyclerView adapter, the spacing decoration, the picker
 * limit and the submit call. Tapping the slot just past the last picture opens a popup offering
 * gallery or camera, and tapping a picture opens a preview with delete enabled. Results from the
 * picker, the preview and the camera come back through onActivityResult, which rewrites or extends
 * the list. Submit sends the question id, the text and the listed files, guarded by isSubmitting;
 * on success it posts a refresh event and closes.
 */
package com.weldano.sunmobile.ask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.OnRecyclerItemClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.AppTraceTimer;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.core.ask.IAskAction;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.main.LoginActivity;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.photopicker.PhotoPicker;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.schoolmate.adapter.PublishDynamicAdapter;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.eventbus.ApiMsgEvent;
import com.weldano.sunmobile.utils.eventbus.AskInfoRefreshMsgEvent;
import com.weldano.sunmobile.utils.util.AppManager;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加答案
 *
 */
public class AskAnswerActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener {
    RecyclerView rvImageInclude;
    EditText includeEditDesc;

    /**
     * Paths of the attached pictures in display order. The adapter is built on this same list
     * object, so changes appear after notifyDataSetChanged. The add slot opens only below nine
     * items, and the gallery count is capped at the remainder.
     */
    private ArrayList<String> mListData;
    // 适配器
    private PublishDynamicAdapter mAdapter;
    private LinearLayoutManager mLlManager;
    /**
     * Created on the first tap of the add slot and reused after that.
     */
    private AppPopupWindow mPopupWindow;
    private IAskAction mIAskAction;
    /**
     * Question id from the "knwnQuestionId" extra; it is 0 when the extra is absent.
     */
    private int knwnQuestionId;
    /**
     * Set when a request starts and cleared in both callbacks, so submit taps made while a request
     * is pending are ignored.
     */
    private boolean isSubmitting = false;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ask_act_answer;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                if (!isSubmitting) {
                    // 判断内容是否为空
                    String content = includeEditDesc.getText().toString();
                    if (StrUtil.isEmpty(content)) {
                        ToastUtil.showToast(getApplicationContext(), R.string.hint_include_null);
                        return;
                    }
                    showProgressDialog(R.string.alert_submit_ing);
                    isSubmitting = true;
                    // The path list is converted at tap time, so every picture added or removed up
                    // to this moment is sent with the answer.
                    mIAskAction.saveAnswer(knwnQuestionId, content, FileUtils.getListFile(mListData),
                            new IActionCallbackListener<ApiResponse>() {
                                @Override
                                public void onFailure(String errorNo, String strMsg) {
                                    showErrorDialog(R.string.alert_answer_faile);
                                    // Clearing the flag after a failure re-enables submit, so the
                                    // user can retry with the same text and pictures.
                                    isSubmitting = false;
                                }

                                @Override
                                public void onSuccess(ApiResponse data, Object... t) {
                                    // The flag is cleared before finish, so nothing stays blocked
                                    // if the activity is still handling input.
                                    isSubmitting = false;
                                    // 通知刷新
                                    EventBus.getDefault().post(new AskInfoRefreshMsgEvent());
                                    finish();
                                }
                            });
                }
            }
        };
    }

    @Override
    public void initData() {
        knwnQuestionId = getIntent().getIntExtra("knwnQuestionId", 0);
        mListData = new ArrayList<>();
        // The adapter receives mListData itself, not a copy made here, so every later add, clear
        // or addAll on the list is what the adapter displays.
        mAdapter = new PublishDynamicAdapter(mListData, this);
        // rvImageInclude is dereferenced immediately, so the view must already be bound when
        // initData runs.
        rvImageInclude.setAdapter(mAdapter);
        mIAskAction = new AskActionImpl(this);
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.ask_answer_title);
        setTopRight1Text(R.string.ask_quesiton_submit);
        includeEditDesc.setHint(R.string.hint_ask_answer_input);
        mLlManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the pictures out in a single scrolling row.
        mLlManager.setOrientation(OrientationHelper.HORIZONTAL);
        int leftRight = getResources().getDimensionPixelSize(R.dimen.common_measure_5dp);
        // 加载分割线
        rvImageInclude.addItemDecoration(new SpaceItemDecoration(leftRight));
        rvImageInclude.setLayoutManager(mLlManager);
        rvImageInclude.addOnItemTouchListener(new OnRecyclerItemClickListener(this, new OnRecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position mListData.size() is the slot one past the last picture. For example,
                // with 3 pictures a tap at position 3 opens the add popup, while positions 0 to 2
                // open the preview at that picture.
                if (position == mListData.size() && mListData.size() < 9) {
                    // 选择图片
                    if (mPopupWindow == null) {
                        mPopupWindow = new AppPopupWindow();
                        // This activity is the listener: onSureClick handles the gallery choice
                        // and onCancelClick handles the camera choice.
                        mPopupWindow.setListener(AskAnswerActivity.this);
                    }
                    mPopupWindow.showSelectPopup(AskAnswerActivity.this);
                } else {
                    // The preview is given the whole list. Its result replaces mListData in
                    // onActivityResult, which is how deletions made there take effect.
                    PhotoPreview.builder().setShowDeleteButton(true).setPhotos(mListData).setCurrentItem(position).start(AskAnswerActivity.this, PhotoPreview.REQUEST_CODE);
                }
            }
        }));

        // The answer is capped by the input_length_500 integer resource, with its own over-limit
        // hint.
        StringTextWatcher stw = new StringTextWatcher(includeEditDesc, getResources().getInteger(R.integer.input_length_500));
        stw.setHint(getString(R.string.hint_ask_answer_beyond));
        includeEditDesc.addTextChangedListener(stw);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rvImageInclude and includeEditDesc through AskAnswerActivity$$ViewBinder after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 233：图库选择，666：预览
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            if (requestCode == PhotoPreview.REQUEST_CODE) {
                // The preview returns the full remaining list, so the old list is cleared first,
                // whereas gallery results are appended. For example, with 4 pictures and one
                // deleted in preview, the list becomes the 3 returned; picking 2 more from the
                // gallery then gives 5.
                mListData.clear();
            }
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // When the intent or the extra is missing, nothing is added and the adapter is not
            // notified.
            if (photos != null) {
                mListData.addAll(photos);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == SelectPicUtil.REQUEST_CAMERA) {
            // 拍照返回
            String filePath = SelectPicUtil.filePath;
            // A camera result is judged by whether a file exists at the shared
            // SelectPicUtil.filePath, not by resultCode.
            if (new File(filePath).exists()) {
                mListData.add(SelectPicUtil.filePath);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSureClick(View view, String... params) {
        // The picker may return at most 9 minus the current count; for example, with 4 attached it
        // allows 5 more. The camera is turned off in the picker because the popup offers it
        // separately.
        int selectorCount = mListData.size();
        // 从图库中选择
        PhotoPicker.builder().setPhotoCount(9 - selectorCount).setShowCamera(false).setPreviewEnabled(false).start(this);
    }

    @Override
    public void onCancelClick(View view) {
        // 拍照
        SelectPicUtil.getByCamera(this);
    }

    /**
     * Adds a right-hand gap of space pixels after each picture item. It reads the outer mListData,
     * so it is an inner class tied to this activity.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildPosition(view);
            // Only positions that hold a picture get the gap. For example, with 3 pictures,
            // positions 0 to 2 get it and the add slot at position 3 does not.
            if (position <= mListData.size() - 1) {
                outRect.right = space;
            }
        }
    }

    /**
     * Receives API status events on the main thread, so it can safely show dialogs and start
     * activities.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiMsgEventMain(ApiMsgEvent event) {
        // Events are ignored while this screen is not visible.
        if (!isShowVisibility) {
            return;
        }
        if (event.getCode() == -99) {
            // 退出登录并跳转到登录页
            AppTraceTimer.stopTimer();
            // The steps run in order: the trace timer stops, the login is cancelled, every
            // activity tracked by AppManager is finished, and then the login screen opens with the
            // welcome shown.
            IMineActionImpl.cancelLogin(getApplicationContext());
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra("isShowWelcome", true);
            // FLAG_ACTIVITY_NEW_TASK is required because the login screen is started from the
            // application context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(intent);
            finish();
        } else if (event.getCode() == -1 || event.getCode() == -2) {
            // 通知刷新
            EventBus.getDefault().post(new AskInfoRefreshMsgEvent());
        } else if (event.getCode() == -100) {
            // 网络警告
            showWarningDialog(R.string.alert_warning_net);
        }
    }
}
