package com.weldano.sunmobile.model.app.schoolmate;

import java.io.Serializable;

/**
 * 动态的一条点赞(DynamicDataListEntity.zanList 的元素)，暂无界面读取其字段
 */
public class ZanListEntity implements Serializable {
}
