/*
 * Holds the server addresses and the fixed code strings sent as request values. Three non-final
 * URL fields are built from API_BASE_URL, and setApiBaseUrl rebuilds them together. Every other
 * field is a final constant. API_VERSION is sent as vs by each TrainApiImpl request.
 */
package com.weldano.sunmobile.api.utils;

import java.io.File;

public class ApiConstants {
    /**
     * Not final, so readers get whatever value is current. BaseApplication.onCreate copies it into
     * the Referer header map and the WEBREFERER fields, so those copies keep the old host if the
     * base changes later.
     */
    public static String API_BASE_URL = "http://learning.example";
    public static String API_URL = API_BASE_URL + File.separator + "portal" + File.separator;
    public static String API_URL_VIDEO = API_BASE_URL + File.separator;

    /**
     * 切换服务器地址：API_URL、API_URL_VIDEO 随之重新拼接
     */
    public static void setApiBaseUrl(String baseUrl) {
        API_BASE_URL = baseUrl;
        API_URL = API_BASE_URL + File.separator + "portal" + File.separator;
        API_URL_VIDEO = API_BASE_URL + File.separator;
    }


    /**
     * Constant field name used for image uploads, kept next to the version and type codes.
     */
    public static final String API_POST_IMG = "fileImg";
    public final static boolean API_CONFIG_HTTPS = false;
    /**
     * Sent as the vs parameter by every TrainApiImpl request, so changing it affects all training
     * calls at once.
     */
    public static final String API_VERSION = "2.0.0";
    public static final String API_TYPE_NOTE = "N";
    public static final String API_TYPE_QUESTION = "Q";
    public static final String API_TYPE_COURSE = "C";
    public static final String API_TYPE_DYNAMIC = "D";
    public static final String API_PRAISE_COMMENT_DYNAMIC = "D";
    public static final String API_PRAISE_COMMENT_TOPIC = "T";
    public static final String API_PRAISE_COMMENT_ANNOUNCE = "I";
    public static final String API_PRAISE_COMMENT_COURSE = "C";
    public static final String API_COMMENT_PRAISE_TOPIC = "T_M";
    public static final String API_COMMENT_PRAISE_ANNOUNCE = "I_M";
    public static final String API_COMMENT_PRAISE_COURSE = "C_M";
    public static final String API_TYPE_LIVE_ANNOUNCE = "LIVE_ANNOUNCE";
    public static final String API_TYPE_LIVE_LOOKBACK = "LIVE_LOOKBACK";
    public static final String API_TYPE_LIVE = "LIVE";
    public static final String API_PRAISE_USER = "P";
    // 课程问卷调查左查询条件
    public static final String API_SURVEY_STATE = "C";
    // 考试通过
    public static final String API_EXAMINE_PASS = "P";
    // 考试未通过
    public static final String API_EXAMINE_NOT_PASS = "F";
    // 考试进行中
    public static final String API_EXAMINE_ASSESSING = "ASSESSING";
    // 考试未开始
    public static final String API_EXAMINE_NOT_STATE = "NOTSTART";

    public final static String API_SEARCH_ALL = "all";
    public static final String API_MINE_ATTENTION = "ATTENTION";
    public static final String API_MINE_ATTENTION_ALL = "ALL";
    public static final String API_MINE_ATTENTION_POST = "POSIT";
    public static final String API_MINE_ATTENTION_DEPARTMENT = "DEPART";
    public static final String API_MINE_ATTENTION_EXPERT = "EXPERT";
    public static final String API_MINE_ATTENTION_TALENT = "TALENT";
    public static final String API_MINE_ATTENTION_ALREADY = "ALREADY";
    public static final String API_MINE_ATTENTION_CARE = "CARE";
    public static final String API_MINE_ATTENTION_FRIEND = "FRIEND";

    /**
     * Three role codes follow; getTrainClassList takes a role string as its second argument.
     */
    public static final String API_ROLE_MASTER = "MSTR";
    public static final String API_ROLE_STUDENT = "LRN";
    public static final String API_ROLE_TEACHER = "INSTR";


    public static final String API_MINE_STRANGE = "STRANGE";
    public static final String API_NOTE_KNOWLEDGE = "KNOWLEDGE";
    public static final String API_NOTE_ESSAY = "ESSAY";
    public static final String API_NOTE_COURSE = "COURSE";
}
