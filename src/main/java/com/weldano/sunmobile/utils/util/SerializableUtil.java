/*
 * Turns a Serializable object graph into a single-line Base64 string and back, using Java object
 * streams over in-memory byte arrays. Both directions report any failure as IOException.
 */
package com.weldano.sunmobile.utils.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 说明：Serializable 对象与 Base64 字符串互转（用于存入 SharedPreferences）
 */
public class SerializableUtil {

    public static String obj2Str(Object obj) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        try {
            oos.writeObject(obj);
            oos.flush();
        } finally {
            // Closing in finally releases the stream even when writeObject throws; the bytes are
            // read only after the flush and close.
            oos.close();
        }
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static Object str2Obj(String str) throws IOException {
        byte[] bytes;
        try {
            bytes = Base64.decode(str, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 and, below, unknown classes are rewrapped, so callers handle one
            // exception type.
            throw new IOException(e);
        }
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            return ois.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        } finally {
            ois.close();
        }
    }
}
