/*
 * Builder collects the preview options, and start packs them into an Intent and opens
 * PhotoPagerActivity for a result. The EXTRA_ keys are package-private so that PhotoPagerActivity
 * can read the values back under the same names. Until a setter changes them, photos is null, the
 * first item is 0, the delete button is shown and rotate is hidden.
 */
package com.weldano.sunmobile.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 大图预览入口：PhotoPreview.builder().setPhotos(list).setCurrentItem(0).setShowDeleteButton(false).start(activity)。
 * 打开 PhotoPagerActivity；返回时（RESULT_OK）把剩下的图片放在 PhotoPicker.KEY_SELECTED_PHOTOS 中
 */
public class PhotoPreview {
    /**
     * start(Activity) uses this code, so callers match it in onActivityResult unless they pass
     * their own.
     */
    public static final int REQUEST_CODE = 666;

    /**
     * PhotoPagerActivity reads the extras by these keys, so a key renamed here must be renamed
     * there too.
     */
    static final String EXTRA_PHOTOS = "PHOTOS";
    static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";
    static final String EXTRA_SHOW_DELETE = "SHOW_DELETE";
    static final String EXTRA_SHOW_ROTATE = "SHOW_ROTATE";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private ArrayList<String> photos;
        private int currentItem;
        /**
         * The delete button defaults to true, unlike showRotate, which defaults to false.
         */
        private boolean showDeleteButton = true;
        private boolean showRotate;

        /** 图片地址：本地路径、http 地址或 resources/ 开头的服务器路径 */
        public Builder setPhotos(ArrayList<String> photos) {
            // The list is stored as given and is not copied here.
            this.photos = photos;
            return this;
        }

        /** 先显示第几张（从 0 开始） */
        public Builder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        /** 是否显示删除按钮，默认显示 */
        public Builder setShowDeleteButton(boolean showDeleteButton) {
            this.showDeleteButton = showDeleteButton;
            return this;
        }

        /** 是否显示旋转按钮，默认不显示 */
        public Builder setShowRotate(boolean showRotate) {
            this.showRotate = showRotate;
            return this;
        }

        public void start(Activity activity) {
            // Same as start(activity, 666).
            start(activity, REQUEST_CODE);
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPagerActivity.class);
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            intent.putExtra(EXTRA_SHOW_DELETE, showDeleteButton);
            intent.putExtra(EXTRA_SHOW_ROTATE, showRotate);
            // The result is delivered to the given activity's onActivityResult with this
            // requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
