/*
 * Backs a list of mixed search results, where each SearchEntity carries a numeric type and a
 * payload object. For each row, getView reads the type into mType, lets getLayout pick the layout,
 * and creates or reuses a per-type holder kept in the view's tag. It then casts the payload to the
 * matching entity and hands it to one init method, which fills the holder. Person rows also get a
 * follow button: a click calls IMineActionImpl and rewrites the label on success. getView and
 * getLayout share mType, so getView must set it before getLayout runs.
 */
package com.weldano.sunmobile.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.MineAttentionApiResponse;
import com.weldano.sunmobile.model.app.SearchEntity;
import com.weldano.sunmobile.model.app.group.MemberGroupListEntity;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackListEntity;
import com.weldano.sunmobile.model.app.live.LiveTrailerEntity;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.train.CourseListEntity;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

public class GlobalSearchListAdapter extends BaseAdapter {

    /**
     * Row type codes, matched against SearchEntity.type; every value must stay below
     * getViewTypeCount (20). COURSE and ASK share the value 2.
     */
    public static final int NEWS = 1;
    public static final int COURSE = 2;
    public static final int CLASS = 4;
    public static final int GROUP = 6;
    public static final int TITLE = 0;
    public static final int LIVE_ANNOUNCE = 10;
    public static final int LIVE_PLAYBACK = 11;
    public static final int FIND_POP_TYPE = 3;
    /**
     * getLayout maps LONDING to a loading layout, but getView has no holder or init step for it,
     * so such a row is shown exactly as inflated.
     */
    public static final int LONDING = 9;
    public static final int ASK = 2;

    /**
     * Held by reference, not copied, so the caller's later changes show once the list is redrawn;
     * a null list makes the adapter report no rows.
     */
    private final List<SearchEntity> list;
    private final LayoutInflater layoutInflater;
    /**
     * Type of the row getView is building right now; getLayout reads this field instead of taking
     * a parameter.
     */
    private int mType;
    private final Context context;

    /**
     * Takes the inflater from the context once, so every getView call reuses it.
     */
    public GlobalSearchListAdapter(Context context,List<SearchEntity> list){
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returning zero for a null list means getView is never asked for a row then, which is why
        // getView can use list without a null check.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the SearchEntity itself, not its payload.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The list view recycles a row only into a position with the same value, which lets
        // getView cast the reused tag to that type's holder without checking.
        return list != null ? list.get(position).type : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed every type value, since getItemViewType has to fall within 0..count-1; the
        // largest code used is LIVE_PLAYBACK = 11, well inside 0..19.
        return 20;
    }

    /**
     * Maps mType to a row layout; for a type not listed, e.g. 5, it returns 0, which names no
     * layout resource.
     */
    protected int getLayout() {
        int result = 0;
        switch (mType) {
            case NEWS:
                result = R.layout.main_adp_announce;
                break;
            case COURSE:
                result = R.layout.study_adp_course;
                break;
            case CLASS:
                result = R.layout.train_adp_list;
                break;
            case GROUP:
                result = R.layout.item_group_list;
                break;
            case TITLE:
                result = R.layout.searchactivityadapter_title;
                break;
            case LONDING:
                result = R.layout.searchactivityadapter_loading;
                break;
            case LIVE_ANNOUNCE:
                result = R.layout.live_adp_trailer;
                break;
            case LIVE_PLAYBACK:
                result = R.layout.live_adp_playback;
                break;
            case FIND_POP_TYPE:
                result = R.layout.mine_adp_attention;
                break;

            default:
                break;
        }

        return result;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only the holder that matches the row's type gets set; the rest stay null and are never
        // used for that row.
        ViewNewsHolder newsHolder = null;
        ViewCourseHolder courseHolder = null;
        ViewClassHolder classHolder = null;
        ViewGroupHolder groupHolder = null;
        ViewTitleHolder titleHolder = null;
        ViewLiveAnnounceHolder liveAnnounceHolder = null;
        ViewLivePlayBackHolder livePlayBackHolder = null;
        ViewPersonHolder personHolder = null;
        // Set first, because getLayout, called just below, reads this field.
        mType = list.get(position).type;
        if (view == null) {
            // New row: inflate the type's layout and store its holder in the tag for later reuse;
            // each holder constructor binds its views at once.
            view = layoutInflater.inflate(getLayout(), null);
            switch (mType) {
                case NEWS:
                    newsHolder = new ViewNewsHolder(view);
                    view.setTag(newsHolder);
                    break;
                case COURSE:
                    courseHolder = new ViewCourseHolder(view);
                    view.setTag(courseHolder);
                    break;
                case CLASS:
                    classHolder = new ViewClassHolder(view);
                    view.setTag(classHolder);
                    break;
                case GROUP:
                    groupHolder = new ViewGroupHolder(view);
                    view.setTag(groupHolder);
                    break;
                case TITLE:
                    titleHolder = new ViewTitleHolder(view);
                    view.setTag(titleHolder);
                    break;
                case LIVE_ANNOUNCE:
                    liveAnnounceHolder = new ViewLiveAnnounceHolder(view);
                    view.setTag(liveAnnounceHolder);
                    break;
                case LIVE_PLAYBACK:
                    livePlayBackHolder = new ViewLivePlayBackHolder(view);
                    view.setTag(livePlayBackHolder);
                    break;
                case FIND_POP_TYPE:
                    personHolder = new ViewPersonHolder(view);
                    view.setTag(personHolder);
                default:
                    break;
            }
        } else {
            // Recycled row: reuse the holder stored in its tag
            switch (mType) {
                case NEWS:
                    newsHolder = (ViewNewsHolder) view.getTag();
                    break;
                case COURSE:
                    courseHolder = (ViewCourseHolder) view.getTag();
                    break;
                case CLASS:
                    classHolder = (ViewClassHolder) view.getTag();
                    break;
                case GROUP:
                    groupHolder = (ViewGroupHolder) view.getTag();
                    break;
                case TITLE:
                    titleHolder = (ViewTitleHolder) view.getTag();
                    break;
                case LIVE_ANNOUNCE:
                    liveAnnounceHolder = (ViewLiveAnnounceHolder) view.getTag();
                    break;
                case LIVE_PLAYBACK:
                    livePlayBackHolder = (ViewLivePlayBackHolder) view.getTag();
                    break;
                case FIND_POP_TYPE:
                    personHolder = (ViewPersonHolder) view.getTag();
                    break;
                default:
                    break;
            }
        }

        // The payload's class depends on the type; for example, type 4 (CLASS) carries a
        // CourseListEntity. A payload of any other class throws ClassCastException in the casts
        // below.
        Object object = list.get(position).getObject();


        switch (mType) {
            case TITLE:
                // A title row uses its payload only through toString, so the heading can be any
                // object's text.
                initTitle(object.toString(), titleHolder);
                break;
            case NEWS:
                initNews((AnnounceEntity) object, newsHolder);
                break;

            case COURSE:
                initCourse((CourseEntity) object, courseHolder);
                break;
            case CLASS:
                initClass((CourseListEntity) object, classHolder);
                break;
            case GROUP:
                initGroup((MemberGroupListEntity) object, groupHolder);
                break;
            case LIVE_ANNOUNCE:
                initLiveAnnounce((LiveTrailerEntity) object, liveAnnounceHolder);
                break;
            case LIVE_PLAYBACK:
                initLivePlayback((LivePlaybackListEntity) object, livePlayBackHolder);
                break;
            case FIND_POP_TYPE:
                initPerson(parent, (MineRelationEntity) object, personHolder, view);
                break;

            default:
                break;
        }
        return view;
    }

    /**
     * Loads the cover, passing default_course_270 for both drawable arguments, then fills date and
     * teacher through formatted string resources. signUp 1 shows the already-enrolled label; any
     * other value, including 0, shows the enrolling label.
     */
    private void initLiveAnnounce(LiveTrailerEntity entity, ViewLiveAnnounceHolder holder) {
        ImageLoad.getInstance().displayImage(
                context, holder.imgLiveCover,
                entity.getCoverimg(), R.drawable.default_course_270, R.drawable.default_course_270);

        holder.tvLiveDate.setText(context.getResources().getString(R.string.live_date, entity.getStarttime()));
        holder.tvLiveDescriptions.setText(entity.getIntroduction());
        holder.tvLiveTeacher.setText(context.getResources().getString(R.string.live_teacher, entity.getTeacherName()));
        holder.tvLiveTitle.setText(entity.getTitle());

        if (entity.getSignUp() == 1) {
            holder.tvLiveStatus.setText(R.string.live_click_enroll_already);
        } else {
            holder.tvLiveStatus.setText(R.string.live_enrolling);
        }
    }

    /**
     * Holds the views of a live announce row; the matching $$ViewBinder fills its fields when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewLiveAnnounceHolder {
        ImageView imgLiveCover;
        TextView tvLiveTitle;
        TextView tvLiveDescriptions;
        TextView tvLiveDate;
        TextView tvLiveTeacher;
        TextView tvLiveStatus;

        ViewLiveAnnounceHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Chapter and participant counts are ints, so each is turned into a string first; for example,
     * 3 becomes "3" and is passed as the format argument to live_chapters or live_participates.
     */
    protected void initLivePlayback(LivePlaybackListEntity entity, ViewLivePlayBackHolder holder) {
        ImageLoad.getInstance().displayImage(
                context, holder.imgLivePalybackCover,
                entity.getCoverimg(), R.drawable.default_course_270, R.drawable.default_course_270);

        holder.tvLiveBackChapter.setText(context.getResources().getString(R.string.live_chapters, Integer.toString(entity.getChapter())));
        holder.tvLiveBackParticipate.setText(context.getResources().getString(R.string.live_participates, Integer.toString(entity.getParticipate())));
        holder.tvLiveBackTeacher.setText(entity.getTeacherName());
        holder.tvLiveBackTitle.setText(entity.getTitle());
        holder.tvLiveBackDescriptions.setText(entity.getIntroduction());
    }

    static class ViewLivePlayBackHolder {
        ImageView imgLivePalybackCover;
        TextView tvLiveBackTitle;
        TextView tvLiveBackDescriptions;
        TextView tvLiveBackParticipate;
        TextView tvLiveBackChapter;
        TextView tvLiveBackTeacher;
        TextView tvLiveStatus;

        ViewLivePlayBackHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewNewsHolder {
        ImageView ivHeadInfo;
        TextView tvTitleInfo;
        TextView tvDateInfo;
        TextView tvPraiseInclude;
        TextView tvCommentInclude;

        ViewNewsHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewTitleHolder {
        TextView tvType;

        ViewTitleHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewCourseHolder {
        ImageView studyIvImg;
        TextView studyTvTitle;
        TextView studyTvSubtitle;
        TextView studyTvDate;
        TextView studyTvViews;
        ImageView studyIvViews;
        ImageView studyIvGo;
        TextView tvProgress;

        ViewCourseHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewClassHolder {
        ImageView ivPraiseTrain;
        TextView tvPraiseTrain;
        ImageView ivTrainImg;
        ImageView ivStateTrain;
        TextView tvNameTrain;
        LinearLayout llPraiseTrain;
        TextView tvDateTrain;
        TextView tvAddressTrain;

        ViewClassHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewGroupHolder {
        CircleImageView civHeadGroup;
        TextView tvNameGroup;

        ViewGroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills a news row: the title, the icon image with include_course_default for both drawable
     * arguments, and the modified date as returned. The praise and comment totals go through
     * String.valueOf, because setText(int) would treat a bare number as a string resource id.
     */
    private void initNews(AnnounceEntity entity, ViewNewsHolder holder) {
        holder.tvTitleInfo.setText(entity.getTitle());
        ImageLoad.getInstance().displayImage(
                context, holder.ivHeadInfo,
                entity.getIcon(), R.drawable.include_course_default, R.drawable.include_course_default);

        holder.tvDateInfo.setText(entity.getModifiedDate());
        holder.tvPraiseInclude.setText(String.valueOf(entity.getZanTotal()));
        holder.tvCommentInclude.setText(String.valueOf(entity.getCommentTotal()));
    }

    private void initTitle(String type, ViewTitleHolder holder) {
        holder.tvType.setText(type);
    }

    private void initCourse(CourseEntity entity, ViewCourseHolder holder) {
        holder.studyTvTitle.setText(entity.getCourseName());
        holder.studyTvSubtitle.setText(entity.getCourseDesc());
        // Keeps the part before the first space: a value shaped like "yyyy-MM-dd HH:mm" shows
        // "yyyy-MM-dd". A value without a space is shown whole, and a null date throws.
        holder.studyTvDate.setText(entity.getModifiedDate().split(" ")[0]);
        holder.studyTvViews.setText(String.valueOf(entity.getEnrolledTotal()));
        holder.tvProgress.setText(entity.getCompTotal());
        ImageLoad.getInstance().displayImage(
                context, holder.studyIvImg,
                entity.getCourseImg(), R.mipmap.include_course_default, R.mipmap.include_course_default);

        // Set on every bind so the row does not rely on the layout's initial visibility: the go
        // arrow is hidden, and the view-count icon and text are shown.
        holder.studyIvGo.setVisibility(View.GONE);
        holder.studyIvViews.setVisibility(View.VISIBLE);
        holder.studyTvViews.setVisibility(View.VISIBLE);
    }

    private void initClass(CourseListEntity entity, ViewClassHolder holder) {
        ImageLoad.getInstance().displayImage(
                context, holder.ivTrainImg,
                entity.getCourseImg(), R.drawable.include_course_default, R.drawable.include_course_default);
        String dateTime = entity.getStartDate();
        // split drops trailing empty strings, so a start date made only of spaces, e.g. " ",
        // yields an empty array; the guard then skips the date and leaves tvDateTrain unchanged.
        String[] strings = dateTime.split(" ");
        if (strings.length > 0) {
            holder.tvDateTrain.setText(strings[0]);
        }
        holder.tvAddressTrain.setText(entity.getCourseAddress());
        holder.tvNameTrain.setText(entity.getCourseName());
        holder.tvPraiseTrain.setText(String.valueOf(entity.getZanTotal()));
        // The praise icon's selected state follows alreadyZan: 1 selects it and any other value
        // clears it, which also resets a reused row.
        holder.ivPraiseTrain.setSelected(entity.getAlreadyZan() == 1);
        String enrollStatus = entity.getEnrollStatus();
        // Calling equals on the constant lets a null status fall through to the last branch; any
        // status other than the three named ones gets train_enroll_fall.
        if ("ENROLLED".equals(enrollStatus)) {
            holder.ivStateTrain.setImageResource(R.drawable.train_enroll_pass);
        } else if ("APPROVING".equals(enrollStatus)) {
            holder.ivStateTrain.setImageResource(R.drawable.train_enroll_reply);
        } else if ("REJECTED".equals(enrollStatus)) {
            holder.ivStateTrain.setImageResource(R.drawable.train_enroll_refused);
        } else {
            holder.ivStateTrain.setImageResource(R.drawable.train_enroll_fall);
        }


    }

    private void initGroup(MemberGroupListEntity entity, ViewGroupHolder holder) {
        holder.tvNameGroup.setText(entity.getTitle());
        ImageLoad.getInstance().displayImage(
                context, holder.civHeadGroup,
                entity.getGroupImg(), R.drawable.group_head_img, R.drawable.group_head_img);
    }

    /**
     * Fills a person row and wires its follow button. The listener is replaced on every bind, so a
     * reused row's button acts on the entity currently shown. On success with code 0, the returned
     * status is written into the entity, so a later rebind keeps it, and the label is redrawn. Any
     * other code, or a failure, leaves both the entity and the label as they were.
     */
    private void initPerson(ViewGroup parent, final MineRelationEntity attentionEntity, ViewPersonHolder holder, View view) {
        ViewUtils.setHeadImg(holder.civHeadImg, attentionEntity.getUserImg());
        holder.tvNameMine.setText(attentionEntity.getUserName());
        holder.tvUserInfo.setText(attentionEntity.getDepartPosition());

        int attentionStatus = attentionEntity.getAttentionStatus();
        // Final local so the anonymous callbacks can still reach the label after this method
        // returns.
        final TextView textView = holder.tvAttentionMine;
        updateAttentionStatus(textView, attentionStatus);

        holder.tvAttentionMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IMineActionImpl(context).attentionOrCancelUser(attentionEntity.getUserId(), new IApiCallbackListener<MineAttentionApiResponse>() {
                    @Override
                    public void onSuccess(MineAttentionApiResponse obj) {
                        if (obj.getCode() == 0) {
                            attentionEntity.setAttentionStatus(obj.getAttentionStatus());
                            updateAttentionStatus(textView, attentionEntity.getAttentionStatus());
                        }
                    }

                    @Override
                    public void onFailure(String httpCode, String errorMsg) {

                    }
                });
            }
        });
    }

    // 0: not followed, 1: followed, 2: friend
    private void updateAttentionStatus(TextView textView, int attentionStatus) {
        // 0 means no text resource was picked. A status outside 0..2, e.g. 3, leaves the text
        // unchanged but still marks the view selected, since selection only tests for non-zero.
        int resStr = 0;

        switch (attentionStatus) {
            case 0:
                resStr = R.string.mine_no_attention;
                break;
            case 1:
                resStr = R.string.mine_already_attention;
                break;
            case 2:
                resStr = R.string.mine_friend;
                break;
        }

        textView.setSelected(attentionStatus != 0);

        if (resStr != 0) {
            textView.setText(resStr);
        }
    }

    /**
     * Unlike the other holders, this one looks up its four views with findViewById in
     * mine_adp_attention, so it needs no ViewBinder and does not throw at lookup; a missing id
     * just leaves that field null.
     */
    static class ViewPersonHolder {

        private CircleImageView civHeadImg;
        private TextView tvAttentionMine;
        private TextView tvNameMine;
        private TextView tvUserInfo;


        public ViewPersonHolder(View view) {
            civHeadImg = (CircleImageView) view.findViewById(R.id.civ_head_img);
            tvAttentionMine = (TextView) view.findViewById(R.id.tv_attention_mine);
            tvNameMine = (TextView) view.findViewById(R.id.tv_name_mine);
            tvUserInfo = (TextView) view.findViewById(R.id.tv_user_info);

        }
    }
}
