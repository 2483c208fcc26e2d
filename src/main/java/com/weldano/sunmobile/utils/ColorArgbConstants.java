/*
 * Holds colours as ARGB ints with alpha FF (fully opaque), ready for setters such as setTextColor.
 * For example, 0xFF2D96FB is alpha FF, red 2D, green 96, blue FB.
 */
package com.weldano.sunmobile.utils;

/**
 * 说明：代码中直接使用的颜色值（ARGB）
 */
public class ColorArgbConstants {
    public static final int COLOR_2D96FB = 0xFF2D96FB;
    public static final int COLOR_323232 = 0xFF323232;
    public static final int COLOR_46BC62 = 0xFF46BC62;
    public static final int COLOR_666666 = 0xFF666666;
    public static final int COLOR_999999 = 0xFF999999;
    public static final int COLOR_C7C7CC = 0xFFC7C7CC;
    public static final int COLOR_E5E5E5 = 0xFFE5E5E5;
    public static final int COLOR_EE524D = 0xFFEE524D;
    public static final int COLOR_FF3B30 = 0xFFFF3B30;
}
