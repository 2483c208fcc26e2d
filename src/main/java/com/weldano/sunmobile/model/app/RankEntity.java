package com.weldano.sunmobile.model.app;

/**
 * 职级(RelationApiResponse.rank 的元素)，暂无界面读取其字段
 */
public class RankEntity {
}
