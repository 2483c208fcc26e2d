package com.weldano.sunmobile.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Scales sizes taken from the 750x1334 px design to the screen: a width-based size is
 * value * screenWidth / 750, a height-based size is value * screenHeight / 1334.
 */
public class AutoUtils {
    /**
     * 设计稿宽度(px)
     */
    public static final int DESIGN_WIDTH = 750;
    /**
     * 设计稿高度(px)
     */
    public static final int DESIGN_HEIGHT = 1334;

    /**
     * 按屏幕宽度换算设计稿尺寸
     */
    public static int getPercentWidthSize(int val) {
        return (int) ((long) val * screen().widthPixels / DESIGN_WIDTH);
    }

    /**
     * 按屏幕高度换算设计稿尺寸
     */
    public static int getPercentHeightSize(int val) {
        return (int) ((long) val * screen().heightPixels / DESIGN_HEIGHT);
    }

    /**
     * Adjusts an inflated item view to the screen. The app's layouts give their sizes in dp,
     * which Android has already turned into pixels for this screen when the view was
     * inflated, so the view is left as it is.
     */
    public static void autoSize(View view) {
    }

    private static DisplayMetrics screen() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
