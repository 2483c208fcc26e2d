/*
 * Carries one live-broadcast application record from the server: the response holds a single
 * nested DataBean whose fields cover the applicant, the request text, a refusal text, a status
 * code, timestamps and a title. Getters and setters read and write the fields directly with no
 * checks, so until a setter runs every String reads null and every int reads 0.
 */
package com.weldano.sunmobile.model.api;

public class LiveApplyResultApiResponse extends ApiResponse {

    /**
     * Null until setData is called, so a caller reaching into getData() for a field must check it
     * first or get a NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a parser or caller can create it without an outer response instance; it only
     * holds values.
     */
    public static class DataBean {

        private int id;
        private String username;
        private String phone;
        private String idcard;
        private String employeenumber;
        private String livedesc;
        private String refuseddesc;
        /**
         * Kept as a raw int code; nothing in this class names or checks its values, so callers
         * compare the number directly.
         */
        private int status;
        /**
         * All four time fields are plain strings stored as given; nothing here parses or orders
         * them, so comparing createtime with currenttime, or livestarttime with liveendtime, is
         * left to the caller.
         */
        private String createtime;
        private String currenttime;
        private String title;
        private String livestarttime;
        private String liveendtime;
        private int applier;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getEmployeenumber() {
            return employeenumber;
        }

        public String getLivedesc() {
            return livedesc;
        }

        public String getRefuseddesc() {
            return refuseddesc;
        }

        public int getStatus() {
            return status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCurrenttime() {
            return currenttime;
        }

        public String getTitle() {
            return title;
        }

        public String getLivestarttime() {
            return livestarttime;
        }

        public String getLiveendtime() {
            return liveendtime;
        }

        public int getApplier() {
            return applier;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setEmployeenumber(String employeenumber) {
            this.employeenumber = employeenumber;
        }

        public void setLivedesc(String livedesc) {
            this.livedesc = livedesc;
        }

        public void setRefuseddesc(String refuseddesc) {
            this.refuseddesc = refuseddesc;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCurrenttime(String currenttime) {
            this.currenttime = currenttime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLivestarttime(String livestarttime) {
            this.livestarttime = livestarttime;
        }

        public void setLiveendtime(String liveendtime) {
            this.liveendtime = liveendtime;
        }

        public void setApplier(int applier) {
            this.applier = applier;
        }
    }
}
