/*
 * An insertion-ordered, synchronized map of header names to values. It drops null keys and null
 * values, and it can write itself onto an OkHttp Request.Builder.
 */
package com.weldano.sunmobile.okhttp.model;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 请求头集合
 */
public class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    public synchronized void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    public synchronized void putAll(HttpHeaders other) {
        // Skipping other == this avoids merging a map into itself.
        if (other != null && other != this) {
            headers.putAll(other.headers);
        }
    }

    /** 把这些请求头设置到 builder 上 */
    public synchronized void applyTo(Request.Builder builder) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // header() replaces any value the builder already has for that name instead of adding
            // a second one.
            builder.header(entry.getKey(), entry.getValue());
        }
    }
}
