/*
 * Gson adapter for Integer that reads a JSON "" or the string "null" as 0 and otherwise parses the
 * element as an int. Any failure comes out as a JsonParseException, and serializing wraps the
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
         * Integer类型适配器,空串或"null"解析为0
         */
public class IntegerDefault0Adapter implements JsonDeserializer<Integer>, JsonSerializer<Integer> {

    @Override
    public Integer deserialize(JsonElement jsonElement, Type typeOfT,
                               JsonDeserializationContext context) {
        try {
            if (jsonElement.getAsString().equals("") || jsonElement.getAsString().equals("null")) {// 定义为int类型,如果后台返回""或者null,则返回0
                return 0;
            }
        } catch (Exception ignore) {
            throw new JsonParseException(ignore);
        }
        try {
            // A numeric string such as "12" parses to 12, while text such as "abc" raises
            // NumberFormatException, which is rethrown as JsonParseException so Gson reports a
            // parse error.
            return jsonElement.getAsInt();
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
