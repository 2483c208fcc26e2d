/*
 * Animates the right-side floating menu: a rotation for the toggle button and staggered slides for
 * the first three child buttons of a sub-menu. The show and hide animations share two static
 * offsets. They start as raw pixel defaults and are replaced by density-scaled values once
 * initOffset runs. Showing makes each button visible and slides it from a displaced point back to
 * its layout position. Hiding slides each button out to that point, makes it invisible when its
 * slide ends, and dismisses the popup.
 */
package com.weldano.sunmobile.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.weldano.sunmobile.R;

/**
 * 说明：右侧悬浮按钮动画类
 */
public class MenuRightAnimations {

    /**
     * Default pixel offsets, used until initOffset overwrites both with dimension-based values.
     */
    private static int xOffset = 15;

    private static int yOffset = -13;

    /**
     * 获取旋转动画
     *
     * @param fromDegrees
     * @param toDegrees
     * @param duration
     * @return
     */
    public static Animation getRotateAnimation(float fromDegrees, float toDegrees, int duration) {
        // Pivots at the view's centre. fillAfter holds the end angle after the animation, so a
        // toggle icon stays rotated.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    /**
     * 初始化屏幕dp值
     *
     * @param context
     */
    public static void initOffset(Context context) {
        // Example at density 2: the dimensions read 18, 226 and 140. That gives xOffset 18
        // and yOffset -(226 - 140) = -86.
        xOffset = (int) (context.getResources().getDimension(R.dimen.common_measure_9dp));
        yOffset = -((int) (context.getResources().getDimension(R.dimen.common_measure_113dp))
                - (int) (context.getResources().getDimension(R.dimen.common_measure_70dp)));
    }

    /**
     * 从错位到原位置的弹出动画
     *
     * @param subMenu
     * @param duration
     */
    public static void startAnimationsIn(ViewGroup subMenu, int duration) {
        // Only the first three children are animated. Each must be an ImageButton with margin
        // layout params, or the casts throw.
        for (int i = 0; i < 3; i++) {
            final ImageButton menuItem = (ImageButton) subMenu.getChildAt(i);
            menuItem.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) menuItem
                    .getLayoutParams();
            // The start displacement comes from the button's margins. rightMargin 100 with xOffset
            // 18 starts it 82 pixels to the right; bottomMargin 200 with yOffset -86 starts it 114
            // pixels down. It then slides to 0, 0.
            float x = (layoutParams.rightMargin - xOffset);
            float y = (layoutParams.bottomMargin + yOffset);
            TranslateAnimation transAnimation = new TranslateAnimation(x, 0, y, 0);
            transAnimation.setFillAfter(true);
            transAnimation.setDuration(duration);
            // Start delays are spread over 100 ms by child count: with three children, i 0, 1 and
            // 2 start after 0, 50 and 100 ms.
            transAnimation.setStartOffset((i * 100) / (subMenu.getChildCount() - 1));
            // The overshoot makes each button pass its resting place slightly and settle back.
            transAnimation.setInterpolator(new OvershootInterpolator(2f));
            menuItem.startAnimation(transAnimation);

        }
    }

    /**
     * 从原位置到错位的隐藏动画
     *
     * @param subMenu
     * @param duration
     */
    public static void startAnimationsOut(ViewGroup subMenu, int duration,
                                          final PopupWindow popupWindow) {
        for (int i = 0; i < 3; i++) {
            // Works in reverse of the show loop: each button moves from its place to the same
            // displaced point the show animation starts from.
            final ImageButton menuItem = (ImageButton) subMenu.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) menuItem
                    .getLayoutParams();
            float x = (layoutParams.rightMargin - xOffset);
            float y = (layoutParams.bottomMargin + yOffset);
            TranslateAnimation transAnimation = new TranslateAnimation(0, x, 0, y);
            transAnimation.setFillAfter(true);
            transAnimation.setDuration(duration);
            // Delays run in reverse order: with three children, i 0, 1 and 2 wait 150, 100 and 50
            // ms, so the last button leaves first.
            transAnimation.setStartOffset(((subMenu.getChildCount() - i) * 100)
                    / (subMenu.getChildCount() - 1));
            transAnimation.setInterpolator(new AnticipateInterpolator(2f));
            transAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides the button only once its slide finishes; fillAfter alone would leave
                    // it visible at the displaced point.
                    menuItem.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            menuItem.startAnimation(transAnimation);
            popupWindow.dismiss();
        }
    }

}
