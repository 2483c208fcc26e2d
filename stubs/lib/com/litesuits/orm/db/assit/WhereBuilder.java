// Stand-in for LiteOrm's com.litesuits.orm.db.assit.WhereBuilder (LiteOrm is not served); own code written from the app's use.
package com.litesuits.orm.db.assit;

/**
 * 条件：一段带 ? 占位符的 SQL 条件和按顺序绑定的值
 */
public class WhereBuilder {
    private final Class<?> tableClass;
    private String where;
    private Object[] whereArgs;

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public static WhereBuilder create(Class<?> tableClass) {
        return new WhereBuilder(tableClass);
    }

    /**
     * @param where 条件，如 "_userId = ? "
     * @param args  依次绑定到 ? 的值
     */
    public WhereBuilder where(String where, Object... args) {
        this.where = where;
        this.whereArgs = args;
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    /** 绑定值转成字符串（SQLite 按列的类型亲和性比较） */
    public String[] getWhereArgs() {
        return toStrings(whereArgs);
    }

    static String[] toStrings(Object[] args) {
        if (args == null) {
            return null;
        }
        String[] result = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof Boolean) {
                arg = ((Boolean) arg) ? 1 : 0;
            }
            result[i] = arg == null ? null : String.valueOf(arg);
        }
        return result;
    }
}
