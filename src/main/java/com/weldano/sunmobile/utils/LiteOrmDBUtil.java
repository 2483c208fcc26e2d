/*
 * Thin static wrapper that sends inserts, updates, deletes and queries to the LiteOrm instance
 * held in DBHelper.liteOrm. Each method reads that field on every call, so it must be set before
 * any of them run.
 */
package com.weldano.sunmobile.utils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.weldano.sunmobile.core.db.DBHelper;

import java.util.List;

/**
 * DB工具类
 */
public class LiteOrmDBUtil {
    public static LiteOrm getLiteOrm() {
        return DBHelper.liteOrm;
    }

    /**
     * 删除全部
     *
     * @param mClass
     */
    public static <T> void deleteAll(Class<T> mClass) {
        getLiteOrm().deleteAll(mClass);
    }

    /**
     * 条件删除  主要是对String类型的
     * @param mClass
     * @param key
     * @param values
     * @param <T>
     */
    public static <T> void deleteWhere(Class<T> mClass,String key,String[] values) {
        // key is placed into the SQL text as a column name, and values are bound to the single
        // "?". For example, key "userId" with values {"7"} deletes rows where userId = 7.
        getLiteOrm().delete( mClass, WhereBuilder.create( mClass ).where( key+"=?", values ));
    }

    /**
     * 插入
     *
     * @param t
     */
    public static <T> void insert(T t) {
        getLiteOrm().save(t);
    }

    /**
     * 批量插入
     *
     * @param list
     */
    public static <T> void insertAll(List<T> list) {
        getLiteOrm().save(list);
    }


    /**
     * 修改数据
     *
     * @param t
     */
    public static <T> void update(T t) {
        // Single updates use Replace on conflict; updateALL calls the list update without naming a
        // conflict rule.
        getLiteOrm().update(t, ConflictAlgorithm.Replace);
    }

    /**
     * 批量修改数据
     *
     * @param list
     */
    public static <T> void updateALL(List<T> list) {
        getLiteOrm().update(list);
    }

    //按条件查询  主要是对String类型的
    public static <T> List<T> getQueryByWhere(Class<T> mClass,String key,String[] values) {
        // Same "key=?" form as deleteWhere, so key must be a column name and values supplies the
        // bound argument.
        return getLiteOrm().query(new QueryBuilder<T>(mClass).where( key+"=?", values ));
    }
    //按条件分页查询  主要是对String类型的
    public static <T> List<T> getQueryByWhereLength(Class<T> mClass,String key,String[] values,int start,int length) {
        // limit(start, length) skips start rows and returns up to length rows, so start 20 with
        // length 10 gives the third page of ten.
        return getLiteOrm().query(new QueryBuilder<T>(mClass).where( key+"=?", values ).limit( start, length ));
    }
    /**
     * 查询全部
     *
     * @return
     */
    public static <T> List<T> getQueryAll(Class<T> mClass) {
        return getLiteOrm().query(mClass);
    }

}
