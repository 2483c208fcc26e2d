/*
 * Holds a list of live-session rows on top of the shared header fields. Each nested row carries
 * its times as strings, two ids, a status code, a title and a video type. No parsing or validation
 * happens in this class.
 */
package com.weldano.sunmobile.model.api;

import java.util.List;

public class CurrentNeedLiveApiResponse extends ApiResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row made of plain properties. The example times in the note below use
     * full-width colons, and because the fields are Strings, any parsing and comparison of times
     * is left to the caller.
     */
    public static class DataBean {
        /**
         * currentTime : 2012-12-12 16：12：10
         * liveEndTime : 2012-12-12 16：32：10
         * liveId : 15
         * liveStartTime : 2012-12-12 16：12：10
         * primaryId : 12
         * status : 0
         * title : 关于XXXXXXXXX的直播
         * videoType : 1
         */

        private String currentTime;
        /**
         * Kept as text; it can be compared with liveStartTime in time order only after both are
         * parsed.
         */
        private String liveEndTime;
        private int liveId;
        private String liveStartTime;
        private int primaryId;
        /**
         * Int status code with no meaning assigned in this class; it is 0 when absent, the same
         * value as the note's example.
         */
        private int status;
        private String title;
        /**
         * Int video type, also not interpreted here; it defaults to 0 when unset.
         */
        private int videoType;

        public String getCurrentTime() {
            return currentTime;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public int getLiveId() {
            return liveId;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public int getPrimaryId() {
            return primaryId;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setLiveEndTime(String liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public void setPrimaryId(int primaryId) {
            this.primaryId = primaryId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }
    }
}
