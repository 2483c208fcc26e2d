package com.weldano.sunmobile.model.app;

/**
 * 岗位(RelationApiResponse.posname 的元素)，暂无界面读取其字段
 */
public class PostNameEntity {
}
