/*
 * Screen for posting a question, with a description, a reward in points, a catalog, chosen
 * answerers and up to nine photos. On start it asks the server for the user's points, which become
 * the upper limit for the reward. The catalog arrives as a sticky EventBus event. Chosen answerers
 * go out to AskUserActivity and come back through the static mAlreadyMap, and onRestart rebuilds
 * the id list and the label from it. Photos come from the picker, the preview or the camera
 * through onActivityResult into mListData, which the RecyclerView adapter shows. The top-right
 * button checks the input, then calls saveQuestion, posts AskSaveMsgEvent and closes the screen.
 */
package com.weldano.sunmobile.ask;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.OnRecyclerItemClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.core.ask.IAskAction;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.AskPreSaveQuestionApiResponse;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;
import com.weldano.sunmobile.photopicker.PhotoPicker;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.schoolmate.adapter.PublishDynamicAdapter;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.eventbus.AskCatalogMsgEvent;
import com.weldano.sunmobile.utils.eventbus.AskSaveMsgEvent;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.StringTextWatcher;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 提问题页面
 */
public class AskQuestionActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener {

    /**
     * These view fields have no modifier so that the generated ViewBinder in the same package can
     * assign them directly.
     */
    LinearLayout askBtChoosetype;
    LinearLayout askBtChooseuser;
    EditText askEtGold;
    TextView askTvCount;
    RecyclerView rvImageInclude;
    EditText includeEditDesc;
    TextView askTvCatalogName;
    TextView askTvWho;
    TextView askTvWhoNum;
    private PublishDynamicAdapter mAdapter;
    private LinearLayoutManager mLlManager;
    /**
     * Holds the local photo paths in display order; the same list goes to the adapter, to the
     * preview and to FileUtils when the question is submitted.
     */
    private ArrayList<String> mListData;
    private AppPopupWindow popupWindow;
    /**
     * Zero means no catalog has been chosen yet, and the submit check rejects it.
     */
    private int catalogId = 0; // 分类目录ID
    private String catalogName;// 分类目录Name
    /**
     * The answerer selection this screen actually uses; it is changed only in onRestart, when
     * AskUserActivity hands back a non-empty mAlreadyMap.
     */
    public Map<Integer, MineRelationEntity> mSubmitMap; // 回答范围及选择范围列表数据集合
    /**
     * Static so AskUserActivity can edit it; it is filled from mSubmitMap before that screen
     * opens, emptied when it is cancelled, and set to null in onDestroy.
     */
    public static Map<Integer, MineRelationEntity> mAlreadyMap; // 已选人员排序集合
    private String memberList;// 回答范围及选择范围 - 参与人ID集合
    /**
     * Stays 0 until preSaveQuestion succeeds with code 0, so before that only a reward of 0 passes
     * the check.
     */
    private int mUserCreditPoint; // 用户积分
    private IAskAction mIAskAction;

    @Override
    protected int getLayoutId() {
        return R.layout.ask_act_question;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    /**
     * The checks run in order and stop at the first failure: empty description, then no catalog,
     * then the reward. Empty or non-numeric reward text makes parseInt throw and shows the reward
     * hint. For example, with 50 points a reward of "80" shows the "beyond" toast.
     */
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                String descStr = includeEditDesc.getText().toString();
                if (StrUtil.isEmpty(descStr)) {
                    ToastUtil.showToast(AskQuestionActivity.this, R.string.hint_ask_desc_input_null);
                    return;
                }
                if (catalogId == 0) {
                    ToastUtil.showToast(AskQuestionActivity.this, R.string.ask_question_catalog);
                    return;
                }
                int bonusNum = 0;
                String bonusByStr = askEtGold.getText().toString();
                try {
                    bonusNum = Integer.parseInt(bonusByStr);
                    if (bonusNum > mUserCreditPoint) {
                        ToastUtil.showToast(getApplicationContext(), R.string.hint_ask_gold_beyond);
                        return;
                    }
                } catch (Exception e) {
                    MyLog.e(e);
                    ToastUtil.showToast(AskQuestionActivity.this, R.string.ask_question_rewardhint);
                    return;
                }
                showProgressDialog(R.string.alert_submit_ing);
                // An empty memberList is sent as "", meaning no answerers were chosen.
                mIAskAction.saveQuestion(descStr, bonusNum, catalogId, StrUtil.isEmpty(memberList) ? "" : memberList, FileUtils.getListFile(mListData), new IActionCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response, Object... args) {
                        ToastUtil.showToast(getApplicationContext(), response.getCodeDesc());
                        // Tells listeners that a question was saved before this screen finishes.
                        EventBus.getDefault().post(new AskSaveMsgEvent());
                        finish();
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                        showErrorDialog(R.string.alert_submit_faile);
                    }
                });
            }
        };
    }

    /**
     * @return void
     * @Description 初始化组件控件信息
     */
    @Override
    public void initWidget() {
        setTopBarTitle(R.string.ask_question_title);
        setTopRight1Text(R.string.ask_quesiton_submit);
        // Both rows send clicks to onWidgetClick through the base activity's listener.
        askBtChoosetype.setOnClickListener(this);
        askBtChooseuser.setOnClickListener(this);
        includeEditDesc.setHint(R.string.hint_ask_desc_input);
        mLlManager = new LinearLayoutManager(this);
        mLlManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int mSpace = getResources().getDimensionPixelSize(R.dimen.common_measure_5dp);
        //加载图片RecyclerView初始化
        rvImageInclude.addItemDecoration(new SpaceItemDecoration(mSpace));
        rvImageInclude.setLayoutManager(mLlManager);
        rvImageInclude.addOnItemTouchListener(new OnRecyclerItemClickListener(this, new OnRecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // A tap on the slot just past the last photo opens the add-photo popup while fewer
                // than nine photos are present; other taps open the preview at that position.
                if (position == mListData.size() && (mListData.size() < 9)) {
                    // The popup is created once and reused, and this activity receives its sure
                    // and cancel clicks.
                    if (popupWindow == null) {
                        popupWindow = new AppPopupWindow();
                        popupWindow.setListener(AskQuestionActivity.this);
                    }
                    popupWindow.showSelectPopup(AskQuestionActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(mListData)
                            .setCurrentItem(position)
                            .start(AskQuestionActivity.this, PhotoPreview.REQUEST_CODE);
                }
            }

        }));
        // Limits the description to the length in input_length_200 and shows the "beyond" hint
        // when the limit is passed.
        StringTextWatcher watcher = new StringTextWatcher(includeEditDesc, getResources().getInteger(R.integer.input_length_200));
        watcher.setHint(getString(R.string.hint_ask_desc_beyond));
        includeEditDesc.addTextChangedListener(watcher);
    }

    @Override
    protected void onDestroy() {
        // Drops the static map so it does not keep entries after this screen is gone.
        mAlreadyMap = null;
        super.onDestroy();
    }

    /**
     * @return void
     * @Description 初始化数据
     */
    @Override
    public void initData() {
        // Registered before any other setup so that the sticky catalog event is delivered to
        // onAskCatalogMsgEventMain.
        registerEventBus();
        mAlreadyMap = new ArrayMap<>();
        mSubmitMap = new ArrayMap<>();
        // Shows 0 points until requestData gets the real balance.
        askTvCount.setText(String.format(getString(R.string.ask_question_goldcount), 0));

        mListData = new ArrayList<>();
        mAdapter = new PublishDynamicAdapter(mListData, this);
        rvImageInclude.setAdapter(mAdapter);
        // mIAskAction has to exist before requestData and before any submit.
        mIAskAction = new AskActionImpl(this);
        requestData();
    }

    /**
     * @return void
     * @Description 提问前检测
     */
    private void requestData() {
        mIAskAction.preSaveQuestion(new IActionCallbackListener<AskPreSaveQuestionApiResponse>() {

            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccess(AskPreSaveQuestionApiResponse response, Object... args) {
                // A response with any code other than 0 leaves the balance at 0; a failure is
                // ignored in the same way.
                if (response.getCode() == 0) {
                    mUserCreditPoint = response.getUserCreditPoint();
                    askTvCount.setText(String.format(getString(R.string.ask_question_goldcount), mUserCreditPoint));
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }

        });
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.ask_bt_choosetype:
                startActivity(new Intent(this, AskCatalogActivity.class)
                        .putExtra("catalogId", catalogId));
                break;
            case R.id.ask_bt_chooseuser:
                // Seeds the shared map with the current selection so the picker starts from what
                // is already chosen.
                mAlreadyMap.clear();
                mAlreadyMap.putAll(mSubmitMap);
                startActivity(new Intent(this, AskUserActivity.class)
                        .putExtra("memberList", memberList));
                break;
        }
    }

    @Override
    public void onSureClick(View view, String... params) {
        // Only the remaining room is requested from the picker; for example, 3 photos allow 6
        // more.
        int size = mListData.size();
        PhotoPicker.builder().setPhotoCount(9 - size).setShowCamera(false).setPreviewEnabled(false)
                .start(this);
    }

    @Override
    public void onCancelClick(View view) {
        // Takes a photo with the camera; the result is handled in the REQUEST_CAMERA branch of
        // onActivityResult.
        SelectPicUtil.getByCamera(this);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void onRestart() {
        super.onRestart();
        // An empty map, for example after AskUserActivity was cancelled and cleared it, keeps the
        // previous selection.
        if (mAlreadyMap != null && mAlreadyMap.size() > 0) {
            mSubmitMap.clear();
            mSubmitMap.putAll(mAlreadyMap);
        }
        // This runs on every restart, including returns from the catalog and photo screens, and
        // rebuilds the text from mSubmitMap. For example, users 5 "A" and 8 "B" give memberList
        // "5,8", the label "A、B" and a count of 2.
        Iterator iter = mSubmitMap.keySet().iterator();
        StringBuilder idStr = new StringBuilder();
        StringBuilder nameStr = new StringBuilder();
        int numInt = 0;
        int len = mSubmitMap.size();
        while (iter.hasNext()) {
            Integer mKey = (Integer) iter.next();
            MineRelationEntity mineRelationEntity = mSubmitMap.get(mKey);
            idStr.append(mineRelationEntity.getUserId());
            nameStr.append(mineRelationEntity.getUserName());
            // Separators go between entries only, so the last entry has none after it.
            if (numInt < len - 1) {
                idStr.append(",");
                nameStr.append("、");
            }
            numInt++;
        }
        memberList = idStr.toString();
        askTvWho.setText(nameStr.toString());
        askTvWhoNum.setText(getResources().getString(R.string.ask_choice_num, len));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is added to the current list, while a preview result replaces the whole
        // list.
        if (resultCode == RESULT_OK
                && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // 预览返回时以预览结果替换当前列表
            if (requestCode == PhotoPreview.REQUEST_CODE) {
                mListData.clear();
            }
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos != null) {
                mListData.addAll(photos);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == SelectPicUtil.REQUEST_CAMERA) {
            String path = SelectPicUtil.filePath;
            File photoFile = new File(path);
            if (photoFile.exists()) {
                mListData.add(path);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds right-hand spacing after each photo cell, but not after the cell that follows the
     * photos.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // With 2 photos, positions 0 and 1 get the space and position 2 gets none.
            if (parent.getChildPosition(view) <= mListData.size() - 1) {
                outRect.right = space;
            }
        }
    }

    /**
     * 接收所选分类目录
     *
     * @param event
     * @return void
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAskCatalogMsgEventMain(AskCatalogMsgEvent event) {
        // The event is sticky, so a catalog chosen in AskCatalogActivity is delivered here on the
        // main thread once this screen is registered.
        catalogId = event.getCatalogId();
        catalogName = event.getCatalogName();
        askTvCatalogName.setText(catalogName);
    }

}
