package com.weldano.sunmobile.model.app.study;

/**
 * 热门搜索文字，NewSearchPresenter 只把它用作列表元素类型
 */
public class SearchHotText {
}
