/*
 * Remembers when each screen last finished a pull-down refresh and shows that time in the header.
 * A caller picks the key with setLastUpdateTimeRelateObject. refreshComplete stores the current
 * time in a private SharedPreferences file, and getHeaderText reads it back each time the base
 * layout redraws its tips.
 */
package com.weldano.sunmobile.utils.widget.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PtrFrameLayout whose header also shows when the screen it belongs to last finished a refresh,
 * and which passes its header's moves to one more PtrUIHandler.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    /**
     * One preferences file holds the times for every instance, each under its own key.
     */
    private static final String SP_NAME = "ptr_last_update";
    /**
     * 最后更新时间的存储key
     */
    private String mLastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 以对象的类名记录最后更新时间
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // The key is the class name, so all objects of one class share a single stored time. A
        // null object throws NullPointerException here.
        mLastUpdateKey = object.getClass().getName();
    }

    /**
     * 设置接收头部状态的PtrUIHandler
     */
    public void setPtrClassicUIHandler(PtrUIHandler ptrUIHandler) {
        mPtrUIHandler = ptrUIHandler;
    }

    @Override
    public void refreshComplete() {
        // Only a pull-down refresh that is in progress is recorded; a load-more stores nothing.
        // The time is stored before super because super redraws the header text, which then
        // already shows the new time.
        if (isRefreshing() && mLastUpdateKey != null) {
            getPreferences().edit().putLong(mLastUpdateKey, System.currentTimeMillis()).apply();
        }
        super.refreshComplete();
    }

    @Override
    protected String getHeaderText() {
        String text = super.getHeaderText();
        if (mLastUpdateKey == null) {
            return text;
        }
        long time = getPreferences().getLong(mLastUpdateKey, 0);
        // 0 is getLong's default, meaning nothing was ever stored under this key.
        if (time == 0) {
            return text;
        }
        // The time is formatted as month-day hour:minute in the device's time zone.
        return text + "\n最后更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
