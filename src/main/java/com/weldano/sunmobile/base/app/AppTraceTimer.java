/*
 * Tracks how long the app stays in the foreground and reports each session to the server.
 * startTimer creates one shared instance and registers a background listener: coming to the
 * foreground records a start time, and going to the background stores a start-to-end entry and
 * then uploads every stored entry. Entries live in a map keyed by start time, serialized to a
 * private file whose name ends with the logged-in user's id, so pending sessions survive restarts.
 * Uploads report back through mHandler, which drops a session from the map and the file only after
 * a successful upload; stopTimer records one last session and drops the shared instance.
 */
package com.weldano.sunmobile.base.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;

import com.weldano.sunmobile.app.BaseApplication;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.log.MyLog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 记录APP在线时长
 *
 */
public class AppTraceTimer {
    /**
     * Base file name; the current user's id is appended, so each user gets a separate file, and
     * with no logged-in user the bare name is used.
     */
    private static String APP_TIME = "APP_TIME.obj";
    @SuppressLint("StaticFieldLeak")
    public static AppTraceTimer mTraceTimer;
    private Context mContext;
    /**
     * Key is the session start in milliseconds and value is its end; it stays null until the first
     * read from the file.
     */
    private HashMap<Long, Long> mHashMap;//序列化存储值
    private long mStartTime;//开始时间
    /**
     * Start times whose upload is still in flight; saveTraceTimer skips these, so a session is
     * sent only once even if uploads are triggered twice in quick succession.
     */
    private final HashSet<Long> mUploading = new HashSet<>();//正在上传的开始时间


    //上传结束后移除该条记录（成功时）并写回本地
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The in-flight mark is cleared for both success (what 0) and failure (what 1), so a
            // failed session stays in the map and is retried on the next saveTraceTimer.
            mUploading.remove(msg.obj);
            if (mHashMap != null && msg.what == 0) {
                // Each successful upload sends one message carrying its start time, and only that
                // session is removed from the map before it is persisted.
                mHashMap.remove(msg.obj);
                writeObjHashMap();
            }
        }
    };

    /**
     * 程序生命周期监听
     */
    public interface OnBackgroundListener {
        /**
         * 进入前台
         */
        void inProscenium();

        /**
         * 进入后台
         */
        void inBackground();
    }

    private AppTraceTimer(Context context) {
        this.mContext = context;
    }

    private static AppTraceTimer newInstance(Context mContext) {
        return new AppTraceTimer(mContext);
    }

    /**
     * 保存开始时间
     */
    private void saveStartTime() {
        if (mHashMap == null) {
            // Loads the map from the file on first use; readObjHashMap always leaves a non-null
            // map behind.
            readObjHashMap();
        }
        mStartTime = System.currentTimeMillis();
    }

    /**
     * 保存结束时间
     */
    private void saveStopTime() {
        if (mHashMap == null) {
            readObjHashMap();
        }
        long endTime = System.currentTimeMillis();
        // Sessions of 5000 ms or less are dropped: a 4,000 ms session is discarded, while a 6,000
        // ms one is stored and written to the file at once.
        if (endTime - mStartTime > 5 * 1000) {
            mHashMap.put(mStartTime, endTime);
            writeObjHashMap();
        }
    }

    /**
     * 读取在线时间，上传服务器
     */
    private void saveTraceTimer() {
        if (mHashMap == null) {
            readObjHashMap();
        }
        if (mHashMap != null && mHashMap.size() > 0) {
            // One action object serves all uploads of this pass.
            AppActionImpl appActionimpl = new AppActionImpl(mContext);
            for (final long startTime : mHashMap.keySet()) {
                long endTime = mHashMap.get(startTime);
                // Integer division keeps only entries of at least one full second, so 999 ms gives
                // 0 and is skipped; add returns false when that start time is already being
                // uploaded.
                if ((endTime - startTime) / 1000 > 0 && mUploading.add(startTime)) {
                    appActionimpl.saveMonitoringTime(startTime, endTime, new IActionCallbackListener<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse data, Object... ext) {
                            if (mHandler != null) {
                                mHandler.obtainMessage(0, startTime).sendToTarget();
                            }
                            MyLog.a("保存在线时间上传成功");
                        }

                        @Override
                        public void onFailure(String errCode, String strErrMsg) {
                            if (mHandler != null) {
                                mHandler.obtainMessage(1, startTime).sendToTarget();
                            }
                        }
                    });
                    MyLog.a("保存在线时间 : " + (endTime - startTime) / 1000 + "s");
                }
            }
        }
    }


    /**
     * 开始，启动定时器
     */
    public static void startTimer() {
        if (mTraceTimer == null) {
            // The application context is held, so the static instance keeps no Activity alive.
            mTraceTimer = AppTraceTimer.newInstance(BaseApplication.CONTEXT.getApplication().getApplicationContext());
            BaseApplication.CONTEXT.setBackgroundListener(new OnBackgroundListener() {
                @Override
                public void inBackground() {
                    MyLog.i("inBackground----App进入后台");
                    mTraceTimer.saveStopTime();
                    mTraceTimer.saveTraceTimer();
                }

                @Override
                public void inProscenium() {
                    MyLog.i("inProscenium----App进入前台");
                    mTraceTimer.saveStartTime();
                }
            });
        }
        // Each call first uploads the entries left from earlier sessions and then begins a new
        // session; a repeated call resets the start time without storing the time that had already
        // elapsed.
        mTraceTimer.saveTraceTimer();
        mTraceTimer.saveStartTime();
    }

    /**
     * 结束，取消定时器
     */
    public static void stopTimer() {
        if (mTraceTimer != null) {
            // The listener is removed first, so later background or foreground events no longer
            // reach the instance being discarded.
            BaseApplication.CONTEXT.setBackgroundListener(null);
            mTraceTimer.saveStopTime();
            // 下次 startTimer 重新注册前后台监听
            mTraceTimer = null;
        }
    }


    //写入到本地（序列化）
    private void writeObjHashMap() {
        FileOutputStream out = null;
        ObjectOutputStream objWrite = null;
        // String concatenation turns the id into text; with no logged-in user it stays empty.
        String userId = "";
        if (AppConstants.loginUserEntity != null) {
            userId += AppConstants.loginUserEntity.getUserId();
        }
        if (mHashMap != null) {
            try {
                // MODE_PRIVATE replaces the whole file, so after each write it holds the full
                // current map; write errors are ignored and leave the previous content in place.
                out = mContext.openFileOutput(APP_TIME + userId, Context.MODE_PRIVATE);
                objWrite = new ObjectOutputStream(out);
                objWrite.writeObject(mHashMap);
                objWrite.flush();
            } catch (Exception e) {
            } finally {
                try {
                    if (out != null)
                        out.close();
                    if (objWrite != null)
                        objWrite.close();
                } catch (IOException e) {
                }
            }
        }
    }

    //从本地读取出来（反序列化）
    @SuppressLint("UseSpaseArrays")
    private void readObjHashMap() {
        FileInputStream file = null;
        ObjectInputStream objRead = null;
        String userId = "";
        if (AppConstants.loginUserEntity != null) {
            userId += AppConstants.loginUserEntity.getUserId();
        }
        if (mHashMap == null) {
            try {
                file = mContext.openFileInput(APP_TIME + userId);
                objRead = new ObjectInputStream(file);
                // Any failure, such as a missing file on first run or unreadable content, leaves
                // mHashMap null, which is handled below.
                mHashMap = (HashMap<Long, Long>) objRead.readObject();
            } catch (Exception e) {
            } finally {
                try {
                    if (file != null)
                        file.close();
                    if (objRead != null)
                        objRead.close();
                } catch (IOException e) {
                }
            }
            // An empty map is created and written at once, so the file exists for later reads.
            if (mHashMap == null) {
                mHashMap = new HashMap<>();
                writeObjHashMap();
            }
        }
    }
}
