/*
 * Runs one download attempt on a pool thread, moving the info from DOWNLOADING to FINISH, PAUSE or
 * ERROR. deliver posts each change to the listener. Pausing sets a flag and cancels the OkHttp
 * call. run checks the flag at the start, after creating the call and on each buffer, so a pause
 * at any point ends in PAUSE rather than ERROR.
 */
package com.weldano.sunmobile.okhttp.server.download;

import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.okhttp.server.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一次下载的执行体：把 url 写入 targetPath；已下载过一部分时用 Range 续传（服务器不支持则从头下载）。
 * 每次开始或继续下载都新建一个 DownloadTask。
 */
public class DownloadTask implements Runnable {

    private final DownloadInfo info;
    private volatile boolean paused;
    private volatile Call call;

    DownloadTask(DownloadInfo info) {
        this.info = info;
    }

    public Runnable getRunnable() {
        return this;
    }

    /** 暂停：还在排队时直接置为暂停，下载中则取消连接 */
    void pause() {
        paused = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        // A task that has not started returns at the top of run without reporting, so PAUSE is set
        // and delivered here. A running task reports PAUSE from its catch block instead.
        if (info.getState() == DownloadInfo.WAITING) {
            info.setState(DownloadInfo.PAUSE);
            deliver(null);
        }
    }

    @Override
    public void run() {
        if (paused) {
            return;
        }
        info.setState(DownloadInfo.DOWNLOADING);
        deliver(null);
        File file = new File(info.getTargetPath());
        // Resumes only when earlier progress was recorded and the file still exists, using the
        // file's real size. For example, 4000 bytes on disk sends Range: bytes=4000-.
        long start = info.getDownloadLength() > 0 && file.exists() ? file.length() : 0;
        Response response = null;
        try {
            Request.Builder builder = info.getRequest().getRequestBuilder();
            if (start > 0) {
                builder.header("Range", "bytes=" + start + "-");
            }
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(builder.build());
            // Covers a pause that arrived after the check at the top but before call was assigned;
            // the cancelled call makes execute throw.
            if (paused) {
                call.cancel();
            }
            response = call.execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            // Only a 206 reply holds the requested range. Any other success carries the whole
            // file, so the offset drops to 0 and the file is overwritten.
            boolean append = response.code() == 206;
            if (!append) {
                start = 0;
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            // With 4000 bytes resumed and a Content-Length of 6000, the total is 10000. An unknown
            // length of -1 leaves 0 until the stream ends.
            info.setTotalLength(length >= 0 ? start + length : 0);
            info.setDownloadLength(start);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("无法创建目录 " + dir);
            }
            long last = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (paused) {
                        throw new IOException("paused");
                    }
                    out.write(buffer, 0, len);
                    info.setDownloadLength(info.getDownloadLength() + len);
                    long now = System.nanoTime() / 1000000;
                    // Limits progress posts to the main thread to at most one per 200 ms.
                    if (now - last >= 200) {
                        last = now;
                        deliver(null);
                    }
                }
            }
            if (info.getTotalLength() <= 0) {
                info.setTotalLength(info.getDownloadLength());
            }
            info.setState(DownloadInfo.FINISH);
            deliver(null);
        } catch (Exception e) {
            // A cancelled call and the paused check both arrive here as exceptions; the flag
            // separates a requested pause from a real failure.
            if (paused) {
                info.setState(DownloadInfo.PAUSE);
                deliver(null);
            } else {
                info.setState(DownloadInfo.ERROR);
                deliver(e);
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /** 在主线程通知监听：先 onProgress，再按状态 onFinish / onError */
    void deliver(final Exception e) {
        // The state is read now, on the calling thread, so the posted callback reports this step
        // even if the task has moved on. The listener is read later, on the main thread, so a
        // listener removed in between gets nothing.
        final int state = info.getState();
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.getListener();
                if (listener == null) {
                    return;
                }
                listener.onProgress(info);
                if (state == DownloadInfo.FINISH) {
                    listener.onFinish(info);
                } else if (e != null) {
                    listener.onError(info, e.getMessage() != null ? e.getMessage() : e.toString(), e);
                }
            }
        });
    }
}
