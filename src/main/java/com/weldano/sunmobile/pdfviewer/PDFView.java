/*
 * Displays a local PDF as a vertical column of ImageViews inside a ScrollView, one per page, sized
 * to the view's width. load reads the page count from the raw file, then tries PdfRenderer; when
 * that opens, its page count and page sizes win. Scrolling calls updateCurrentPage, which picks
 * the page under the middle of the viewport and hands it to showPage. showPage renders that page
 * and its neighbours, frees other bitmaps and updates the handle and listener. recycle undoes all
 * of this on each load and on detach.
 */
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
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * PDF 阅读控件：页数从文件本身读出，各页竖直排列在滚动视图中；系统的 PdfRenderer 能打开文件时
 * 用它把各页画成图片，打不开时各页是空白占位（页数、翻页回调照常）。
 * 只保留当前页及前后各一页的图片；滚动时回调当前页，并由 DefaultScrollHandle 显示页码。
 * 用法：fromFile(file).defaultPage(0).onPageChange(l).onLoad(l).scrollHandle(h).load()
 */
public class PDFView extends FrameLayout {
    private final ScrollView mScrollView;
    private final LinearLayout mPagesLayout;

    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer mRenderer;
    /**
     * Indexed by page. A slot is non-null only while that page lies within one page of the current
     * page, and the length equals mPageCount after a load.
     */
    private Bitmap[] mBitmaps = new Bitmap[0];
    private int mPageCount;
    /**
     * -1 while no document is shown; showPage sets it.
     */
    private int mCurrentPage = -1;

    private boolean mAnnotationRendering;
    private OnPageChangeListener mPageChangeListener;
    private DefaultScrollHandle mScrollHandle;
    /**
     * Registered on attach and removed on detach. It fires for scrolls anywhere in the window's
     * view tree, so updateCurrentPage works from mScrollView's own position.
     */
    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;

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
        mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                updateCurrentPage();
            }
        };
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
        // Clears any earlier document and its page views first, so load can be called again on the
        // same view.
        recycle();
        mAnnotationRendering = config.annotationRendering;
        mPageChangeListener = config.pageChangeListener;
        // The previous handle comes off the view here; the new one is added only after the pages
        // exist.
        if (mScrollHandle != null) {
            removeView(mScrollHandle);
        }
        mScrollHandle = config.scrollHandle;
        // The count from the file stands in when PdfRenderer cannot open the file or reports no
        // pages.
        mPageCount = readPageCount(config.file);
        try {
            mFileDescriptor = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mFileDescriptor);
            if (mRenderer.getPageCount() > 0) {
                mPageCount = mRenderer.getPageCount();
            } else {
                closeRenderer();
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // 本机无法绘制（或文件损坏）：按文件里读出的页数显示空白页
            MyLog.e(e);
            closeRenderer();
        }
        // With no pages, nothing is laid out, the handle is not added and onLoad is not called.
        if (mPageCount == 0) {
            return;
        }
        mBitmaps = new Bitmap[mPageCount];
        int width = getPageWidth();
        for (int i = 0; i < mPageCount; i++) {
            // 没有 PdfRenderer 时不知道页面尺寸，按 A4 的比例占位
            int height = width * 297 / 210;
            if (mRenderer != null) {
                PdfRenderer.Page page = mRenderer.openPage(i);
                // Keeps the page's own aspect ratio at the view width; Math.max guards against a
                // zero page width.
                height = width * page.getHeight() / Math.max(1, page.getWidth());
                page.close();
            }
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
        // onLoad fires before showPage, so the listener hears the count before the first
        // onPageChanged.
        if (config.loadCompleteListener != null) {
            config.loadCompleteListener.loadComplete(mPageCount);
        }
        // Clamps into 0..count-1: 10 on a 4-page file becomes 3, and a negative value becomes 0.
        final int defaultPage = Math.max(0, Math.min(config.defaultPage, mPageCount - 1));
        // The ImageViews already carry fixed sizes in their LayoutParams, so the default page and
        // its neighbours can render before layout.
        showPage(defaultPage);
        // 布局完成后再滚到默认页
        post(new Runnable() {
            @Override
            public void run() {
                // The child count is checked again because recycle may clear the pages before this
                // posted runnable runs.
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
        // Example: scrollY 3000 and a viewport 1600 high give a middle of 3800. With pages 1527
        // high and 2 px apart, the bottoms are 1527, 3056 and 4585, so page 2 is current.
        int middle = mScrollView.getScrollY() + mScrollView.getHeight() / 2;
        // If no page bottom lies below the middle, the last page is current.
        int page = count - 1;
        for (int i = 0; i < count; i++) {
            if (mPagesLayout.getChildAt(i).getBottom() > middle) {
                page = i;
                break;
            }
        }
        if (mScrollHandle != null) {
            // The fraction is scroll position over the scrollable range: 0 at the top and 1 at the
            // bottom. Content shorter than the viewport gives 0.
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
            // Only the current page and one page on each side keep bitmaps; for page 5 these are
            // pages 4, 5 and 6. Pages outside this window have their bitmaps removed from the view
            // and recycled.
            if (Math.abs(i - page) <= 1) {
                // Without a renderer the pages stay as blank white placeholders.
                if (mBitmaps[i] == null && mRenderer != null) {
                    mBitmaps[i] = renderPage(i, imageView.getLayoutParams().width,
                            imageView.getLayoutParams().height);
                    imageView.setImageBitmap(mBitmaps[i]);
                }
            } else if (mBitmaps[i] != null) {
                // The view drops its reference before recycle, so it never draws a recycled
                // bitmap.
                imageView.setImageBitmap(null);
                mBitmaps[i].recycle();
                mBitmaps[i] = null;
            }
        }
        if (mScrollHandle != null) {
            // The handle shows a 1-based number, while listeners get the 0-based index.
            mScrollHandle.setPageNum(page + 1);
        }
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChanged(page, mPageCount);
        }
    }

    private Bitmap renderPage(int index, int width, int height) {
        // The bitmap matches the placeholder size, with a height of at least 1 so createBitmap
        // does not fail.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        // Filled with white first, so any area the page does not paint shows white rather than
        // transparent.
        bitmap.eraseColor(Color.WHITE);
        PdfRenderer.Page page = mRenderer.openPage(index);
        // RenderParams exists only from API level 35; earlier systems use the older render call
        // without annotation flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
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
        // Before the first layout getWidth is 0, so the screen width is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(1, width);
    }

    /**
     * 关闭文件，释放各页图片
     */
    private void recycle() {
        // The scroll handle is not removed here; load does that before adding a new one.
        mPagesLayout.removeAllViews();
        for (Bitmap bitmap : mBitmaps) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        mBitmaps = new Bitmap[0];
        mPageCount = 0;
        mCurrentPage = -1;
        closeRenderer();
    }

    /**
     * Closes the renderer before its file descriptor and nulls both even if closing throws, so
     * later calls see no renderer.
     */
    private void closeRenderer() {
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

    /**
     * 从文件本身读页数：取各 /Type /Pages 对象里最大的 /Count（即根页树的页数）。
     * 页树在压缩的对象流里或文件读不出时返回 0
     */
    static int readPageCount(File file) {
        // The whole file is read into memory. Any read failure, including running out of memory,
        // returns 0.
        byte[] data;
        try {
            RandomAccessFile in = new RandomAccessFile(file, "r");
            try {
                data = new byte[(int) in.length()];
                in.readFully(data);
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            MyLog.e(e);
            return 0;
        }
        int count = 0;
        // Optional whitespace may follow each /Type. Only a name that is exactly /Pages counts, so
        // /Page and /PagesX are skipped.
        for (int i = indexOf(data, "/Type", 0); i >= 0; i = indexOf(data, "/Type", i + 1)) {
            int type = skipSpace(data, i + 5);
            if (!startsWith(data, "/Pages", type) || isRegular(data, type + 6)) {
                continue;
            }
            // 在该对象（"obj" 到 "endobj"）范围内找 /Count
            int start = lastIndexOf(data, "obj", i);
            // When no endobj follows, the search for /Count runs to the end of the file.
            int end = indexOf(data, "endobj", type);
            for (int c = indexOf(data, "/Count", Math.max(0, start)); c >= 0 && (end < 0 || c < end);
                 c = indexOf(data, "/Count", c + 1)) {
                int n = 0;
                // Reads the digits after /Count: "/Count 12" gives 12, and a non-digit right after
                // the whitespace gives 0.
                for (int d = skipSpace(data, c + 6); d < data.length && data[d] >= '0' && data[d] <= '9'; d++) {
                    n = n * 10 + (data[d] - '0');
                }
                // Keeping the maximum means child page-tree nodes, whose counts cover only part of
                // the document, never lower the result.
                count = Math.max(count, n);
            }
        }
        return count;
    }

    private static boolean startsWith(byte[] data, String s, int from) {
        if (from < 0 || from + s.length() > data.length) {
            return false;
        }
        for (int k = 0; k < s.length(); k++) {
            if (data[from + k] != s.charAt(k)) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(byte[] data, String s, int from) {
        for (int i = from; i <= data.length - s.length(); i++) {
            if (startsWith(data, s, i)) {
                return i;
            }
        }
        return -1;
    }

    private static int lastIndexOf(byte[] data, String s, int before) {
        // Starts so that a match ends just before the index before, so any match lies wholly in
        // front of it.
        for (int i = before - s.length(); i >= 0; i--) {
            if (startsWith(data, s, i)) {
                return i;
            }
        }
        return -1;
    }

    private static int skipSpace(byte[] data, int i) {
        while (i < data.length && (data[i] == ' ' || data[i] == '\r' || data[i] == '\n'
                || data[i] == '\t' || data[i] == '\f' || data[i] == 0)) {
            i++;
        }
        return i;
    }

    /** PDF 的普通字符（不是空白或分隔符），用来区分 /Pages 和 /PagesX 这类名字 */
    private static boolean isRegular(byte[] data, int i) {
        // Bytes above 0x7F are negative in Java, so they count as not regular.
        return i < data.length && data[i] > ' ' && "()<>[]{}/%".indexOf(data[i]) < 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        // Detaching closes the document and frees all bitmaps; a view that is attached again stays
        // empty until load is called again.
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
