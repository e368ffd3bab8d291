/*
 * Sets the main layout and, on a fresh start, places the book list fragment in its container as
 * the first screen.
 */
package com.solvator.banigurugranthsahib;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.solvator.banigurugranthsahib.fragment.BookListFragment;
import com.solvator.banigurugranthsahib.utils.CommonStateParams;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the list itself, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mainContainer, new BookListFragment(), CommonStateParams.FRAGMENT.BOOL_LIST.getName()).commit();
        }
    }
}
