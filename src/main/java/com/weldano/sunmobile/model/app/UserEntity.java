/*
 * Holds a user's profile, role flags, like counters, linked account responses and department and
 * post lists as plain fields with getters and setters. Only getNickName adds logic: it falls back
 * to userName when nickName is null. Every other getter returns exactly what was set. The class
 * implements Serializable, so any non-null referenced object, including the response objects and
 * the list contents, must also be Serializable for a whole instance to serialize.
 */
package com.weldano.sunmobile.model.app;

import com.weldano.sunmobile.model.api.LiveQcAccountApiResponse;
import com.weldano.sunmobile.model.api.PayAccountApiResponse;
import com.weldano.sunmobile.model.app.mine.MineDepartEntity;
import com.weldano.sunmobile.model.app.mine.MinePostEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户实体
 */
public class UserEntity implements Serializable {

    private String loginName;
    private String nickName;
    /**
     * The role fields are ints rather than booleans. This class attaches no meaning to their
     * values and returns them exactly as set.
     */
    private int rolesAnnouncer;
    private int rolesAudience;
    private int rolesBacoff;
    private String service;
    private int rolesSuperAnnouncer;
    /**
     * Also an int, defaulting to 0 until set, with no range check.
     */
    private int securityQuestionSetStatus;
    private String sex;
    private String sign;

    private String bgImg;//个人中心头部背景图
    private int attentionStatus;//关注状态(个人中心)
    /**
     * alreadyZan and zanTotal are independent ints, so setting one does not change the other.
     * Callers must keep them consistent.
     */
    private int alreadyZan;
    private int zanTotal;
    /**
     * code is stored with the profile data but is otherwise unrelated to it, and it defaults to 0
     * when not set.
     */
    private int code;
    /**
     * live and payAccount hold API response objects directly, so this entity carries whatever
     * those types contain, and both are null until set.
     */
    private LiveQcAccountApiResponse live;
    private PayAccountApiResponse payAccount;
    private String userAccount;
    private int userId;
    private String userImg;
    private String userName;
    /**
     * The setters keep the caller's list itself and the getters return that same list, so a change
     * made through either reference is seen by both. Both lists are null until set.
     */
    private List<MineDepartEntity> userDepartList;
    private List<MinePostEntity> userPostList;

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public String getBgImg() {
        return bgImg;
    }

    public int getCode() {
        return code;
    }

    public LiveQcAccountApiResponse getLive() {
        return live;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Returns userName, the same value as getUserName, since there is no separate name field.
     */
    public String getName() {
        return userName;
    }

    /**
     * Falls back to userName only when nickName is null. An empty nickName "" is returned as is,
     * and if both are null the result is null.
     */
    public String getNickName() {
        return nickName ==null? userName:nickName;
    }

    public PayAccountApiResponse getPayAccount() {
        return payAccount;
    }

    public int getRolesAnnouncer() {
        return rolesAnnouncer;
    }

    public int getRolesAudience() {
        return rolesAudience;
    }

    public int getRolesBacoff() {
        return rolesBacoff;
    }

    public int getRolesSuperAnnouncer() {
        return rolesSuperAnnouncer;
    }

    public int getSecurityQuestionSetStatus() {
        return securityQuestionSetStatus;
    }

    public String getService() {
        return service;
    }

    public String getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public List<MineDepartEntity> getUserDepartList() {
        return userDepartList;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public List<MinePostEntity> getUserPostList() {
        return userPostList;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setAlreadyZan(int alreadyZan) {
        this.alreadyZan = alreadyZan;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLive(LiveQcAccountApiResponse live) {
        this.live = live;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPayAccount(PayAccountApiResponse payAccount) {
        this.payAccount = payAccount;
    }

    public void setRolesAnnouncer(int rolesAnnouncer) {
        this.rolesAnnouncer = rolesAnnouncer;
    }

    public void setRolesAudience(int rolesAudience) {
        this.rolesAudience = rolesAudience;
    }

    public void setRolesBacoff(int rolesBacoff) {
        this.rolesBacoff = rolesBacoff;
    }

    public void setRolesSuperAnnouncer(int rolesSuperAnnouncer) {
        this.rolesSuperAnnouncer = rolesSuperAnnouncer;
    }

    public void setSecurityQuestionSetStatus(int securityQuestionSetStatus) {
        this.securityQuestionSetStatus = securityQuestionSetStatus;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserDepartList(List<MineDepartEntity> userDepartList) {
        this.userDepartList = userDepartList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPostList(List<MinePostEntity> userPostList) {
        this.userPostList = userPostList;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}
