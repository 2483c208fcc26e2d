/*
 * The user's department, reduced to its name. It is Serializable, so it can be held inside
 * serialized objects.
 */
package com.weldano.sunmobile.model.app.mine;

import java.io.Serializable;

/**
 * 用户所在部门
 */
public class MineDepartEntity implements Serializable {
    private String departName;

    public String getDepartName() {
        return departName;
    }
}
