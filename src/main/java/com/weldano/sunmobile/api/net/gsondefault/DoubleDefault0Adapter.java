/*
 * Gson adapter for Double that reads a JSON "" or the string "null" as 0.0 and otherwise parses
 * the element as a double. Any failure comes out as a JsonParseException, and serializing wraps
 * the value as a JSON number.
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
 * Double类型适配器,空串或"null"解析为0
 */

public class DoubleDefault0Adapter implements JsonDeserializer<Double>, JsonSerializer<Double> {

	@Override
	public Double deserialize(JsonElement jsonElement, Type typeOfT,
			JsonDeserializationContext context) {
		try {
			if (jsonElement.getAsString().equals("") || jsonElement.getAsString().equals("null")) {// 定义为Double类型,如果后台返回""或者null,则返回0.00
				return 0.00;
			}
		} catch (Exception ignore) {
			// An element that cannot be read as a string, such as an object or array, is reported
			// as a parse error instead of its own exception.
			throw new JsonParseException(ignore);
		}
		try {
			return jsonElement.getAsDouble();
		} catch (NumberFormatException e) {
			throw new JsonParseException(e);
		}
	}

	@Override
	public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src);
	}

}
