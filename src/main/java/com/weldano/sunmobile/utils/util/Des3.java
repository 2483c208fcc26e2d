/*
 * Symmetric DESede encryption in CBC mode with PKCS5 padding, using a fixed 24-byte key and an
 * 8-byte IV matching the cipher's block size. encode returns Base64 without line breaks, and
 * decode reverses it.
 */
package com.weldano.sunmobile.utils.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 说明：3DES 加解密（搜索历史存入 SharedPreferences 前加密），结果为 Base64 字符串
 */
public class Des3 {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte[] KEY = "weldano-sunmobile-search".getBytes(UTF8);
    private static final byte[] IV = "sunmobil".getBytes(UTF8);
    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    public static String encode(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // A new Cipher is made per call, so concurrent callers never share one.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "DESede"), new IvParameterSpec(IV));
        // A null plainText throws NullPointerException here.
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public static String decode(String encryptText) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "DESede"), new IvParameterSpec(IV));
        // Throws on input that encode did not produce, such as invalid Base64 or bad padding, so
        // callers must catch it.
        return new String(cipher.doFinal(Base64.decode(encryptText, Base64.NO_WRAP)), UTF8);
    }
}
