// Stand-in for LiteOrm's com.litesuits.orm.db.model.ColumnsValue (LiteOrm is not served); own code written from the app's use.
package com.litesuits.orm.db.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按条件更新时要写入的列名与值
 */
public class ColumnsValue {
    private final Map<String, Object> values;

    public ColumnsValue(Map<String, Object> map) {
        values = new LinkedHashMap<String, Object>(map);
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
