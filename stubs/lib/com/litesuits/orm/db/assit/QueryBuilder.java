// Stand-in for LiteOrm's com.litesuits.orm.db.assit.QueryBuilder (LiteOrm is not served); own code written from the app's use.
package com.litesuits.orm.db.assit;

/**
 * 查询条件：where、降序排序和分页
 */
public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private String where;
    private Object[] whereArgs;
    private String orderBy;
    private int limitStart = -1;
    private int limitLength;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public QueryBuilder<T> where(String where, Object... args) {
        this.where = where;
        this.whereArgs = args;
        return this;
    }

    /** 按列名降序，可多次追加 */
    public QueryBuilder<T> appendOrderDescBy(String column) {
        String item = column + " DESC";
        orderBy = orderBy == null ? item : orderBy + ", " + item;
        return this;
    }

    /**
     * @param start  跳过的行数
     * @param length 最多返回的行数
     */
    public QueryBuilder<T> limit(int start, int length) {
        this.limitStart = start;
        this.limitLength = length;
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public String getWhere() {
        return where;
    }

    /** where 的绑定值，分页时后接偏移量和行数 */
    public String[] getArgs() {
        String[] args = WhereBuilder.toStrings(whereArgs);
        if (limitStart < 0) {
            return args;
        }
        int n = args == null ? 0 : args.length;
        String[] all = new String[n + 2];
        if (args != null) {
            System.arraycopy(args, 0, all, 0, n);
        }
        all[n] = String.valueOf(limitStart);
        all[n + 1] = String.valueOf(limitLength);
        return all;
    }

    /** WHERE 之后的 ORDER BY / LIMIT 部分，LIMIT 的值用 ? 绑定 */
    public String getTail() {
        StringBuilder sb = new StringBuilder();
        if (orderBy != null) {
            sb.append(" ORDER BY ").append(orderBy);
        }
        if (limitStart >= 0) {
            sb.append(" LIMIT ?, ?");
        }
        return sb.toString();
    }
}
