/*
 * Abstract RecyclerView row holder that links one DownloadInfo to one DownloadListener and turns
 * the info's state into calls to four abstract UI hooks. The listener is tagged with the holder so
 * that progress callbacks can find it. refresh picks a hook from the state and passes a
 * whole-number percentage. Setting the listener before the info lets setDownloadInfo attach it and
 * refresh at once.
 */
package com.weldano.sunmobile.core.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldano.sunmobile.okhttp.server.download.DownloadInfo;
import com.weldano.sunmobile.okhttp.server.listener.DownloadListener;
import com.weldano.sunmobile.utils.log.MyLog;

/**
 * 用于定义附加抽象，下载关联的 ViewHolder 类，继承新的ViewHolder时，必须实现本方法
 * 建议在构造方法中实例化下载按钮，加快调用速度
 */
public abstract class DownloadItemViewHolder extends RecyclerView.ViewHolder {
    public int position;
    public DownloadListener downloadListener;
    public DownloadInfo downloadInfo;

    public DownloadItemViewHolder(View itemView) {
        super(itemView);
    }

    //当下载管理类中的 task 状态改变的时候，这个方法会被调用
    public void refresh() {
        // Requires downloadInfo to be set; nothing here checks it for null.
        MyLog.e(downloadInfo.getTotalLength() + " - " + downloadInfo.getDownloadLength() + " - " + downloadInfo.getProgress());
        //状态 1、2：等待或下载中；0、3：未开始或暂停；5：错误；4：完成
        if (downloadInfo.getState() == DownloadInfo.WAITING || downloadInfo.getState() == DownloadInfo.DOWNLOADING) {
            // Progress is a fraction. For example, 0.12345 becomes 1234.5, rounds to 1235, divides
            // to 12.35, and the int cast leaves 12.
            updateDownloadProgress((int) (Math.round(downloadInfo.getProgress() * 100 * 100) * 1.0f / 100));
        } else if (downloadInfo.getState() == DownloadInfo.NONE || downloadInfo.getState() == DownloadInfo.PAUSE) {
            updateDownloadPaused((int) (Math.round(downloadInfo.getProgress() * 100 * 100) * 1.0f / 100));
        } else if (downloadInfo.getState() == DownloadInfo.ERROR) {
            if (downloadInfo.getProgress() > 0) {
                //已有进度的任务出错时，按暂停处理
                updateDownloadPaused((int) (Math.round(downloadInfo.getProgress() * 100 * 100) * 1.0f / 100));
                // Storing PAUSE means later refreshes of this info take the paused branch instead
                // of reaching ERROR again.
                downloadInfo.setState(DownloadInfo.PAUSE);
            } else {
                //第一次 下载的任务，如果初始化失败时，也会走这里
                onError();
            }
        } else if (downloadInfo.getState() == DownloadInfo.FINISH) {
            onFinish();
        }
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        // Without a listener the info is only stored and nothing refreshes. A later
        // setDownloadListener attaches the listener but does not refresh.
        if (this.downloadInfo != null && this.downloadListener != null) {
            this.downloadInfo.setListener(downloadListener);
            refresh();
        }
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        if (this.downloadListener != null) {
            // The tag lets DownloadTaskListener.onProgress cast its user tag back to this holder.
            this.downloadListener.setUserTag(this);
            if (this.downloadInfo != null) {
                this.downloadInfo.setListener(downloadListener);
            }
        }
    }

    public abstract void updateDownloadPaused(int _progress);

    public abstract void onError();

    public abstract void onFinish();

    public abstract void updateDownloadProgress(int _progress);
}
