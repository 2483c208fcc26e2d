/*
 * Collects static helpers used around push handling: reading a string from the application's
 * manifest meta-data, reporting whether the app counts as in the foreground, and saving three
 * boolean flags for new messages, new courses and new classes. Each flag is written and read
 * through SharedpreferencesUtil with one constant passed as both string arguments. Every read
 * defaults to false, so a flag that was never saved reads as false.
 */
package com.weldano.sunmobile.push;

import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.weldano.sunmobile.app.BaseApplication;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

/**
 * 公共工具类
 */

public class PushUtils {

	// 是否有新消息
    private static final String PUSH_HAS_MESSAGE = "message";
    // 新的课程
    private static final String PUSH_HAS_NEW_COURSE = "ACTIVITY_NEW";
    // 新的班级
    private static final String PUSH_HAS_NEW_TRAIN = "CLASS_NEW";

	/**
	 * 从AndroidManifest.xml文件中获取数据
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getMetaValue(Context context, String key) {
		Bundle bundle = null;
		String value = null;
		// A null context or an empty key returns null before any package lookup.
		if (context == null || TextUtils.isEmpty(key)) {
			return null;
		}
		try {
			// GET_META_DATA is needed for ai.metaData to be filled. If the package is not found,
			// there is no meta-data bundle, or the key is absent or not a string, value stays null
			// and null is returned.
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (ai != null) {
				bundle = ai.metaData;
			}
			if (bundle != null) {
				value = bundle.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return value;
	}

	/**
	 * 判断app是否在运行
	 *
	 * @param context
	 * @return boolean型true：app在运行，false：app在后台
	 */
	public static boolean isApplicationInForeground(Context context) {
		boolean isRunning;
		// Both branches run the same test, so the result is true exactly when
		// BaseApplication.CONTEXT.getAppCount() is above zero, whatever kind of context is passed;
		// the outcome is also logged.
		if (context instanceof Service) {
			isRunning = BaseApplication.CONTEXT.getAppCount() > 0;
		} else {
			isRunning = BaseApplication.CONTEXT.getAppCount() > 0;
		}
		if (isRunning) {
			MyLog.i("当前App运行在前台");
		} else {
			MyLog.i("当前App运行在后台");
		}

		return isRunning;
	}


    /**
     * 保存是否有新课程
     *
     * @param context
     * @param hasNewCourse
     */
    public static void saveHasCourseMessage(Context context, boolean hasNewCourse) {
        SharedpreferencesUtil.write(context, PUSH_HAS_NEW_COURSE, PUSH_HAS_NEW_COURSE, hasNewCourse);
    }

    /**
     * 读取是否有新课程
     *
     * @param context
     */
    public static boolean isHasCourseMessage(Context context) {
        return SharedpreferencesUtil.readBoolean(context, PUSH_HAS_NEW_COURSE, PUSH_HAS_NEW_COURSE,
                false);
    }

    /**
     * 保存是否有新班级
     *
     * @param context
     * @param hasNewTrain
     */
    public static void saveHasTrainMessage(Context context, boolean hasNewTrain) {
        SharedpreferencesUtil.write(context, PUSH_HAS_NEW_TRAIN, PUSH_HAS_NEW_TRAIN, hasNewTrain);
    }

    /**
     * 读取是否有新班级
     *
     * @param context
     */
    public static boolean isHasTrainMessage(Context context) {
        return SharedpreferencesUtil.readBoolean(context, PUSH_HAS_NEW_TRAIN, PUSH_HAS_NEW_TRAIN,
                false);
    }

    /**
     * 保存是否有新通知
     *
     * @param context
     * @param hasNewMessage
     */
    public static void saveHasMessage(Context context, boolean hasNewMessage){
        SharedpreferencesUtil.write(context, PUSH_HAS_MESSAGE, PUSH_HAS_MESSAGE, hasNewMessage);
    }

    /**
     * 读取是否有新消息
     *
     * @param context
     */
    public static boolean isHasMessage(Context context){
        return SharedpreferencesUtil.readBoolean(context, PUSH_HAS_MESSAGE, PUSH_HAS_MESSAGE,
                false);
    }


}
