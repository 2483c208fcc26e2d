/*
 * Carries a list of live entries from the server, each a flat DataBean of title, images, play
 * addresses, ids, names and int flags. Both the response and DataBean implement Serializable, so a
 * whole response or a single entry can go through Java serialization, as long as ApiResponse's own
 * state and the runtime List class allow it. Accessors do no checks or copies: getData returns the
 * stored list itself.
 */
package com.weldano.sunmobile.model.api;

import java.io.Serializable;
import java.util.List;

public class LiveListApiResponse extends ApiResponse implements Serializable{

    /**
     * The list is shared, not copied: a caller that sorts or removes items through getData changes
     * this response. It stays null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, and so must the type of any field added to it; a field of a
     * non-serializable type makes writing an entry throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * videoType, eyes, isattention and forbidSendMsg are raw ints; no constants or checks
         * exist here, so code reading them compares the numbers directly.
         */
        private int videoType;
        private String title;
        private int eyes;
        /**
         * Ids are kept in mixed types: liveannouncementsId, imVideoId and userId as ints, groupId
         * and videoCode as strings, each stored exactly as set.
         */
        private int liveannouncementsId;
        private String backImg;
        private String coverimg;
        /**
         * The three play addresses are stored independently; nothing here requires any of them, so
         * code picking one to play must handle null.
         */
        private String flvPlayUrl;
        private String groupId;
        private String hlsPlayUrl;
        private int imVideoId;
        private int isattention;
        /**
         * nickName and userName are separate fields with no fallback between them; each getter
         * returns only its own value.
         */
        private String nickName;
        private String rtmpPlayUrl;
        private String screenshot;
        private int userId;
        private String userName;
        private String videoCode;
        private int forbidSendMsg;

        public int getVideoType() {
            return videoType;
        }

        public String getTitle() {
            return title;
        }

        public int getEyes() {
            return eyes;
        }

        public int getLiveannouncementsId() {
            return liveannouncementsId;
        }

        public String getBackImg() {
            return backImg;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getFlvPlayUrl() {
            return flvPlayUrl;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getHlsPlayUrl() {
            return hlsPlayUrl;
        }

        public int getImVideoId() {
            return imVideoId;
        }

        public int getIsattention() {
            return isattention;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRtmpPlayUrl() {
            return rtmpPlayUrl;
        }

        public String getScreenshot() {
            return screenshot;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getVideoCode() {
            return videoCode;
        }

        public int getForbidSendMsg() {
            return forbidSendMsg;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setEyes(int eyes) {
            this.eyes = eyes;
        }

        public void setLiveannouncementsId(int liveannouncementsId) {
            this.liveannouncementsId = liveannouncementsId;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public void setCoverimg(String coverimg) {
            this.coverimg = coverimg;
        }

        public void setFlvPlayUrl(String flvPlayUrl) {
            this.flvPlayUrl = flvPlayUrl;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setHlsPlayUrl(String hlsPlayUrl) {
            this.hlsPlayUrl = hlsPlayUrl;
        }

        public void setImVideoId(int imVideoId) {
            this.imVideoId = imVideoId;
        }

        public void setIsattention(int isattention) {
            this.isattention = isattention;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRtmpPlayUrl(String rtmpPlayUrl) {
            this.rtmpPlayUrl = rtmpPlayUrl;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVideoCode(String videoCode) {
            this.videoCode = videoCode;
        }

        public void setForbidSendMsg(int forbidSendMsg) {
            this.forbidSendMsg = forbidSendMsg;
        }
    }
}
