package com.weldano.sunmobile.model.app;

/**
 * 部门(RelationApiResponse.department 的元素)，暂无界面读取其字段
 */
public class DepartmentEntity {
}
