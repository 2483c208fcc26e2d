/*
 * Base model for the header fields that every API reply shares: a numeric code, its description, a
 * server time string and a service string. Each field is reached only through its plain getter and
 * setter.
 */
package com.weldano.sunmobile.model.api;

/**
 * 接口返回的头部信息（相同信息）
 */
public class ApiResponse {

    /**
     * Primitive int, so it reads 0 until set; nothing in this class interprets its value.
     */
    private int code;
    private String codeDesc; //描述
    /**
     * Kept as text and never parsed into a date here.
     */
    private String newDate; //服务器时间
    private String service;
    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public String getNewDate() {
        return newDate;
    }

    public String getService() {
        return service;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeDesc(String codeDesc) {
        this.codeDesc = codeDesc;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public void setService(String service) {
        this.service = service;
    }

}
