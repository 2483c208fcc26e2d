/*
 * Shows search results for one category of content. initWidget reads the search keyword and type
 * from the intent extra, stores them in fields, and sets the top bar title for the type. initData
 * then uses those stored fields to build the list fragment for that type and puts it into the
 * content container. initData relies on initWidget having run first: otherwise searchType would
 * still be 0 and searchContent null.
 */
package com.weldano.sunmobile.study;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.AskListFragment;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.group.GroupDiscoverFragment;
import com.weldano.sunmobile.live.LiveListFragment;
import com.weldano.sunmobile.main.AnnounceListFragment;
import com.weldano.sunmobile.main.NewSearchActivity;
import com.weldano.sunmobile.mine.frag.MineAttentionFragment;
import com.weldano.sunmobile.mine.frag.MineNoteListFragment;
import com.weldano.sunmobile.model.app.study.SearchHistoryBean;
import com.weldano.sunmobile.train.TrainClassListFragment;
import com.weldano.sunmobile.utils.AppConstants;

public class SearchCourseActivity extends BaseActivityWithTop {

    /**
     * Intent extra key for the serialized SearchListBean. The extra is required: if it is missing,
     * searchListBean is null and the next line throws a NullPointerException.
     */
    private static final String SEARCH_DATA = "search_data";
    /**
     * Fragment shown in the content area. It stays null when the type matches no case, and then
     * nothing is added.
     */
    private Fragment mContentFragment;
    private String searchContent;
    private String titlename;
    private int searchType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_course;
    }

    @Override
    public void initData() {
        changeShowFragment(searchType, searchContent);
    }

    @Override
    public void initWidget() {
        SearchHistoryBean.SearchListBean searchListBean = (SearchHistoryBean.SearchListBean) getIntent().getSerializableExtra(SEARCH_DATA);
        searchContent = searchListBean.getSearchName();
        searchType = searchListBean.getSearchType();
        // Only the seven NewSearchActivity constants get a title here. Types 1 and 4, which
        // changeShowFragment handles as literals, must differ from all of those constants (a
        // switch cannot repeat a case label), so they keep whatever title the base class gives.
        switch (searchType) {
            case NewSearchActivity.NEWS_TYPE:
                setTopBarTitle(R.string.main_home_announce);
                break;
            case NewSearchActivity.LIVE_ANNOUNCE:
                // Live announce and live playback take their titles from indices 0 and 2 of
                // live_maintitle, so that array needs at least three entries.
                setTopBarTitle(getResources().getStringArray(R.array.live_maintitle)[0]);
                break;
            case NewSearchActivity.LIVE_PLAYBACK:
                setTopBarTitle(getResources().getStringArray(R.array.live_maintitle)[2]);
                break;
            case NewSearchActivity.COURSE_TYPE:
                setTopBarTitle(R.string.main_home_course);
                break;
            case NewSearchActivity.PXB_TYPE:
                setTopBarTitle(R.string.train_list_title);
                break;
            case NewSearchActivity.FIND_POP_TYPE:
                setTopBarTitle(R.string.find_pop_type);
                break;
            case NewSearchActivity.GROUP_TYPE:
                setTopBarTitle(R.string.group_popup_discover);
                break;
        }
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * 功能 ： 选择不同Tab加载不同fragment
     */
    private void changeShowFragment(int searchType, String keyword) {
        // This switch must stay in step with the title switch in initWidget. Both key off the same
        // searchType, and a type added only here would show results under the default title.
        switch (searchType) {
            case NewSearchActivity.COURSE_TYPE:
                mContentFragment = StudyCourseListFragment.newInstance(AppConstants.INTENT_STUDY_SEARCH, keyword,true);
                break;
            case NewSearchActivity.NEWS_TYPE:
                mContentFragment = AnnounceListFragment.newInstance("", keyword);
                break;
            case 4:
                mContentFragment = MineNoteListFragment.newInstance(keyword);
                break;
            case 1:
                mContentFragment = AskListFragment.newInstance("ASK_TYPE_SEARCH", keyword);
                break;
            case NewSearchActivity.LIVE_PLAYBACK:
                // The first argument to LiveListFragment is what tells the two live modes apart: 1
                // here for playback, 0 below for announcements.
                mContentFragment = LiveListFragment.newInstance(1, keyword);
                break;
            case NewSearchActivity.LIVE_ANNOUNCE:
                mContentFragment = LiveListFragment.newInstance(0, keyword);
                break;
            case NewSearchActivity.FIND_POP_TYPE:
                // The value returned by setSearch(true) is what gets stored, so that call must
                // return the fragment itself.
                mContentFragment = MineAttentionFragment.newInstance(keyword, "STRANGE").setSearch(true);
                break;
            case NewSearchActivity.GROUP_TYPE:
                mContentFragment = GroupDiscoverFragment.newInstance(keyword);
                break;
            case NewSearchActivity.PXB_TYPE:
                mContentFragment = TrainClassListFragment.newInstance(keyword);
                break;
            default:
                break;
        }
        // replace removes whatever fragment is already in include_content_fl. commit only
        // schedules the transaction, so the fragment is attached after this method returns.
        if (mContentFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.include_content_fl, mContentFragment);
            transaction.show(mContentFragment);
            transaction.commit();
        }
    }
}
