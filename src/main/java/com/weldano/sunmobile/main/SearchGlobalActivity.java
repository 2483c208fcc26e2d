/*
 * Shows the result page of a global search. initData takes the keyword from the "search_data"
 * string extra and passes it to AppActionImpl.getGlobalSearchList. onSuccess then flattens up to
 * seven result categories into the one searchList that GlobalSearchListAdapter was built over.
 * Each non-empty category adds a TITLE row, at most items result rows, and a LONDING row when more
 * results exist, and the list is redrawn once at the end. onItemClick reads the row type at the
 * tapped position. A result row opens that item's detail screen. A LONDING row opens
 * SearchCourseActivity for the category of the row just above it, so it relies on the row order
 * that onSuccess builds.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.group.GroupInfoActivity;
import com.weldano.sunmobile.live.LivePlaybackDetailActivity;
import com.weldano.sunmobile.live.LiveTrailerDetailActivity;
import com.weldano.sunmobile.main.adapter.GlobalSearchListAdapter;
import com.weldano.sunmobile.model.api.GlobalSearchApiResponse;
import com.weldano.sunmobile.model.app.SearchEntity;
import com.weldano.sunmobile.model.app.group.MemberGroupListEntity;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackListEntity;
import com.weldano.sunmobile.model.app.live.LiveTrailerEntity;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.SearchHistoryBean;
import com.weldano.sunmobile.model.app.train.CourseListEntity;
import com.weldano.sunmobile.study.SearchCourseActivity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.train.TrainClassDetailActivity;
import com.weldano.sunmobile.train.TrainClassIntroActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索
 */
public class SearchGlobalActivity extends BaseActivityWithTopList {
    /**
     * Built in initData over searchList itself, so rows that onSuccess appends later reach the
     * adapter through that shared list.
     */
    private GlobalSearchListAdapter mGlobalListAdapter;
    private AppActionImpl appActionImpl;
    /**
     * Holds the per-category results of the last response. Each list is replaced in onSuccess and
     * may be null when the response has no such category.
     */
    private List<AnnounceEntity> mAnnounList;
    private List<CourseListEntity> mClassList;
    private List<MineRelationEntity> mUserList;
    private List<CourseEntity> mCourseList;
    private List<MemberGroupListEntity> mGroupList;
    private List<LiveTrailerEntity> liveAnnounceList;
    private List<LivePlaybackListEntity> playbackList;

    /**
     * The keyword this page was opened with. It is reused when a LONDING row opens the full list
     * for one category.
     */
    private String searchContent;
    /**
     * Created fresh on every LONDING tap and handed to SearchCourseActivity.
     */
    private SearchHistoryBean.SearchListBean searchListBean;
    /**
     * Caps the result rows shown per category. With 5 courses, the course section gets 2 COURSE
     * rows and one LONDING row; with 2 courses it gets 2 rows and no LONDING row. The field is
     * static, so every instance shares it.
     */
    private static int items = 2;
    /**
     * Flattened row model shared with the adapter; onSuccess only appends to it, in a fixed
     * category order.
     */
    private ArrayList<SearchEntity> searchList = new ArrayList<>();
    /**
     * Rewritten for each category in onSuccess; it only tells whether the section being built gets
     * a LONDING row.
     */
    private boolean canExpand = false;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.global_search_result);
        // getStringExtra yields null when the extra is absent, and that value goes to the request
        // unchanged.
        searchContent = getIntent().getStringExtra("search_data");
        appActionImpl = new AppActionImpl(this);
        appActionImpl.getGlobalSearchList(searchContent, mIApiCallbackListener);
        mGlobalListAdapter = new GlobalSearchListAdapter(this, searchList);
        setAdapter(mGlobalListAdapter);
    }

    @Override
    public void onRefresh() {
        refreshComplete();
    }

    @Override
    public void onLoadMore() {
        refreshComplete();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * On failure nothing happens, so searchList and the screen stay as they were.
     */
    IApiCallbackListener mIApiCallbackListener = new IApiCallbackListener<GlobalSearchApiResponse>() {
        @Override
        public void onFailure(String errorCode, String errorMessage) {

        }

        @Override
        public void onSuccess(GlobalSearchApiResponse response) {
            int resultSize;
            // The result list is read without a null check, so the response must carry one.
            GlobalSearchApiResponse.ResultListBean resultList = response.getResultList();
            mAnnounList = resultList.getAnnounList();
            mClassList = resultList.getClassList();
            mCourseList = resultList.getCourseList();
            mGroupList = resultList.getGroupList();
            mUserList = resultList.getUserList();
            liveAnnounceList = resultList.getLiveAnnounceList();
            playbackList = resultList.getPlaybackList();

            // A section is added only when its list is non-null and non-empty; otherwise no TITLE
            // row appears for it.
            if (mAnnounList != null && mAnnounList.size() != 0) {
                SearchEntity announHeaderEntity = new SearchEntity();
                announHeaderEntity.type = GlobalSearchListAdapter.TITLE;
                announHeaderEntity.setObject("资讯");
                searchList.add(announHeaderEntity);
                // Trims the row count to items. For 3 news entries, resultSize goes from 3 to 2
                // and canExpand becomes true.
                resultSize = mAnnounList.size();
                if (resultSize > items) {
                    resultSize = items;
                    canExpand = true;
                } else {
                    canExpand = false;
                }

                for (int j = 0; j < resultSize; ++j) {
                    SearchEntity entity = new SearchEntity();
                    entity.type = GlobalSearchListAdapter.NEWS;
                    entity.setObject(mAnnounList.get(j));
                    searchList.add(entity);
                }

                // The LONDING row goes straight after the last result row of its section.
                // onItemClick depends on that, reading row i-1 to learn the category.
                if (canExpand) {
                    SearchEntity headerEntity = new SearchEntity();
                    headerEntity.type = GlobalSearchListAdapter.LONDING;
                    headerEntity.setObject("点击加载更多");
                    searchList.add(headerEntity);
                }
            }

            // Course section, same layout: TITLE, up to items COURSE rows, then LONDING if the
            // list was longer.
            if (mCourseList != null && mCourseList.size() != 0) {
                SearchEntity courseHeaderEntity = new SearchEntity();
                courseHeaderEntity.type = GlobalSearchListAdapter.TITLE;
                courseHeaderEntity.setObject("课程");
                searchList.add(courseHeaderEntity);
                resultSize = mCourseList.size();
                if (resultSize > items) {
                    resultSize = items;
                    canExpand = true;
                } else {
                    canExpand = false;
                }

                for (int j = 0; j < resultSize; ++j) {
                    SearchEntity entity = new SearchEntity();
                    entity.type = GlobalSearchListAdapter.COURSE;
                    entity.setObject(mCourseList.get(j));
                    searchList.add(entity);
                }

                if (canExpand) {
                    SearchEntity headerEntity = new SearchEntity();
                    headerEntity.type = GlobalSearchListAdapter.LONDING;
                    headerEntity.setObject("点击加载更多");
                    searchList.add(headerEntity);
                }
            }

            // People section, using FIND_POP_TYPE rows that hold MineRelationEntity objects.
            if (mUserList != null && mUserList.size() != 0) {
                SearchEntity userHeaderEntity = new SearchEntity();
                userHeaderEntity.type = GlobalSearchListAdapter.TITLE;
                userHeaderEntity.setObject("找人");
                searchList.add(userHeaderEntity);
                resultSize = mUserList.size();
                if (resultSize > items) {
                    resultSize = items;
                    canExpand = true;
                } else {
                    canExpand = false;
                }

                for (int j = 0; j < resultSize; ++j) {
                    SearchEntity entity = new SearchEntity();
                    entity.type = GlobalSearchListAdapter.FIND_POP_TYPE;
                    entity.setObject(mUserList.get(j));
                    searchList.add(entity);
                }

                if (canExpand) {
                    SearchEntity headerEntity = new SearchEntity();
                    headerEntity.type = GlobalSearchListAdapter.LONDING;
                    headerEntity.setObject("点击加载更多");
                    searchList.add(headerEntity);
                }
            }

            // Training class section, using CLASS rows that hold CourseListEntity objects.
            if (mClassList != null && mClassList.size() != 0) {
                SearchEntity classHeaderEntity = new SearchEntity();
                classHeaderEntity.type = GlobalSearchListAdapter.TITLE;
                classHeaderEntity.setObject("培训班");
                searchList.add(classHeaderEntity);
                resultSize = mClassList.size();
                if (resultSize > items) {
                    resultSize = items;
                    canExpand = true;
                } else {
                    canExpand = false;
                }

                for (int j = 0; j < resultSize; ++j) {
                    SearchEntity entity = new SearchEntity();
                    entity.type = GlobalSearchListAdapter.CLASS;
                    entity.setObject(mClassList.get(j));
                    searchList.add(entity);
                }

                if (canExpand) {
                    SearchEntity headerEntity = new SearchEntity();
                    headerEntity.type = GlobalSearchListAdapter.LONDING;
                    headerEntity.setObject("点击加载更多");
                    searchList.add(headerEntity);
                }
            }

            // Group section, using GROUP rows that hold MemberGroupListEntity objects.
            if (mGroupList != null && mGroupList.size() != 0) {
                SearchEntity groupHeaderEntity = new SearchEntity();
                groupHeaderEntity.type = GlobalSearchListAdapter.TITLE;
                groupHeaderEntity.setObject("群组");
                searchList.add(groupHeaderEntity);
                resultSize = mGroupList.size();
                if (resultSize > items) {
                    resultSize = items;
                    canExpand = true;
                } else {
                    canExpand = false;
                }

                for (int j = 0; j < resultSize; ++j) {
                    SearchEntity entity = new SearchEntity();
                    entity.type = GlobalSearchListAdapter.GROUP;
                    entity.setObject(mGroupList.get(j));
                    searchList.add(entity);
                }

                if (canExpand) {
                    SearchEntity headerEntity = new SearchEntity();
                    headerEntity.type = GlobalSearchListAdapter.LONDING;
                    headerEntity.setObject("点击加载更多");
                    searchList.add(headerEntity);
                }
            }

            // Live announcement section, using LIVE_ANNOUNCE rows that hold LiveTrailerEntity
            // objects.
            if (liveAnnounceList != null && liveAnnounceList.size() != 0) {
                SearchEntity liveHeaderEntity = new SearchEntity();
                liveHeaderEntity.type = GlobalSearchListAdapter.TITLE;
                liveHeaderEntity.setObject("直播预告");
                searchList.add(liveHeaderEntity);
                resultSize = liveAnnounceList.size();
                if (resultSize > items) {
                    resultSize = items;
                    canExpand = true;
                } else {
                    canExpand = false;
                }

                for (int j = 0; j < resultSize; ++j) {
                    SearchEntity entity = new SearchEntity();
                    entity.type = GlobalSearchListAdapter.LIVE_ANNOUNCE;
                    entity.setObject(liveAnnounceList.get(j));
                    searchList.add(entity);
                }

                if (canExpand) {
                    SearchEntity headerEntity = new SearchEntity();
                    headerEntity.type = GlobalSearchListAdapter.LONDING;
                    headerEntity.setObject("点击加载更多");
                    searchList.add(headerEntity);
                }
            }

            // Playback section, using LIVE_PLAYBACK rows that hold LivePlaybackListEntity objects.
            if (playbackList != null && playbackList.size() != 0) {
                SearchEntity playbackHeaderEntity = new SearchEntity();
                playbackHeaderEntity.type = GlobalSearchListAdapter.TITLE;
                playbackHeaderEntity.setObject("点播回放");
                searchList.add(playbackHeaderEntity);
                resultSize = playbackList.size();
                if (resultSize > items) {
                    resultSize = items;
                    canExpand = true;
                } else {
                    canExpand = false;
                }

                for (int j = 0; j < resultSize; ++j) {
                    SearchEntity entity = new SearchEntity();
                    entity.type = GlobalSearchListAdapter.LIVE_PLAYBACK;
                    entity.setObject(playbackList.get(j));
                    searchList.add(entity);
                }

                if (canExpand) {
                    SearchEntity headerEntity = new SearchEntity();
                    headerEntity.type = GlobalSearchListAdapter.LONDING;
                    headerEntity.setObject("点击加载更多");
                    searchList.add(headerEntity);
                }
            }

            // Called once, after every section has been appended to searchList.
            notifyDataSetChanged();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Any exception here, such as a failed cast or an index out of range, is printed and
        // swallowed, so the tap simply has no effect.
        try {
            if (searchList.get(i).type == GlobalSearchListAdapter.LONDING) {
                searchListBean = new SearchHistoryBean.SearchListBean();
                searchListBean.setSearchName(searchContent);
                // Maps the adapter row type of the previous row to a NewSearchActivity search
                // type. With rows TITLE, COURSE, COURSE, LONDING at indexes 0 to 3, a tap on index
                // 3 reads index 2 and picks COURSE_TYPE.
                if (searchList.get(i-1).type == GlobalSearchListAdapter.NEWS) {
                    searchListBean.setSearchType(NewSearchActivity.NEWS_TYPE);
                } else if (searchList.get(i-1).type == GlobalSearchListAdapter.COURSE) {
                    searchListBean.setSearchType(NewSearchActivity.COURSE_TYPE);
                } else if (searchList.get(i-1).type == GlobalSearchListAdapter.FIND_POP_TYPE) {
                    searchListBean.setSearchType(NewSearchActivity.FIND_POP_TYPE);
                } else if (searchList.get(i-1).type == GlobalSearchListAdapter.CLASS) {
                    searchListBean.setSearchType(NewSearchActivity.PXB_TYPE);
                } else if (searchList.get(i-1).type == GlobalSearchListAdapter.GROUP) {
                    searchListBean.setSearchType(NewSearchActivity.GROUP_TYPE);
                } else if (searchList.get(i-1).type == GlobalSearchListAdapter.LIVE_ANNOUNCE) {
                    searchListBean.setSearchType(NewSearchActivity.LIVE_ANNOUNCE);
                } else if (searchList.get(i-1).type == GlobalSearchListAdapter.LIVE_PLAYBACK) {
                    searchListBean.setSearchType(NewSearchActivity.LIVE_PLAYBACK);
                }
                // Uses the same "search_data" key this activity reads, but the value here is a
                // SearchListBean. For putExtra to accept it, the bean must be Serializable or
                // Parcelable.
                startActivity(new Intent(this, SearchCourseActivity.class).putExtra("search_data", searchListBean));
            } else if (searchList.get(i).type == GlobalSearchListAdapter.NEWS) {
                Intent intent = new Intent(this, AnnounceDetailActivity.class);
                // The cast holds because onSuccess stores only AnnounceEntity objects in NEWS
                // rows.
                intent.putExtra("announceId",((AnnounceEntity) searchList.get(i).getObject()).getAnnounceId());
                startActivity(intent);
            } else if (searchList.get(i).type == GlobalSearchListAdapter.COURSE) {
                Intent intent = new Intent(this, StudyInfoActivity.class);
                // Passes the whole CourseEntity rather than an id.
                intent.putExtra("Course", (CourseEntity) searchList.get(i).getObject());
                startActivity(intent);
            } else if (searchList.get(i).type == GlobalSearchListAdapter.FIND_POP_TYPE) {
                MineRelationEntity relationEntity = (MineRelationEntity) searchList.get(i).getObject();
                // Only the user id is needed to open the person screen.
                IntentJumpUtil.jumpPersonInfoIntent(this, relationEntity.getUserId());
            } else if (searchList.get(i).type == GlobalSearchListAdapter.CLASS) {
                Class classDetailClass;
                CourseListEntity courseListEntity = (CourseListEntity) searchList.get(i).getObject();
                String status = courseListEntity.getEnrollStatus();
                // Calling equals on the literal keeps a null status safe. "ENROLLED" opens the
                // class detail screen, and any other value, null included, opens the intro screen.
                if ("ENROLLED".equals(status)) {
                    classDetailClass = TrainClassDetailActivity.class;
                } else {
                    classDetailClass = TrainClassIntroActivity.class;
                }
                Intent intent = new Intent(this, classDetailClass);
                // Sends the course id under both "announceId" and ACTIVITY_ID. The position is
                // this page's searchList index, not an index into mClassList.
                intent.putExtra("announceId", courseListEntity.getCourseId());
                intent.putExtra(AppConstants.ACTIVITY_ID, courseListEntity.getCourseId());
                intent.putExtra("position", i);
                startActivity(intent);
            } else if (searchList.get(i).type == GlobalSearchListAdapter.GROUP) {
                Intent intent = new Intent(this, GroupInfoActivity.class);
                MemberGroupListEntity entity = (MemberGroupListEntity) searchList.get(i).getObject();
                // Sends the group id together with the user's group role, so the group screen gets
                // both.
                intent.putExtra(AppConstants.ACTIVITY_ID, entity.getGroupId());
                intent.putExtra(AppConstants.ACTIVITY_TYPE, entity.getGroupRole());
                startActivity(intent);
            } else if (searchList.get(i).type == GlobalSearchListAdapter.LIVE_ANNOUNCE) {
                LiveTrailerEntity entity = (LiveTrailerEntity) searchList.get(i).getObject();
                Intent intent = new Intent(this, LiveTrailerDetailActivity.class);
                // The trailer screen receives only the id.
                intent.putExtra(AppConstants.ACTIVITY_ID, entity.getId());
                startActivity(intent);
            } else if (searchList.get(i).type == GlobalSearchListAdapter.LIVE_PLAYBACK) {
                LivePlaybackListEntity entity = (LivePlaybackListEntity) searchList.get(i).getObject();
                Intent intent = new Intent(this, LivePlaybackDetailActivity.class);
                // Sends the playback id and also the entity itself under "LivePlaybackListEntity".
                intent.putExtra(AppConstants.ACTIVITY_ID, entity.getPlaybackid());
                intent.putExtra("LivePlaybackListEntity", entity);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
