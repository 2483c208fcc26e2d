/*
 * Drives a single SweetAlertDialog through its states. getProgressDialog builds it without showing
 * it, and every show method reuses that instance by changing its alert type, title and
 * cancelability, then showing it only if it is hidden. Progress states turn off cancelability, so
 * the back key cannot close a running load, while result states turn it on. Every method that
 * takes a dialog returns quietly when it is null.
 */
package com.weldano.sunmobile.utils.util;

import android.content.Context;

import com.weldano.sunmobile.utils.widget.sweetalert.SweetAlertDialog;

/**
 * 说明：页面共用的一个 SweetAlertDialog：加载中 / 成功 / 警告 / 错误 提示
 */
public class AlertUtil {

    /**
     * 创建（未显示的）加载对话框
     *
     * @param color 进度条颜色
     */
    public static SweetAlertDialog getProgressDialog(Context context, int color, String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText(message);
        dialog.getProgressHelper().setBarColor(color);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showProgressDialog(SweetAlertDialog dialog, int color, String message) {
        if (dialog == null) {
            return;
        }
        // The type is reset first because the same dialog may still be in a success, warning or
        // error state from an earlier call.
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(message);
        dialog.getProgressHelper().setBarColor(color);
        dialog.setCancelable(false);
        show(dialog);
    }

    public static void showSuccessDialog(SweetAlertDialog dialog, String message, String confirmText) {
        showResultDialog(dialog, SweetAlertDialog.SUCCESS_TYPE, message, confirmText);
    }

    public static void showWarningDialog(SweetAlertDialog dialog, String message, String confirmText) {
        showResultDialog(dialog, SweetAlertDialog.WARNING_TYPE, message, confirmText);
    }

    public static void showErrorDialog(SweetAlertDialog dialog, String message, String confirmText) {
        showResultDialog(dialog, SweetAlertDialog.ERROR_TYPE, message, confirmText);
    }

    public static void dismissDialog(SweetAlertDialog dialog) {
        // The isShowing check makes repeated calls harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void cancelDialog(SweetAlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // Unlike dismiss, cancel also fires any cancel listener set on the dialog.
            dialog.cancel();
        }
    }

    private static void showResultDialog(SweetAlertDialog dialog, int alertType, String message, String confirmText) {
        if (dialog == null) {
            return;
        }
        dialog.changeAlertType(alertType);
        // 确认按钮没有监听时点击即关闭对话框
        dialog.setTitleText(message)
                .setConfirmText(confirmText)
                .showCancelButton(false);
        // Result dialogs can be closed with the back key, unlike progress dialogs.
        dialog.setCancelable(true);
        show(dialog);
    }

    private static void show(SweetAlertDialog dialog) {
        // Switching the state of a visible dialog must not call show on it a second time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
