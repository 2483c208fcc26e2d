/*
 * Shows the user's collected items under three tabs (courses, questions and notes), each a
 * tag-filtered fragment stacked in one container. initData starts an asynchronous tag request, and
 * only its success callback with code 0 puts an "all" tag first, shows the first tab and selects
 * the course title. onWidgetClick moves the selection and underline, and showFragment reuses
 * fragments by tag, hides the previous one and shows or adds the new one. mCheckView, mCheckLine
 * and mCheckedIndex must stay in step with the visible tab.
 */
package com.weldano.sunmobile.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.mine.frag.MineCollectAskFragment;
import com.weldano.sunmobile.mine.frag.MineCollectCourseFragment;
import com.weldano.sunmobile.mine.frag.MineCollectNoteFragment;
import com.weldano.sunmobile.mine.frag.TabTagFragment;
import com.weldano.sunmobile.model.api.TagApiResponse;
import com.weldano.sunmobile.model.app.TagEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MineCollectActivity extends BaseActivity {

    public static final int RESULT_STATE_CODE = 210;

    private View mCheckView;    //当前选中的View

    private View mCheckLine;    //当前选中的标签下划线
    /**
     * Position of the fragment currently shown; it starts at 0 to match the course tab chosen in
     * initData, and showFragment hides the fragment at this position before switching.
     */
    private int mCheckedIndex = 0;

    /**
     * Fragment tags from a string array, one per tab position; its length also bounds the
     * positions showFragment accepts.
     */
    private String[] mFragmentTag;
    private AppActionImpl mActionImpl;
    /**
     * Tag list handed to every tab fragment; it stays empty until the tag request succeeds, and
     * onWidgetClick uses that to block the question and note tabs.
     */
    private List<TagEntity> mTagList;

    /**
     * Filled by the generated view binder; initData and initWidget dereference these fields, so
     * binding must have run before them.
     */
    TextView mTvTitleBack;
    TextView mTvTitleCourse;
    TextView mTvTitleQuestion;
    TextView mTvTitleNote;

    View mTvCourseLine;
    View mTvQuestionLine;
    View mTvNoteLine;

    ImageView mIvTitleSearch;


    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_collect;
    }

    @Override
    protected void initContentView() {
        setContentView(getLayoutId());
    }

    @Override
    public void initData() {
        mFragmentTag = getResources().getStringArray(R.array.mine_collect_rl);
        mActionImpl = new AppActionImpl(getApplicationContext());
        mTagList = new ArrayList<>();

        // The course tab starts as the selected one, so a click on it is ignored by the first
        // check in onWidgetClick.
        mCheckView = mTvTitleCourse;
        mCheckLine = mTvCourseLine;

        getTagListData();
    }


    @Override
    public void initWidget() {
        mTvTitleBack.setOnClickListener(this);
        mTvTitleCourse.setOnClickListener(this);
        mTvTitleQuestion.setOnClickListener(this);
        mTvTitleNote.setOnClickListener(this);
        mIvTitleSearch.setOnClickListener(this);
    }


    @Override
    public void showContent() {
        ButterKnife.bind(this);
    }


    /**
     * 获取标签列表
     */
    private void getTagListData() {

        mActionImpl.getTagList(new IApiCallbackListener<TagApiResponse>() {
            @Override
            public void onSuccess(TagApiResponse tagApiResponse) {
                if (tagApiResponse.getCode() == 0) {
                    List<TagEntity> tagList = tagApiResponse.getTagList();
                    if (tagList != null && tagList.size() > 0) {
                        mTagList.addAll(tagList);
                    }
                    // The "all" entry with id 0 always goes first, even when the server list is
                    // null or empty; e.g. server tags [A, B] become [all, A, B].
                    mTagList.add(0, new TagEntity(0, getString(R.string.mine_all)));
                    showFragment(0);
                    mTvTitleCourse.setSelected(true);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {

            }
        });
    }


    @Override
    public void onWidgetClick(View v) {
        if (mCheckView == v) return;
        // Other tabs cannot be chosen until the tag list has arrived.
        if (mTagList.isEmpty() && (v == mTvTitleQuestion || v == mTvTitleNote)) return;
        switch (v.getId()) {
            case R.id.include_title_back:
                finish();
                return;
            case R.id.include_title_iv:
                break;
            case R.id.mine_collect_course_tv:
                showFragment(0);
                // The old underline is hidden before the new one is shown, and mCheckLine moves so
                // that the next click hides the right one.
                mCheckLine.setVisibility(View.INVISIBLE);
                mTvCourseLine.setVisibility(View.VISIBLE);
                mCheckLine = mTvCourseLine;
                break;
            case R.id.mine_collect_question_tv:
                showFragment(1);
                mCheckLine.setVisibility(View.INVISIBLE);
                mTvQuestionLine.setVisibility(View.VISIBLE);
                mCheckLine = mTvQuestionLine;
                break;
            case R.id.mine_collect_note_tv:
                showFragment(2);
                mCheckLine.setVisibility(View.INVISIBLE);
                mTvNoteLine.setVisibility(View.VISIBLE);
                mCheckLine = mTvNoteLine;
                break;
            default:
                return;
        }
        // Selection moves from the old view to the clicked one; e.g. course then note leaves only
        // the note title selected.
        v.setSelected(true);
        mCheckView.setSelected(false);
        mCheckView = v;
    }

    private void showFragment(int position) {
        // Positions beyond the tag array are ignored and no transaction starts.
        if (position < mFragmentTag.length) {
            Fragment fragment = null;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // An existing fragment under this tag is reused, so a tab is built only when none is
            // found.
            fragment = fm.findFragmentByTag(mFragmentTag[position]);
            if (fragment == null) {
                switch (position) {
                    case 0:
                        // Each new fragment is given the shared mTagList.
                        fragment = new CourseFragment().addSiftList(mTagList);
                        break;
                    case 1:
                        fragment = new AskFragment().addSiftList(mTagList);
                        break;
                    case 2:
                        fragment = new NoteFragment().addSiftList(mTagList);
                        break;
                }
            }
            // The previous tab is hidden only when switching; on the first call both indexes are 0
            // and nothing is hidden.
            if (mCheckedIndex != position) {
                Fragment frag = fm.findFragmentByTag(mFragmentTag[mCheckedIndex]);
                if (frag != null && frag.isAdded()) {
                    ft.hide(frag);
                }
            }
            if (fragment != null) {
                // Already added fragments are shown again; new ones are added under their tag so
                // the lookup above finds them next time.
                if (fragment.isAdded())
                    ft.show(fragment);
                else
                    ft.add(R.id.include_content_fl, fragment, mFragmentTag[position]);
            }
            // Allowing state loss avoids failing if the activity state is already saved when the
            // tag callback arrives; executing pending transactions at once lets the next
            // findFragmentByTag see the added fragment.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
            mCheckedIndex = position;
        }
    }


    /**
     * 课程
     */
    public static class CourseFragment extends TabTagFragment {
        /**
         * Each tag gets its own page built from the tag entity; position is not used.
         */
        @Override
        public Fragment getTagFragment(int position, TagEntity entity) {
            return MineCollectCourseFragment.newInstance(entity);
        }
    }

    /**
     * 问答
     */
    public static class AskFragment extends TabTagFragment {
        /**
         * Builds one collected-question page per tag entity; the position is not used.
         */
        @Override
        public Fragment getTagFragment(int position, TagEntity entity) {
            return MineCollectAskFragment.newInstance(entity);
        }
    }

    /**
     * 笔记
     */
    public static class NoteFragment extends TabTagFragment {
        /**
         * Builds one collected-note page per tag entity; the position is not used.
         */
        @Override
        public Fragment getTagFragment(int position, TagEntity entity) {
            return MineCollectNoteFragment.newInstance(entity);
        }
    }
}
