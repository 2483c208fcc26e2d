package com.weldano.sunmobile.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.model.app.push.PushMessageEntity;
import com.weldano.sunmobile.utils.eventbus.PushMessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * app接收消息处理
 */
public class PushMessageHandler {
	// 课程推送
	public final static String PUSH_TYPE_COURSE_NEW = "ACTIVITY_NEW";
	// 培训推送
	public final static String PUSH_TYPE_TRAIN_NEW = "CLASS_NEW";
	// 关注推送
	public final static String PUSH_TYPE_ATTENTION = "ATTENTION";
	// 问答被采纳推送
	public final static String PUSH_TYPE_ASK_ACCEPT = "ASKACCEPT";
	// 消息广播
	public final static String PUSH_TYPE_ANNOUNCE = "I";
	// 问答追问通知
	public final static String PUSH_TYPE_QUESTION_ANSWER = "QUESTION_ANSWER";
	// 问答优秀回答
	public final static String PUSH_TYPE_ASKPRAISE = "ASKPRAISE";
	// 点赞消息
	public final static String PUSH_TYPE_VOTE = "VOTE";
	/**
	 * 培训通过消息
	 */
	public final static String PUSH_TYPE_TRAIN_PASS = "CLASSTRAIN";
	// 学习计划加入提醒
	public final static String PUSH_TYPE_TRAIN_LAN = "CLASSLRN";
	// 同学圈回复消息推送
	public final static String PUSH_TYPE_DYNAMIC_REPLY = "DYNAMIC_REPLY";
	// 荣誉推送
	public final static String PUSH_TYPE_CREDIT_GOT = "CREDIT_GOT";
	// 获得学分
	public final static String PUSH_TYPE_CREDIT_GOT_ACTIVITY = "CREDIT_GOT_ACTIVITY";
	/**
	 * 直播预告发布#
	 */
	public final static String PUSH_TYPE_LIVEANNOUNCEMENTS_NEW = "LIVEANNOUNCEMENTS_NEW";
	/**
	 * 直播预告发布--主播
	 */
	public final static String PUSH_TYPE_LIVE_NEW = "LIVEANNOUNCEMENTS_ANNOUNCER";
	/**
	 * 主播审核结果推送 *
	 */
	public final static String PUSH_TYPE_LIVE_AUDIT_RESULT = "LIVE_AUDIT_RESULT";
	/**
	 * 主播通过推送
	 */
	public final static String PUSH_TYPE_LIVEAPPLY_PASS = "LIVEAPPLY_PASS";
	/** 同学圈评论 **/
	public final static String PUSH_TYPE_DETAIL_D = "D";
	/** 课程 **/
	public final static String PUSH_TYPE_DETAIL_RC = "RC";
	/** 榜单 **/
	public final static String PUSH_TYPE_DETAIL_RQ = "RQ";
	/** 活动通道 **/
	public final static String PUSH_TYPE_DETAIL_APP = "APP";
	/** 我的成绩 **/
	public final static String PUSH_TYPE_DETAIL_GPAPP = "GPASS";
	/** 在线考试 **/
	public final static String PUSH_TYPE_DETAIL_QN = "QN";
	/** 评估管理 **/
	public final static String PUSH_TYPE_DETAIL_GT = "GT";

	//专属课堂 课程下线
	public final static String PUSH_TYPE_MAPSTAGE_RESRELEASE = "MAPSTAGE_RESRELEASE";
	//专属课堂开启 关闭
	public final static String PUSH_TYPE_MAPCATEGORY_M_RESRELEASE = "MAPCATEGORY_M_RESRELEASE";
	//专属课堂 删除型号
	public final static String PUSH_TYPE_MAPCATEGORY_NM_RESRELEASE = "MAPCATEGORY_NM_RESRELEASE";

	private Context mContext;
	private PushMessageEntity mMessageEntity;

	/**
	 * @param context
	 * @param entity
	 *            消息实体
	 */
	public PushMessageHandler(Context context, PushMessageEntity entity) {
		// The entity is stored before handling because handler and showNotification read
		// mMessageEntity. A null entity is stored but never handled.
		this.mMessageEntity = entity;
		this.mContext = context;
		if (entity != null) {
			handler();
		}
	}
	private  void  handler(){
		// MainMenuActivity receives the type, entity id, project id and title as extras. The same
		// Intent is used for every notification sent from this handler.
		Intent mainMenuIntent = new Intent(mContext, MainMenuActivity.class);
		String pushMsgType = mMessageEntity.getMessagetype();
		PushMessageEvent event = new PushMessageEvent(pushMsgType);
		mainMenuIntent.putExtra("PushType", pushMsgType);
		mainMenuIntent.putExtra("entityId",
				mMessageEntity.getEntityid());
		mainMenuIntent.putExtra("projectId",
				(mMessageEntity.getProjectid()));
		mainMenuIntent.putExtra("title",
				mMessageEntity.getTitle());
		try {
		// A null message type makes the String switch throw NullPointerException. The catch below
		// handles it, and no event is posted.
		switch (pushMsgType) {
		case PUSH_TYPE_COURSE_NEW:// 有新的课程更新
			PushUtils.saveHasCourseMessage(mContext, true);
			// Course and training messages both post the event type "ACTIVITY_NEW". Each also sets
			// its own flag.
			event.setType("ACTIVITY_NEW");
			break;
		case PUSH_TYPE_TRAIN_NEW:// 有新的培训更新
			PushUtils.saveHasTrainMessage(mContext, true);
			event.setType("ACTIVITY_NEW");
			break;
		case PUSH_TYPE_ATTENTION:
		case PUSH_TYPE_ASK_ACCEPT:
		case PUSH_TYPE_TRAIN_PASS:
		case PUSH_TYPE_TRAIN_LAN:
			// These types only set the unread flag. They show no notification.
			PushUtils.saveHasMessage(mContext, true);
			break;
		case PUSH_TYPE_VOTE:
			showNotification(mContext, mainMenuIntent,mMessageEntity.getTitle(),mMessageEntity.getMessagedesc(),mMessageEntity.getMessagedesc(),true);
			// VOTE also posts the raw entity on the bus, in addition to the event posted after the
			// switch.
			EventBus.getDefault().post(mMessageEntity);
			PushUtils.saveHasMessage(mContext, true);
			break;
			case PUSH_TYPE_LIVEANNOUNCEMENTS_NEW://直播预告发布
				showNotification(mContext, mainMenuIntent,mMessageEntity.getTitle(),mMessageEntity.getMessagedesc(),mMessageEntity.getMessagedesc(),true);
				PushUtils.saveHasMessage(mContext, true);
				break;

			case PUSH_TYPE_LIVE_NEW://直播预告发布--主播
				showNotification(mContext, mainMenuIntent,mMessageEntity.getTitle(),mMessageEntity.getMessagedesc(),mMessageEntity.getMessagedesc(),true);
				PushUtils.saveHasMessage(mContext, true);
				break;
			case PUSH_TYPE_LIVEAPPLY_PASS://主播通过消息
				showNotification(mContext, mainMenuIntent,mMessageEntity.getTitle(),mMessageEntity.getMessagedesc(),mMessageEntity.getMessagedesc(),true);
				PushUtils.saveHasMessage(mContext, true);
				break;
			case PUSH_TYPE_LIVE_AUDIT_RESULT://审核结果推送
				showNotification(mContext, mainMenuIntent,mMessageEntity.getTitle(),mMessageEntity.getMessagedesc(),mMessageEntity.getMessagedesc(),true);
				PushUtils.saveHasMessage(mContext, true);
				break;

			case PUSH_TYPE_MAPSTAGE_RESRELEASE://专属课堂 课程下线
				showNotification(mContext, mainMenuIntent, mMessageEntity.getTitle(), mMessageEntity.getMessagedesc(), mMessageEntity.getMessagedesc(),true);
				PushUtils.saveHasMessage(mContext, true);
				break;
			case PUSH_TYPE_MAPCATEGORY_M_RESRELEASE://专属课堂开启 关闭
				showNotification(mContext, mainMenuIntent, mMessageEntity.getTitle(), mMessageEntity.getMessagedesc(), mMessageEntity.getMessagedesc(),true);
				PushUtils.saveHasMessage(mContext, true);
				break;
			case PUSH_TYPE_MAPCATEGORY_NM_RESRELEASE://专属课堂 删除型号
				showNotification(mContext, mainMenuIntent, mMessageEntity.getTitle(), mMessageEntity.getMessagedesc(), mMessageEntity.getMessagedesc(),true);
				PushUtils.saveHasMessage(mContext, true);
				break;
			// Unknown types fall through to posting the event with their original type.
			default:
				break;
		}
			// Posted for every type that gets here without an exception.
			EventBus.getDefault().post(event);
		} catch (Exception e) {
			// Failures are only printed, and the push is dropped.
			e.printStackTrace();
		}
	}

	/**
	 * 通知
	 * 
	 * @param context
	 * @param intent
	 *            跳转
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param ticker
	 *            提示
	 */
	public void showNotification(Context context, Intent intent, String title,
			String content, String ticker) {
		// Without alwaysSend, a notification appears only when the app is not in the foreground.
		showNotification(context, intent, title, content, ticker, false);
	}

	/**
	 * 通知
	 * 
	 * @param context
	 * @param intent
	 *            跳转
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param ticker
	 *            提示
	 * @param alwaysSend
	 *            始终发送通知
	 */
	public void showNotification(Context context, Intent intent, String title,
			String content, String ticker, boolean alwaysSend) {
		// 判断当前应用是否在前台（运行）
		if (!PushUtils.isApplicationInForeground(context) || alwaysSend) {
			// alwaysSend overrides the foreground check. Every call made from handler passes true.
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Request code 0 plus FLAG_UPDATE_CURRENT means all these notifications share one
			// PendingIntent. The newest message's extras replace the older ones, so tapping any of
			// them opens with the latest data.
			PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.mipmap.app_logo);
			// A null or empty title falls back to the app label.
			if (TextUtils.isEmpty(title)) {
				title = context.getResources().getString(R.string.app_label);
			}
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context).setLargeIcon(bitmap)
					.setSmallIcon(R.mipmap.app_logo).setContentTitle(title)
					.setContentText(content).setWhen(System.currentTimeMillis())
					.setTicker(ticker).setOngoing(true).setAutoCancel(true)
					.setContentIntent(pi);
			// 内容标题
			builder.setContentTitle(title);

			Notification notification = builder.build();
			// Vibration and sound are added to the defaults after building, so the builder's own
			// settings are kept.
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			notification.defaults |= Notification.DEFAULT_SOUND;
			// The message id is used as the notification id. A repeated id replaces the earlier
			// notification instead of adding a new one.
			nm.notify(mMessageEntity.getId(), notification);
		}
	}

}
