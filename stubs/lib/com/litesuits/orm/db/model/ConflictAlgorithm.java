// Stand-in for LiteOrm's com.litesuits.orm.db.model.ConflictAlgorithm (LiteOrm is not served); own code written from the app's use.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

/**
 * 写入遇到约束冲突时的处理方式，对应 SQLite 的 ON CONFLICT 子句
 */
public enum ConflictAlgorithm {
    /** 不指定，按 SQLite 缺省（ABORT） */
    None(SQLiteDatabase.CONFLICT_NONE),
    /** 本条语句失败，之前的改动保留 */
    Fail(SQLiteDatabase.CONFLICT_FAIL),
    /** 删除冲突的旧行后写入 */
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    private final int algorithm;

    ConflictAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    /** SQLiteDatabase.CONFLICT_* 常量 */
    public int getAlgorithm() {
        return algorithm;
    }
}
