package com.weldano.sunmobile.utils.widget.swipemenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One button of a swipe menu: title, text size (sp) and colour, width (px) and background.
 */
public class SwipeMenuItem {
    private final Context mContext;
    private String mTitle;
    private int mTitleSize = 17;
    private int mTitleColor = Color.WHITE;
    private int mWidth;
    private int mBackgroundRes;
    private Drawable mBackground;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleSize(int sp) {
        mTitleSize = sp;
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    /**
     * Background from a drawable resource; a drawable given to SwipeMenu.addMenuItem replaces it.
     */
    public void setBackground(int resId) {
        mBackgroundRes = resId;
        mBackground = null;
    }

    void setBackground(Drawable background) {
        mBackground = background;
    }

    /**
     * Builds the button view; the menu row gives it its click listener.
     */
    TextView createView() {
        TextView view = new TextView(mContext);
        view.setText(mTitle);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSize);
        view.setTextColor(mTitleColor);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        if (mBackground != null) {
            view.setBackground(mBackground);
        } else if (mBackgroundRes != 0) {
            view.setBackgroundResource(mBackgroundRes);
        }
        return view;
    }
}
