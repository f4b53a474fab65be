/*
 * Binds the categories tab's two lists (left-hand kinds and right-hand entries) and its container,
 * each resolved by id once under the root given to the constructor.
 */
package com.normerix.model.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.normerix.model.R;

/**
 * Views of R.layout.fra_main_two that the code reads.
 */
public final class FraMainTwoBinding implements ViewBinding {

    private final View rootView;
    public final RecyclerView recycler;
    public final RecyclerView recyclerTwo;
    public final FrameLayout container;

    /**
     * Ids are searched under the whole root, which lets CategoryTest build one from the tab's view
     * after the fragment has made it.
     */
    public FraMainTwoBinding(View rootView) {
        this.rootView = rootView;
        recycler = rootView.findViewById(R.id.recycler);
        recyclerTwo = rootView.findViewById(R.id.recycler_two);
        container = rootView.findViewById(R.id.container);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
