/*
 * Binds each classmate-circle post to one list row: author avatar and name, text, an image grid or
 * a shared-item card, date, praise count and avatar strip, and the comment/reply list. Rows come
 * from getLayout and getViewHolder, and initializeViews, the per-item hook overridden from
 * BaseListAdapter, sets every view and chooses the card branch from getTargetType. Praising,
 * deleting a post and deleting a reply go through ViewUtils and AppActionImpl calls whose success
 * callbacks change the entity, its reply list or mList and then refresh the list. Typing a comment
 * or reply is handed to the OnClickReplyCallback given to setReplyCallback, and setPosition
 * supplies the value posted on EventBus after a delete.
 */
package com.weldano.sunmobile.schoolmate.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.ask.ZanlistActivity;
import com.weldano.sunmobile.ask.adapter.AskZanListAdapter;
import com.weldano.sunmobile.base.CommentType;
import com.weldano.sunmobile.base.OnClickReplyCallback;
import com.weldano.sunmobile.base.OnPraiseClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.schoolmate.ISchoolmateAction;
import com.weldano.sunmobile.live.LiveListActivity;
import com.weldano.sunmobile.live.LivePlaybackDetailActivity;
import com.weldano.sunmobile.live.LiveTrailerDetailActivity;
import com.weldano.sunmobile.main.adapter.publicReplyAdapter;
import com.weldano.sunmobile.mine.MineNoteDetailActivity;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.CommentReplyEntity;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.ask.KnowQuestionEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackListEntity;
import com.weldano.sunmobile.model.app.mine.MineNoteEntity;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateDynamicEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.JumpPermissionUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.eventbus.SchoolPositionMsgEvent;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;
import com.weldano.sunmobile.utils.widget.NoScrollGridView;
import com.weldano.sunmobile.utils.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 同学圈适配器
 */
public class SchoolmateListAdapter extends BaseListAdapter<SchoolmateDynamicEntity> {

    /**
     * Used to start detail activities, for the permission checks, as the host of the popups and
     * for the screen-width calculation; the context field from the base class serves the other
     * jumps and string lookups.
     */
    private Activity activity;
    private ISchoolmateAction iSchoolmateAction; // 同学圈方法
    /**
     * Each popup is created on first use and then reused; its listener is replaced on every show,
     * so it acts for the row tapped most recently.
     */
    private AppPopupWindow mDeletePopupWindow; // 删除操作框
    private AppPopupWindow mDelReplyPopupWindow; // 删除回复的操作框
    private AppPopupWindow mReplyPopupWindow; // 是否回复弹出框
    private OriginalImageAdapter mGridAdapter; // 原创图片适配器
    /**
     * Width in pixels of one image cell in an original post's grid, computed once in the
     * constructor and passed to ViewUtils.showImages.
     */
    private int imageWidth;
    private OnClickReplyCallback replyCallback;
    /**
     * -1 means no position was given; deleteShare posts SchoolPositionMsgEvent only when this
     * holds another value.
     */
    private int mPosition = -1;
    private boolean needSetDecorate = true;

    public SchoolmateListAdapter(Activity activity, List<SchoolmateDynamicEntity> mList,
                                 ISchoolmateAction iSchoolmateAction) {
        super(activity, mList);
        this.activity = activity;
        // Screen width minus a fixed 118dp margin, split into three columns with integer division:
        // on a 1080px screen at density 3, 118dp is 354px, giving (1080 - 354) / 3 = 242px per
        // image.
        imageWidth = (DisplayUtil.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.common_measure_118dp)) / 3;
        // The caller's list object is kept as mList, so the removal in deleteShare changes that
        // same list.
        this.mList = mList;
        this.iSchoolmateAction = iSchoolmateAction;
    }

    @Override protected int getLayout() {
        return R.layout.schoolmate_adp_list;
    }

    /**
     * Each new row holder binds its views through ButterKnife and records the layout's text of
     * tvSourceType.
     */
    @Override protected BaseListAdapter.ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Pass the value other screens expect in SchoolPositionMsgEvent after a deletion; -1 turns the
     * event off.
     */
    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * When no callback is set, tapping the comment count or a reply from another user does
     * nothing.
     */
    public void setReplyCallback(OnClickReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    /**
     * Rows are recycled, so every visibility, text and listener that depends on the post is set
     * again on each call rather than only when it differs from the default.
     */
    @Override protected void initializeViews(final SchoolmateDynamicEntity dynamicEntity, BaseListAdapter.ViewHolder holder, final int position) {
        final SchoolmateListAdapter.ViewHolder viewHolder = (SchoolmateListAdapter.ViewHolder) holder;

        // Every entity is expected to carry its author, since the avatar, nickname and avatar
        // click all read from it.
        final UserEntity user = dynamicEntity.getUserEntity(); // 发布人信息

        // One listener serves four views and dispatches on the clicked view's id; it captures this
        // row's entity and position, so a new one is made on every bind.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.civ_head_img: // 头像
                        IntentJumpUtil.jumpPersonInfoIntent(context, user.getUserId());
                        break;
                    case R.id.tv_praise_include: // 点赞
                        saveOrCancelZan(viewHolder.tvPraiseInclude, dynamicEntity);
                        break;
                    case R.id.tv_comment_include: // 评论
                        // A plain comment targets the post's share id and names the logged-in
                        // user, which makes onClickComment pick the generic reply hint.
                        onClickComment(position, dynamicEntity.getShareId(), AppConstants.loginUserEntity, CommentType.COMMENT);
                        break;
                    case R.id.iv_share_delete: // 删除同学圈
                        deleteShare(dynamicEntity.getShareId(), position);
                        break;
                }
            }
        };
        viewHolder.civHeadImg.setOnClickListener(listener);
        viewHolder.ivShareDelete.setOnClickListener(listener);
        viewHolder.tvPraiseInclude.setOnClickListener(listener);
        viewHolder.tvCommentInclude.setOnClickListener(listener);

        // 设置用户头像
        ViewUtils.setHeadImg(viewHolder.civHeadImg, user.getUserImg());
        // 设置昵称
        viewHolder.tvUserNickname.setText(user.getUserName());
        // 设置评论数
        viewHolder.tvCommentInclude.setText(String.valueOf(dynamicEntity.getCommentTotal()));
        // 设置分享时间
        viewHolder.tvDateReport.setText(DateUtil.getStringByFormat(dynamicEntity.getCreateDate(), "yyyy-MM-dd HH:mm"));
        // 点赞数
        viewHolder.tvPraiseInclude.setText(String.valueOf(dynamicEntity.getZanTotal()));
        // 处理点赞效果
        ViewUtils.updateLeftPraiseUI(viewHolder.tvPraiseInclude, dynamicEntity.getAlreadyZan() == 1);

        // A praise total of zero hides the avatar strip; otherwise the header shows the total,
        // e.g. zanTotal 3 gives "3人赞过", while the avatars come from getZanList.
        if (dynamicEntity.getZanTotal() == 0) {
            viewHolder.rlZanImg.setVisibility(View.GONE);
        } else {
            viewHolder.rlZanImg.setVisibility(View.VISIBLE);
            viewHolder.tvZanTotal.setText(dynamicEntity.getZanTotal() + "人赞过");
            //水平布局
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // A new horizontal layout manager and AskZanListAdapter are made on every bind because
            // a recycled row may now show a different post.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.ryImgZanlist.setLayoutManager(linearLayoutManager);
            AskZanListAdapter imgZanlistAdapter = new AskZanListAdapter(context, dynamicEntity.getZanList());
            viewHolder.ryImgZanlist.setAdapter(imgZanlistAdapter);
            // Tapping the strip opens ZanlistActivity for this share id with activity type "D".
            viewHolder.rlZanImg.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    Intent intent = new Intent(context, ZanlistActivity.class);
                    intent.putExtra("id", dynamicEntity.getShareId());
                    intent.putExtra(AppConstants.ACTIVITY_TYPE, "D");
                    context.startActivity(intent);
                }
            });
            // Returning true consumes every touch, so the avatar list neither scrolls nor handles
            // clicks itself; only ACTION_UP opens the same praise list as the strip.
            viewHolder.ryImgZanlist.setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_UP:
                            Intent intent = new Intent(context, ZanlistActivity.class);
                            intent.putExtra("id", dynamicEntity.getShareId());
                            intent.putExtra(AppConstants.ACTIVITY_TYPE, "D");
                            context.startActivity(intent);
                            break;
                    }
                    return true;
                }
            });
        }
        // 显示同学圈文本内容
        String shareContent = dynamicEntity.getContent();
        // Empty content hides the text view, so no blank line is left above the images or card.
        if (!StrUtil.isEmpty(shareContent)) {
            viewHolder.tvShareContent.setVisibility(View.VISIBLE);
            viewHolder.tvShareContent.setText(shareContent);
        } else {
            viewHolder.tvShareContent.setVisibility(View.GONE);
        }
        // 得到分享图片的第一张，主要用于其中载体的图片显示
        ArrayList<String> imageNameList = dynamicEntity.getShareImgList();
        // Only the first shared image feeds the card thumbnail; a null or empty list leaves
        // imageName empty, and handleShareCourse then hides the thumbnail.
        String imageName = "";
        if (imageNameList != null && imageNameList.size() > 0) {
            imageName = imageNameList.get(0);
        }
        // Holds a string resource id for the type label; -1 means no label, as for original posts
        // and any target type not listed below.
        int shareType = -1;
        // getTargetType must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (dynamicEntity.getTargetType()) { // 根据分享类型不同，处理布局中分享内容的显示等
            case "D":  // 原创
                shareType = -1;
                viewHolder.tvShareType.setVisibility(View.GONE);
                handleOriginal(dynamicEntity, viewHolder);
                break;
            case "C":  // 课程
                shareType = R.string.schoolmate_share_course;
                handleShareCourse(imageName, viewHolder);
                // The course card rebuilds a CourseEntity from the post's own fields and opens
                // StudyInfoActivity only when getCoursePermission allows it.
                viewHolder.llShareContent.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        CourseEntity courseEntity = new CourseEntity();
                        courseEntity.setCourseId(dynamicEntity.getTargetId());
                        courseEntity.setIsAllowLearn(dynamicEntity.getIsAllowLearn());
                        courseEntity.setIsDelete(dynamicEntity.getIsDelete());
                        courseEntity.setIsPublic(dynamicEntity.getIsPublic());
                        courseEntity.setCourseName(dynamicEntity.getTitle());
                        ArrayList<String> imgList = dynamicEntity.getShareImgList();
                        courseEntity.setCourseImg(imgList != null && imgList.size() > 0 ? imgList.get(0) : "");
                        if (JumpPermissionUtil.getCoursePermission(activity, courseEntity)) {
                            Intent intent = new Intent(activity, StudyInfoActivity.class);
                            intent.putExtra("Course", courseEntity);
                            activity.startActivity(intent);
                        }
                    }
                });
                break;
            case "Q":  // 提问
                shareType = R.string.schoolmate_share_question;
                handleShareCourse(imageName, viewHolder);
                // Only the question id and delete flag are copied before the permission check and
                // the jump.
                viewHolder.llShareContent.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        KnowQuestionEntity knowQuestionEntity = new KnowQuestionEntity();
                        knowQuestionEntity.setKnowQuestionId(dynamicEntity.getTargetId());
                        knowQuestionEntity.setIsDelete(dynamicEntity.getIsDelete());
                        if (JumpPermissionUtil.getAskPermission(activity, knowQuestionEntity)) {
                            IntentJumpUtil.jumpAskInfoIntent(context, knowQuestionEntity);
                        }
                    }
                });
                break;
            case "N":  // 笔记
                shareType = R.string.schoolmate_share_note;
                handleShareCourse(imageName, viewHolder);
                viewHolder.llShareContent.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        MineNoteEntity noteData = new MineNoteEntity();
                        noteData.setTargetId(dynamicEntity.getTargetId());
                        noteData.setIsDelete(dynamicEntity.getIsDelete());
                        noteData.setIsAuthor(dynamicEntity.isIsAuthor());
                        if (JumpPermissionUtil.getNotePermission(activity, noteData)) {
                            Intent intent = new Intent(activity, MineNoteDetailActivity.class);
                            // isIsAuthor is an int flag; the value 1 becomes the boolean
                            // "isAuthor" extra.
                            intent.putExtra("isAuthor", noteData.getIsAuthor() == 1);
                            intent.putExtra("noteId", noteData.getTargetId());
                            activity.startActivity(intent);
                        }
                    }
                });
                break;
            case "LIVE_ANNOUNCE":  // 直播预告
                shareType = R.string.schoolmate_share_live_announce;
                handleShareCourse(imageName, viewHolder);
                viewHolder.llShareContent.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Live announcements are checked with getLive2Permission, while lookbacks
                        // below use getLive1Permission.
                        if (JumpPermissionUtil.getLive2Permission(activity, dynamicEntity)) {
                            Intent intent = new Intent(context, LiveTrailerDetailActivity.class);
                            intent.putExtra(AppConstants.ACTIVITY_ID, dynamicEntity.getTargetId());
                            activity.startActivity(intent);
                        }
                    }
                });
                break;
            case "LIVE_LOOKBACK":  // 直播回放
                shareType = R.string.schoolmate_share_live_lookback;
                handleShareCourse(imageName, viewHolder);
                viewHolder.llShareContent.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        if (JumpPermissionUtil.getLive1Permission(activity, dynamicEntity)) {
                            LivePlaybackListEntity playbackListEntity = new LivePlaybackListEntity();
                            playbackListEntity.setPlaybackid(dynamicEntity.getTargetId());
                            playbackListEntity.setTitle(dynamicEntity.getTitle());
                            Intent intent = new Intent(context, LivePlaybackDetailActivity.class);
                            intent.putExtra(AppConstants.ACTIVITY_ID, playbackListEntity.getPlaybackid());
                            intent.putExtra("LivePlaybackListEntity", playbackListEntity);
                            activity.startActivity(intent);
                        }
                    }
                });
                break;
            case "LIVE":  // 直播
                shareType = R.string.schoolmate_share_live;
                handleShareCourse(imageName, viewHolder);
                viewHolder.llShareContent.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        Intent intent = new Intent(context, LiveListActivity.class);
                        // The live card opens the live list with "position" 1 and no permission
                        // check.
                        intent.putExtra("position", 1);
                        context.startActivity(intent);
                    }
                });
                break;
        }
        // 显示分享内容的名称
        String title = dynamicEntity.getTitle();
        if (StrUtil.isEmpty(title)) {
            viewHolder.tvShareContentTitle.setVisibility(View.GONE);
        } else {
            viewHolder.tvShareContentTitle.setVisibility(View.VISIBLE);
            viewHolder.tvShareContentTitle.setText(title);
        }
        // 显示分享类型
        if (shareType != -1) {
            viewHolder.tvShareType.setVisibility(View.VISIBLE);
            // setText with an int resolves the string resource chosen in the switch.
            viewHolder.tvShareType.setText(shareType);
        }
        // 更改转载类型
        viewHolder.tvSourceType.setText(viewHolder.sourceTypeText);
        // The delete icon appears only when isIsAuthor is 1, which is also the only way into
        // deleteShare.
        if (dynamicEntity.isIsAuthor() == 1) {
            if ("D".equals(dynamicEntity.getTargetType())) {
                viewHolder.tvSourceType.setText(R.string.schoolmate_type_original);
            }
            // 显示删除图标
            viewHolder.ivShareDelete.setVisibility(View.VISIBLE);
        } else {
            // 隐藏删除图标
            viewHolder.ivShareDelete.setVisibility(View.GONE);
        }
        // 显示点赞与评论回复区域
        showCommentReply(dynamicEntity.getZanList(), dynamicEntity.getReplyList(), viewHolder, position);
    }

    /**
     * 点赞或者取消赞
     *
     * @param tvPraiseInclude the praise tv
     */
    private void saveOrCancelZan(TextView tvPraiseInclude, final SchoolmateDynamicEntity data) {
        // 点赞操作
        ViewUtils.praiseOperate(tvPraiseInclude, data.getShareId(), 0, "D",
                new OnPraiseClickListener() {
                    // ViewUtils.praiseOperate is passed 0 for the position and "D" as the type,
                    // and calls back with the zanId it got.
                    @Override
                    public void zanSuccess(TextView textView, int zanId, int position) {
                        // A null list is replaced by an empty one, which is stored back on the
                        // entity at the end.
                        ArrayList<UserEntity> zanList = data.getZanList();
                        if (zanList == null) {
                            zanList = new ArrayList<>();
                        }
                        // The count is changed locally instead of reloaded: zanTotal 5 becomes 4
                        // on cancel or 6 on praise.
                        int total = data.getZanTotal();
                        // zanId为0表示取消赞
                        if (zanId == 0) {
                            data.setAlreadyZan(0);
                            data.setZanTotal(--total);
                            // Removes the first entry whose id matches the logged-in user;
                            // breaking right after the removal stops the for-each from going on
                            // over the changed list.
                            for (UserEntity entity : zanList) {
                                if (entity.getUserId() == AppConstants.loginUserEntity.getUserId()) {
                                    zanList.remove(entity);
                                    break;
                                }
                            }
                        } else {
                            // 点赞成功
                            data.setAlreadyZan(1);
                            data.setZanTotal(++total);
                            // The current user is put first, so their avatar leads the strip.
                            zanList.add(0, AppConstants.loginUserEntity);
                        }
                        data.setZanId(zanId);
                        data.setZanList(zanList);
                        // A full refresh redraws the count, highlight and avatar strip of the row
                        // from the updated entity.
                        SchoolmateListAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 处理同学圈原创,刷新UI
     *
     * @param data       the share data
     * @param viewHolder the viewHolder
     */
    private void handleOriginal(SchoolmateDynamicEntity data, SchoolmateListAdapter.ViewHolder viewHolder) {
        viewHolder.nsgdShareImg.setVisibility(View.VISIBLE); // 显示分享图片的GridView
        viewHolder.llShareContent.setVisibility(View.GONE); // 隐藏分享载体布局
        // 获取图片。上传成功的图片list
        ArrayList<String> imageNameArray = data.getShareImgList();
        // 显示分享里面的图像内容
        ViewUtils.showImages(activity, viewHolder.nsgdShareImg, imageNameArray, imageWidth);
    }

    /**
     * 处理同学圈除了原创之外的载体类型,刷新UI
     *
     * @param imageName  the image name
     * @param viewHolder the viewHolder
     */
    private void handleShareCourse(String imageName, SchoolmateListAdapter.ViewHolder viewHolder) {
        viewHolder.llShareContent.setVisibility(View.VISIBLE); // 显示分享载体的布局
        viewHolder.nsgdShareImg.setVisibility(View.GONE); // 隐藏分享图片的GridView
        // 得到分享载体的图片Name，用于显示
        if (StrUtil.isEmpty(imageName)) {
            viewHolder.ivShareContentImg.setVisibility(View.GONE);
        } else {
            viewHolder.ivShareContentImg.setVisibility(View.VISIBLE);
            ImageLoad.getInstance().displayImage(context, viewHolder.ivShareContentImg, imageName, R.drawable.include_course_default,
                    R.drawable.include_course_default);
        }
    }

    /**
     * 删除同学圈
     *
     * @param shareId  要删除的同学圈id
     * @param position the position
     */
    private void deleteShare(final int shareId, final int position) {
        // The confirm popup is created once; later deletions reuse it.
        if (mDeletePopupWindow == null) {
            mDeletePopupWindow = new AppPopupWindow();
        }
        // The listener is replaced on each call so the confirm button acts on this share id and
        // row.
        mDeletePopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
            @Override
            public void onCancelClick(View view) {
                mDeletePopupWindow.dismiss();
            }

            @Override
            public void onSureClick(View view, String... strings) {
                // A new AppActionImpl is made per request.
                AppActionImpl appAction = new AppActionImpl(context);
                appAction.deleteShare(shareId, new IApiCallbackListener<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // Only code 0 counts as success; other codes and failures leave the list
                        // as it is.
                        if (response.getCode() == 0) {
                            // position is the row index captured when the row was bound, removed
                            // from the shared mList.
                            mList.remove(position);
                            if (mPosition != -1) {
                                EventBus.getDefault().post(new SchoolPositionMsgEvent(mPosition));
                            }
                            // Refreshing after the removal moves the following posts up one row.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                    }
                });
            }
        });
        // Shows a confirm dialog over the activity window; nothing is deleted until onSureClick
        // runs.
        mDeletePopupWindow.showJudgePopupContent(activity.getWindow(), R.string.dialog_delete_dynamic);
    }

    /**
     * 拼接点赞人的名称
     *
     * @param zanList the zan list
     */
    private String getPraiseText(List<UserEntity> zanList) {
        StringBuilder builder = new StringBuilder();
        builder.append("      ");
        int size = zanList.size();
        for (int i = 0; i < size; i++) {
            builder.append(zanList.get(i).getUserName());
            if (i != size - 1) {
                builder.append("、");
            }
        }
        return builder.toString();
    }

    /**
     * Builds the input hint and passes it, with row, target id, addressed user and type, to
     * replyCallback, which owns the input; addressing yourself gives hint_group_reply_content,
     * anyone else gives hint_comment_reply_input formatted with their name.
     */
    private void onClickComment(final int position, final int targetId, final UserEntity userEntity, final CommentType commentType) {
        if (replyCallback != null) {
            String hint;
            if (userEntity.getUserId() == AppConstants.loginUserEntity.getUserId()) {
                hint = context.getString(R.string.hint_group_reply_content);
            } else {
                hint = context.getString(R.string.hint_comment_reply_input, userEntity.getUserName());
            }
            replyCallback.updateUI(hint, position, targetId, userEntity, commentType);
        }
    }

    /**
     * 显示评论或回复列表
     *
     * @param zanList  the zan list
     * @param topList  the top list
     * @param position the position
     */
    private void showCommentReply(List<UserEntity> zanList, final List<CommentReplyEntity> topList, ViewHolder holder, int position) {
        // The area starts visible, but the decision below overwrites it: it shows if there are
        // praises or replies, and the divider only when both exist.
        holder.rlCommentSchoolmate.setVisibility(View.VISIBLE);
        boolean isZan = updatePraiseUI(zanList, holder);
        if (isZan) {
            holder.rlCommentSchoolmate.setVisibility(View.VISIBLE);
        }
        // Computed before the visibility decision because updateCommentReplyUI also binds or hides
        // the reply list.
        final boolean isReply = updateCommentReplyUI(topList, holder, position);
        if (isZan | isReply) {
            holder.rlCommentSchoolmate.setVisibility(View.VISIBLE);
        } else {
            holder.rlCommentSchoolmate.setVisibility(View.GONE);
        }
        if (isZan && isReply) {
            holder.vLineComment.setVisibility(View.VISIBLE);
        } else {
            holder.vLineComment.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true for a non-null, non-empty list; the holder is not touched.
     */
    private boolean updatePraiseUI(List<UserEntity> zanList, ViewHolder holder) {
        return zanList != null && zanList.size() > 0;
    }

    private boolean updateCommentReplyUI(final List<CommentReplyEntity> topList, ViewHolder holder, final int position) {
        // The entity's own reply list backs the adapter, so a removal from topList also changes
        // the post's data.
        boolean isReply = topList != null && topList.size() > 0;
        if (isReply) {
            holder.rlCommentSchoolmate.setVisibility(View.VISIBLE);
            holder.lvReplyComment.setVisibility(View.VISIBLE);
            final publicReplyAdapter adapter;
            // A new reply adapter with type "D" is bound on every bind, because a recycled row may
            // show another post.
            adapter = new publicReplyAdapter(activity, topList, "D");
            adapter.setShowDate(false);
            holder.lvReplyComment.setAdapter(adapter);
            // Tapping a reply opens a delete popup for the current user's own replies (isIsAuthor
            // 1) and a reply popup otherwise; both use one listener whose onSureClick branches on
            // the same flag.
            holder.lvReplyComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int itemPosition, long id) {
                    // itemPosition is used directly as the index into topList.
                    final CommentReplyEntity replyEntity = topList.get(itemPosition);

                    AppPopupWindow.OnClickPopupListener listener = new AppPopupWindow.OnClickPopupListener() {
                        @Override
                        public void onSureClick(View view, String... content) {
                            if (replyEntity.isIsAuthor() == 1) {
                                AppActionImpl appAction = new AppActionImpl(context);
                                appAction.deleteCommentReply(replyEntity.getReplyId(), "D",
                                        new IApiCallbackListener<ApiResponse>() {
                                            @Override
                                            public void onSuccess(ApiResponse apiResponse) {
                                                // On code 0 the reply is removed at itemPosition and
                                                // only this reply adapter is refreshed.
                                                if (apiResponse.getCode() == 0) {
                                                    topList.remove(itemPosition);
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }

                                            @Override
                                            public void onFailure(String errorEvent, String message) {
                                            }
                                        });
                            } else {
                                // A minimal UserEntity with the reply author's name and id is
                                // enough for onClickComment to build the hint; the reply id
                                // becomes the target with COMMENT_REPLY.
                                UserEntity userEntity = new UserEntity();
                                userEntity.setUserName(replyEntity.getReplyUserName());
                                userEntity.setUserId(replyEntity.getReplyUserId());
                                onClickComment(position, replyEntity.getReplyId(), userEntity, CommentType.COMMENT_REPLY);
                            }
                        }

                        @Override
                        public void onCancelClick(View view) {
                        }
                    };
                    // Own replies use the delete popup and others the reply popup, each created on
                    // first use.
                    if (replyEntity.isIsAuthor() == 1) {
                        if (mDelReplyPopupWindow == null) {
                            mDelReplyPopupWindow = new AppPopupWindow();
                        }
                        mDelReplyPopupWindow.setListener(listener);
                        mDelReplyPopupWindow.showCommentPopup(activity, true);
                    } else {
                        if (mReplyPopupWindow == null) {
                            mReplyPopupWindow = new AppPopupWindow();
                        }
                        mReplyPopupWindow.setListener(listener);
                        mReplyPopupWindow.showCommentPopup(activity, false);
                    }
                }
            });
        } else {
            // A null or empty reply list hides the list view.
            holder.lvReplyComment.setVisibility(View.GONE);
        }
        return isReply;
    }

    /**
     * Fields are package-private so the binder class in the same package can assign them in
     * ButterKnife.bind.
     */
    public static class ViewHolder extends BaseListAdapter.ViewHolder {
        CircleImageView civHeadImg;
        TextView tvUserNickname;
        TextView tvShareType;
        TextView tvShareContent;
        LinearLayout llShareContent;
        ImageView ivShareContentImg;
        TextView tvShareContentTitle;
        NoScrollGridView nsgdShareImg;
        TextView tvDateReport;
        TextView tvSourceType;
        ImageView ivShareDelete;
        RelativeLayout rlCommentSchoolmate;
        View vLineComment;
        NoScrollListView lvReplyComment;
        TextView tvPraiseInclude;
        TextView tvCommentInclude;
        RelativeLayout rlZanImg;//点赞的图像
        RecyclerView ryImgZanlist;//点赞的图像列表
        TextView tvZanTotal;//点赞的总数
        /**
         * The layout's own tvSourceType text, captured once per holder so initializeViews can
         * restore it before any author-specific label.
         */
        CharSequence sourceTypeText;

        /**
         * Binding must come first, because tvSourceType is null until ButterKnife fills it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            sourceTypeText = tvSourceType.getText();
        }
    }
}
