package com.weldano.sunmobile.photopicker;

import android.app.Activity;
import android.content.Intent;

/**
 * 图片选择入口：PhotoPicker.builder().setPhotoCount(9).setShowCamera(false).setPreviewEnabled(false).start(activity)。
 * 打开 PhotoPickerActivity，结果以请求码 REQUEST_CODE 返回，选中的本地路径在 KEY_SELECTED_PHOTOS 中（ArrayList<String>）
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int photoCount = 9;
        private boolean showCamera = true;
        private boolean previewEnabled = true;

        /** 最多可选张数 */
        public Builder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /** 是否在第一格提供拍照 */
        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        /** 点击图片时是否先大图预览（否则点击即选中） */
        public Builder setPreviewEnabled(boolean previewEnabled) {
            this.previewEnabled = previewEnabled;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            intent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
