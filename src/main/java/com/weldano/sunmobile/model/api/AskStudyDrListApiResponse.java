/*
 * Carries a list of user rows on top of the shared header fields. Each nested row holds a count,
 * an avatar path, a user id and a nickname, matching the field notes above darenList.
 */
package com.weldano.sunmobile.model.api;

import java.util.List;

public class AskStudyDrListApiResponse extends ApiResponse {

    /**
     * cainaTotal : 采纳数
     * userHeadUrl : 头像路径
     * userId : 用户ID
     * userName : 昵称
     */

    private List<DarenListBean> darenList;

    public List<DarenListBean> getDarenList() {
        return darenList;
    }

    public void setDarenList(List<DarenListBean> darenList) {
        this.darenList = darenList;
    }

    /**
     * Static nested, so rows can be created without an outer response instance. Its four fields
     * map one-to-one to the keys listed in the note above darenList.
     */
    public static class DarenListBean {
        /**
         * Primitive int count, so it reads 0 when the reply leaves it out.
         */
        private int cainaTotal;
        private String userHeadUrl;
        /**
         * Int id, 0 when unset; this class never checks it for uniqueness across rows.
         */
        private int userId;
        private String userName;

        public int getCainaTotal() {
            return cainaTotal;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCainaTotal(int cainaTotal) {
            this.cainaTotal = cainaTotal;
        }

        public void setUserHeadUrl(String userHeadUrl) {
            this.userHeadUrl = userHeadUrl;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
