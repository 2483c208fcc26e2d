/*
 * Writes a response body to disk on the worker thread that BaseRequest uses. convertResponse
 * creates the directory, streams the body into name.tmp, then renames the temp file over any
 * existing target. Progress is throttled to at most one report per 200 ms, plus one when the byte
 * count reaches a known total, and each report is posted to the main-thread Handler.
 */
package com.weldano.sunmobile.okhttp.callback;

import com.weldano.sunmobile.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把响应体保存为 destFileDir/destFileName，写入过程中在主线程回调 downloadProgress。
 * 先写临时文件，完成后才改名，目标文件存在即表示已下载完整。
 */
public abstract class FileCallback extends AbsCallback<File> {

    public String destFileDir;
    public String destFileName;

    public FileCallback(String destFileName) {
        // The default directory comes from OkHttpUtils, so init must have run before this
        // constructor; both public fields can still be changed before the request runs.
        this.destFileDir = OkHttpUtils.getDefaultDownloadDir();
        this.destFileName = destFileName;
    }

    /** progress 为 0..1，networkSpeed 为字节/秒 */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    @Override
    public File convertResponse(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + dir);
        }
        File file = new File(dir, destFileName);
        File tmp = new File(dir, destFileName + ".tmp");
        ResponseBody body = response.body();
        // contentLength is -1 when the length is unknown; progress then stays 0 and no report is
        // forced at the end.
        long total = body.contentLength();
        long current = 0;
        long start = System.nanoTime() / 1000000;
        long last = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = System.nanoTime() / 1000000;
                // Example: with chunks arriving every 50 ms, about every fourth chunk reports, and
                // the chunk that reaches the total always reports.
                if (now - last >= 200 || current == total) {
                    last = now;
                    // Elapsed time is clamped to at least 1 ms so the speed calculation never
                    // divides by zero.
                    postProgress(current, total, Math.max(1, now - start));
                }
            }
        }
        // By precedence this reads as (target exists and its delete fails) or the rename fails.
        // Either way the temp file stays and the IOException reaches onError through BaseRequest.
        if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
            throw new IOException("无法保存文件 " + file);
        }
        return file;
    }

    private void postProgress(final long current, final long total, long millis) {
        final float progress = total > 0 ? current * 1.0f / total : 0;
        // Speed is the average since the start; for example, 400000 bytes after 2000 ms gives
        // 200000 bytes per second.
        final long speed = current * 1000 / millis;
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, total, progress, speed);
            }
        });
    }
}
