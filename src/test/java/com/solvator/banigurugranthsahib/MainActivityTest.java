/*
 * Drives the activity under Robolectric as a user would: it picks a book row, jumps pages, taps
 * the bookmark icon and presses back. It then checks the fragment tags, the white title, the
 * icon's alpha and the saved BookMark rows, and launch builds a fresh activity for each test.
 */
package com.solvator.banigurugranthsahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.solvator.banigurugranthsahib.db.BookMark;
import com.solvator.banigurugranthsahib.utils.CommonStateParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PUNJABI = CommonStateParams.bookArray[0];
    private static final String HINDI = CommonStateParams.bookArray[1];
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void open(int row) {
        ListView list = activity.findViewById(R.id.listBooks);
        // Passes the row's own view so the item-click listener fires, then idles the main looper
        // so the posted fragment commit runs before anything is asserted.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Stands in for a swipe: the PDFView stub clamps the page to the document and reports it to
     * the page-change listener at once.
     */
    private void swipeTo(int page) {
        ((PDFView) activity.findViewById(R.id.pdfView)).jumpTo(page);
    }

    private void tapBookmark() {
        activity.findViewById(R.id.ivBookmark).performClick();
    }

    private float iconAlpha() {
        return activity.findViewById(R.id.ivBookmark).getAlpha();
    }

    private void assertTitle(String expected) {
        Spanned title = (Spanned) activity.getTitle();
        assertEquals(expected, title.toString());
        // The title must also carry a ForegroundColorSpan, and the first one found must be white.
        assertEquals(Color.WHITE, title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void launchListsTheBooksInOrderUnderTheAppName() {
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BOOL_LIST"));
        ListView list = activity.findViewById(R.id.listBooks);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tvAudio);
            assertEquals(CommonStateParams.bookArray[i], row.getText().toString());
        }
        assertTitle(activity.getString(R.string.app_name));
    }

    @Test
    public void openingABookWithoutBookmarkShowsPageZero() {
        open(1);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PDF_READER"));
        assertTitle(HINDI);
        // Expects alpha .4 for a page that is not the book's saved bookmark, and 1 for one that
        // is.
        assertEquals(.4f, iconAlpha(), 0);
        tapBookmark();
        // With no bookmark the reader opened on page 0, so tapping saves 0.
        assertEquals(0, BookMark.getBookmark(HINDI));
    }

    @Test
    public void bookmarkSavesTheSwipedPageForThatBookOnly() {
        open(0);
        assertTitle(PUNJABI);
        swipeTo(3);
        tapBookmark();
        assertEquals(3, BookMark.getBookmark(PUNJABI));
        assertEquals(-1, BookMark.getBookmark(HINDI));
        assertEquals(1f, iconAlpha(), 0);
        swipeTo(1);
        assertEquals(.4f, iconAlpha(), 0);
        tapBookmark();
        assertEquals(1, BookMark.getBookmark(PUNJABI));
        // Bookmarking page 1 after page 3 replaces the book's row rather than adding a second one.
        assertEquals(1, BookMark.count(BookMark.class));
    }

    @Test
    public void reopeningABookStartsAtItsBookmark() {
        open(0);
        swipeTo(4);
        tapBookmark();
        activity.onBackPressed();
        open(0);
        // Full alpha on reopening shows the reader started at the saved page 4; the stub's clamp
        // keeps that page at 4 only if the asset has at least five pages.
        assertEquals(1f, iconAlpha(), 0);
    }

    @Test
    public void backFromTheReaderReturnsToTheList() {
        open(0);
        activity.onBackPressed();
        assertNotNull(activity.findViewById(R.id.listBooks));
        assertTitle(activity.getString(R.string.app_name));
    }
}
