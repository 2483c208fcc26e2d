/*
 * Search screen that hosts one result fragment. The fragment type comes from the
 * INTENT_SEARCH_TYPE extra, and views are bound through ButterKnife in showContent. Search is
 * triggered by the keyboard's search action or the top-bar search button. A non-empty keyword
 * creates the fragment on the first search and places it in include_content_fl. Every search with
 * a fragment present then posts a MainSearchMsgEvent carrying the keyword, and later searches
 * reuse the same fragment.
 */
package com.weldano.sunmobile.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.weldano.sunmobile.utils.eventbus.MainSearchMsgEvent;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索界面
 */
public class SearchModuleActivity extends BaseActivity {
    /**
     * These fields are assigned by SearchModuleActivity$$ViewBinder during showContent, and they
     * are package-private so that binder can reach them.
     */
    TextView topbarTvLeft;
    TextView topbarTvSearch;
    EditText searchEt;
    FrameLayout includeContentFl;
    /**
     * Values 0 through 4 each pick a fragment. Any other value leaves mContentFragment null, so
     * searches show nothing and post no event.
     */
    private int searchType = 0;
    private Fragment mContentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_searchmodule;
    }

    @Override
    protected void initContentView() {
        setContentView(getLayoutId());
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which selects the study course list.
        searchType = getIntent().getIntExtra("INTENT_SEARCH_TYPE", 0);
    }

    @Override
    public void initWidget() {
        // Puts a gray search icon into the edit text. Its size is 18dp scaled by the height
        // percentage and its spacing is 8dp scaled by the width percentage.
        DrawableUtil.setControlsDrawable(this, searchEt, R.drawable.icon_search_gray,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_18dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_18dp)),
                3, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));
        // Both clicks go to onWidgetClick, which the base class reaches through this listener.
        topbarTvLeft.setOnClickListener(this);
        topbarTvSearch.setOnClickListener(this);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, by returning true. Other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden even when the text is empty and no search runs.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    if (!StrUtil.isEmpty(v.getText().toString())) {
                        changeShowFragment(v.getText().toString());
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
            case R.id.topbar_tv_left:
                finish();
                break;
            case R.id.topbar_tv_search:
                // Blank input is ignored, matching the keyboard path.
                if (!StrUtil.isEmpty(searchEt.getText().toString())) {
                    changeShowFragment(searchEt.getText().toString());
                }
                break;
        }
    }


    @Override
    public void showContent() {
        // The view fields are null until this bind runs, so code that touches them must run after
        // it.
        ButterKnife.bind(this);
    }

    /**
     * 显示对应的Fragment
     */
    private void changeShowFragment(String keyword) {
        // 先添加对应的Fragment
        if (mContentFragment == null) {
            // The switch runs only on the first search, so only the first keyword goes into
            // newInstance and searchType cannot change the fragment later.
            switch (searchType) {
                case 0:
                    mContentFragment = StudyCourseListFragment
                            .newInstance(AppConstants.INTENT_STUDY_SEARCH, keyword, true).setSearch(true);
                    break;
                case 1:
                    mContentFragment = AskListFragment.newInstance("ASK_TYPE_SEARCH", keyword);
                    break;
                case 2:
                    mContentFragment = MineAttentionFragment.newInstance(keyword, "ALL").setSearch(true);
                    break;
                case 3:
                    mContentFragment = TrainClassListFragment.newInstance(keyword);
                    break;
                case 4:
                    mContentFragment = MineNoteListFragment.newInstance(keyword);
                    break;
            }
            // An unknown searchType leaves the fragment null, and then no transaction is made.
            if (null != mContentFragment) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // replace removes whatever the container held before adding this fragment.
                ft.replace(R.id.include_content_fl, mContentFragment);
                ft.show(mContentFragment);
                ft.commit();
            }
        }

        if (mContentFragment != null) {
            // Posted on every search, the first included, on the default EventBus, so the fragment
            // can receive new keywords after it has been created.
            EventBus.getDefault().post(new MainSearchMsgEvent(keyword));
        }
    }

}
