/*
 * Collects update details through a builder and hands them to DownloadActivity as intent extras;
 * that activity does the prompting and downloading. build() only wraps the builder, so values set
 * on the same builder afterwards still appear in the next update() call. Any string left unset is
 * sent as null, and force is sent as false.
 */
package com.weldano.sunmobile.update;

import android.content.Context;
import android.content.Intent;

/**
 * App 更新提示：把新版本的信息交给 DownloadActivity，由它询问用户并下载安装
 */
public class AppUpdater {

    /**
     * This is the builder itself, not a copy. Its fields are read only when update() runs.
     */
    private final Builder mBuilder;

    private AppUpdater(Builder builder) {
        mBuilder = builder;
    }

    /**
     * 打开更新提示页
     */
    public void update() {
        Intent intent = new Intent(mBuilder.context, DownloadActivity.class);
        // NEW_TASK lets update() start the activity from a context that is not an activity, such
        // as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DownloadActivity.EXTRA_STRING_URL, mBuilder.url);
        intent.putExtra(DownloadActivity.EXTRA_STRING_TITLE, mBuilder.title);
        intent.putExtra(DownloadActivity.EXTRA_STRING_CONTENT, mBuilder.content);
        intent.putExtra(DownloadActivity.EXTRA_STRING_APP_NAME, mBuilder.app);
        intent.putExtra(DownloadActivity.EXTRA_STRING_DESCRIPTION, mBuilder.description);
        intent.putExtra(DownloadActivity.EXTRA_BOOLEAN_FORCE, mBuilder.force);
        mBuilder.context.startActivity(intent);
    }

    public static class Builder {
        /**
         * The context is required by the constructor because update() needs it both to build and
         * to start the intent.
         */
        private final Context context;
        private String url;
        private String title;
        private String content;
        private String app;
        private String description;
        private boolean force;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder app(String app) {
            this.app = app;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder force(boolean force) {
            this.force = force;
            return this;
        }

        public AppUpdater build() {
            return new AppUpdater(this);
        }
    }
}
