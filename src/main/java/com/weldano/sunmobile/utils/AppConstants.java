/*
 * Keeps app-wide state in mutable static fields: the logged-in user, the selected project, the
 * user's project list with a flag for reordering not yet sent to the server, the Wi-Fi-only
 * download choice and the cart count. It also holds the string keys that screens use for extras.
 * This state lasts only as long as the process, and every screen reads and writes the same fields.
 */
package com.weldano.sunmobile.utils;

import com.weldano.sunmobile.model.app.ProjectEntity;
import com.weldano.sunmobile.model.app.UserEntity;

import java.util.ArrayList;

/**
 * 说明：全局状态（当前用户、当前项目等）与 Intent / Bundle 传参键名
 */
public class AppConstants {

    // ==================== 全局状态 ====================
    /** 当前登录用户 */
    public static UserEntity loginUserEntity;
    /** 当前选中的项目 */
    public static ProjectEntity selectProjectEntity;
    /** 用户的项目列表（项目管理页可拖动排序） */
    public static ArrayList<ProjectEntity> projectEntityList = new ArrayList<>();
    /** 项目排序是否被修改过（需要同步到服务器） */
    public static boolean isProjectChanged = false;
    /** 仅在 WiFi 下下载（与设置 SP_SETTING_WIFI 的默认值一致） */
    public static boolean isWifiUseDownload = true;
    /** 购物车商品数量 */
    public static int MALL_GOODS_CAR_NUM = 0;

    // ==================== 页面传参键名 ====================
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    /**
     * Each key's value is its own name, so a sender and receiver match only by using the same
     * constant. For example, ViewUtils puts the collection id under ACTIVITY_ID when it opens the
     * tag screen.
     */
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String ACTIVITY_TITLE = "ACTIVITY_TITLE";
    public static final String ACTIVITY_CONTENT = "ACTIVITY_CONTENT";
    public static final String ACTIVITY_IS_NET = "ACTIVITY_IS_NET";
    public static final String ACTIVITY_ET_HINT = "ACTIVITY_ET_HINT";
    public static final String ACTIVITY_ET_CONTENT = "ACTIVITY_ET_CONTENT";
    public static final String ACTIVITY_FILE_NAME = "ACTIVITY_FILE_NAME";

    // ==================== 课程列表 ====================
    /** 课程列表类型的参数键 */
    public static final String INTENT_STUDY_COURSETYPE = "INTENT_STUDY_COURSETYPE";
    /** 课程类型：最新 */
    public static final String INTENT_STUDY_READ = "INTENT_STUDY_READ";
    /** 课程类型：最热 */
    public static final String INTENT_STUDY_REQUIRED = "INTENT_STUDY_REQUIRED";
    /** 课程类型：推荐 */
    public static final String INTENT_STUDY_RECOMMED = "INTENT_STUDY_RECOMMED";
    /** 课程类型：搜索 */
    public static final String INTENT_STUDY_SEARCH = "INTENT_STUDY_SEARCH";
    /** 搜索内容的参数键 */
    public static final String INTENT_STUDY_SEARCHCONTENT = "INTENT_STUDY_SEARCHCONTENT";
    /** 是否全平台搜索的参数键 */
    public static final String INTENT_STUDY_SEARCHALL = "INTENT_STUDY_SEARCHALL";
    /** 课程目录的参数键 */
    public static final String INTENT_STUDY_CATALOGID = "INTENT_STUDY_CATALOGID";
}
