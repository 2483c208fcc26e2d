/*
 * Forwards progress events to the view holder stored as the listener's user tag. If that holder
 * has no DownloadInfo yet, the event's info is bound to it before the refresh. Finish and error
 * events do nothing here.
 */
package com.weldano.sunmobile.core.download;

import com.weldano.sunmobile.okhttp.server.download.DownloadInfo;
import com.weldano.sunmobile.okhttp.server.listener.DownloadListener;

//下载的监听事件
public class DownloadTaskListener extends DownloadListener {
    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        if (getUserTag() == null) return;
        DownloadItemViewHolder holder = (DownloadItemViewHolder) getUserTag( );
        if (  holder.downloadInfo == null)
            holder.setDownloadInfo( downloadInfo );
        holder.refresh( );
    }

    @Override
    public void onFinish(DownloadInfo downloadInfo) {

    }

    @Override
    public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {

    }
}
