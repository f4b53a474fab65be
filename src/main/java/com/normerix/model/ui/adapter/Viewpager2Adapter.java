/*
 * Serves pager pages from a list of ready fragment instances, which callers fill with addFragment
 * or empty with clearAllFragment. Neither method notifies the adapter, so the pager sees a change
 * only after the caller calls a notify method.
 */
package com.normerix.model.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class Viewpager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public Viewpager2Adapter(FragmentActivity activity) {
        super(activity);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void clearAllFragment() {
        fragments.clear();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one; a position past the end of the list
        // throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * Item ids follow the fragments, so that fragments cleared and added again replace the old
     * pages instead of being taken for them.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    /**
     * Does a linear scan that matches getItemId; FragmentStateAdapter uses it to decide which kept
     * fragments still belong to the data.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }
}
