/*
 * Shows or hides the soft keyboard through InputMethodManager. Hiding needs a window token, which
 * comes from the given field or from the activity's focused view.
 */
package com.weldano.sunmobile.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 说明：软键盘打开 / 关闭
 * 调用方用了两种写法：closeKeyboard(Activity) 与 closeKeybord(EditText, Context)，两者都提供。
 */
public class KeyBoardUtils {

    /** 打开软键盘 */
    public static void openKeybord(EditText editText, Context context) {
        // Focus is requested first because the input method only shows for a focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** 关闭输入框的软键盘 */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags of 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** 关闭页面上的软键盘 */
    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view still supplies the activity window's token.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
