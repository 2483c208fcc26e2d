/*
 * Scans a QR code with the old Camera API. The preview starts once both the camera, opened in
 * onResume, and the drawing surface exist, in whichever order they arrive. A one-shot callback
 * hands over a single frame, which is decoded on the spot and re-armed if nothing is found. The
 * first result is returned as "result" with RESULT_OK; missing permission or camera failure shows
 * a message and returns RESULT_CANCELED.
 */
package com.weldano.sunmobile.zxing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.weldano.sunmobile.utils.PermissionHelper;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码扫描：用相机（android.hardware.Camera）取景，逐帧用 ZXing 识别预览画面（NV21）中的二维码，
 * 识别到后以 "result" 返回文字并关闭；没有相机或没有相机权限时提示并以 RESULT_CANCELED 返回。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One reader is used for every frame, with its hints set once in onCreate.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private Camera mCamera;
    /**
     * Non-null only while the surface exists; together with mCamera it decides when preview may
     * start.
     */
    private SurfaceHolder mHolder;
    private int mPreviewWidth;
    private int mPreviewHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        setContentView(surfaceView);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!PermissionHelper.checkPermission(this, Manifest.permission.CAMERA)) {
            cancel("没有相机权限，无法扫描二维码");
            return;
        }
        try {
            // Camera.open returns null when there is no back-facing camera and throws when the
            // camera cannot be opened, so both cases end in the same message.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            cancel("无法打开相机");
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(parameters);
        }
        // Read after the parameters are applied so decode uses the frame size the camera will
        // actually deliver.
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        mPreviewWidth = size.width;
        mPreviewHeight = size.height;
        // 竖屏显示（后置摄像头的画面通常横置 90 度）；识别二维码与方向无关，帧数据不用旋转
        mCamera.setDisplayOrientation(90);
        // Armed before preview starts so the first frame is already caught.
        mCamera.setOneShotPreviewCallback(this);
        if (mHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause and opened again in onResume.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so a camera opened later waits for surfaceCreated before starting the preview.
        mHolder = null;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            cancel("无法打开相机");
        }
    }

    /**
     * 每次只取一帧，识别不到再取下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A frame that arrives after the camera was released is ignored.
        if (mCamera == null) {
            return;
        }
        String text = decode(data);
        if (text == null) {
            // Asks for the next frame, so frames are decoded one at a time and never queue up.
            mCamera.setOneShotPreviewCallback(this);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        releaseCamera();
        finish();
    }

    /**
     * 识别一帧 NV21 数据（前 width*height 字节是亮度）中的二维码，识别不到返回 null
     */
    private String decode(byte[] data) {
        // The luminance plane alone needs width*height bytes, for example 307200 bytes for a
        // 640x480 preview; shorter buffers count as no result.
        if (data == null || data.length < mPreviewWidth * mPreviewHeight) {
            return null;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, mPreviewWidth, mPreviewHeight,
                0, 0, mPreviewWidth, mPreviewHeight, false);
        try {
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reader is reset after every attempt, found or not, so no state carries over to
            // the next frame.
            mReader.reset();
        }
    }

    private void cancel(String msg) {
        ToastUtil.showToast(this, msg);
        releaseCamera();
        setResult(RESULT_CANCELED);
        finish();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is removed before stopping and releasing, so no further frame reaches
            // onPreviewFrame.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
