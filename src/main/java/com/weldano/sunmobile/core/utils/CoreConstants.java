/*
 * Holds app-wide constants: shared-preference file names with their keys, the database file name,
 * one-letter type codes and two flag strings. The only mutable member is TOKEN, a process-wide
 * cache of the session token filled lazily by TrainActionImpl.
 */
package com.weldano.sunmobile.core.utils;

/**
 * 常量类
 * 
 */
public class CoreConstants {
    /* sp文件名 */
    public static final String SP_LOGIN = "SP_LOGIN";
    public static final String SP_USER = "SP_USER";
    public static final String SP_PROJECT = "SP_PROJECT";
    public static final String SP_TOKEN = "SP_TOKEN";
    public static final String SP_USER_FIRST = "SP_USER_FIRST";
    public static final String SP_SETTING = "SP_SETTING";
    public static final String SP_IP = "SP_IP";
    /* sp key值 */
    public static final String SP_TOKEN_NAME = "SP_TOKEN_NAME";
    public static final String SP_USER_NAME = "SP_USER_NAME";
    public static final String SP_PROJECT_NAME = "SP_PROJECT_NAME";
    public static final String SP_LOGIN_NAME = "SP_LOGIN_NAME";
    public static final String SP_SETTING_VOICE = "SP_SETTING_VOICE";
    public static final String SP_SETTING_WIFI = "SP_SETTING_WIFI";
    public static final String SP_IP_NAME = "SP_IP_NAME";
    /* 数据库名称 */
    public static final String DB_NAME = "sunmobile.db";
    /**
     * The collect type codes use the same letters as the ZAN_TYPE codes below, so a stored "C" or
     * "Q" alone does not say which of the two it came from.
     */
    public static final String COLLECT_TYPE_COURSE = "C";
    public static final String COLLECT_TYPE_QUESTION = "Q";
    public static final String ZAN_TYPE_COURSE = "C";
    public static final String ZAN_TYPE_QUESTION = "Q";
    public static final String NEED_CHANGE_SPLASH = "need_change_splash";
    public static final String IS_GIF = "is_gif";
    /**
     * Not final and null until first read; TrainActionImpl.getToken fills it from SP_TOKEN /
     * SP_TOKEN_NAME and every instance reads it.
     */
    public static String TOKEN;

}
