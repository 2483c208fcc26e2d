/*
 * Lets a list item report, by its position, that an action on it has finished.
 */
package com.weldano.sunmobile.base;

/**
 * 列表项操作结果回传（返回操作的位置）
 */
public interface IResultBackListener {

    void resultBack(int position);
}
