/*
 * Carries a cache size as an already formatted string, not as a number.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：缓存大小计算完成
 */
public class MineSettingEvent {
    private String cacheSize;

    public MineSettingEvent(String cacheSize) {
        this.cacheSize = cacheSize;
    }

    public String getCacheSize() {
        return cacheSize;
    }
}
