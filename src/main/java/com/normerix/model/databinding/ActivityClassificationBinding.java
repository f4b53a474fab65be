/*
 * Gives typed access to the tab strip, the pager and the container under one inflated root. The
 * constructor looks each id up once, and getRoot returns the same root it was given, so callers
 * read fields instead of repeating findViewById.
 */
package com.normerix.model.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.normerix.model.R;

/**
 * Views of R.layout.activity_classification that the code reads.
 */
public final class ActivityClassificationBinding implements ViewBinding {

    private final View rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;
    public final FrameLayout container;

    /**
     * An id missing from the layout leaves its field null.
     */
    public ActivityClassificationBinding(View rootView) {
        this.rootView = rootView;
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewpager = rootView.findViewById(R.id.viewpager);
        container = rootView.findViewById(R.id.container);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
