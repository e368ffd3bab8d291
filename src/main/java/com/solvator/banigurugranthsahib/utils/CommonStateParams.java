/*
 * Holds state shared by the fragments: the book titles, the white-title helper, and the names used
 * as fragment tags and back-stack entries.
 */
package com.solvator.banigurugranthsahib.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class CommonStateParams {
    /**
     * Order matters: each index is both a list row and the reader's POSITION argument, and each
     * title plus ".pdf" must match an asset name.
     */
    public static final String[] bookArray = new String[]{"Shri Guru Granth Sahib in Punjabi","Shri Guru Granth Sahib in Hindi"};

    public static Spanned getTitleName(Context context, String name) {

        Spannable wordToSpan = new SpannableString(name);
        // Colours the whole title white.
        wordToSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 0, wordToSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return wordToSpan;
    }

    /**
     * fragment name for back function
     */
    public enum FRAGMENT{
        BOOL_LIST("BOOL_LIST"),
        PDF_READER("PDF_READER");

        String fragmentName;
        FRAGMENT(String fragmentName){
            this.fragmentName = fragmentName;
        }

        public String getName() {
            return fragmentName;
        }
    }
}
