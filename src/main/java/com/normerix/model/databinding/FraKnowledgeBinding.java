/*
 * Holds a list and a warning label, found once by id beneath the given root, plus that root for
 * getRoot.
 */
package com.normerix.model.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.normerix.model.R;

/**
 * Views of R.layout.fra_knowledge that the code reads.
 */
public final class FraKnowledgeBinding implements ViewBinding {

    private final View rootView;
    public final RecyclerView recycler;
    public final TextView tvWarn;

    /**
     * An id the layout lacks leaves its field null rather than failing here.
     */
    public FraKnowledgeBinding(View rootView) {
        this.rootView = rootView;
        recycler = rootView.findViewById(R.id.recycler);
        tvWarn = rootView.findViewById(R.id.tv_warn);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
