/*
 * Custom-drawn toggle built on CompoundButton's checked state. Taps toggle it through the
 * inherited click handling. onMeasure asks for 50×30 dp unless the parent's specs decide
 * otherwise, and onDraw reads isChecked to pick the track colour and the side the knob sits on.
 */
package com.weldano.sunmobile.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.weldano.sunmobile.utils.ColorArgbConstants;

/**
 * 开关按钮：a rounded track (green when on, grey when off) with a white knob at the matching end.
 * A tap toggles it and tells the OnCheckedChangeListener, as any CompoundButton does.
 */
public class SwitchButton extends CompoundButton {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without clickable, taps would not reach the inherited performClick that flips the
        // checked state.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an EXACTLY spec and caps at an AT_MOST limit; at density 2 the wanted
        // size is 100×60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // A corner radius of half the height makes both track ends full semicircles.
        float radius = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setColor(isChecked() ? ColorArgbConstants.COLOR_46BC62 : ColorArgbConstants.COLOR_E5E5E5);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The gap between knob and track edge: at h = 60 the inset is 4 px, so the knob radius is
        // 26.
        float inset = h / 15;
        mPaint.setColor(Color.WHITE);
        // The knob centre sits one radius in from the left (off) or right (on) end, matching the
        // track's rounded ends.
        canvas.drawCircle(isChecked() ? w - radius : radius, radius, radius - inset, mPaint);
    }
}
