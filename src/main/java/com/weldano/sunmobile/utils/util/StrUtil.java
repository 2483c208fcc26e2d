/*
 * Small string helpers used by the other utilities and by forms: an emptiness test, a width count
 * that weights non-ASCII characters double, URL encoding, and regex checks for phone numbers, user
 * names and mixes of digits and letters. The regex checks answer false for null instead of
 * throwing.
 */
package com.weldano.sunmobile.utils.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 说明：字符串工具类
 */
public class StrUtil {

    /** null 或空串 */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** 字符长度：中文等非 ASCII 字符算 2，其余算 1；null 为 0 */
    public static int strLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            // E.g. "ab中" counts 1 + 1 + 2 = 4; a char below 128 is ASCII.
            length += str.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }

    /** 按给定编码做 URL 编码；null 返回空串 */
    public static String encode(String str, String charset) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name returns the text unencoded.
            return str;
        }
    }

    /** 手机号：1 开头的 11 位数字 */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && mobile.matches("^1\\d{10}$");
    }

    /** 手机号校验（同 isMobileNo） */
    public static boolean checkMobileNO(String mobile) {
        return isMobileNo(mobile);
    }

    /** 是否含有字母、数字以外的字符 */
    public static boolean hasSpecialCharacter(String str) {
        // matches must cover the whole string, hence the .* on both sides; an empty string has no
        // character to match and gives false.
        return str != null && str.matches(".*[^a-zA-Z0-9].*");
    }

    /** 是否同时含有数字和字母 */
    public static boolean isHasNumberAndLetter(String str) {
        return str != null && str.matches(".*[0-9].*") && str.matches(".*[a-zA-Z].*");
    }

    /** 用户名：只能由字母、数字、下划线组成 */
    public static boolean userNameFilter(String name) {
        return name != null && name.matches("^[a-zA-Z0-9_]+$");
    }

    /** 是否为整数（可带负号） */
    public static boolean isNumber(String str) {
        return str != null && str.matches("^-?\\d+$");
    }
}
