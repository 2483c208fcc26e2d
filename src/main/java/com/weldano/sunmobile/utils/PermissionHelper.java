/*
 * Checks the storage and camera runtime permissions and requests the whole group when any one is
 * missing. The answer arrives in the activity's onRequestPermissionsResult, with request code 1
 * for storage and 2 for camera.
 */
package com.weldano.sunmobile.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 说明：运行时权限（存储、相机）检查与申请
 */
public class PermissionHelper {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int REQUEST_CAMERA = 2;

    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};

    /** 没有存储权限时申请 */
    public static void verifyStoragePermissions(Activity activity) {
        requestIfDenied(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
    }

    /** 没有相机权限时申请 */
    public static void verifyCameraPermissions(Activity activity) {
        requestIfDenied(activity, PERMISSIONS_CAMERA, REQUEST_CAMERA);
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static void requestIfDenied(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            // The first missing permission triggers a single request for the full array and then
            // stops, so the group is asked for once. If every permission is already granted,
            // nothing happens. The request is asynchronous, so this method returns before the user
            // answers.
            if (!checkPermission(activity, permission)) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
    }
}
