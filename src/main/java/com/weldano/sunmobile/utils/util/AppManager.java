/*
 * Tracks activities in a static stack behind a lazily created singleton. The top is the most
 * recently added entry, so it is only correct if callers add and remove in step with the activity
 * lifecycle.
 */
package com.weldano.sunmobile.utils.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 说明：Activity 栈管理（BaseActivity 创建时入栈，销毁时出栈）
 */
public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** 栈顶（最后加入）的 Activity，栈空时返回 null */
    public Activity topActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** 出栈并结束该 Activity */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removes the first matching entry, and the activity is finished only if it is not
            // already finishing.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 结束栈中所有 Activity */
    public void finishAllActivity() {
        // The stack is copied and cleared before the loop, so it is empty at once and removals
        // made while finishing never touch the list being iterated.
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
