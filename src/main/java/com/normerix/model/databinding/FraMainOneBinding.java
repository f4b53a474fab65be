/*
 * Exposes the search label, the list and the container as fields resolved once under the root in
 * the constructor; getRoot returns that root.
 */
package com.normerix.model.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.normerix.model.R;

/**
 * Views of R.layout.fra_main_one that the code reads.
 */
public final class FraMainOneBinding implements ViewBinding {

    private final View rootView;
    public final TextView conTitleSearch;
    public final RecyclerView recycler;
    public final FrameLayout container;

    /**
     * A field is null when its id is not found under this root.
     */
    public FraMainOneBinding(View rootView) {
        this.rootView = rootView;
        conTitleSearch = rootView.findViewById(R.id.con_title_search);
        recycler = rootView.findViewById(R.id.recycler);
        container = rootView.findViewById(R.id.container);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
