/*
 * Shows the user's push messages in a paged list and opens the screen each message points to.
 * initData must run first: it creates the PushActionImpl, sets up an adapter that shares
 * messageList, and loads page one. Refresh and load-more only change pushActionImpl.page and reuse
 * one callback, which clears the list on page one, appends on later pages, and undoes the page
 * step on failure. Tapping a row first checks the message with the server and marks it read. It
 * then routes by message type or shows an expiry toast.
 */
package com.weldano.sunmobile.push;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.push.PushActionImpl;
import com.weldano.sunmobile.live.LiveApplyActivity;
import com.weldano.sunmobile.live.LiveTrailerDetailActivity;
import com.weldano.sunmobile.main.HomeFragment;
import com.weldano.sunmobile.model.api.MessageCheckApiResponse;
import com.weldano.sunmobile.model.api.MessageListApiReponse;
import com.weldano.sunmobile.model.app.ask.KnowQuestionEntity;
import com.weldano.sunmobile.model.app.push.MessageBean;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.schoolmate.SchoolmateDetailActivity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.train.TrainClassDetailActivity;
import com.weldano.sunmobile.train.TrainClassIntroActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.tencent.qcloud.xiaozhibo.login.TCLoginMgr;
import com.tencent.qcloud.xiaozhibo.push.camera.TCLivePublisherActivity;
import com.tencent.qcloud.xiaozhibo.userinfo.TCUserInfoMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivityWithTopList {
    /**
     * 适配器
     */
    private com.weldano.sunmobile.push.adapter.MessageListAdapter mListAdapter;
    /**
     * 消息列表
     */
    private List<MessageBean> messageList = new ArrayList<>();
    /**
     * 消息接口实现类
     */
    private PushActionImpl pushActionImpl;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        // The loading state is cleared only by showContent, which the list callback calls when a
        // fetched page has messages.
        showLoading();
        setTopBarTitle(R.string.message);
        // pushActionImpl holds the page counter that every later request reads, so it must exist
        // before requestData runs.
        pushActionImpl = new PushActionImpl(this);
        // The adapter gets the same list instance, so changes to messageList appear once
        // notifyDataSetChanged is called.
        mListAdapter = new com.weldano.sunmobile.push.adapter.MessageListAdapter(this, messageList);
        setAdapter(mListAdapter);
        requestData();
    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // bean is captured as final for the asynchronous callback. It keeps pointing at the tapped
        // message even if messageList is refreshed before the check returns.
        final MessageBean bean = messageList.get(position);
        showProgressDialog(R.string.loading);
        pushActionImpl.checkMessageList(messageList.get(position), new IApiCallbackListener<MessageCheckApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(MessageCheckApiResponse response) {
                dismissDialog();
                // Read state changes only after a successful check, and only for an unread
                // message, so HomeFragment's global unread counter drops by one the first time a
                // message is opened.
                if(bean.getIsread() == 0){
                    HomeFragment.messageTotal--;
                    bean.setIsread(1);
                    notifyDataSetChanged();
                }
                // A failed check shows the expiry toast instead of navigating, but the message
                // stays marked read.
                if (response.isIsOk()) {
                    startIntent(bean,response);

                } else {
                    ToastUtil.showToast(MessageListActivity.this, R.string.message_expire);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resetting to the first page makes the success callback replace the list instead of
        // appending to it.
        pushActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and the failure callback rolls it back. For
        // example, if page 3 fails, the counter returns to 2 and the next load-more asks for 3
        // again.
        pushActionImpl.page++;
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // The page number is not passed here but read from pushActionImpl, so callers must set
        // page before calling.
        pushActionImpl.getMessageList(iApiCallbackListener);
    }

    /**
     * 请求接口回调
     */
    IApiCallbackListener iApiCallbackListener = new IApiCallbackListener<MessageListApiReponse>() {
        @Override
        public void onFailure(String errorCode, String errorMsg) {
            // Page 1 is never decremented, which keeps the counter at 1 or above.
            if (pushActionImpl.page > 1) {
                pushActionImpl.page--;
            }
            refreshComplete();
        }

        @Override
        public void onSuccess(MessageListApiReponse response) {
            // On page one the old messages are dropped before the new ones are added, so a refresh
            // does not duplicate rows.
            if (pushActionImpl.page == 1) {
                messageList.clear();
            }
            List<MessageBean> beans = response.getMessageList();
            // A null or empty page adds nothing and skips showContent, but the refresh is still
            // ended and the list redrawn.
            if (beans!= null && beans.size() > 0) {
                messageList.addAll(beans);
                showContent();
            }
            refreshComplete();
            notifyDataSetChanged();
        }
    };

    /**
     * 根据消息类型不同，启动活动
     * @param bean 消息
     * @param response 消息校验结果
     */
    private void startIntent(MessageBean bean, MessageCheckApiResponse response){
        int entityid = bean.getEntityid();
        bean.setIsread(1);
        String messagetype = bean.getMessagetype();
        // Each branch does one of three things: it fills this shared intent, starts its own
        // activity and falls through, or delegates to IntentJumpUtil and returns early.
        Intent intent = new Intent();
            // 课程推送
        if (PushMessageHandler.PUSH_TYPE_COURSE_NEW.equals(messagetype)) {
            CourseEntity courseEntity = new CourseEntity();
            courseEntity.setCourseId(entityid);
            intent.setClass(this, StudyInfoActivity.class);
            intent.putExtra("Course", courseEntity);
            // 培训推送消息
        } else if (PushMessageHandler.PUSH_TYPE_TRAIN_NEW.equals(messagetype)
                || PushMessageHandler.PUSH_TYPE_TRAIN_LAN.equals(messagetype)) {
            // Enrolled users go to the class detail screen. Any other status, null included, leads
            // to the introduction.
            if ("ENROLLED".equals(response.getEnrollStatus())) {
                intent.setClass(this, TrainClassDetailActivity.class);
            } else {
                intent.setClass(this, TrainClassIntroActivity.class);
            }
            intent.putExtra(AppConstants.ACTIVITY_ID, entityid);
            // 知
        } else if (PushMessageHandler.PUSH_TYPE_ASK_ACCEPT.equals(messagetype)) {
            KnowQuestionEntity knowQuestionEntity = new KnowQuestionEntity();
            knowQuestionEntity.setKnowQuestionId(entityid);
            IntentJumpUtil.jumpAskInfoIntent(this, knowQuestionEntity);
            // This returns early because IntentJumpUtil opens the screen itself, so the adapter is
            // not redrawn on this path.
            return;
            // 关注
        } else if (PushMessageHandler.PUSH_TYPE_ATTENTION.equals(messagetype)) {
            IntentJumpUtil.jumpPersonInfoIntent(getApplicationContext(),bean.getEntityid());
            return;
            // 同学圈回复
        } else if (PushMessageHandler.PUSH_TYPE_DYNAMIC_REPLY.equals(messagetype)) {
            intent.setClass(this, SchoolmateDetailActivity.class);
            intent.putExtra(AppConstants.ACTIVITY_ID, entityid);
            // 直播预告发布
        } else if (PushMessageHandler.PUSH_TYPE_LIVEANNOUNCEMENTS_NEW.equals(messagetype)) {
            // This branch starts its own activity and leaves intent without a component, so the
            // check below skips it.
            Intent i = new Intent(this,LiveTrailerDetailActivity.class);
            i.putExtra(AppConstants.ACTIVITY_ID,bean.getEntityid());
            startActivity(i);
        } else if (PushMessageHandler.PUSH_TYPE_LIVEANNOUNCEMENTS_NEW.equals(messagetype)) {
            Intent i = new Intent(this,LiveTrailerDetailActivity.class);
            i.putExtra(AppConstants.ACTIVITY_ID,bean.getEntityid());
            startActivity(i);
            // 主播点击消息 开播
        } else if (PushMessageHandler.PUSH_TYPE_LIVE_NEW.equals(messagetype)) {
            // openLive may do nothing when the user lacks a live record or stored live login.
            openLive(bean.getEntityid());
            // 主播审核通过
        }else if (PushMessageHandler.PUSH_TYPE_LIVEAPPLY_PASS.equals(messagetype)) {
        }else if (PushMessageHandler.PUSH_TYPE_LIVE_AUDIT_RESULT.equals(messagetype)) {
            Intent i = new Intent(this,LiveApplyActivity.class);
            i.putExtra("liveId",bean.getEntityid());
            startActivity(i);
        }else{
            // Unknown message types navigate nowhere and leave the list undrawn.
            return;
        }
        // 直播相关消息已自行跳转，空的intent不能启动
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
        // The redraw hides the unread dot for the message that was just marked read.
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * 主播开播
     * @param liveannouncementsId 直播预告ID
     */
    private void openLive(int liveannouncementsId){
        // Publishing needs both the app user's live record and the live SDK's last login info.
        // Without either, the tap is ignored.
        if (AppConstants.loginUserEntity.getLive() == null
                ||TCLoginMgr.getInstance().getLastUserInfo() == null) {
            return;
        }
        Intent intent = new Intent(this, TCLivePublisherActivity.class);
        intent.putExtra("liveType", 1);
        intent.putExtra("liveannouncementsId", liveannouncementsId);
        // User details are drawn from two sources: TCUserInfoMgr for the ID and cover, and
        // AppConstants.loginUserEntity for the name and avatar.
        intent.putExtra("user_id", TCUserInfoMgr.getInstance().getUserId());
        intent.putExtra("user_nick", AppConstants.loginUserEntity.getUserName());
        intent.putExtra("user_headpic", AppConstants.loginUserEntity.getUserImg());
        intent.putExtra("cover_pic", TCUserInfoMgr.getInstance().getCoverPic());
        intent.putExtra("user_location", getString(R.string.text_live_close_lbs));
        intent.putExtra("share_platform", SHARE_MEDIA.MORE);
        startActivity(intent);
    }

}
