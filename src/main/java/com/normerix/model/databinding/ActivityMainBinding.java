/*
 * Caches the pager and the three radio buttons, each found by id under the root in the
 * constructor, and returns that root from getRoot.
 */
package com.normerix.model.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.normerix.model.R;

/**
 * Views of R.layout.activity_main that the code reads.
 */
public final class ActivityMainBinding implements ViewBinding {

    private final View rootView;
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbMy;

    /**
     * The fields are final and set only here, so the binding reflects the view tree as it was at
     * construction; ids missing from it yield null fields.
     */
    public ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        mainPage = rootView.findViewById(R.id.main_page);
        rbOne = rootView.findViewById(R.id.rb_one);
        rbTwo = rootView.findViewById(R.id.rb_two);
        rbMy = rootView.findViewById(R.id.rb_my);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
