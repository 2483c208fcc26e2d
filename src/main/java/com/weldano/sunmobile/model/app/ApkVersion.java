/*
 * Read-only holder for an installable package's version data: version code string, force flag,
 * download url, name and release message. Nothing here parses the code or resolves the url.
 */
package com.weldano.sunmobile.model.app;

/**
 * 安装包版本信息。code形如 a.b.c.d_e；force为1时强制更新；url可为相对路径
 */
public class ApkVersion {
    private String code;
    private int force;
    private String url;
    private String name;
    private String message;

    public String getCode() {
        return code;
    }

    public int getForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
