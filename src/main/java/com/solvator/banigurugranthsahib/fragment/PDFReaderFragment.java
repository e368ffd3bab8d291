/*
 * Shows one bundled PDF asset, chosen by the POSITION argument as an index into
 * CommonStateParams.bookArray, and lets the user bookmark the current page. onCreateView resolves
 * bookName, which onViewCreated needs in order to load "<name>.pdf" from the assets. The
 * page-change listener tracks pageNumber and dims the bookmark icon unless the page matches the
 * saved one. Clicking the icon saves pageNumber and makes the icon fully opaque.
 */
package com.solvator.banigurugranthsahib.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.solvator.banigurugranthsahib.R;
import com.solvator.banigurugranthsahib.db.BookMark;
import com.solvator.banigurugranthsahib.utils.CommonStateParams;

public class PDFReaderFragment extends Fragment implements View.OnClickListener {


    /**
     * Argument key for the book index; BookListFragment fills it with the tapped row's position.
     */
    public static final String POSITION = "POSITION";
    private PDFView pdfView;
    private ImageView ivBookmark;
    private String bookName;
    /**
     * Last page reported by the page-change listener; it stays 0 until the first callback arrives.
     */
    private int pageNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int position = getArguments().getInt(POSITION);
        bookName = CommonStateParams.bookArray[position];
        getActivity().setTitle(CommonStateParams.getTitleName(getActivity(),bookName));
        return inflater.inflate(R.layout.fragment_pdf_reader, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pdfView = view.findViewById(R.id.pdfView);
        ivBookmark = view.findViewById(R.id.ivBookmark);
        ivBookmark.setOnClickListener(this);
        // A stored bookmark of -1 means none was saved, so the document opens on page 0; otherwise
        // it opens on the saved page, for example page 12 for a bookmark of 12.
        pdfView
                .fromAsset(bookName+".pdf")
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(BookMark.getBookmark(bookName)==-1?0:BookMark.getBookmark(bookName))
                // allows to draw something on the current page, usually visible in the middle of the screen
                .onDraw(null)
                .onLoad(onLoadCompleteListener) // called after document is loaded and starts to be rendered
                .onPageChange(onPageChangeListener)
                .onPageScroll(null)
                .onError(onErrorListener)
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(null)
                .load();
    }
    OnLoadCompleteListener onLoadCompleteListener = new OnLoadCompleteListener() {
        @Override
        public void loadComplete(int nbPages) {
        }
    };

    OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageChanged(int page, int pageCount) {
            pageNumber=page;
            // Reads the stored bookmark on every page change, so the icon has alpha 1 only on the
            // saved page and 0.4 on any other page.
            if (page==BookMark.getBookmark(bookName)){
                ivBookmark.setAlpha(1f);
            }else {
                ivBookmark.setAlpha(.4f);
            }
        }
    };

    OnErrorListener onErrorListener = new OnErrorListener() {
        @Override
        public void onError(Throwable t) {
        }
    };

    @Override
    public void onClick(View v) {
        // Takes the name from the arguments again rather than from bookName; both come from the
        // same index, so the same book's row is written.
        BookMark.addBookmark(CommonStateParams.bookArray[getArguments().getInt(POSITION)],pageNumber);
        ivBookmark.setAlpha(1f);
    }
}
