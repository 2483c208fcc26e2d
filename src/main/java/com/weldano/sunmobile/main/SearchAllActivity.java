/*
 * Runs a combined search screen. The user picks one of five content types from a popup under the
 * title, types a keyword and presses the keyboard's search key, and the matching list fragment is
 * loaded into the content area. searchType carries the chosen type from onWidgetClick to the
 * editor listener, and keyArr supplies the labels for both the title and the popup items. The
 * popup is built on first open and reused, and both item clicks and its dismiss listener turn the
 * title arrow back down.
 */
package com.weldano.sunmobile.main;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.AskListFragment;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.mine.frag.MineAttentionFragment;
import com.weldano.sunmobile.mine.frag.MineNoteListFragment;
import com.weldano.sunmobile.study.StudyCourseListFragment;
import com.weldano.sunmobile.train.TrainClassListFragment;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

/**
 * Description:综合搜索界面
 */
public class SearchAllActivity extends BaseActivity{

    /**
     * Set by the activity's view binder from the search_tv_cancel, search_tv_title, search_et and
     * search_ll ids, and null until binding runs.
     */
    TextView searchTvCancel;
    TextView searchTvTitle;
    EditText searchEt;
    LinearLayout searchLl;
    // 内容区
    FrameLayout includeContentFl;

    /**
     * Replaced by a new instance on every non-empty search, so it holds the fragment committed
     * last.
     */
    private Fragment mContentFragment;  // 显示的内容区Fragment
    private PopupWindow mGroupPopup;  // 选择复选框
    /**
     * Labels indexed by searchType, so the array order must match the 0–4 codes, and at least five
     * entries are read.
     */
    private String[] keyArr;
    private int searchType = 0;  // 类型：默认0-课程 1-问答 2-动态 3-培训 4-笔记

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_searchall;
    }

    @Override
    protected void initContentView() {
        setContentView(getLayoutId());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initWidget() {
        // Index 0 matches the default searchType of 0, so the title starts on the first type with
        // its arrow pointing down.
        keyArr = getResources().getStringArray(R.array.search_key_arr);
        searchTvTitle.setText(keyArr[0]);
        changeTitlePull(false);

        searchTvTitle.setOnClickListener(this);
        searchTvCancel.setOnClickListener(this);

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden even when the text is empty, but only non-empty text
                // starts a search. Returning true consumes the search action in both cases.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {  // 软键盘搜索键
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    if (!StrUtil.isEmpty(v.getText().toString())) {
                        changeShowFragment(searchType, v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv_title:  // 切换搜索类型
                // The arrow flips up before the popup opens and flips back in the item cases or
                // through the popup's dismiss listener.
                changeTitlePull(true);
                showPopupWindow();
                break;
            case R.id.search_tv_cancel:  // 取消
                finish();
                break;
            case R.id.tv_popup_course:  // 课程
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[0]);
                searchType = 0;
                // The null check covers item clicks that could arrive before the popup was ever
                // created.
                if (null != mGroupPopup && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_question:  // 问答
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[1]);
                searchType = 1;
                if (null != mGroupPopup && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_person:  // 动态
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[2]);
                searchType = 2;
                if (null != mGroupPopup && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_train:  // 培训
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[3]);
                searchType = 3;
                if (null != mGroupPopup && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_note:  // 笔记
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[4]);
                searchType = 4;
                if (null != mGroupPopup && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
        }
    }

    /**
     * 切换显示的内容区
     */
    private void changeShowFragment(int tabIndex, String searchKey){

        // tabIndex follows searchType. Each case builds its list fragment with the keyword, and
        // cases 0 and 1 also pass a search mode to the fragment.
        switch (tabIndex) {
            case 0:  // 课程
                mContentFragment = StudyCourseListFragment.newInstance(AppConstants.INTENT_STUDY_SEARCH, searchKey, true);
                break;
            case 1:  // 问答
                mContentFragment = AskListFragment.newInstance("ASK_TYPE_SEARCH", searchKey);
                break;
            case 2:  // 动态
                mContentFragment = MineAttentionFragment.newInstance(searchKey, "STRANGE");
                break;
            case 3:  // 培训
                mContentFragment = TrainClassListFragment.newInstance(searchKey);
                break;
            case 4:  // 笔记
                mContentFragment = MineNoteListFragment.newInstance(searchKey);
                break;
        }

        // replace removes whatever fragment was in include_content_fl, so the content area only
        // ever shows the newest result list.
        if (mContentFragment != null) {
            android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.include_content_fl, mContentFragment);
            ft.show(mContentFragment);
            ft.commit();
        }
    }

    /**
     * 控制标题图标旋转情况
     */
    private void changeTitlePull(boolean isPull) {
        // Shows the up arrow while the popup is open and the down arrow otherwise. The icon size
        // and padding are scaled through AutoUtils percentage sizes.
        int mResDrawable = isPull ? R.drawable.main_turnup : R.drawable.main_turndown;
        int mWidth = AutoUtils.getPercentHeightSize(AutoUtils.getPercentWidthSize(14));
        int mHeight = AutoUtils.getPercentHeightSize(AutoUtils.getPercentWidthSize(8));
        DrawableUtil.setControlsDrawable(this, searchTvTitle, mResDrawable, mWidth, mHeight, 5, AutoUtils.getPercentWidthSize(AutoUtils.getPercentWidthSize(10)));
    }

    /**
     * Labels the popup's five items from keyArr in index order 0–4 and routes their clicks to the
     * given listener. The activity passes itself as that listener, so taps reach onWidgetClick.
     */
    static class ViewHolder {
        TextView tvPopupCourse;
        TextView tvPopupQuestion;
        TextView tvPopupPerson;
        TextView tvPopupTrain;
        TextView tvPopupNote;

        ViewHolder(View view, String[] keyArr, View.OnClickListener listener) {
            ButterKnife.bind(this, view);

            tvPopupCourse.setText(keyArr[0]);
            tvPopupQuestion.setText(keyArr[1]);
            tvPopupPerson.setText(keyArr[2]);
            tvPopupTrain.setText(keyArr[3]);
            tvPopupNote.setText(keyArr[4]);

            tvPopupCourse.setOnClickListener(listener);
            tvPopupQuestion.setOnClickListener(listener);
            tvPopupPerson.setOnClickListener(listener);
            tvPopupTrain.setOnClickListener(listener);
            tvPopupTrain.setOnClickListener(listener);
            tvPopupNote.setOnClickListener(listener);
        }
    }

    /**
     * 显示选择学习类型弹出框
     */
    private void showPopupWindow() {
        // Built lazily on the first open and reused afterwards, so later openings keep the same
        // views and listeners.
        if (mGroupPopup == null) {
            View contentView = getLayoutInflater().inflate(R.layout.main_pop_search, null);
            new SearchAllActivity.ViewHolder(contentView, keyArr, this);

            mGroupPopup = new PopupWindow(contentView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    true);
            mGroupPopup.setFocusable(true);
            // A non-null background is what lets outside touches and the back key dismiss a
            // PopupWindow on older Android versions.
            mGroupPopup.setBackgroundDrawable(new BitmapDrawable());
            // Every dismissal, including an outside tap, resets the title arrow to point down.
            mGroupPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    changeTitlePull(false);
                }
            });
        }

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame equals the status bar height.
        int statusBarHeight = frame.top;

        // Places the popup just below the search bar. For example, a 72 px status bar, a 144 px
        // search bar and a scaled gap of 30 px give y = 246 from the window's top.
        int top = statusBarHeight + searchLl.getHeight() + AutoUtils.getPercentHeightSize(AutoUtils.getPercentWidthSize(20));
        // 设置layout在PopupWindow中显示的位置
        int tmpWidth = getResources().getDimensionPixelOffset(R.dimen.common_measure_12dp);
        // TOP|LEFT gravity makes x and y offsets from the top-left corner, so the popup sits 12dp
        // in from the left edge.
        mGroupPopup.showAtLocation(searchLl, Gravity.TOP | Gravity.LEFT, tmpWidth, top);
    }

    @Override
    public void showContent() {
        // Fills the view fields through the activity's view binder; initWidget reads those fields,
        // so this binding must already have run.
        ButterKnife.bind(this);
    }
}
