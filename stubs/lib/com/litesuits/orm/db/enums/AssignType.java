// Stand-in for LiteOrm's com.litesuits.orm.db.enums.AssignType (LiteOrm is not served); own code written from the app's use.
package com.litesuits.orm.db.enums;

/**
 * 主键赋值方式：BY_MYSELF 由应用设置，AUTO_INCREMENT 插入时由数据库生成
 */
public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
