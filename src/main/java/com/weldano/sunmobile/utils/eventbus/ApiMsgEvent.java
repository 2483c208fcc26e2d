/*
 * Immutable carrier for an integer code and a message, both fixed by the constructor and only read
 * afterwards.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：接口返回的异常状态（如 token 失效）
 */
public class ApiMsgEvent {
    private int code;
    private String msg;

    public ApiMsgEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
