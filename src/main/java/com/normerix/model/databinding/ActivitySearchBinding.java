/*
 * Collects one root's views: the back and search icons, the text field, the result list, the
 * warning label, and the paging row with its first, previous and next page labels. The constructor
 * finds each by id once and stores it in a final field; getRoot returns the root it was given.
 */
package com.normerix.model.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.normerix.model.R;

/**
 * Views of R.layout.activity_search that the code reads.
 */
public final class ActivitySearchBinding implements ViewBinding {

    private final View rootView;
    public final ImageView ivBack;
    public final EditText etSearch;
    public final ImageView ivSearch;
    public final RecyclerView recycler;
    public final TextView tvWarn;
    public final LinearLayout llOffset;
    public final TextView tvHomePage;
    public final TextView tvPreviousPage;
    public final TextView tvNextPage;

    /**
     * Every field is resolved here, so a field whose id is not in the inflated layout stays null.
     */
    public ActivitySearchBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        etSearch = rootView.findViewById(R.id.et_search);
        ivSearch = rootView.findViewById(R.id.iv_search);
        recycler = rootView.findViewById(R.id.recycler);
        tvWarn = rootView.findViewById(R.id.tv_warn);
        llOffset = rootView.findViewById(R.id.ll_offset);
        tvHomePage = rootView.findViewById(R.id.tv_home_page);
        tvPreviousPage = rootView.findViewById(R.id.tv_previous_page);
        tvNextPage = rootView.findViewById(R.id.tv_next_page);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
