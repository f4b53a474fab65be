/*
 * Resolves the title and time labels, the block list and the container from one root view in the
 * constructor, and keeps each as a final field; getRoot returns that root unchanged.
 */
package com.normerix.model.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.normerix.model.R;

/**
 * Views of R.layout.activity_details that the code reads.
 */
public final class ActivityDetailsBinding implements ViewBinding {

    private final View rootView;
    public final TextView tvTitleName;
    public final TextView tvTime;
    public final RecyclerView recycler;
    public final FrameLayout container;

    /**
     * Lookups happen only here, and an id absent from the layout leaves its field null.
     */
    public ActivityDetailsBinding(View rootView) {
        this.rootView = rootView;
        tvTitleName = rootView.findViewById(R.id.tv_title_name);
        tvTime = rootView.findViewById(R.id.tv_time);
        recycler = rootView.findViewById(R.id.recycler);
        container = rootView.findViewById(R.id.container);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
