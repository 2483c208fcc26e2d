package com.weldano.sunmobile.model.app.schoolmate;

import java.io.Serializable;

/**
 * 动态的一条评论(DynamicDataListEntity.commentList 的元素)，暂无界面读取其字段
 */
public class CommentListEntity implements Serializable {
}
