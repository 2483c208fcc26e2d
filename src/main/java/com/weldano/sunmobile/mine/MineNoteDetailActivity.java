/*
 * Shows one note that is loaded by its id. Any user can praise the note and collect or uncollect
 * it, and only the author can also share or unshare it and edit it. initData reads the intent
 * extras, wires the click listeners and calls requestData. A successful fetch stores the response
 * in mNoteDetailEntity, which then feeds updateTitleUI (top-bar icons and image grid) and
 * setUiData (texts and praise count). The share, praise and collect callbacks each flip a 0/1 flag
 * on that entity and redraw. On finish, the note's current fields are sent back to the caller when
 * a list position was supplied.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.OnPraiseClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.CollectApiResponse;
import com.weldano.sunmobile.model.api.MineNoteDetailApiResponse;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.utils.JumpPermissionUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.NoScrollGridView;

import java.util.ArrayList;

/**
 * 我的笔记详情界面
 */
public class MineNoteDetailActivity extends BaseActivityWithTop {
    /**
     * Result code set in finish, so the opening screen can update the list row at the returned
     * position.
     */
    public static final int RESULT_STATE_CODE = 209;

    LinearLayout mLlNoteTitle;
    TextView mTvNoteTitle;
    TextView mTvNoteType;
    TextView mTvNoteContent;
    TextView mTvNotePraise;
    TextView mTvNoteEdit;
    NoScrollGridView mNsgdShareImg;

    /**
     * A value of 0 means no id was passed, and in that case requestData sends no request.
     */
    private int mNoteId;
    private AppActionImpl mActionImpl;
    /**
     * The list position from the caller, or -1 when none was given; -1 means finish sets no
     * result.
     */
    private int mPosition;
    private boolean isAuthor;
    /**
     * Stays null until a fetch returns code 0; the share, collect, praise and edit handlers do
     * nothing while it is null.
     */
    private MineNoteDetailApiResponse mNoteDetailEntity;
    private IMineActionImpl mIMineActionImpl;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_note_detail;
    }

    @Override
    public void initWidget() {

    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    /**
     * The extras have to be read before the listeners are wired, because isAuthor decides whether
     * the edit button is clickable or hidden. The data request is made last, after the views are
     * ready.
     */
    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_note_info_title);

        Intent intent = getIntent();
        mNoteId = intent.getIntExtra("noteId", 0);
        mPosition = intent.getIntExtra("position", -1);
        // Defaults to true when the caller passes no flag, so the author controls are shown.
        isAuthor = intent.getBooleanExtra("isAuthor", true);
        mActionImpl = new AppActionImpl(getApplicationContext());
        mIMineActionImpl = new IMineActionImpl(getApplicationContext());

        mTvNotePraise.setOnClickListener(this);
        if (isAuthor) {
            mTvNoteEdit.setOnClickListener(this);
        } else {
            mTvNoteEdit.setVisibility(View.GONE);
        }
        setTopRight1Visible(true);

        requestData();
    }

    /**
     * The first top-right button shares for the author and collects for everyone else, which
     * matches the icons chosen in updateTitleUI.
     */
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                if (isAuthor) {
                    share();
                } else {
                    collect();
                }
            }
        };
    }

    /**
     * The second top-right button is only used by the author, as the collect button; for other
     * users it does nothing.
     */
    @Override
    protected ITopClickListener getTopRight2Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                if (isAuthor) {
                    collect();
                }
            }
        };
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            // The title row gets this click listener only for COURSE notes (see setUiData). The
            // click builds a CourseEntity from the note's target fields and opens
            // StudyInfoActivity only if the permission check allows it.
            case R.id.mine_note_title_ll: // 查看课程信息
                CourseEntity course = new CourseEntity();
                course.setCourseId(mNoteDetailEntity.getTargetId());
                course.setCourseName(mNoteDetailEntity.getTitle());
                course.setIsDelete(mNoteDetailEntity.getIsDelete());
                course.setIsPublic(mNoteDetailEntity.getIsPublic());
                course.setIsAllowLearn(mNoteDetailEntity.getIsAllowLearn());

                if (JumpPermissionUtil.getCoursePermission(this, course)) {
                    Intent intent = new Intent(getApplicationContext(), StudyInfoActivity.class);
                    intent.putExtra("Course", course);
                    startActivity(intent);
                }
                break;
            case R.id.mine_note_praise_tv: // 点赞
                praiseOperate();
                break;
            case R.id.mine_note_edit_tv: // 编辑
                if (mNoteDetailEntity != null) {
                    // The result code is passed along, and the edited values come back through
                    // onActivityResult.
                    MineNoteEditActivity.jumpNoteEdit(this,
                            mNoteDetailEntity.getNoteId(),
                            mNoteDetailEntity.getTitle(),
                            mNoteDetailEntity.getContent(),
                            mNoteDetailEntity.getTargetId(),
                            mNoteDetailEntity.getNoteType(),
                            MineNoteEditActivity.EDIT_MODIFIED_NOTE_CODE,
                            getString(R.string.mine_edit_note_title),
                            mNoteDetailEntity.getNoteImgList());
                }
                break;
        }
    }

    /**
     * 分享或取消分享
     */
    private void share() {
        if (mNoteDetailEntity != null) {
            IResultBackListener listener = new IResultBackListener() {
                @Override
                public void resultBack(int shareId) {
                    if (mNoteDetailEntity.getAlreadyShare() == 1) {
                        mNoteDetailEntity.setAlreadyShare(0);
                    } else {
                        mNoteDetailEntity.setAlreadyShare(1);
                    }

                    mNoteDetailEntity.setShareId(shareId);

                    updateTitleUI();
                }
            };

            // 已分享则执行取消分享操作，反之，则执行分享操作
            if (mNoteDetailEntity.getAlreadyShare() == 1) {
                // Cancelling needs the share id stored when the note was shared or loaded.
                int shareId = mNoteDetailEntity.getShareId();
                ViewUtils.shareOperateCancel(this.getApplicationContext(), shareId, listener);
            } else {
                // Not shared yet, so this opens the share window, which reports the new share id
                // to the listener.
                ViewUtils.showShareWindow(this.getWindow(), mNoteDetailEntity.getNoteId(), 0,
                        "N", mNoteDetailEntity.getTitle(), null, listener);
            }
        }
    }

    /**
     * Both branches report to the shared listener field, and that listener flips alreadyCollect
     * and redraws.
     */
    private void collect() {
        if (mNoteDetailEntity != null) {
            // 已收藏则执行取消收藏操作，反之，则执行收藏操作
            if (mNoteDetailEntity.getAlreadyCollect() == 1) {
                mActionImpl.collectCancel(mNoteDetailEntity.getCollectId(), this.listener);
            } else {
                mActionImpl.collect("N", mNoteDetailEntity.getNoteId(), this.listener);
            }
        }
    }

    /**
     * Failures and responses with a non-zero code are ignored, which leaves the views empty and
     * mNoteDetailEntity null.
     */
    private void requestData() {
        if (mNoteId != 0) {
            mIMineActionImpl.getNoteDetail(mNoteId, new IApiCallbackListener<MineNoteDetailApiResponse>() {
                @Override
                public void onSuccess(MineNoteDetailApiResponse response) {
                    if (response.getCode() == 0) {
                        mNoteDetailEntity = response;

                        // Draws the top-bar icons and the image grid first, then the text fields
                        // and the praise state.
                        updateTitleUI();
                        setUiData();
                    }
                }

                @Override
                public void onFailure(String errorEvent, String message) {

                }
            });
        }
    }

    /**
     * 点赞操作
     */
    private void praiseOperate() {
        if (mNoteDetailEntity != null) {
            ViewUtils.praiseOperate(mTvNotePraise, mNoteDetailEntity.getNoteId(), 0, "N", new OnPraiseClickListener() {
                @Override
                public void zanSuccess(TextView textView, int zanId, int position) {
                    // Example: with zanTotal 5 and alreadyZan 1, the note becomes not praised with
                    // a count of 4. With alreadyZan 0 it becomes praised with a count of 6. The
                    // count on screen and the icon state are then redrawn from the updated entity.
                    int zanTotal = mNoteDetailEntity.getZanTotal();

                    // 已点赞则改为未点赞并减少点赞数，反之，则改为已点赞并增加点赞数
                    if (mNoteDetailEntity.getAlreadyZan() == 1) {
                        mNoteDetailEntity.setAlreadyZan(0);
                        mNoteDetailEntity.setZanTotal(--zanTotal);
                    } else {
                        mNoteDetailEntity.setAlreadyZan(1);
                        mNoteDetailEntity.setZanTotal(++zanTotal);
                    }

                    mNoteDetailEntity.setZanId(zanId);
                    mTvNotePraise.setText(String.valueOf(mNoteDetailEntity.getZanTotal()));
                    ViewUtils.updateTopPraiseUI(mTvNotePraise,
                            mNoteDetailEntity.getAlreadyZan() == 1);
                }
            });
        }
    }

    private void setUiData() {
        if (mNoteDetailEntity != null) {
            // Only COURSE notes show the type label and make the title row open the course. Other
            // note types hide the label and leave the row without a click listener.
            if ("COURSE".equals(mNoteDetailEntity.getNoteType())) {
                mTvNoteType.setVisibility(View.VISIBLE);

                mLlNoteTitle.setOnClickListener(this);
            } else {
                mTvNoteType.setVisibility(View.GONE);
            }
            mTvNotePraise.setText(String.valueOf(mNoteDetailEntity.getZanTotal()));
            ViewUtils.updateTopPraiseUI(mTvNotePraise, mNoteDetailEntity.getAlreadyZan() == 1);

            mTvNoteTitle.setText(mNoteDetailEntity.getTitle());
            mTvNoteContent.setText(mNoteDetailEntity.getContent());
        }
    }

    /**
     * 根据对象更新标题栏UI
     */
    private void updateTitleUI() {
        if (mNoteDetailEntity != null) {
            if (isAuthor) { // 当前用户是笔记的作者
                // 已分享：可取消分享
                if (mNoteDetailEntity.getAlreadyShare() == 1) {
                    setTopRight1Img(R.drawable.include_share_s,
                            R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
                } else {
                    setTopRight1Img(R.drawable.include_share,
                            R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
                }

                // 根据收藏状态显示收藏图标
                if (mNoteDetailEntity.getAlreadyCollect() == 1) {
                    setTopRight2Img(R.drawable.include_collect_s,
                            R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
                } else {
                    setTopRight2Img(R.drawable.include_collect,
                            R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
                }
            } else { // 当前用户不是笔记的作者
                // 根据收藏状态显示收藏图标
                if (mNoteDetailEntity.getAlreadyCollect() == 1) {
                    setTopRight1Img(R.drawable.include_collect_s,
                            R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
                } else {
                    setTopRight1Img(R.drawable.include_collect,
                            R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
                }
            }

            // 图片展示
            ArrayList<String> imgList = mNoteDetailEntity.getNoteImgList();
            // A null or empty image list hides the grid entirely.
            if (imgList != null && imgList.size() > 0) {
                mNsgdShareImg.setVisibility(View.VISIBLE);
                // The cell width is the screen width minus the horizontal margin, split into three
                // columns. Example: on a 1080 px screen with a 72 px margin, each cell is (1080 -
                // 72) / 3 = 336 px.
                int width = (DisplayUtil.getScreenWidth(this)
                        - getResources().getDimensionPixelSize(R.dimen.common_measure_24dp)) / 3;

                ViewUtils.showImages(this, mNsgdShareImg, imgList, width);
            } else {
                mNsgdShareImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 收藏操作回调
     */
    private IActionCallbackListener listener = new IActionCallbackListener<CollectApiResponse>() {
        @Override
        public void onSuccess(CollectApiResponse collectApiResponse, Object... objects) {
            if (collectApiResponse.getCode() == 0) {
                // A flag of 1 means the call was a cancel: the flag becomes 0 and a toast is
                // shown. Otherwise the note is now collected, so the flag becomes 1 and the
                // collect window opens with the new id.
                if (mNoteDetailEntity.getAlreadyCollect() == 1) {
                    mNoteDetailEntity.setAlreadyCollect(0);
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_collect_cancel);
                } else {
                    mNoteDetailEntity.setAlreadyCollect(1);
                    ViewUtils.showCollectWindow(getWindow(), collectApiResponse.getCollectId());
                }
                // The returned collect id is stored in both cases, because the next cancel call is
                // made with it.
                mNoteDetailEntity.setCollectId(collectApiResponse.getCollectId());

                updateTitleUI();
            }
        }

        @Override
        public void onFailure(String errorEvent, String message) {
        }
    };

    @Override
    public void finish() {
        // setResult has to run before super.finish, or the caller would not receive the result.
        if (mPosition != -1 && mNoteDetailEntity != null) {
            Intent intent = new Intent();
            intent.putExtra("noteTitle", mNoteDetailEntity.getTitle());
            intent.putExtra("noteId", mNoteDetailEntity.getNoteId());
            intent.putExtra("noteContent", mNoteDetailEntity.getContent());
            intent.putExtra("noteType", mNoteDetailEntity.getNoteType());
            intent.putExtra("zanTotal", mNoteDetailEntity.getZanTotal());
            intent.putExtra("position", mPosition);
            setResult(RESULT_STATE_CODE, intent);
        }

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches on the result code rather than the request code. The title, content and image
        // list are replaced with the values the edit screen sent back.
        if (resultCode == MineNoteEditActivity.EDIT_MODIFIED_NOTE_CODE && data != null) {
            mNoteDetailEntity.setTitle(data.getStringExtra("noteTitle"));
            mNoteDetailEntity.setContent(data.getStringExtra("noteContent"));
            // A missing list is stored as null, and the grid below is then hidden.
            ArrayList<String> list = data.getStringArrayListExtra("alreadyList");
            mNoteDetailEntity.setNoteImgList(list);
            // setUiData refreshes the texts and the praise count but not the images, so the image
            // grid is redrawn here separately.
            setUiData();

            // 图片展示
            ArrayList<String> imgList = mNoteDetailEntity.getNoteImgList();
            if (imgList != null && imgList.size() > 0) {
                mNsgdShareImg.setVisibility(View.VISIBLE);
                int width = (DisplayUtil.getScreenWidth(this)
                        - getResources().getDimensionPixelSize(R.dimen.common_measure_24dp)) / 3;

                ViewUtils.showImages(this, mNsgdShareImg, imgList, width);
            } else {
                mNsgdShareImg.setVisibility(View.GONE);
            }
        }
    }
}
