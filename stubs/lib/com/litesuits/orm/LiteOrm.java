// Stand-in for LiteOrm's com.litesuits.orm.LiteOrm (LiteOrm is not served): a small working ORM over android.database.sqlite, own code written from the app's callers.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 级联 ORM：表按实体类的注解在第一次使用时建立；@Mapping(OneToMany) 的列表存在元素自己的表里，
 * 经映射表 map_&lt;父表&gt;_&lt;子表&gt;(key1 父主键, key2 子主键) 连接，随父对象一起保存、查询和删除。
 * 所有值都以参数绑定，不拼进 SQL。
 */
public class LiteOrm {
    private static final String TAG = "LiteOrm";

    private final SQLiteOpenHelper helper;
    private final Set<String> createdTables = new HashSet<String>();
    private boolean debugged;

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // 表在使用时按实体类建立
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** 打开（或新建）名为 dbName 的库，关联对象级联处理 */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /** 为 true 时把执行的语句写到日志 */
    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    /**
     * 插入或替换（按主键）一条记录及其关联列表。自增主键未赋值时插入后回填。
     *
     * @return 行号，失败为 -1
     */
    public synchronized long save(Object entity) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            long id = saveOne(db, entity);
            db.setTransactionSuccessful();
            return id;
        } catch (SQLException e) {
            Log.e(TAG, "save " + entity.getClass().getSimpleName() + " failed", e);
            return -1;
        } finally {
            db.endTransaction();
        }
    }

    /** @return 保存成功的条数 */
    public synchronized <T> int save(Collection<T> list) {
        int count = 0;
        for (T entity : list) {
            if (save(entity) > 0) {
                count++;
            }
        }
        return count;
    }

    /** 按主键更新一条记录（不含关联列表） */
    public synchronized int update(Object entity, ConflictAlgorithm algorithm) {
        SQLiteDatabase db = helper.getWritableDatabase();
        EntityTable t = table(db, entity.getClass());
        log("UPDATE " + t.name + " by " + t.keyName);
        try {
            return db.updateWithOnConflict(t.name, t.toValues(entity), t.keyName + " = ?",
                    new String[]{t.keyOf(entity)}, algorithm.getAlgorithm());
        } catch (SQLException e) {
            Log.e(TAG, "update " + t.name + " failed", e);
            return -1;
        }
    }

    public synchronized <T> int update(Collection<T> list) {
        int count = 0;
        for (T entity : list) {
            if (update(entity, ConflictAlgorithm.None) > 0) {
                count++;
            }
        }
        return count;
    }

    /** 把满足条件的行的指定列改为给定值 */
    public synchronized int update(WhereBuilder where, ColumnsValue columns, ConflictAlgorithm algorithm) {
        SQLiteDatabase db = helper.getWritableDatabase();
        EntityTable t = table(db, where.getTableClass());
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Object> e : columns.getValues().entrySet()) {
            EntityTable.put(values, e.getKey(), e.getValue(), null);
        }
        log("UPDATE " + t.name + " SET " + values.keySet() + " WHERE " + where.getWhere());
        try {
            return db.updateWithOnConflict(t.name, values, where.getWhere(), where.getWhereArgs(),
                    algorithm.getAlgorithm());
        } catch (SQLException e) {
            Log.e(TAG, "update " + t.name + " failed", e);
            return -1;
        }
    }

    /** 按主键删除一条记录及其关联列表，返回本表删除的行数 */
    public synchronized int delete(Object entity) {
        EntityTable t = EntityTable.of(entity.getClass());
        return deleteWhere(t, t.keyName + " = ?", new String[]{t.keyOf(entity)});
    }

    public synchronized <T> int delete(Class<T> clazz, WhereBuilder where) {
        return deleteWhere(EntityTable.of(clazz), where.getWhere(), where.getWhereArgs());
    }

    public synchronized <T> int deleteAll(Class<T> clazz) {
        return deleteWhere(EntityTable.of(clazz), null, null);
    }

    public synchronized <T> ArrayList<T> query(Class<T> clazz) {
        return query(new QueryBuilder<T>(clazz));
    }

    /** 查询，结果带上关联列表 */
    @SuppressWarnings("unchecked")
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        EntityTable t = table(db, builder.getQueryClass());
        String sql = "SELECT * FROM " + t.name
                + (builder.getWhere() != null ? " WHERE " + builder.getWhere() : "") + builder.getTail();
        return (ArrayList<T>) queryRows(db, t, sql, builder.getArgs());
    }

    private long saveOne(SQLiteDatabase db, Object entity) {
        EntityTable t = table(db, entity.getClass());
        log("INSERT OR REPLACE INTO " + t.name);
        long id = db.insertWithOnConflict(t.name, null, t.toValues(entity), SQLiteDatabase.CONFLICT_REPLACE);
        if (id == -1) {
            throw new SQLException("insert into " + t.name + " failed");
        }
        if (t.autoKey && t.keyUnset(entity)) {
            t.setKey(entity, id);
        }
        for (Map.Entry<Field, Class<?>> m : t.mappings.entrySet()) {
            Collection<?> children = (Collection<?>) EntityTable.get(m.getKey(), entity);
            if (children == null) {
                continue;
            }
            EntityTable ct = table(db, m.getValue());
            String map = mapTable(db, t, ct);
            String parentKey = t.keyOf(entity);
            db.delete(map, "key1 = ?", new String[]{parentKey});
            for (Object child : children) {
                saveOne(db, child);
                ContentValues cv = new ContentValues();
                cv.put("key1", parentKey);
                cv.put("key2", ct.keyOf(child));
                db.insertOrThrow(map, null, cv);
            }
        }
        return id;
    }

    private List<Object> queryRows(SQLiteDatabase db, EntityTable t, String sql, String[] args) {
        log(sql);
        ArrayList<Object> list = new ArrayList<Object>();
        Cursor c = db.rawQuery(sql, args);
        try {
            while (c.moveToNext()) {
                list.add(t.fromCursor(c));
            }
        } finally {
            c.close();
        }
        for (Object entity : list) {
            for (Map.Entry<Field, Class<?>> m : t.mappings.entrySet()) {
                EntityTable ct = table(db, m.getValue());
                String map = mapTable(db, t, ct);
                String childSql = "SELECT " + ct.name + ".* FROM " + map + " JOIN " + ct.name
                        + " ON " + ct.name + "." + ct.keyName + " = " + map + ".key2"
                        + " WHERE " + map + ".key1 = ? ORDER BY " + map + ".rowid";
                List<Object> children = queryRows(db, ct, childSql, new String[]{t.keyOf(entity)});
                EntityTable.set(m.getKey(), entity, children);
            }
        }
        return list;
    }

    private int deleteWhere(EntityTable t, String where, String[] args) {
        SQLiteDatabase db = helper.getWritableDatabase();
        table(db, t.clazz);
        db.beginTransaction();
        try {
            if (!t.mappings.isEmpty()) {
                String sql = "SELECT " + t.keyName + " FROM " + t.name + (where != null ? " WHERE " + where : "");
                for (String key : keys(db, sql, args)) {
                    deleteChildren(db, t, key);
                }
            }
            log("DELETE FROM " + t.name + (where != null ? " WHERE " + where : ""));
            int count = db.delete(t.name, where, args);
            db.setTransactionSuccessful();
            return count;
        } catch (SQLException e) {
            Log.e(TAG, "delete from " + t.name + " failed", e);
            return -1;
        } finally {
            db.endTransaction();
        }
    }

    private void deleteChildren(SQLiteDatabase db, EntityTable t, String parentKey) {
        for (Class<?> childClass : t.mappings.values()) {
            EntityTable ct = table(db, childClass);
            String map = mapTable(db, t, ct);
            for (String childKey : keys(db, "SELECT key2 FROM " + map + " WHERE key1 = ?", new String[]{parentKey})) {
                deleteChildren(db, ct, childKey);
                db.delete(ct.name, ct.keyName + " = ?", new String[]{childKey});
            }
            db.delete(map, "key1 = ?", new String[]{parentKey});
        }
    }

    private List<String> keys(SQLiteDatabase db, String sql, String[] args) {
        log(sql);
        List<String> keys = new ArrayList<String>();
        Cursor c = db.rawQuery(sql, args);
        try {
            while (c.moveToNext()) {
                keys.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return keys;
    }

    private EntityTable table(SQLiteDatabase db, Class<?> clazz) {
        EntityTable t = EntityTable.of(clazz);
        // The table is only created when it does not exist yet, so a field added to an entity
        // class later never becomes a column of an existing table in this stub, whereas the
        // LiteOrm library checks an existing table and adds the missing columns.
        if (createdTables.add(t.name)) {
            exec(db, t.createSql());
        }
        return t;
    }

    private String mapTable(SQLiteDatabase db, EntityTable parent, EntityTable child) {
        String name = "map_" + parent.name + "_" + child.name;
        if (createdTables.add(name)) {
            exec(db, "CREATE TABLE IF NOT EXISTS " + name + " (key1 TEXT, key2 TEXT)");
        }
        return name;
    }

    private void exec(SQLiteDatabase db, String sql) {
        log(sql);
        db.execSQL(sql);
    }

    private void log(String sql) {
        if (debugged) {
            Log.d(TAG, sql);
        }
    }
}
