/*
 * Applicant details sit in a nested DataBean of four strings, reached through getData; each getter
 * returns its field as stored.
 */
package com.weldano.sunmobile.model.api;

/**
 * 直播申请人信息，data为空时表示没有可预填的信息
 */
public class LiveApplyerMsgApiResponse extends ApiResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 申请人信息
     */
    public static class DataBean {
        private String username;
        private String employeenumber;
        private String phone;
        /**
         * The phone and idcard values stay plain strings; nothing here checks their format.
         */
        private String idcard;

        public String getUsername() {
            return username;
        }

        public String getEmployeenumber() {
            return employeenumber;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdcard() {
            return idcard;
        }
    }
}
