/*
 * The user's position, holding only its name. It is Serializable like the matching department
 * entity.
 */
package com.weldano.sunmobile.model.app.mine;

import java.io.Serializable;

/**
 * 用户岗位
 */
public class MinePostEntity implements Serializable {
    private String positionName;

    public String getPositionName() {
        return positionName;
    }
}
