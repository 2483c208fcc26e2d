package com.weldano.sunmobile.model.app.schoolmate;

import java.io.Serializable;

/**
 * 动态分享的资源(DynamicDataListEntity.shareResourceData)，暂无界面读取其字段
 */
public class ShareResourceData implements Serializable {
}
