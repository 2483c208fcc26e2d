// Stand-in for LiteOrm's table mapping (LiteOrm is not served); own code written from the app's entities.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 由实体类的注解反射出的表结构：表名、列、主键和 OneToMany 关联字段。
 * 列类型：字符串 TEXT，整数和布尔 INTEGER，浮点 REAL，其他对象（如 List&lt;String&gt;）存 JSON 文本。
 */
class EntityTable {

    private static final Map<Class<?>, EntityTable> CACHE = new HashMap<Class<?>, EntityTable>();
    private static final Gson GSON = new Gson();

    final Class<?> clazz;
    final String name;
    final List<Field> columns = new ArrayList<Field>();
    final List<String> columnNames = new ArrayList<String>();
    /** 一对多关联字段及其元素类型 */
    final Map<Field, Class<?>> mappings = new HashMap<Field, Class<?>>();
    Field key;
    String keyName;
    boolean autoKey;

    static synchronized EntityTable of(Class<?> clazz) {
        EntityTable table = CACHE.get(clazz);
        if (table == null) {
            table = new EntityTable(clazz);
            CACHE.put(clazz, table);
        }
        return table;
    }

    private EntityTable(Class<?> clazz) {
        this.clazz = clazz;
        Table t = clazz.getAnnotation(Table.class);
        name = t != null ? t.value() : clazz.getSimpleName();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                if (f.isAnnotationPresent(Mapping.class)) {
                    mappings.put(f, elementType(f));
                    continue;
                }
                Column col = f.getAnnotation(Column.class);
                String colName = col != null ? col.value() : f.getName();
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null) {
                    key = f;
                    keyName = colName;
                    autoKey = pk.value() == AssignType.AUTO_INCREMENT;
                }
                columns.add(f);
                columnNames.add(colName);
            }
        }
    }

    private static Class<?> elementType(Field f) {
        Type type = f.getGenericType();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        throw new IllegalArgumentException("@Mapping field needs a List<Entity> type: " + f);
    }

    String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            Field f = columns.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(columnNames.get(i)).append(' ').append(sqlType(f.getType()));
            if (f == key) {
                sb.append(autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            if (f.isAnnotationPresent(NotNull.class)) {
                sb.append(" NOT NULL");
            }
        }
        return sb.append(')').toString();
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    /** 主键值的文本形式，无主键时为 null */
    String keyOf(Object entity) {
        Object v = get(key, entity);
        return v == null ? null : String.valueOf(v);
    }

    /** 自增主键尚未赋值（0 或 null） */
    boolean keyUnset(Object entity) {
        Object v = get(key, entity);
        return v == null || (v instanceof Number && ((Number) v).longValue() == 0);
    }

    void setKey(Object entity, long rowId) {
        Class<?> t = key.getType();
        try {
            if (t == int.class || t == Integer.class) {
                key.set(entity, (int) rowId);
            } else if (t == long.class || t == Long.class) {
                key.set(entity, rowId);
            } else if (t == String.class) {
                key.set(entity, String.valueOf(rowId));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    ContentValues toValues(Object entity) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < columns.size(); i++) {
            Field f = columns.get(i);
            if (f == key && autoKey && keyUnset(entity)) {
                continue;
            }
            put(cv, columnNames.get(i), get(f, entity), f.getGenericType());
        }
        return cv;
    }

    static void put(ContentValues cv, String column, Object v, Type type) {
        if (v == null) {
            cv.putNull(column);
        } else if (v instanceof String) {
            cv.put(column, (String) v);
        } else if (v instanceof Integer) {
            cv.put(column, (Integer) v);
        } else if (v instanceof Long) {
            cv.put(column, (Long) v);
        } else if (v instanceof Boolean) {
            cv.put(column, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Double || v instanceof Float) {
            cv.put(column, ((Number) v).doubleValue());
        } else {
            cv.put(column, GSON.toJson(v, type != null ? type : v.getClass()));
        }
    }

    Object fromCursor(Cursor c) {
        Object entity = newInstance();
        for (int i = 0; i < columns.size(); i++) {
            int idx = c.getColumnIndex(columnNames.get(i));
            if (idx < 0 || c.isNull(idx)) {
                continue;
            }
            Field f = columns.get(i);
            Class<?> t = f.getType();
            Object v;
            if (t == String.class) {
                v = c.getString(idx);
            } else if (t == int.class || t == Integer.class) {
                v = c.getInt(idx);
            } else if (t == long.class || t == Long.class) {
                v = c.getLong(idx);
            } else if (t == boolean.class || t == Boolean.class) {
                v = c.getInt(idx) != 0;
            } else if (t == double.class || t == Double.class) {
                v = c.getDouble(idx);
            } else if (t == float.class || t == Float.class) {
                v = c.getFloat(idx);
            } else {
                v = GSON.fromJson(c.getString(idx), f.getGenericType());
            }
            set(f, entity, v);
        }
        return entity;
    }

    private Object newInstance() {
        try {
            Constructor<?> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("entity needs a no-arg constructor: " + clazz, e);
        }
    }

    static Object get(Field f, Object entity) {
        try {
            return f == null ? null : f.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object entity, Object value) {
        try {
            f.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
