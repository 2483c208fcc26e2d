// Stand-in for LiteOrm's com.litesuits.orm.db.enums.Relation (LiteOrm is not served); own code written from the app's use.
package com.litesuits.orm.db.enums;

/**
 * 关联关系：OneToMany 为一个对象持有一组关联对象（List 字段）
 */
public enum Relation {
    OneToMany
}
