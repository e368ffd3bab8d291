/*
 * Persists one saved page per book name through the SugarRecord ORM, where the bookName field maps
 * to the book_name column used in both queries. addBookmark inserts a row when no match exists and
 * otherwise overwrites the page of the first matching row. getBookmark reads that first row's
 * page, and returns -1 when no row exists or the query yields null.
 */
package com.solvator.banigurugranthsahib.db;

import com.orm.SugarRecord;

import java.util.List;

public class BookMark extends SugarRecord {
    String bookName;
    int pageNumber;

    public BookMark() {
    }

    public BookMark(String bookName, int pageNumber) {
        this.bookName = bookName;
        this.pageNumber = pageNumber;
    }

    public static void addBookmark(String book, int page){
        List<BookMark> bookmarks = BookMark.find(BookMark.class,"book_name = ?",book);
        if (bookmarks==null||bookmarks.isEmpty()){
            new BookMark(book,page).save();
        }else {
            // Only the first match is changed; any other rows with the same name keep their old
            // page.
            bookmarks.get(0).pageNumber=page;
            bookmarks.get(0).save();
        }
    }

    public static int getBookmark(String book){
        List<BookMark> bookmarks = BookMark.find(BookMark.class,"book_name = ?",book);
        if (bookmarks==null||bookmarks.isEmpty()){
            return -1;
        }else {
            return bookmarks.get(0).pageNumber;
        }
    }
}
