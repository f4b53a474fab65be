/*
 * Wraps the launcher layout's root and its one container view, which the constructor finds once by
 * id; getRoot returns the root as passed.
 */
package com.normerix.model.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.normerix.model.R;

/**
 * Views of R.layout.activity_launcher that the code reads.
 */
public final class ActivityLauncherBinding implements ViewBinding {

    private final View rootView;
    public final FrameLayout container;

    public ActivityLauncherBinding(View rootView) {
        this.rootView = rootView;
        // Null if the layout has no such id.
        container = rootView.findViewById(R.id.container);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
