// Stand-in for the android-pdf-viewer library, which no registry here serves and whose renderer is
// native code. It opens the asset, counts its pages with PDFBox and reports the page shown; it draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private int pageCount;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    /** Stands in for a swipe: shows the page, kept within the document. */
    public void jumpTo(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        onPageChangeListener.onPageChanged(page, pageCount);
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * These options ignore their argument and return the same configurator, while the library
         * applies each one to the view.
         */
        public Configurator enableSwipe(boolean enableSwipe) { return this; }
        public Configurator swipeHorizontal(boolean swipeHorizontal) { return this; }
        public Configurator enableDoubletap(boolean enableDoubletap) { return this; }
        public Configurator defaultPage(int defaultPage) { this.defaultPage = defaultPage; return this; }
        public Configurator onDraw(Object onDrawListener) { return this; }
        public Configurator onLoad(OnLoadCompleteListener listener) { onLoadCompleteListener = listener; return this; }
        public Configurator onPageChange(OnPageChangeListener listener) { PDFView.this.onPageChangeListener = listener; return this; }
        public Configurator onPageScroll(Object onPageScrollListener) { return this; }
        public Configurator onError(OnErrorListener listener) { onErrorListener = listener; return this; }
        public Configurator enableAnnotationRendering(boolean annotationRendering) { return this; }
        public Configurator password(String password) { return this; }
        public Configurator scrollHandle(Object scrollHandle) { return this; }

        /**
         * Loads synchronously here, reporting the page count and then the default page before load
         * returns; the library decodes in the background and calls the listeners later.
         */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName); PDDocument document = PDDocument.load(in)) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                onErrorListener.onError(e);
                return;
            }
            onLoadCompleteListener.loadComplete(pageCount);
            jumpTo(defaultPage);
        }
    }
}
