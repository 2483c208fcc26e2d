package com.weldano.sunmobile.model.app.home;

/**
 * 首页热销商品(HomeApiResponse.shoppingList 的元素)，暂无界面读取其字段
 */
public class ShoppingEntity {
}
