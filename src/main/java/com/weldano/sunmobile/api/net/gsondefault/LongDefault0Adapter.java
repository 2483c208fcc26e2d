/*
 * Gson adapter for Long that reads a JSON "" or the string "null" as 0 and otherwise parses the
 * element as a long. Any failure comes out as a JsonParseException, and serializing wraps the
 * value as a JSON number.
 */
package com.weldano.sunmobile.api.net.gsondefault;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Long类型适配器,空串或"null"解析为0
 */

public class LongDefault0Adapter implements JsonDeserializer<Long>, JsonSerializer<Long> {

    @Override
    public Long deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) {
        try {
            if (jsonElement.getAsString().equals("") || jsonElement.getAsString().equals("null")) {// 定义为Long类型,如果后台返回""或者null,则返回0
                return 0L;
            }
        } catch (Exception ignore) {
            throw new JsonParseException(ignore);
        }
        try {
            // For example, "" gives 0L, "42" gives 42L, and "4x" fails with a JsonParseException
            // wrapping the NumberFormatException.
            return jsonElement.getAsLong();
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
