package com.normerix.model.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The main screen's pages, one for each fragment of the list, for the activity it is given.
 */
public class MainPager2Adapter extends Viewpager2Adapter {

    public MainPager2Adapter(Context context, List<Fragment> fragments) {
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        super((FragmentActivity) context);
        for (Fragment fragment : fragments) {
            addFragment(fragment);
        }
    }
}
