/*
 * Holds a user's profile after an update: id, login name, avatar, sex, nickname, background image,
 * signature and like total. Several accessors use names that differ from their fields, so the
 * getter name alone does not tell which field it reads.
 */
package com.weldano.sunmobile.model.api;

public class UpdateUserInfoApiResponse extends ApiResponse{
    private int userId;    //Id
    private String loginName; //logn名字
    private String userImg;      //头像地址
    private String sex; //性别
    private String nickName; //昵称
    private String bgImg;  //背景地址
    private String sign; //个性签名
    private int zanTotal; //用户点赞总量

    /**
     * getBackgroundimg and setBackgroundimg read and write bgImg.
     */
    public String getBackgroundimg() {
        return bgImg;
    }

    /**
     * getId and setId map to userId, which reads 0 until set.
     */
    public int getId() {
        return userId;
    }

    /**
     * getImg and setImg map to userImg.
     */
    public String getImg() {
        return userImg;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * getName and getNickName both return nickName, and setNickName is the one setter that writes
     * it.
     */
    public String getName() {
        return nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setBackgroundimg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setId(int userId) {
        this.userId = userId;
    }

    public void setImg(String userImg) {
        this.userImg = userImg;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}
