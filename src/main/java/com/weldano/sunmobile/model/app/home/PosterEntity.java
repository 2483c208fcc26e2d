/*
 * Banner row data: id, image, name, index number and url, each behind a plain getter and setter
 * with no checks.
 */
package com.weldano.sunmobile.model.app.home;

public class PosterEntity {

    private int bannerId;
    private String bannerImg;
    private String bannerName;
    /**
     * indexNumber is stored as given; this class does not sort by it or check for duplicates.
     */
    private int indexNumber;
    /**
     * url is a plain string, not parsed or checked.
     */
    private String url;

    public int getBannerId() {
        return bannerId;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerName() {
        return bannerName;
    }

    public int getIndexNumber() {
        return indexNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setIndexNumber(int indexNumber) {
        this.indexNumber = indexNumber;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
