/*
 * Shows one course's detail screen: a blurred header image with the title, a tabbed ViewPager of
 * course content, a horizontal row of users who liked the course, and bottom buttons for like,
 * comment and note. initWidget reads the isDownload flag from the intent and sets up the top bar
 * and views. initData takes the CourseEntity from the "Course" extra. Online, it fetches the full
 * details and fills every view from the response; in download mode, the content arrives through
 * StudyInfoDownloadMsgEvent. mCourseEntity is the shared state: like, collect, share, comment and
 * note actions each change its fields and then redraw the matching icon or count from them.
 */
package com.weldano.sunmobile.study;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.ask.ZanlistActivity;
import com.weldano.sunmobile.ask.adapter.AskZanListAdapter;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.app.IAppAction;
import com.weldano.sunmobile.core.study.IStudyAction;
import com.weldano.sunmobile.core.study.StudyActionImpl;
import com.weldano.sunmobile.main.PublicCommentActivity;
import com.weldano.sunmobile.mine.MineNoteEditActivity;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.CollectApiResponse;
import com.weldano.sunmobile.model.api.StudyCourseDetailApiesponse;
import com.weldano.sunmobile.model.api.ZanApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.mine.MineNoteEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.share.ShareActivity;
import com.weldano.sunmobile.study.adapter.StudyInfoAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.SpaceItemDecoration;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.eventbus.ShareMsgEvent;
import com.weldano.sunmobile.utils.eventbus.StudyInfoDownloadMsgEvent;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.BlurView;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程信息
 */
public class StudyInfoActivity extends BaseActivityWithTop {
    /**
     * These view fields are assigned by StudyInfoActivity$$ViewBinder.bind and set back to null by
     * unbind, so they stay package-private rather than private.
     */
    ImageView studyIvImg;
    BlurView studyBvImg;
    PagerSlidingTabStrip pagerTabs;
    AppBarLayout appbarlayout;
    ViewPager vpContext;
    CoordinatorLayout coordinatorlayout;
    Button studyBtZan;
    Button studyBtComment;
    Button studyBtNote;
    LinearLayout studyLlBottom;
    TextView studyTvTitle;
    TextView studyTvAuthor;
    TextView tvCompTotal;
    TextView tvZanTotal;
    RecyclerView ryImgZanlist;
    RelativeLayout rlZanImg;

    // 是否是离线下载
    private boolean isDownload = false;

    // 课程相关数据
    private CourseEntity mCourseEntity;

    // 课程相关的Adapter
    private StudyInfoAdapter mStudyInfoAdapter;

    // 课程详情接口定义
    private IStudyAction mIStudyAction;

    // 课程点赞、收藏 接口定义
    private IAppAction mIAppAction;

    // 课程点赞用户列表Adapter
    private AskZanListAdapter mAskZanListAdapter;

    // 课程点赞用户数据
    private List<UserEntity> zanList = new ArrayList<UserEntity>();

    // 显示完成度
    public void setCompState(String compTotal, int compflag) {
        // compTotal is shown exactly as received, after the fixed completion label.
        tvCompTotal.setText("完成度：" + compTotal);
    }

    // 判断是否显示点赞用户列表
    private void canShowZanList() {
        // INVISIBLE rather than GONE keeps the row's space in the layout, so nearby views do not
        // shift when the first like is added or the last one removed.
        if (zanList.size() == 0) {
            rlZanImg.setVisibility(View.INVISIBLE);
        } else {
            rlZanImg.setVisibility(View.VISIBLE);
        }
    }

    // 修改点赞标志位置图标
    private void changeZanDrawable(boolean zan) {
        // The plain like icon is the default and the green one is used only when zan is true. The
        // size and padding come from dimension resources scaled through AutoUtils, with the icon
        // placed above the button text.
        int resId = R.drawable.study_bottom_zan;
        if (zan) {
            resId = R.drawable.include_zan_green;
        }
        DrawableUtil.setControlsDrawable(this, studyBtZan, resId,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_20dp)),
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_19dp)),
                Gravity.TOP, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_5dp)));
    }

    // 修改收藏标志位置图标
    private void changeCollectDrawable(boolean collect) {
        // The collect icon sits in the second top-bar slot. Both states use the same 21dp size, so
        // swapping icons does not resize the slot.
        if (collect) {
            setTopRight2Img(R.drawable.include_collect_s,
                    R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        } else {
            setTopRight2Img(R.drawable.include_collect,
                    R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        }
    }

    // 填充课程详情数据
    private void fillCourseDetail() {
        // When the course has no author, the creator label and the creator's name are shown
        // instead. Otherwise the author label and the author's name are shown.
        if (StrUtil.isEmpty(mCourseEntity.getAuthor())) {
            studyTvAuthor.setText(getResources().getString(
                    R.string.study_info_creator)
                    + mCourseEntity.getCreator());
        } else {
            studyTvAuthor.setText(getResources().getString(
                    R.string.study_info_author)
                    + mCourseEntity.getAuthor());
        }

        // The same like total feeds both the bottom button and the liker-count label.
        // onWidgetClick sets both again after each like toggle, so they stay equal.
        studyBtZan.setText(String.valueOf(mCourseEntity.getZanTotal()));
        tvZanTotal.setText(mCourseEntity.getZanTotal() + "人赞过");
        studyBtComment.setText(String.valueOf(mCourseEntity.getCommentTotal()));

        // 判断是否点过赞
        if (mCourseEntity.getZanId() > 0) {
            changeZanDrawable(true);
        } else {
            changeZanDrawable(false);
        }

        // In download mode the collect icon is never placed in the top bar, so it is left alone
        // here. A collectId above zero means the course is already collected.
        if (!isDownload) {
            // 判断是否收藏
            if (mCourseEntity.getCollectId() > 0) {
                changeCollectDrawable(true);
            } else {
                changeCollectDrawable(false);
            }
        }
    }

    // 主界面初始化
    private void initMainView() {
        // The adapter receives the tab titles and the isDownload flag but no course data yet. The
        // data arrives later through setCourseResEntity and setCourseDescEntity, either from the
        // detail request or from download events.
        mStudyInfoAdapter = new StudyInfoAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.study_infotitle),
                isDownload);
        vpContext.setAdapter(mStudyInfoAdapter);
        // Keeps up to two pages on each side of the current one alive, so their fragments are not
        // torn down while the user swipes between tabs.
        vpContext.setOffscreenPageLimit(2);
        pagerTabs.setViewPager(vpContext);

        // 点赞用户点赞列表初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryImgZanlist.setLayoutManager(layoutManager);
        ryImgZanlist.addItemDecoration(new SpaceItemDecoration(-25));
        // Each change to zanList elsewhere in this class is followed by notifyDataSetChanged on
        // this adapter.
        mAskZanListAdapter = new AskZanListAdapter(this, zanList);
        ryImgZanlist.setAdapter(mAskZanListAdapter);
        // The course id is read from mCourseEntity at click time, so after details load it comes
        // from the server's entity rather than the one passed in the intent.
        rlZanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StudyInfoActivity.this,
                        ZanlistActivity.class);
                intent.putExtra("id", mCourseEntity.getCourseId());
                intent.putExtra(AppConstants.ACTIVITY_TYPE, "C");
                startActivity(intent);
            }
        });
        // Returning true for every event consumes all touches, so the row does not scroll on its
        // own. Lifting a finger anywhere on it, after a tap or a drag, opens the same liker list
        // as the surrounding row.
        ryImgZanlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        Intent intent = new Intent(StudyInfoActivity.this,
                                ZanlistActivity.class);
                        intent.putExtra("id", mCourseEntity.getCourseId());
                        intent.putExtra(AppConstants.ACTIVITY_TYPE, "C");
                        startActivity(intent);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_act_courseinfo1;
    }

    @Override
    protected int getTopBarId() {
        // This top-bar layout provides the two right-side slots used here: slot 1 for share and
        // slot 2 for collect.
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {

                // The image URL is built by prepending ApiConstants.API_URL to the course's image
                // path. "share_course" is the same type string that onShareEventMain waits for to
                // run shareSchoolmate.
                if (mCourseEntity != null) {
                    ShareActivity.jumpIntentShare(getApplicationContext(),
                            "share_course",
                            ApiConstants.API_URL + mCourseEntity.getCourseImg(),
                            mCourseEntity.getCourseName(),
                            mIStudyAction.getShareUrl(mCourseEntity
                                    .getCourseId()),
                            mCourseEntity.getCourseDesc());

                }

            }
        };
    }

    @Override
    protected ITopClickListener getTopRight2Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // A collectId above zero means the course is collected, so a tap cancels the
                // collect; otherwise the tap collects the course. Each tap therefore toggles the
                // state.
                if (mCourseEntity.getCollectId() > 0) {
                    mIAppAction.collectCancel(mCourseEntity.getCollectId(),
                            new IActionCallbackListener<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse response,
                                                      Object... args) {
                                    // Both collectId and alreadyCollect are reset. This listener
                                    // reads collectId, while updateTitleUI reads alreadyCollect,
                                    // so the two must change together.
                                    mCourseEntity.setCollectId(0);
                                    mCourseEntity.setAlreadyCollect(0);
                                    changeCollectDrawable(false);
                                    ToastUtil.showToast(
                                            getApplicationContext(),
                                            R.string.hint_collect_cancel);
                                }

                                @Override
                                public void onFailure(String errorEvent, String message) {

                                }
                            });
                } else {
                    mIAppAction.collectCourse(mCourseEntity.getCourseId(),
                            new IActionCallbackListener<CollectApiResponse>() {
                                @Override
                                public void onSuccess(
                                        CollectApiResponse response,
                                        Object... args) {
                                    // The collect counts as done only when the server returns a
                                    // positive collectId. A zero or negative id leaves the icon
                                    // and the entity unchanged.
                                    int collectId = response.getCollectId();
                                    if (collectId > 0) {
                                        changeCollectDrawable(true);

                                        mCourseEntity.setAlreadyCollect(1);
                                        mCourseEntity.setCollectId(collectId);
                                        ViewUtils.showCollectWindow(
                                                getWindow(), collectId);
                                    }
                                }

                                @Override
                                public void onFailure(String errorEvent, String message) {

                                }
                            });
                }
            }
        };
    }

    @Override
    public void initData() {
        // Without a "Course" extra nothing is loaded, and the screen keeps only what initWidget
        // set up.
        mCourseEntity = (CourseEntity) getIntent().getSerializableExtra(
                "Course");
        if (mCourseEntity != null) {
            // The isDownload value here reflects the intent only once initWidget has read it. The
            // action objects are created only on this branch, so the collect and like handlers
            // depend on it.
            if (!isDownload) {
                mIAppAction = new AppActionImpl(this);
                mIStudyAction = new StudyActionImpl(this);
                mIStudyAction
                        .getCourseDetailById(
                                mCourseEntity.getCourseId(),
                                new IActionCallbackListener<StudyCourseDetailApiesponse>() {

                                    @Override
                                    public void onSuccess(
                                            StudyCourseDetailApiesponse apiesponse,
                                            Object... args) {
                                        if (apiesponse != null
                                                && apiesponse.getCourseEntity() != null) {
                                            // The server's entity replaces the one from the
                                            // intent, so later reads of ids, totals and flags use
                                            // the fetched values.
                                            mCourseEntity = apiesponse
                                                    .getCourseEntity();
                                            // Likers are appended before canShowZanList and
                                            // notifyDataSetChanged run, so the row's visibility
                                            // and contents both reflect the fetched list.
                                            zanList.addAll(apiesponse
                                                    .getZanList());
                                            // 设置完成度
                                            setCompState(apiesponse
                                                            .getCompTotal(),
                                                    mCourseEntity.getCompflag());
                                            // 是否显示点赞列表
                                            canShowZanList();

                                            initCourseInfo();
                                            updateTitleUI();

                                            // The last argument is the course id when getHasvote
                                            // is 1, and 0 otherwise. The download handler passes
                                            // getVoteId in the same position instead.
                                            mStudyInfoAdapter
                                                    .setCourseResEntity(
                                                            mCourseEntity,
                                                            apiesponse.getResourceList(),
                                                            apiesponse.getPreCourseEntity(),
                                                            apiesponse.getAfterCourseEntity(),
                                                            mCourseEntity.getHasvote() == 1 ? mCourseEntity
                                                                    .getCourseId()
                                                                    : 0);

                                            mStudyInfoAdapter
                                                    .setCourseDescEntity(mCourseEntity);
                                            // fillCourseDetail runs after the entity swap, so
                                            // counts and icons come from the fetched data.
                                            fillCourseDetail();

                                            mAskZanListAdapter
                                                    .notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String errorEvent, String message) {

                                    }
                                });
            } else {
                // In download mode only the title and header image are filled here. The remaining
                // content comes from onStudyInfoDownloadEventMain.
                initCourseInfo();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void initCourseInfo() {
        studyTvTitle.setText(mCourseEntity.getCourseName());
        // The same default mipmap is passed for both fallback slots of displayImage.
        ImageLoad.getInstance().displayImage(this, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap must be set on studyIvImg before the blur view is pointed at
                        // it. postInvalidate then requests a redraw so the blur picks up the new
                        // image.
                        studyIvImg.setImageBitmap(resource);
                        studyBvImg.setBlurredView(studyIvImg);
                        studyBvImg.postInvalidate();
                    }
                }, mCourseEntity.getCourseImg(),
                R.mipmap.include_course_default,
                R.mipmap.include_course_default);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initWidget() {
        // 注册EventBus
        registerEventBus();
        // A missing "isDownload" extra counts as false, which means online mode.
        isDownload = getIntent().getBooleanExtra("isDownload", false);
        setTopBarBackText(R.string.main_back);
        setTopBarTitle(R.string.study_course_info);
        // The share icon, the collect icon and the bottom buttons are set up only online. The
        // collect icon starts in its uncollected state until details load.
        if (!isDownload) {
            setTopRight1Img(R.drawable.include_share,
                    R.dimen.common_measure_18dp, R.dimen.common_measure_18dp);
            changeCollectDrawable(false);
            initBottomMenu();
        } else {
            // GONE removes the bottom bar and its space entirely, so its buttons cannot be clicked
            // in download mode.
            studyLlBottom.setVisibility(View.GONE);
        }
        initMainView();
    }

    // 初始化底部按钮功能
    private void initBottomMenu() {
        // The like button starts unliked; fillCourseDetail switches it once the course's zanId is
        // known.
        changeZanDrawable(false);

        DrawableUtil.setControlsDrawable(this, studyBtComment,
                R.drawable.study_bottom_comments, AutoUtils
                        .getPercentWidthSize((int) getResources().getDimension(
                                R.dimen.common_measure_21dp)), AutoUtils
                        .getPercentWidthSize((int) getResources().getDimension(
                                R.dimen.common_measure_19dp)), Gravity.TOP,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(
                        R.dimen.common_measure_5dp)));

        DrawableUtil.setControlsDrawable(this, studyBtNote,
                R.drawable.study_bottom_notes, AutoUtils
                        .getPercentWidthSize((int) getResources().getDimension(
                                R.dimen.common_measure_19dp)), AutoUtils
                        .getPercentWidthSize((int) getResources().getDimension(
                                R.dimen.common_measure_19dp)), Gravity.TOP,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(
                        R.dimen.common_measure_5dp)));

        // Click listeners are registered only from this method, so the bottom buttons reach
        // onWidgetClick only in online mode.
        studyBtZan.setOnClickListener(this);
        studyBtNote.setOnClickListener(this);
        studyBtComment.setOnClickListener(this);
    }

    private void updateTitleUI() {
        if (mCourseEntity != null) {
            // alreadyShare equal to 1 selects the highlighted share icon. Here the icon is 21dp,
            // while initWidget first shows it at 18dp.
            if (mCourseEntity.getAlreadyShare() == 1) {
                setTopRight1Img(R.drawable.include_share_s,
                        R.dimen.common_measure_21dp,
                        R.dimen.common_measure_21dp);
            } else {
                setTopRight1Img(R.drawable.include_share,
                        R.dimen.common_measure_21dp,
                        R.dimen.common_measure_21dp);
            }
            // The collect icon is driven by alreadyCollect rather than collectId, so the two must
            // be kept in sync wherever the collect state changes.
            changeCollectDrawable(mCourseEntity.getAlreadyCollect() == 1);
        }
    }

    /**
     * 分享同学圈相关动态
     */
    private void shareSchoolmate() {
        if (mCourseEntity != null) {
            // The callback flips alreadyShare and stores arg as the new shareId, then redraws the
            // top-bar icons. For example, alreadyShare 0 with arg 42 becomes alreadyShare 1 and
            // shareId 42.
            IResultBackListener callback = new IResultBackListener() {
                @Override
                public void resultBack(int arg) {
                    if (mCourseEntity.getAlreadyShare() == 1) {
                        mCourseEntity.setAlreadyShare(0);
                    } else {
                        mCourseEntity.setAlreadyShare(1);
                    }
                    mCourseEntity.setShareId(arg);
                    updateTitleUI();
                }
            };
            // An existing share is cancelled by its stored shareId. Otherwise the share window
            // opens with the course's id, name and image, and the same callback runs when it
            // reports back.
            if (mCourseEntity.getAlreadyShare() == 1) {
                int shareId = mCourseEntity.getShareId();
                ViewUtils.shareOperateCancel(getApplicationContext(), shareId,
                        callback);
            } else {
                ViewUtils.showShareWindow(getWindow(),
                        mCourseEntity.getCourseId(), 0, "C",
                        mCourseEntity.getCourseName(),
                        mCourseEntity.getCourseImg(), callback);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 笔记回调
        if (resultCode == MineNoteEditActivity.EDIT_COURSE_NEW_CODE && data != null) {
            // This branch is chosen by the result code EDIT_COURSE_NEW_CODE rather than the
            // request code. The editor's extras overwrite the note fields, and missing ints
            // default to 0.
            MineNoteEntity noteEntity = mCourseEntity.getNoteEntity();
            noteEntity.setNoteId(data.getIntExtra("noteId", 0));
            noteEntity.setTitle(data.getStringExtra("noteTitle"));
            noteEntity.setContent(data.getStringExtra("noteContent"));
            noteEntity.setNoteType(data.getStringExtra("noteType"));
            noteEntity.setZanTotal(data.getIntExtra("zanTotal", 0));
            noteEntity.setNoteImgList(data.getStringArrayListExtra("alreadyList"));
            // getNoteEntity hands out a new note when the course has none: keep it
            mCourseEntity.setNoteEntity(noteEntity);
        } else if (requestCode == PublicCommentActivity.REQUEST_COMMENT_CODE && data != null) {
            // 评论添加成功
            int addCommentTotal = data.getIntExtra("commentTotal", 0);
            // The returned count is added to the current total. For example, 5 comments plus a
            // returned 1 gives 6, and a missing extra adds 0.
            mCourseEntity.setCommentTotal(addCommentTotal
                    + mCourseEntity.getCommentTotal());
            studyBtComment.setText(String.valueOf(mCourseEntity
                    .getCommentTotal()));
        }
    }

    // 事件回调（主线程）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEventMain(ShareMsgEvent event) {
        // Only the "share_course" type, which the top-bar share listener sends, leads to sharing
        // from this screen.
        if ("share_course".equals(event.getShareType())) {
            shareSchoolmate();
        }
    }

    // 事件回调（主线程）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyInfoDownloadEventMain(StudyInfoDownloadMsgEvent event) {
        // Ignored unless the screen was opened in download mode. Index 0 fills the resource page
        // from the downloaded list, with no previous or next course; index 1 fills the description
        // page.
        if (isDownload) {
            if (event.getIndex() == 0) {
                mStudyInfoAdapter.setCourseResEntity(mCourseEntity,
                        mCourseEntity.getDownloadResList(), null, null,
                        mCourseEntity.getHasvote() == 1 ? mCourseEntity
                                .getVoteId() : 0);
            } else if (event.getIndex() == 1) {
                mStudyInfoAdapter.setCourseDescEntity(mCourseEntity);
            }
            // Refreshes counts and the like icon after either index; the collect icon is skipped
            // because isDownload is true.
            fillCourseDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWidgetClick(View view) {
        // The like, comment and note buttons reach this method through the listeners set in
        // initBottomMenu.
        switch (view.getId()) {
            case R.id.study_bt_zan:
                mIAppAction.zanCourse(mCourseEntity.getCourseId(),
                        new IActionCallbackListener<ZanApiResponse>() {

                            @Override
                            public void onSuccess(ZanApiResponse response,
                                                  Object... args) {
                                // A positive zanId from the server means the course is now liked;
                                // any other value means the like was removed.
                                if (response.getZanId() > 0) {
                                    mCourseEntity.setZanId(response.getZanId());
                                    mCourseEntity.setZanTotal(mCourseEntity
                                            .getZanTotal() + 1);
                                    // The logged-in user is put at the front of the liker row. For
                                    // example, a total of 3 becomes 4 and the label shows 4
                                    // likers.
                                    zanList.add(0, AppConstants.loginUserEntity);
                                    mAskZanListAdapter.notifyDataSetChanged();
                                    changeZanDrawable(true);
                                    ToastUtil.showToast(getApplicationContext(),
                                            R.string.hint_zan_already);
                                } else {
                                    // The server's non-positive id is stored so that
                                    // fillCourseDetail later shows the unliked icon. The total
                                    // drops by one.
                                    mCourseEntity.setZanId(response.getZanId());
                                    mCourseEntity.setZanTotal(mCourseEntity
                                            .getZanTotal() - 1);
                                    // The front entry is removed, which is where the like branch
                                    // inserts the current user.
                                    zanList.remove(0);
                                    mAskZanListAdapter.notifyDataSetChanged();
                                    changeZanDrawable(false);
                                    ToastUtil.showToast(getApplicationContext(),
                                            R.string.hint_zan_cancel);
                                }

                                // Both count displays are rewritten from the updated total, and
                                // canShowZanList then hides the row when the list becomes empty.
                                tvZanTotal.setText(mCourseEntity.getZanTotal()
                                        + "人赞过");

                                studyBtZan.setText(String
                                        .valueOf(mCourseEntity.getZanTotal()));

                                // 是否显示点赞列表
                                canShowZanList();

                            }

                            @Override
                            public void onFailure(String errorEvent, String message) {

                            }
                        });
                break;
            case R.id.study_bt_comment:
                // 添加评论
                if (mCourseEntity != null) {
                    // REQUEST_COMMENT_CODE is the request code that onActivityResult checks to add
                    // the returned comment count.
                    Intent intent = new Intent(getApplicationContext(),
                            PublicCommentActivity.class);
                    intent.putExtra(AppConstants.ACTIVITY_ID,
                            mCourseEntity.getCourseId());
                    intent.putExtra(AppConstants.ACTIVITY_TYPE, "C");
                    intent.putExtra(AppConstants.ACTIVITY_TITLE,
                            getString(R.string.study_course_comment));
                    startActivityForResult(intent, PublicCommentActivity.REQUEST_COMMENT_CODE);
                }

                break;
            case R.id.study_bt_note:
                // 添加或编辑笔记
                if (mCourseEntity != null) {
                    // When the course has no note, the editor opens with note id 0, empty content
                    // and an empty image list.
                    MineNoteEntity entity = mCourseEntity.getNoteEntity();
                    int noteId = 0;
                    String content = "";
                    ArrayList<String> imgList = new ArrayList<String>();
                    if (entity != null) {
                        noteId = entity.getNoteId();
                        content = entity.getContent();
                        imgList = entity.getNoteImgList();
                    }
                    // EDIT_COURSE_NEW_CODE is the code onActivityResult checks to copy the edited
                    // note back into mCourseEntity.
                    MineNoteEditActivity.jumpNoteEdit(StudyInfoActivity.this,
                            noteId, mCourseEntity.getCourseName(), content,
                            mCourseEntity.getCourseId(),
                            "COURSE", MineNoteEditActivity.EDIT_COURSE_NEW_CODE,
                            getString(R.string.mine_edit_note_title), imgList);
                }
                break;
            default:
                break;
        }
    }
}
