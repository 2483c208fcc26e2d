/*
 * Carries a class name together with an entry that holds the class's QR code image, each behind a
 * plain getter and setter.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.train.TrainRQEntity;

/**
 * <p>Description:课程二维码 API Response</p>
 *
 */
public class TrainRQCodeApiResponse extends ApiResponse {
    private String className;
    /**
     * Accessed as getTwodimensiionimg and setTwodimensiionimg, with the name spelled the same way
     * as the field.
     */
    private TrainRQEntity twodimensiionimg;

    public String getClassName() {
        return className;
    }

    public TrainRQEntity getTwodimensiionimg() {
        return twodimensiionimg;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setTwodimensiionimg(TrainRQEntity twodimensiionimg) {
        this.twodimensiionimg = twodimensiionimg;
    }
}
