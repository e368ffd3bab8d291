/*
 * Lists the book titles from CommonStateParams.bookArray and, on a tap, opens PDFReaderFragment
 * for that title. onCreateView sets the white activity title and inflates the layout;
 * onViewCreated then binds the adapter and click listener, so listBooks is assigned only once the
 * view exists. The tapped row index is passed to the reader as the POSITION argument, and the
 * reader uses it to index the same array, so the list order and the array order must stay aligned.
 */
package com.solvator.banigurugranthsahib.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvator.banigurugranthsahib.R;
import com.solvator.banigurugranthsahib.utils.CommonStateParams;

public class BookListFragment extends Fragment {

    private ListView listBooks;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle(CommonStateParams.getTitleName(getActivity(),getResources().getString(R.string.app_name)));
        return inflater.inflate(R.layout.fragment_book_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listBooks = view.findViewById(R.id.listBooks);
        listBooks.setAdapter(new ArrayAdapter<String>(getActivity(),R.layout.list_item,CommonStateParams.bookArray){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a new row on every call instead of reusing convertView, then shows the
                // title for this position in the tvAudio text view.
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.list_item,parent,false);
                TextView tvAudio = v.findViewById(R.id.tvAudio);
                tvAudio.setText(getItem(position));
                return v;
            }
        });

        listBooks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Fragment fragment = new PDFReaderFragment();
                Bundle b = new Bundle();
                b.putInt(PDFReaderFragment.POSITION,position);
                fragment.setArguments(b);
                // Replaces the main container's fragment and records the transaction on the back
                // stack under the PDF_READER name, so Back returns to this list.
                getFragmentManager().beginTransaction()
                        .replace(R.id.mainContainer,fragment,CommonStateParams.FRAGMENT.PDF_READER.getName())
                        .addToBackStack(CommonStateParams.FRAGMENT.PDF_READER.getName()).commit();
            }
        });
    }
}
