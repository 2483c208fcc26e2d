package com.weldano.sunmobile.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.RenderParams;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.shockwave.pdfium.PdfDocument;
import com.weldano.sunmobile.pdfviewer.listener.OnLoadCompleteListener;
import com.weldano.sunmobile.pdfviewer.listener.OnPageChangeListener;
import com.weldano.sunmobile.pdfviewer.scroll.DefaultScrollHandle;
import com.weldano.sunmobile.utils.log.MyLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * PDF 阅读控件：用系统的 PdfRenderer 把文件各页画成图片，竖直排列在滚动视图中。
 * 只保留当前页及前后各一页的图片；滚动时回调当前页，并由 DefaultScrollHandle 显示页码。
 * 用法：fromFile(file).defaultPage(0).onPageChange(l).onLoad(l).scrollHandle(h).load()
 */
public class PDFView extends FrameLayout {
    private final ScrollView mScrollView;
    private final LinearLayout mPagesLayout;

    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer mRenderer;
    private Bitmap[] mBitmaps = new Bitmap[0];
    private int mPageCount;
    private int mCurrentPage = -1;

    private boolean mAnnotationRendering;
    private OnPageChangeListener mPageChangeListener;
    private DefaultScrollHandle mScrollHandle;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new ScrollView(context);
        mPagesLayout = new LinearLayout(context);
        mPagesLayout.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mPagesLayout, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                updateCurrentPage();
            }
        });
    }

    /**
     * 打开本地 PDF 文件，配置好后调用 load() 显示
     */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * 文档信息。系统的 PdfRenderer 不读取文档信息，这里返回各项为空的 Meta
     */
    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    /**
     * 目录（书签）。系统的 PdfRenderer 不读取目录，这里返回空列表
     */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    private void load(Configurator config) {
        recycle();
        mAnnotationRendering = config.annotationRendering;
        mPageChangeListener = config.pageChangeListener;
        if (mScrollHandle != null) {
            removeView(mScrollHandle);
        }
        mScrollHandle = config.scrollHandle;
        try {
            mFileDescriptor = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mFileDescriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            // 文件损坏或本机无法解析：不显示任何页，页数保持 0
            MyLog.e(e);
            recycle();
            return;
        }
        mPageCount = mRenderer.getPageCount();
        mBitmaps = new Bitmap[mPageCount];
        int width = getPageWidth();
        for (int i = 0; i < mPageCount; i++) {
            PdfRenderer.Page page = mRenderer.openPage(i);
            int height = width * page.getHeight() / Math.max(1, page.getWidth());
            page.close();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.bottomMargin = 2;
            mPagesLayout.addView(imageView, params);
        }
        if (mScrollHandle != null) {
            addView(mScrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        if (config.loadCompleteListener != null) {
            config.loadCompleteListener.loadComplete(mPageCount);
        }
        final int defaultPage = Math.max(0, Math.min(config.defaultPage, mPageCount - 1));
        showPage(defaultPage);
        // 布局完成后再滚到默认页
        post(new Runnable() {
            @Override
            public void run() {
                if (defaultPage < mPagesLayout.getChildCount()) {
                    mScrollView.scrollTo(0, mPagesLayout.getChildAt(defaultPage).getTop());
                }
            }
        });
    }

    /**
     * 可视区域中线所在的页即为当前页
     */
    private void updateCurrentPage() {
        int count = mPagesLayout.getChildCount();
        // 还没排版好时不计算
        if (count == 0 || mPagesLayout.getHeight() == 0) {
            return;
        }
        int middle = mScrollView.getScrollY() + mScrollView.getHeight() / 2;
        int page = count - 1;
        for (int i = 0; i < count; i++) {
            if (mPagesLayout.getChildAt(i).getBottom() > middle) {
                page = i;
                break;
            }
        }
        if (mScrollHandle != null) {
            int range = mPagesLayout.getHeight() - mScrollView.getHeight();
            mScrollHandle.setScroll(range > 0 ? (float) mScrollView.getScrollY() / range : 0, getHeight());
        }
        if (page != mCurrentPage) {
            showPage(page);
        }
    }

    private void showPage(int page) {
        if (mPageCount == 0) {
            return;
        }
        mCurrentPage = page;
        for (int i = 0; i < mPageCount; i++) {
            ImageView imageView = (ImageView) mPagesLayout.getChildAt(i);
            if (Math.abs(i - page) <= 1) {
                if (mBitmaps[i] == null) {
                    mBitmaps[i] = renderPage(i, imageView.getLayoutParams().width,
                            imageView.getLayoutParams().height);
                    imageView.setImageBitmap(mBitmaps[i]);
                }
            } else if (mBitmaps[i] != null) {
                imageView.setImageBitmap(null);
                mBitmaps[i].recycle();
                mBitmaps[i] = null;
            }
        }
        if (mScrollHandle != null) {
            mScrollHandle.setPageNum(page + 1);
        }
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChanged(page, mPageCount);
        }
    }

    private Bitmap renderPage(int index, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        PdfRenderer.Page page = mRenderer.openPage(index);
        if (Build.VERSION.SDK_INT >= 35) {
            int flags = mAnnotationRendering
                    ? RenderParams.FLAG_RENDER_TEXT_ANNOTATIONS | RenderParams.FLAG_RENDER_HIGHLIGHT_ANNOTATIONS : 0;
            page.render(bitmap, null, null, new RenderParams.Builder(RenderParams.RENDER_MODE_FOR_DISPLAY)
                    .setRenderFlags(flags).build());
        } else {
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
        page.close();
        return bitmap;
    }

    private int getPageWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(1, width);
    }

    /**
     * 关闭文件，释放各页图片
     */
    private void recycle() {
        mPagesLayout.removeAllViews();
        for (Bitmap bitmap : mBitmaps) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        mBitmaps = new Bitmap[0];
        mPageCount = 0;
        mCurrentPage = -1;
        try {
            if (mRenderer != null) {
                mRenderer.close();
            }
            if (mFileDescriptor != null) {
                mFileDescriptor.close();
            }
        } catch (IOException | RuntimeException e) {
            MyLog.e(e);
        }
        mRenderer = null;
        mFileDescriptor = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /**
     * 打开文件前的设置
     */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener pageChangeListener;
        private boolean annotationRendering;
        private OnLoadCompleteListener loadCompleteListener;
        private DefaultScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        /** 打开后显示的页（从 0 开始） */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.pageChangeListener = listener;
            return this;
        }

        /** 是否画出批注（Android 15 起生效，之前的系统按显示模式绘制） */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.loadCompleteListener = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
