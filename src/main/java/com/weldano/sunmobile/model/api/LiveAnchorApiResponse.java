/*
 * Holds one presenter's profile as flat top-level fields: background image, description, image,
 * introduction, nickname, primary title and description, title, user id, user name and video type.
 * Each field is stored as given, and nothing is derived or validated here.
 */
package com.weldano.sunmobile.model.api;

public class LiveAnchorApiResponse extends ApiResponse {

    /**
     * backgroundImg : 背景图片地址
     * description :
     * img :
     * introduction : 主播简介
     * nickName : 昵称
     * primarydesc :
     * primarytitle :
     * title : 标题
     * userId : 17
     * userName : 用户名
     * videoType : 1
     */

    private String backgroundImg;
    /**
     * Empty in the field notes above, as are img, primarydesc and primarytitle. As Strings they
     * may hold an empty value or be null.
     */
    private String description;
    private String img;
    private String introduction;
    /**
     * Separate from userName below; the two are kept independently and never derived from each
     * other.
     */
    private String nickName;
    private String primarydesc;
    private String primarytitle;
    private String title;
    /**
     * Primitive int, so it is 0 when absent; the note gives 17 as an example.
     */
    private int userId;
    private String userName;
    /**
     * Int video type with no meaning assigned here. CurrentNeedLiveApiResponse rows carry an int
     * field with the same name.
     */
    private int videoType;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPrimarydesc() {
        return primarydesc;
    }

    public String getPrimarytitle() {
        return primarytitle;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPrimarydesc(String primarydesc) {
        this.primarydesc = primarydesc;
    }

    public void setPrimarytitle(String primarytitle) {
        this.primarytitle = primarytitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
