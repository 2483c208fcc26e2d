/*
 * refreshCode builds a new four-character string and asks for a redraw. onDraw paints a grey
 * background, one character per equal-width cell, then four noise lines, sizing everything from
 * the view's current width and height.
 */
package com.weldano.sunmobile.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

/**
 * 图形验证码：draws a random 4-character code, each character tilted and coloured, over a few
 * noise lines. refreshCode draws a new one; getvCode returns the code shown.
 */
public class VerificationCodeView extends View {
    /**
     * 可用字符，去掉了易混淆的 0 O 1 I l
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ";
    private static final int CODE_LENGTH = 4;
    private static final int LINE_COUNT = 4;

    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCode = "";

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        mPaint.setFakeBoldText(true);
        // Calling refreshCode here means getvCode already returns a four-character code before the
        // first draw.
        refreshCode();
    }

    /**
     * 生成新的验证码并重绘
     */
    public void refreshCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS.charAt(mRandom.nextInt(CHARS.length())));
        }
        mCode = sb.toString();
        invalidate();
    }

    /**
     * 当前显示的验证码
     */
    public String getvCode() {
        return mCode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 100dp by 40dp, which is 200 by 80 pixels at density 2; resolveSize lets an
        // exact or smaller parent size win.
        setMeasuredDimension(resolveSize((int) (100 * density), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        // 同一个验证码每次重绘的样子相同
        Random random = new Random(mCode.hashCode());
        float cellWidth = w / (float) CODE_LENGTH;
        float baseline = h / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < mCode.length(); i++) {
            mPaint.setColor(randomDarkColor(random));
            // Starts each character a quarter of the way into its cell: at 200px wide the cells
            // are 50px, and character 2 starts at 112.5.
            float x = cellWidth * i + cellWidth / 4;
            canvas.save();
            // Tilts by -20 to +20 degrees around a point a quarter cell past the start; save and
            // restore keep the tilt off the next character and off the lines.
            canvas.rotate(random.nextInt(41) - 20, x + cellWidth / 4, h / 2f);
            canvas.drawText(String.valueOf(mCode.charAt(i)), x, baseline, mPaint);
            canvas.restore();
        }
        mPaint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            mPaint.setColor(randomDarkColor(random));
            // nextInt(w + 1) yields 0..w, so line ends may land on the right or bottom edge.
            canvas.drawLine(random.nextInt(w + 1), random.nextInt(h + 1), random.nextInt(w + 1), random.nextInt(h + 1), mPaint);
        }
    }

    private int randomDarkColor(Random random) {
        // Each channel stays below 160 of 255, so every stroke is darker than the 0xEE grey
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
