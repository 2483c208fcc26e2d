package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：项目切换菜单打开，通知项目管理页重新加载项目列表
 */
public class StudyInfoViewMsgEvent {
}
